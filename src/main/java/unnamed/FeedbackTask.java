package unnamed;

import com.raldevia.kuna.R;
import android.content.Context;

import com.raldevia.kuna.models.Recording;

/**
 * PATCHes the user's vote on a recording (1 or 2, as the recordings menu passes it) as
 * "feedback". RecordingsFragment marks the recording before sending; a failed request clears the
 * mark again and shows the error.
 */
public class FeedbackTask extends ApiResponse {
    public Recording recording;
    public int vote;
    public RecordingActionListener listener;

    public FeedbackTask(Context context, String token, Recording recording, int vote, RecordingActionListener listener) {
        super(context, token);
        this.recording = recording;
        this.vote = vote;
        this.listener = listener;
        // The target is the recording's own URL instead of an endpoint key.
        this.httpMethod = "patch";
        this.fullUrl = recording.getUrl();
    }

    @Override
    public void prepare() {
        // vote is sent as given; the recordings menu passes 1 or 2.
        parameters.put("feedback", vote);
    }

    @Override
    public void onResultDelivered() {
        // The vote was not saved, so the mark RecordingsFragment set before sending is cleared.
        if (hasError()) {
            recording.setAddedFeedback(false);
        }
        // Only a RecordingsFragment listener gets its eventLogger dismissed and errors shown; any
        // other listener is not called here.
        if (listener instanceof RecordingsFragment) {
            RecordingsFragment fragment = (RecordingsFragment) listener;
            fragment.eventLogger.dismiss();
            // A hidden or detached fragment gets no dialog, so getActivity is never asked while
            // detached.
            if (hasError() && fragment.isVisible()) {
                DialogUtils.showApiError(fragment.getActivity(), R.string.getUserError, this);
            }
        }
    }
}
