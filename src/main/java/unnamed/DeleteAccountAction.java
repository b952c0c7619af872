/*
 * Sends an account-deletion request as an HTTP DELETE to the deleteAccount endpoint. When the
 * result arrives, an error is shown in a dialog; otherwise local data, notifications and the
 * session are cleared and the app restarts at the welcome screen.
 */
package unnamed;

import com.raldevia.kuna.R;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.raldevia.kuna.activities.AccountInformationActivity;
import com.raldevia.kuna.activities.WelcomeActivity;

public class DeleteAccountAction extends ApiResponse {
    public final ActivityCallbacks host;

    public DeleteAccountAction(Context context, String str, ActivityCallbacks host) {
        super(context, str);
        this.host = host;
        this.endpointKey = "deleteAccount";
        this.httpMethod = "delete";
    }

    @Override
    public void prepare() {
    }

    @Override
    public void onResultDelivered() {
        // The host must be an AccountInformationActivity, or this cast throws ClassCastException.
        AccountInformationActivity accountInformationActivity = (AccountInformationActivity) this.host;
        // The progress dialog is dismissed before branching so it closes on success and on error
        // alike.
        accountInformationActivity.progressHelper.dismiss();
        if (hasError()) {
            DialogUtils.showApiErrorWithTitle(accountInformationActivity, accountInformationActivity.getString(R.string.error), this);
            return;
        }
        ByteUtils.wipeLocalData(accountInformationActivity);
        ((NotificationManager) accountInformationActivity.getApplicationContext().getSystemService("notification")).cancelAll();
        AppConfig.getInstance(accountInformationActivity.getApplicationContext()).clearSession();
        Intent intent = new Intent(accountInformationActivity, WelcomeActivity.class);
        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the old back stack is
        // dropped and Back cannot reopen account screens.
        intent.setFlags(268468224);
        accountInformationActivity.startActivity(intent);
        accountInformationActivity.finish();
    }
}
