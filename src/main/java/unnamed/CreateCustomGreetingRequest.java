/*
 * Sends the greeting's slot and name as a POST to the camera's custommessages/ URL and reports
 * back through the listener. prepare fills the request parameters. parseResponse runs after the
 * base class's own parsing and reads the body only when that found no error. onResultDelivered
 * hands over whichever greeting the field holds at that point, which is the one originally sent if
 * parsing failed or produced nothing.
 */
package unnamed;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.CustomGreeting;

/**
 * Creates a custom greeting on the camera's custommessages/ path (POST of its slot and name). The
 * greeting the server returns (with its audio message id) replaces the one sent.
 */
public class CreateCustomGreetingRequest extends CameraRequest implements CustomGreetingRequest {
    public CustomGreeting customGreeting;
    public CustomGreetingRequest.Listener listener;

    public CreateCustomGreetingRequest(Context context, String token, Camera camera, CustomGreeting customGreeting, CustomGreetingRequest.Listener listener) {
        super(context, token, camera);
        this.customGreeting = customGreeting;
        this.listener = listener;
        this.httpMethod = "post";
        this.fullUrl = camera.getUrl() + "custommessages/";
        this.parseCamera = false;
    }

    @Override
    public void prepare() {
        parameters.put("slot", customGreeting.getSlot());
        parameters.put("name", customGreeting.getName());
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (!hasError()) {
            try {
                // Only fields marked with @Expose are read, and snake-case JSON keys such as
                // audio_message_id map to camelCase fields such as audioMessageId.
                CustomGreeting created = new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .excludeFieldsWithoutExposeAnnotation()
                        .create().fromJson(responseBody, CustomGreeting.class);
                // Gson returns null for an empty body; the greeting that was sent then stays in
                // the field.
                if (created != null) {
                    // The owner is not part of the answer.
                    created.setOwner(customGreeting.getOwner());
                    customGreeting = created;
                }
            } catch (JsonParseException e) {
                ErrorLogger.recordException(e);
                // The same -5 code DeviceListTask sets when its JSON cannot be read.
                errorCode = -5;
            }
        }
    }

    @Override
    public void onResultDelivered() {
        // Called after success and failure alike, so the listener must check the request for an
        // error.
        listener.onGreetingCreated(this, customGreeting);
    }
}
