package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * Sends the light settings already set on the camera besides its schedules: dusk and dawn
 * offsets, motion timeout and motion sensitivity (PATCH), and reads the camera back.
 */
public class SettingsUpdateTask extends CameraRequest implements CameraTask {
    public CameraTask.Callback callback;

    public SettingsUpdateTask(Context context, String token, Camera camera, CameraTask.Callback callback) {
        super(context, token, camera);
        this.callback = callback;
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        // All four values are read from the camera in prepare, not when the task is built.
        parameters.put("dusk_offset", camera.getDuskOffset());
        parameters.put("dawn_offset", camera.getDawnOffset());
        parameters.put("motion_timeout", camera.getMotionTimeout());
        // Sensitivity is also sent on its own by SensitivityRequest.
        parameters.put("sensitivity", camera.getSensitivity());
    }

    @Override
    public void onResultDelivered() {
        if (callback != null) {
            callback.onTaskResult(this, camera);
        }
    }
}
