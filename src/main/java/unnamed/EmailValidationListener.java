package unnamed;

import android.app.Activity;
import android.widget.Button;

import com.raldevia.kuna.views.EmailInputView;

/**
 * Enables the dialog's button only while the typed e-mail address is valid.
 */
public class EmailValidationListener implements EmailInputView.EmailValidationListener {
    public final Activity activity;
    public final Button button;

    public EmailValidationListener(Activity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onEmailValidated(boolean isValid) {
        // Each result is applied, so the button turns off again as soon as the address becomes
        // invalid.
        button.setEnabled(isValid);
    }
}
