package unnamed;

import com.raldevia.kuna.models.Recording;

/**
 * A request that acts on one recording and reports the recording back.
 */
public interface RecordingRequest extends ApiResult {

    interface Listener {
        /**
         * recording is the same object the request was made for.
         */
        void onRecordingRequestResult(RecordingRequest request, Recording recording);
    }
}
