/*
 * Camera settings task that sends its request with the patch method, adds brightness to the
 * parameters, and hands the settings to the listener when it finishes.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

public class PatchSettingsTask extends CameraSetting implements SettingsTask {

    public SettingsTask.Listener listener;

    public PatchSettingsTask(Context context, String cameraRecordUid, Camera camera,
                             SettingsTask.Listener listener) {
        super(context, cameraRecordUid, camera);
        this.listener = listener;
        // requestMethod is set after super returns, so it overrides any value the base constructor
        // assigned.
        requestMethod = "patch";
    }

    @Override
    public void applyBrightness() {
        params.put("brightness", settings.getBrightness());
    }

    @Override
    public void notifyListener() {
        listener.onTaskFinished(this, settings);
    }
}
