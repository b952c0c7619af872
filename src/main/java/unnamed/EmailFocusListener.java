package unnamed;

import android.view.View;

import com.raldevia.kuna.views.EmailInputView;

/**
 * For an e-mail input that shows the validity icon instead of suggestions: the icon is shown
 * only while the field has the focus or holds text.
 */
public class EmailFocusListener implements View.OnFocusChangeListener {
    public final EmailInputView emailInputView;

    public EmailFocusListener(EmailInputView emailInputView) {
        this.emailInputView = emailInputView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Once focus is lost, the icon stays while the field holds text.
        boolean show = hasFocus || !emailInputView.getEmail().isEmpty();
        // INVISIBLE keeps the icon's space, so the field does not shift.
        emailInputView.checkIcon.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
