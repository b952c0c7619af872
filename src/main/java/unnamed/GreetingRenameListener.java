package unnamed;

import com.raldevia.kuna.models.CustomGreeting;

/**
 * The host of the greeting list: asked to rename a saved greeting (a long press on its slot).
 */
public interface GreetingRenameListener {
    /**
     * Called only for saved greetings; empty slots never reach it.
     */
    void onRenameGreeting(CustomGreeting greeting);
}
