package unnamed;

import com.raldevia.kuna.models.CustomGreeting;

/**
 * A download of a custom greeting's sound (CustomGreetingDownloader); the listener is told when it
 * is done, successful or not.
 */
public interface CustomMessageLoader extends ApiResult {

    interface Listener {
        /**
         * Called after failures as well, so check the loader's result.
         */
        void onGreetingDownloaded(CustomMessageLoader loader, CustomGreeting greeting);
    }
}
