package unnamed;

import com.raldevia.kuna.models.CustomGreeting;

/**
 * The host of the greeting recorder: told when a new recording is ready (its Done item then
 * shows), and asked to name and save the greeting when Done is pressed.
 */
public interface EditModeListener {
    /**
     * Called when a new recording is ready.
     */
    void onEditEnabled();

    /**
     * Called when Done is pressed, with the greeting to name and save.
     */
    void onEditGreeting(CustomGreeting greeting);
}
