/*
 * Fetches the recording reason for one recording and hands it to a listener. The constructors
 * build the request URL either from the recording's own URL or from a camera URL plus a recording
 * id. load runs the request, parseResponse maps the JSON body onto a RecordingReason, and
 * onResultDelivered passes the result to the listener together with this loader.
 */
package unnamed;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Recording;
import com.raldevia.kuna.models.RecordingReason;

public class RecordingReasonLoader extends ApiResponse implements RecordingReasonRequest {
    public ReasonLoadListener listener;
    public RecordingReason reason;

    public RecordingReasonLoader(Context context, String accessToken, Recording recording, ReasonLoadListener listener) {
        super(context, accessToken);
        this.listener = listener;
        // The base URL is joined as is, so it must already end with a slash for reason/ to form a
        // valid path.
        this.fullUrl = recording.getUrl() + "reason/";

    }

    public RecordingReasonLoader(Context context, String accessToken, Camera camera, String recordingId, ReasonLoadListener listener) {
        super(context, accessToken);
        this.listener = listener;
        this.fullUrl = camera.getUrl() + "recordings/" + recordingId + "/reason/";
    }

    public void load() {
        execute();
    }

    @Override
    public void prepare() {
    }

    @Override
    public void parseResponse() {
        super.parseResponse();

        // On error the reason is not parsed and stays null, so onResultDelivered hands null to the
        // listener.
        if(!this.hasError()) {
            GsonBuilder builder = new GsonBuilder();
            // Maps underscore JSON keys onto camel-case fields; for example a key start_time would
            // fill a field named startTime.
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

            Gson gson = builder.create();
            this.reason = gson.fromJson(this.responseJson.toString(), RecordingReason.class);
        }
    }

    @Override
    public void onResultDelivered() {
        listener.onReasonLoaded(this, reason);
    }
}
