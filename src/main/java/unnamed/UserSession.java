package unnamed;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.User;

import java.util.List;

/**
 * The signed-in user's session: the stored user and the checks made on it.
 */
public class UserSession {

    private static UserSession instance;

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /**
     * The stored user, or null before the first user load.
     */
    public static User getCurrentUser() {
        return UserRepository.getCurrentUser();
    }

    /**
     * True when no camera is left in the list and the signed-in user still has a paid
     * subscription, so deleting the last camera does not end the plan.
     */
    public boolean hasNoMoreCamerasAndIsOnPremium(List<Camera> cameras) {
        User user = getCurrentUser();
        return cameras.isEmpty() && user != null && user.isHasSubscriptions();
    }
}
