/*
 * Builds a PATCH request that copies a location address, a JSON form of the location and a
 * timezone onto a camera setting, then reports back to its listener. The constructor stores the
 * values and switches the inherited HTTP method to patch. prepare writes the three values into the
 * inherited parameters map, and onResultDelivered notifies the listener.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raldevia.kuna.activities.settings.ApplyToOthersActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.LocationWrapper;

public class ApplyPatchRequest extends CameraSetting {
    public LocationWrapper locationWrapper;
    public String timezone;
    public ApplyListener listener;

    public ApplyPatchRequest(Context context, String settingName, Camera camera, LocationWrapper locationWrapper, String timezone, ApplyListener listener) {
        super(context, settingName, camera);
        this.locationWrapper = locationWrapper;
        this.timezone = timezone;
        this.listener = listener;

        httpMethod = "patch";
    }

    @Override
    public void prepare() {
        GsonBuilder builder = new GsonBuilder();
        // Only fields marked with Gson's @Expose annotation are serialized, so the location JSON
        // holds just those fields.
        builder.excludeFieldsWithoutExposeAnnotation();

        Gson mapper = builder.create();

        parameters.put("location_address", locationWrapper.getLocationAddress());
        parameters.put("location", mapper.toJson(locationWrapper.getLocation()));
        parameters.put("timezone", timezone);
    }

    /**
     * An ApplyToOthersActivity listener gets its doneLatch counted down once per completed
     * request; any other listener is told through onPatchApplied.
     */
    @Override
    public void onResultDelivered() {
        if (listener instanceof ApplyToOthersActivity) {
            ((ApplyToOthersActivity) listener).doneLatch.countDown();
        } else {
            listener.onPatchApplied(this);
        }
    }
}
