/*
 * Handles taps on a recording row's action button by opening the recording menu there and routing
 * the chosen item to the adapter's RecordingsFragment. The third item is shown only for recordings
 * generated with Sight. Delete asks for confirmation in a dialog. Download stores the recording
 * and a save action on the fragment before starting a download-URL task. Person and not-person
 * open feedback with codes 1 and 2. Reason opens RecordingReasonActivity, and share stores a
 * pending action that runs at once only when permissions are granted.
 */
package unnamed;

import com.raldevia.kuna.R;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.raldevia.kuna.activities.RecordingReasonActivity;
import com.raldevia.kuna.models.Recording;

import java.util.Objects;

public class RecordingMenuListener implements View.OnClickListener {
  public final RecordingAdapter owner;
  public final RecordingAdapter.RecordingViewHolder holder;
  public final Recording recording;

  public RecordingMenuListener(RecordingAdapter adapter, RecordingAdapter.RecordingViewHolder holder, Recording recording) {
    this.owner = adapter;
    this.holder = holder;
    this.recording = recording;
  }

  public void onClick(View v) {
    MenuPopup popup = new MenuPopup(this.owner.activity, holder.actionButton, 8388613);
    popup.inflate(R.menu.menu_recording);
    // The popup is built fresh on each click, so the visibility of the third item is set in both
    // branches.
    if (this.recording.isGeneratedWithSight()) {
      popup.menu.getItem(2).setVisible(true);
    } else {
      popup.menu.getItem(2).setVisible(false);
    }

    popup.itemClickListener = new MenuPopup.ItemClickListener() {
      public boolean onMenuItemClick(MenuItem item) {
        switch(item.getItemId()) {
          case R.id.delete:
            // owner.listener must be a RecordingsFragment; otherwise every branch fails with a
            // ClassCastException.
            RecordingsFragment fragment = (RecordingsFragment) owner.listener;
            Recording selected = recording;
            Objects.requireNonNull(fragment);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
            alertDialog.setTitle(R.string.confirmDelete);
            alertDialog.setNegativeButton(R.string.cancel, new DialogCancelListener(fragment));
            alertDialog.setPositiveButton(R.string.delete, new DialogConfirmListener(fragment, selected));
            alertDialog.show();
            break;
          case R.id.download:
            fragment = (RecordingsFragment) owner.listener;
            selected = recording;
            // The recording and a SaveFileRunnable are stored on the fragment before the task
            // starts, and the fragment is also handed to the task.
            fragment.pendingRecording = selected;
            fragment.pendingAction = new SaveFileRunnable(fragment);
            ((ApiResponse) TaskFactory.createDownloadUrlTask(fragment.getActivity(), selected, fragment)).execute();
            break;
          case R.id.notPerson:
            ((RecordingsFragment) owner.listener).showFeedbackDialog(recording, 2);
            break;
          case R.id.person:
            ((RecordingsFragment) owner.listener).showFeedbackDialog(recording, 1);
            break;
          case R.id.recordingReason:
            fragment = (RecordingsFragment) owner.listener;
            selected = recording;
            Objects.requireNonNull(fragment);
            Intent intent = new Intent(fragment.getActivity(), RecordingReasonActivity.class);
            intent.putExtra("recording", selected);
            fragment.startActivity(intent, null);
            break;
          case R.id.share:
            fragment = (RecordingsFragment) owner.listener;
            selected = recording;
            Objects.requireNonNull(fragment);
            // The action is stored even when permissions are missing, so it stays pending on the
            // fragment.
            fragment.pendingAction = new RecordingRunnable(fragment, selected);
            // the action is run right away only when the permission check passes
            if (PermissionUtils.hasPermissions(fragment)) {
              fragment.pendingAction.run();
            }
        }

        // Every item, whether matched or not, reports the click as handled.
        return true;
      }
    };
    popup.show();
  }
}
