package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * A request that changes one camera's settings: a CameraRequest on the camera's own URL, whose
 * answer (the updated camera) is written over the local camera, so subclasses can compare the
 * result with what they asked for.
 */
public abstract class CameraSetting extends CameraRequest {

    /**
     * Only passes its arguments on; parsing the camera answer is left on, so the result replaces
     * the local camera.
     */
    public CameraSetting(Context context, String token, Camera camera) {
        super(context, token, camera);
    }
}
