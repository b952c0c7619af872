package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.CustomGreeting;

import java.util.List;

/**
 * The list of messages a camera can play on detection (the built-in greetings, then the owner's
 * custom ones when includeCustom is set). Picking one tells the listener its message id and name.
 */
public class DetectionMessagePicker {

    public interface Listener {
        void onDetectionMessageSelected(int messageId, String returnedMessageId);

        void onCustomGreetingAdded(DetectionMessagePicker source, CustomGreeting customGreeting);
    }

    public final boolean includeCustom;
    public final Camera camera;
    public AlertDialog dialog;

    public DetectionMessagePicker(boolean includeCustom, Camera camera) {
        this.includeCustom = includeCustom;
        this.camera = camera;
    }

    /**
     * Shows the list with the current message checked; cancelable lets back close it.
     */
    public void show(final Activity activity, final Listener listener, int currentMessage, boolean cancelable) {
        // Without custom entries a null owner is used for both the names and the id lookup.
        final String basicUserId = includeCustom ? camera.getBasicUserId() : null;
        final List<String> names = GreetingUtils.getGreetingNames(activity, basicUserId);
        // Looked up with the owner even when customs are excluded; a name missing from the list
        // gives -1, so no row is checked.
        String currentName = GreetingUtils.getGreetingName(activity, camera.getBasicUserId(), currentMessage);
        int checked = names.indexOf(currentName);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.detectionSound);
        builder.setSingleChoiceItems(names.toArray(new String[0]), checked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                String name = names.get(which);
                d.dismiss();
                // The id is found again from the picked name, with the same owner as the list.
                listener.onDetectionMessageSelected(GreetingUtils.getGreetingAudioId(activity, name, basicUserId), name);
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.setCancelable(cancelable);
        dialog = builder.show();
    }

    /**
     * Stores a greeting the server has created and shows the list again with it.
     */
    public void addGreeting(Activity activity, CustomGreeting customGreeting, Listener listener) {
        // Stored before the list is rebuilt, so the new greeting appears in it.
        KunaApplication.daoSession.insertOrReplace(customGreeting);
        // The old list is closed so two dialogs don't stack.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Its audio id makes the new greeting the checked row; back may close this list.
        show(activity, listener, customGreeting.getAudioMessageId(), true);
    }
}
