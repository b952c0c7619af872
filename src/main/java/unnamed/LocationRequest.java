package unnamed;

import android.content.Context;

import com.raldevia.kuna.activities.settings.ApplyToOthersActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Location;
import com.raldevia.kuna.models.LocationWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gives a camera another camera's place: PATCHes location_address, location (sent as a JSON
 * string) and timezone, and reads the camera back. The listener must be the ApplyToOthersActivity
 * that waits for it: each completed request counts its doneLatch down once.
 */
public class LocationRequest extends CameraRequest {
    public LocationWrapper locationWrapper;
    public String timezone;
    public ApplyCallback listener;

    public LocationRequest(Context context, String token, Camera camera, LocationWrapper locationWrapper, String timezone, ApplyCallback listener) {
        super(context, token, camera);
        this.locationWrapper = locationWrapper;
        this.timezone = timezone;
        this.listener = listener;
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        parameters.put("location_address", locationWrapper.getLocationAddress());
        Location location = locationWrapper.getLocation();
        if (location != null) {
            try {
                JSONObject json = new JSONObject();
                json.put("type", location.getType());
                JSONArray coordinates = new JSONArray();
                if (location.getCoordinates() != null) {
                    for (double coordinate : location.getCoordinates()) {
                        coordinates.put(coordinate);
                    }
                }
                json.put("coordinates", coordinates);
                parameters.put("location", json.toString());
            } catch (JSONException e) {
                GreetingUtils.recordException(e);
            }
        }
        parameters.put("timezone", timezone);
    }

    @Override
    public void onComplete2() {
        ((ApplyToOthersActivity) listener).doneLatch.countDown();
    }
}
