package unnamed;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.User;

import java.util.List;

/**
 * The signed-in user's session: the stored user and the checks made on it.
 */
public class UserSession {

    private static UserSession instance;

    /**
     * Created on first use; synchronized so two threads never make two sessions.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /**
     * The session, whose user name is read from the app's settings in this context.
     */
    public static synchronized UserSession getInstance(android.content.Context context) {
        // The application context is kept, not the caller's, so no activity is held by the
        // singleton; each call replaces it.
        getInstance().context = context.getApplicationContext();
        return instance;
    }

    private android.content.Context context;

    /**
     * The signed-in account's user name (its e-mail), as stored at log-in.
     */
    public String getUsername() {
        // context is null until getInstance(Context) has run at least once.
        return AppConfig.getInstance(context).getUserId();
    }

    /**
     * The stored user, or null before the first user load.
     */
    public static User getCurrentUser() {
        return UserRepository.getCurrentUser();
    }

    /**
     * True when the signed-in user owns none of the listed cameras and still has a paid
     * subscription, so deleting the last camera does not end the plan (User's own rule).
     */
    public boolean hasNoMoreCamerasAndIsOnPremium(List<Camera> cameras) {
        User user = getCurrentUser();
        // False when no user is stored.
        return user != null && user.hasNoMoreCamerasAndIsOnPremium(cameras);
    }
}
