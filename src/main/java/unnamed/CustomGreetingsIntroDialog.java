/*
 * Builds a two-button alert dialog whose camera comes from the fragment arguments. "Get started"
 * saves the introducedToCustomGreetings flag, then branches on the current user: an eligible user
 * goes on to the custom greetings for that camera, and everyone else gets the premium plans
 * screen. Cancel only closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.PremiumPlansActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.User;

/**
 * Introduces custom greetings. Continuing records the introduction and, for an eligible user,
 * goes on to the greetings (GreetingUtils.openCustomGreetings); other users are shown the premium
 * plans. The "camera" argument is the camera the greetings are for, or null.
 */
public class CustomGreetingsIntroDialog extends DialogFragment {
    public static final int DIALOG_ID = 1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments, or without a "camera" entry, camera is null and is passed on to
        // openCustomGreetings unchanged.
        final Camera camera = getArguments() != null ? (Camera) getArguments().getParcelable("camera") : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(R.string.customGreetings);
        builder.setMessage(R.string.greetingsDescription);
        builder.setPositiveButton(R.string.getStarted, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The fragment can already be detached when the click arrives; getActivity is then
                // null and nothing is saved or opened.
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                if (activity == null) {
                    return;
                }
                // Called for its effect before the static prefsEditor is used; the returned
                // instance is not kept.
                AppConfig.getInstance(activity);
                AppConfig.prefsEditor.putBoolean("introducedToCustomGreetings", true);
                // commit writes the flag synchronously, before the next screen starts.
                AppConfig.prefsEditor.commit();
                User user = UserRepository.getCurrentUser();
                // With nobody signed in, the user is null and the premium plans screen opens as
                // well.
                if (user != null && user.isEligibleForCustomGreetings()) {
                    GreetingUtils.openCustomGreetings(activity, user, camera);
                } else {
                    activity.startActivity(new Intent(activity, PremiumPlansActivity.class));
                }
            }
        });
        // A null listener means the button only closes the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }
}
