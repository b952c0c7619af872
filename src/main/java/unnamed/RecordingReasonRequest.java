package unnamed;

import com.raldevia.kuna.models.RecordingReason;

/**
 * The request for why a recording was made: the detected objects and the annotated frame.
 */
public interface RecordingReasonRequest extends ApiResult {

    /**
     * RecordingNotificationCallback implements this to add the frame to a push notification.
     */
    interface ReasonLoadListener {
        /**
         * reason is null when the request failed.
         */
        void onReasonLoaded(RecordingReasonRequest request, RecordingReason reason);
    }
}
