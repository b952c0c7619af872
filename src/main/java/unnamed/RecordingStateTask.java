package unnamed;

import com.raldevia.kuna.models.Recording;

/**
 * A request that reloads one recording's state (for example whether it is still in progress).
 */
public interface RecordingStateTask extends ApiResult {

    interface RecordingUpdateListener {
        /**
         * recording is the object the task updated in place, also on failure.
         */
        void onRecordingUpdated(RecordingStateTask task, Recording recording);
    }
}
