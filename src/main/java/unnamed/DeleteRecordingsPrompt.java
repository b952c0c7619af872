/*
 * Runnable that starts DeleteRecordingsTask for the owning RecordingsFragment, asking first unless
 * the user opted out. When the askDeleteRecordings preference, which defaults to true, is set, a
 * dialog with a checkbox is shown and the task starts from its positive button. Otherwise the task
 * starts at once. Both paths log the same analytics event and build the task with the activity's
 * token, reporting back to the owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.raldevia.kuna.R;

import java.util.Objects;

public class DeleteRecordingsPrompt implements Runnable {
	public final RecordingsFragment owner;

	public DeleteRecordingsPrompt(RecordingsFragment recordingsFragment) {
		this.owner = recordingsFragment;
	}

	public void run() {
		Objects.requireNonNull(this.owner.cameraRepository);
		
		if (AppConfig.prefs.getBoolean("askDeleteRecordings", true)) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
			LayoutInflater inflater = LayoutInflater.from(this.owner.getActivity());
			View inflate = inflater.inflate(R.layout.delete_recording_alert_dialog, null);
			final CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.checkBox);
			builder.setView(inflate);
			builder.setTitle(R.string.delete_recordings_title);
			builder.setMessage(R.string.delete_recordings_message);
			builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					AppConfig config = DeleteRecordingsPrompt.this.owner.cameraRepository;
					// A checked box stores false, so later runs skip the dialog and start the task
					// directly.
					boolean ask = !checkBox.isChecked();

					Objects.requireNonNull(config);
					AppConfig.prefsEditor.putBoolean("askDeleteRecordings", ask);
					AppConfig.prefsEditor.commit();

					AnalyticsTracker.logEvent("Delete Recordings", null);
					FragmentActivity activity = DeleteRecordingsPrompt.this.owner.getActivity();
					new DeleteRecordingsTask(activity, TaskFactory.getToken(activity), DeleteRecordingsPrompt.this.owner).retry();
					dialog.cancel();
				}
			});
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});

			builder.show();
		} else {
			AnalyticsTracker.logEvent("Delete Recordings", null);
			FragmentActivity activity = this.owner.getActivity();
			new DeleteRecordingsTask(activity, TaskFactory.getToken(activity), this.owner).retry();
		}
	}
}
