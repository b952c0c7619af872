package unnamed;

/**
 * A request for a recording's download link, as the playback screen uses it.
 */
public interface RecordingLinkRequest extends ApiResult {

    interface Listener {
        /**
         * result is the download URL, or null when none was got.
         */
        void onRecordingLinkResult(RecordingLinkRequest request, String result);
    }
}
