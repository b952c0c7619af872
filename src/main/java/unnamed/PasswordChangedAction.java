package unnamed;

import android.app.Activity;

/**
 * Run when the "password changed" dialog is confirmed: closes the password change screen.
 */
public class PasswordChangedAction implements Runnable {
    public final Activity activity;

    public PasswordChangedAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Finishes the activity passed in, which should be the password change screen.
        activity.finish();
    }
}
