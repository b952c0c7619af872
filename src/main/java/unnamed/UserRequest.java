package unnamed;

import com.raldevia.kuna.models.User;

/**
 * A request that loads the current user (UserLoadRequest); its listener is handed the request and the
 * user once it is done, successful or not.
 */
public interface UserRequest extends ApiResult {

    interface UserLoadListener {
        /**
         * After a failed parse, user may already hold some of the new values.
         */
        void onUserLoaded(UserRequest request, User user);
    }
}
