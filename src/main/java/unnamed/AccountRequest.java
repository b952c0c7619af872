package unnamed;

import android.app.Activity;
import android.content.Context;

import com.raldevia.kuna.R;

/**
 * The forgot-password request: asks the server to send a password reset e-mail to the address
 * typed into the login screen's dialog, and shows the outcome on that screen.
 */
public class AccountRequest extends ApiResponse {
    public final String email;
    public final LoginView view;

    public AccountRequest(Context context, String email, LoginView view) {
        super(context, null);
        this.email = email;
        this.view = view;
        endpointKey = "resetPassword";
        httpMethod = "post";
    }

    @Override
    public void prepare() {
        parameters.put("email", email);
    }

    @Override
    public void onResultDelivered() {
        // The view is the login activity; the dialogs are shown on it.
        Activity activity = (Activity) view;
        if (hasError()) {
            DialogUtils.showApiError(activity, R.string.resetPasswordFailed, this);
        } else {
            DialogUtils.showMessageDialog(activity, R.string.resetPasswordSucceeded, R.string.resetPasswordSucceededMsg, null);
        }
    }
}
