/*
 * Reloads a single recording. ApiResponse performs the GET at the recording's own URL, and
 * parseResponse fills the answer into the caller's existing Recording object. The listener gets
 * that same object back, so any other code holding a reference to it sees the update. prepare adds
 * nothing because the request sends no parameters.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Recording;

import org.json.JSONException;

/**
 * GETs one recording at its URL and updates the given object in place through
 * CameraJsonParser.updateRecording, then reports the same object to the listener.
 */
public class RecordingLoadTask extends ApiResponse implements RecordingStateTask {
    public Recording recording;
    public RecordingStateTask.RecordingUpdateListener listener;

    public RecordingLoadTask(Context context, String token, Recording recording, RecordingStateTask.RecordingUpdateListener listener) {
        super(context, token);
        this.recording = recording;
        this.listener = listener;
        this.fullUrl = recording.getUrl();
    }

    @Override
    public void prepare() {
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (!hasError()) {
            try {
                CameraJsonParser.updateRecording(responseJson, recording);
            } catch (JSONException e) {
                GreetingUtils.recordException(e);
                // After logging the exception, an answer whose fields cannot be read is reported
                // with the -5 unreadable-response code that the other requests use.
                errorCode = -5;
            }
        }
    }

    @Override
    public void onResultDelivered() {
        listener.onRecordingUpdated(this, recording);
    }
}
