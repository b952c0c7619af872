/*
 * Posts a password change to the "changePassword" endpoint and reports the outcome on the calling
 * ChangePasswordActivity. The constructor stores both passwords, and prepare copies them into the
 * request parameters. onResultDelivered either shows the API error, or saves the encrypted new
 * password in preferences and shows a success dialog.
 */
package unnamed;

import com.raldevia.kuna.R;
import android.content.Context;

import com.raldevia.kuna.activities.ChangePasswordActivity;

import java.util.Objects;

public class ChangePasswordRequest extends ApiResponse {
    public PasswordChangeListener listener;
    public String newPassword;
    public String oldPassword;

    /**
     * The listener must be a ChangePasswordActivity. onResultDelivered casts it.
     */
    public ChangePasswordRequest(Context ctx, String token, String oldPassword, String newPassword, PasswordChangeListener listener) {
        super(ctx, token);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.listener = listener;
        this.endpointKey = "changePassword";
        this.httpMethod = "post";
    }

    @Override
    public void prepare() {
        // The new password is sent twice, as new_password1 and new_password2, so the two fields
        // always match.
        this.parameters.put("old_password", this.oldPassword);
        this.parameters.put("new_password1", this.newPassword);
        this.parameters.put("new_password2", this.newPassword);
    }

    @Override
    public void onResultDelivered() {
        PasswordChangeListener changePasswordListener = this.listener;
        String str = this.newPassword;
        ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) changePasswordListener;
        // Throws NullPointerException when no listener was given, before any dialog or preference
        // work.
        Objects.requireNonNull(changePasswordActivity);
        if (hasError()) {
            DialogUtils.showApiError(changePasswordActivity, R.string.updatePasswordFailed, this);
            return;
        }
        String password = AppHelper.encryptString(changePasswordActivity, str);
        // The stored password is only replaced when encryption returns a non-empty string; the
        // success dialog is shown either way.
        if (!password.isEmpty()) {
            // AppConfig.getInstance is called and null-checked before its static prefsEditor is
            // used.
            Objects.requireNonNull(AppConfig.getInstance(changePasswordActivity));
            AppConfig.prefsEditor.putString("password", password);
            AppConfig.prefsEditor.commit();
        }
        DialogUtils.showTitleDialog(changePasswordActivity, R.string.updatePasswordSucceeded, new PasswordChangedAction(changePasswordActivity));
    }
}
