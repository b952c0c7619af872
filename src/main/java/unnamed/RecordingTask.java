package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Recording;

/**
 * DELETEs one recording at its URL and reports the recording back to the listener, which removes
 * it from its list when hasError is false.
 */
public class RecordingTask extends ApiResponse {
    public Recording recording;
    public RecordingTaskListener listener;

    public RecordingTask(Context context, String token, Recording recording, RecordingTaskListener listener) {
        super(context, token);
        this.recording = recording;
        this.listener = listener;
        // DELETE goes to the recording's own URL and sends no body.
        this.httpMethod = "delete";
        this.fullUrl = recording.getUrl();
    }

    @Override
    public void prepare() {
    }

    @Override
    public void onResultDelivered() {
        // Called on failure too; the listener removes the recording only when hasError is false.
        listener.onRecordingDeleted(this, recording);
    }

    public interface RecordingTaskListener {
        void onRecordingDeleted(RecordingTask task, Recording recording);
    }
}
