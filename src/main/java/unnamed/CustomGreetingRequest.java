package unnamed;

import com.raldevia.kuna.models.CustomGreeting;

/**
 * A finished request that created a custom greeting on the server.
 */
public interface CustomGreetingRequest extends ApiResult {
    interface Listener {
        /**
         * On success the greeting carries the server's audio message id.
         */
        void onGreetingCreated(CustomGreetingRequest request, CustomGreeting customGreeting);
    }
}
