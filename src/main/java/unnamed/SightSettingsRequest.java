/*
 * PATCHes a camera's Sight confidence and notification choice to its sight/ URL. On success
 * parseResponse copies whichever Sight fields the answer holds onto the camera and saves it
 * locally. The listener's onSightUpdated then runs in onResultDelivered, after errors as well as
 * successes. SightNotificationRequest reuses all of this and only changes what prepare sends.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.Camera;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes a camera's Sight confidence level and notification choice (0 person, 1 vehicle, 2
 * both) with a PATCH of sight/, and stores the settings the server answers with.
 */
public class SightSettingsRequest extends CameraRequest implements TilesRequest {
    public int confidence;
    public int notification;
    public TilesRequest.TilesListener listener;

    public SightSettingsRequest(Context context, String token, Camera camera, int confidence, int notification, TilesRequest.TilesListener listener) {
        super(context, token, camera);
        this.confidence = confidence;
        this.notification = notification;
        this.listener = listener;
        this.fullUrl = camera.getUrl() + "sight/";
        this.httpMethod = "patch";
        // readSight fills the camera from the answer instead of the base class's camera parse.
        this.parseCamera = false;
    }

    @Override
    public void prepare() {
        parameters.put("sight_confidence", confidence);
        parameters.put("sight_notification", notification);
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (hasError()) {
            return;
        }
        try {
            readSight(responseJson, camera);
            KunaApplication.daoSession.insertOrReplace(camera);
        } catch (JSONException e) {
            GreetingUtils.recordException(e);
            // A field of the wrong type, e.g. sight_on as "yes", ends here; fields read before it
            // are already set on the camera but not saved.
            errorCode = -5;
        }
    }

    /**
     * Copies the Sight fields present in a sight/ answer onto the camera.
     */
    public static void readSight(JSONObject json, Camera camera) throws JSONException {
        // Each field is copied only when present, so an answer such as {"sight_on": true} leaves
        // confidence and notification as they were.
        if (json.has("sight_on")) {
            camera.setSightOn(json.getBoolean("sight_on"));
        }
        if (json.has("sight_confidence")) {
            camera.setSightConfidence(json.getInt("sight_confidence"));
        }
        if (json.has("sight_notification")) {
            camera.setSightNotification(json.getInt("sight_notification"));
        }
    }

    @Override
    public void onResultDelivered() {
        if (listener != null) {
            listener.onSightUpdated(this, camera);
        }
    }
}
