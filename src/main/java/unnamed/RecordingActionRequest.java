package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Recording;

/**
 * POSTs to the recording's combine/ endpoint, which asks the server to join the pieces of a
 * recording into one video, and reports the recording back to the listener.
 */
public class RecordingActionRequest extends ApiResponse implements RecordingRequest {
    public Recording recording;
    public RecordingRequest.Listener listener;

    public RecordingActionRequest(Context context, String token, Recording recording, RecordingRequest.Listener listener) {
        super(context, token);
        this.recording = recording;
        this.listener = listener;
        this.httpMethod = "post";
        // Appended to the recording URL, so that URL must end with a slash.
        this.fullUrl = recording.getUrl() + "combine/";
    }

    @Override
    public void prepare() {
    }

    @Override
    public void onResultDelivered() {
        // Called on failure too, since there is no check here; the listener must test hasError and
        // must not be null.
        listener.onRecordingRequestResult(this, recording);
    }
}
