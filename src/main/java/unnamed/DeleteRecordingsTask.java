package unnamed;

import com.raldevia.kuna.R;
import android.content.Context;

import com.raldevia.kuna.models.Camera;

import java.util.List;

/**
 * DELETEs all recordings of the cameras the recordings screen is filtered to, through the
 * getRecordings endpoint with "serial_numbers". On success the screen's list is emptied.
 */
public class DeleteRecordingsTask extends ApiResponse {
    public RecordingsFragment owner;

    public DeleteRecordingsTask(Context context, String token, RecordingsFragment owner) {
        super(context, token);
        this.owner = owner;
        this.httpMethod = "delete";
        this.endpointKey = "getRecordings";
    }

    @Override
    public void prepare() {
        List<Camera> cameras = owner.cameras;
        org.json.JSONArray serialNumbers = new org.json.JSONArray();
        // Without cameras an empty "serial_numbers" array is still sent.
        if (cameras != null) {
            for (Camera camera : cameras) {
                serialNumbers.put(camera.getSerialNumber());
            }
        }
        parameters.put("serial_numbers", serialNumbers);
    }

    @Override
    public void onResultDelivered() {
        RecordingsFragment fragment = owner;
        // Nothing is updated once the fragment has left the screen.
        if (!fragment.isAdded()) {
            return;
        }
        if (hasError()) {
            DialogUtils.showApiError(fragment.getActivity(), R.string.deleteRecordingError, this);
            return;
        }
        // On success the list is emptied in place, so the adapter holding it sees the change.
        if (fragment.recordings != null) {
            fragment.recordings.clear();
        }
        if (fragment.adapter != null) {
            // No footer row is left under the emptied list.
            fragment.adapter.showFooter = false;
            fragment.adapter.notifyDataSetChanged();
        }
        // Last, after the list is cleared, so the empty state is shown.
        fragment.updateEmptyState();
    }
}
