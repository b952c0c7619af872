package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * Switches Sight on or off for a camera (PATCH sight/ with sight_on).
 */
public class SightNotificationRequest extends SightSettingsRequest {
    public boolean sightOn;

    public SightNotificationRequest(Context context, String token, Camera camera, boolean sightOn, SightSettingsListener listener) {
        // Confidence and notification are passed as 0 but never sent, because prepare is
        // overridden to send only sight_on.
        super(context, token, camera, 0, 0, listener);
        this.sightOn = sightOn;
    }

    @Override
    public void prepare() {
        parameters.put("sight_on", sightOn);
    }
}
