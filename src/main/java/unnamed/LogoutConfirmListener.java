package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.AccountInformationActivity;

/**
 * Confirm button of the account screen's logout dialog: drops the session's token and runs the
 * device list task without it, which reports the session as gone; the screen's onLogout then
 * clears the local data and the rest of the session.
 */
public class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final AccountInformationActivity activity;

    public LogoutConfirmListener(AccountInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        AppConfig settings = AppConfig.getInstance(activity);
        // The registration id is read before the token is cleared, so the task can still name this
        // device.
        String deviceId = settings.getRegistrationId();
        // The token is dropped first, so the device list task runs without it.
        settings.setAuthToken(null, false);
        // The activity receives the task's result.
        TaskFactory.createDeviceListTask(activity, deviceId, activity).execute();
    }
}
