/*
 * One poll of the wait for the camera to come online. Each run sends a GET for the activity's
 * camera while the callback is still active. The answer updates that camera record in place, then
 * goes back to the callback, which may post this same task again later.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;
import com.raldevia.kuna.models.Camera;

import org.json.JSONException;

/**
 * Asks the server for the Toucan camera's current state (getCamera/&lt;serial&gt;/) and hands the
 * answer to the ConnectingCallback.
 */
public class ConnectingTask implements Runnable {

    public final AddCompanionsActivity activity;
    public final ConnectingCallback callback;

    public ConnectingTask(AddCompanionsActivity activity, ConnectingCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Polling stops once the timeout has expired or been cancelled, or the activity is
        // destroyed, so a delayed repost sends nothing.
        if (!callback.isActive())
            return;
        new CameraCheck(activity, AppConfig.getInstance(activity).getAuthToken(), activity.getCamera(), this).show();
    }

    /**
     * GET of one camera; the camera record is updated from the answer.
     */
    public static class CameraCheck extends CameraEventTask {

        public final Camera camera;
        public final ConnectingTask task;

        public CameraCheck(Context context, String token, Camera camera, ConnectingTask task) {
            super(context, token);
            this.camera = camera;
            this.task = task;
            this.endpointKey = "getCamera";
            // The path comes from the serial of the camera record that the answer will update.
            this.pathParameter = camera.getSerialNumber() + "/";
        }

        @Override
        public void parseResponse() {
            super.parseResponse();
            if (!hasError()) {
                try {
                    CameraJsonParser.updateCamera(context, responseJson, camera);
                } catch (JSONException e) {
                    // A body that cannot be parsed is recorded as error code -5 instead of
                    // escaping the task.
                    errorCode = -5;
                }
            }
        }

        @Override
        public void notifyListener() {
            // The polling task goes along with this request so the callback can repost it for the
            // next check.
            task.callback.onCameraChecked(task, this, camera);
        }
    }
}
