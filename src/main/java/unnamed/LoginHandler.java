package unnamed;

import android.content.Context;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;

import java.util.List;

/**
 * Receives the result of the login request: keeps the token and the account of a successful
 * login, loads the account's cameras (the start screen depends on them), shows why a login
 * failed, and reports to the login screen.
 */
public class LoginHandler implements LoginApi.Listener, CameraListRequest.CamerasLoadListener {
    public final Context context;
    public final String email;
    public final Listener listener;

    public LoginHandler(Context context, String email, Listener listener) {
        this.context = context;
        this.email = email;
        this.listener = listener;
    }

    @Override
    public void onLoginResult(LoginApi request, String token, String password) {
        if (token == null) {
            // No token: the server refused the credentials or the request failed.
            DialogUtils.showApiError(context, R.string.loginFailed, (ApiResponse) request);
            listener.onLoginFailed();
            return;
        }
        AppConfig settings = AppConfig.getInstance(context);
        // The server is told about the new session (push registration) along with the token.
        settings.setAuthToken(token, true);
        // userID stores the email exactly as given to this handler.
        AppConfig.prefsEditor.putString("userID", email);
        // The password is kept only in encrypted form, as ChangePasswordRequest keeps it.
        String encrypted = AppHelper.encryptString(context, password);
        // If encryption fails, nothing is written and any earlier stored password stays.
        if (encrypted != null && !encrypted.isEmpty()) {
            AppConfig.prefsEditor.putString("password", encrypted);
        }
        // One synchronous commit writes userID and password together.
        AppConfig.prefsEditor.commit();
        // This handler takes the camera result, so the login screen is told only after the camera
        // load ends.
        new CameraListRequest(context, token, this).execute();
    }

    /**
     * Called whether or not the cameras loaded; both paths report the new session.
     */
    @Override
    public void onCamerasLoaded(CameraListRequest request, List<Camera> cameras) {
        // The session stands even when the cameras could not be loaded; the start screen then
        // goes by the cameras stored so far.
        listener.onSessionExpired();
    }

    /**
     * The login screen: onSessionExpired is called once a new session is in place (it opens the
     * start screen), onLoginFailed when the login did not succeed.
     */
    public interface Listener {
        void onLoginFailed();

        void onSessionExpired();
    }
}
