/*
 * On a dialog button click, reads the typed username from the EditText and executes an
 * AccountRequest for it, passing the login activity as both of its other arguments.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.raldevia.kuna.activities.LoginActivity;

public class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;
    public final EditText input;


    public LoginDialogClickListener(LoginActivity loginActivity, EditText input) {
        activity = loginActivity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String username = input.getText().toString();
        AccountRequest response = new AccountRequest(activity, username, activity);
        response.execute();
    }
}
