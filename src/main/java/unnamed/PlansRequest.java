package unnamed;

import com.raldevia.kuna.models.RecordingPlan;

import java.util.List;

/**
 * The recording plans request.
 */
public interface PlansRequest extends ApiResult {

    /**
     * Success and failure both end here, so check recordingPlans for null first.
     */
    interface PlansLoadListener {
        /**
         * recordingPlans is null when the request failed.
         */
        void onPlansLoaded(PlansRequest plansRequest, List<RecordingPlan> recordingPlans);
    }
}
