package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Recording;

/**
 * GETs the download URL of one recording from its download/ endpoint and hands the "url" of the
 * answer to whichever listener the caller passed: a DateTaskListener (save, export) or a
 * RecordingLinkRequest.Listener (the playback screen).
 */
public class RecordingDownloadRequest extends ApiResponse implements DateTask, RecordingLinkRequest {
    public Recording recording;
    /**
     * Declared as Object so the two unrelated listener types both fit; onResultDelivered picks the
     * call by the listener's type.
     */
    public Object listener;
    public String downloadUrl;

    public RecordingDownloadRequest(Context context, String token, Recording recording, DateTask.DateTaskListener listener) {
        super(context, token);
        this.recording = recording;
        this.listener = listener;
        // Assumes the recording URL ends with a slash, like the camera URLs.
        this.fullUrl = recording.getUrl() + "download/";
    }

    public RecordingDownloadRequest(Context context, String token, Recording recording, RecordingLinkRequest.Listener listener) {
        super(context, token);
        this.recording = recording;
        this.listener = listener;
        this.fullUrl = recording.getUrl() + "download/";
    }

    @Override
    public void prepare() {
    }

    @Override
    public void parseResponse() {
        // super reads the body and sets any error first, so the URL is taken only from an answer
        // without error.
        super.parseResponse();
        if (!hasError()) {
            // A body without a URL counts as unreadable.
            downloadUrl = responseJson.optString("url", null);
            if (downloadUrl == null || downloadUrl.isEmpty()) {
                // An empty string becomes null, so listeners see one value for "no link".
                downloadUrl = null;
                // This is the same code RecordingLoadTask sets for a body it cannot use.
                errorCode = -5;
            }
        }
    }

    @Override
    public void onResultDelivered() {
        // A listener of neither type gets nothing. On error downloadUrl stays null, and the
        // listener is still called.
        if (listener instanceof DateTask.DateTaskListener) {
            ((DateTask.DateTaskListener) listener).onDownloaded(this, downloadUrl);
        } else if (listener instanceof RecordingLinkRequest.Listener) {
            ((RecordingLinkRequest.Listener) listener).onRecordingLinkResult(this, downloadUrl);
        }
    }
}
