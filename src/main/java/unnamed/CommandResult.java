package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * The outcome of a command sent to a camera (its light brightness).
 */
public interface CommandResult extends ApiResult {
    /**
     * Receives the camera the command was sent to.
     */
    interface CommandListener {
        void onCommandResult(CommandResult result, Camera camera);
    }
}
