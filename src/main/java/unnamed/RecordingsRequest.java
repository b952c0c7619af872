/*
 * Builds the getRecordings request from the cameras' serial numbers and an optional start
 * timestamp, turns the response into Recording objects and hands them to a RecordingsFragment.
 * prepare adds the query parameters. parseResponse fills fetchedRecordings and the next and
 * previous page URLs. onResultDelivered reads only what parseResponse stored and updates the
 * fragment's list and loading state. Recordings already in existingRecordings are updated in place
 * rather than duplicated.
 */
package unnamed;

import com.raldevia.kuna.R;
import android.content.Context;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Recording;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches one page of recordings for the given cameras. Results collect in fetchedRecordings, and
 * onResultDelivered hands them to the listener.
 */
public class RecordingsRequest extends ApiResponse implements Callbacks {
    public Callbacks.Option listener;
    public List<Recording> existingRecordings;
    public List<Camera> cameras;
    public String startTimestamp;

    public String nextPageUrl;
    public String previousPageUrl;
    public List<Recording> fetchedRecordings;

    /**
     * When set, an empty page leaves the fragment's recordings as they are and only clears its
     * loading and refresh flags; otherwise an empty page resets them.
     */
    public boolean keepOnEmpty;

    public boolean hasNextPage() {
        return nextPageUrl != null;
    }

    public boolean hasPreviousPage() {
        return previousPageUrl != null;
    }

    public RecordingsRequest(Context context, List<Recording> existingRecordings, String pToken, List<Camera> cameras, String timestamp, Callbacks.Option listener) {
        super(context, pToken);

        this.listener = listener;
        this.existingRecordings = existingRecordings;
        this.cameras = cameras;

        this.startTimestamp = timestamp;

        endpointKey = "getRecordings";

        fetchedRecordings = new ArrayList<Recording>();
    }

    /**
     * Without a timestamp, startTimestamp stays null and prepare sends no start_timestamp.
     */
    public RecordingsRequest(Context context,List<Recording> existingRecordings, String pToken, List<Camera> cameras, Callbacks.Option listener) {
        super(context, pToken);

        this.listener = listener;
        this.existingRecordings = existingRecordings;
        this.cameras = cameras;

        endpointKey = "getRecordings";
        fetchedRecordings = new ArrayList<>();
    }

    @Override
    public void prepare() {
        // Nothing is added once fullUrl is set.
        if (fullUrl == null) {
            String serialNumbers = "";
            // Serial numbers are joined with commas into one parameter value: cameras A1 and B2
            // give "A1,B2", and an empty camera list gives an empty string.
            for (int i = 0; i < cameras.size(); i++) {
                Camera camera = cameras.get(i);

                serialNumbers += camera.getSerialNumber();

                if (i < cameras.size() - 1) {
                    serialNumbers += ",";
                }
            }

            parameters.put("serial_numbers[]", serialNumbers);

            if (startTimestamp != null && !startTimestamp.isEmpty()) {
                parameters.put("start_timestamp", startTimestamp);
            }
        }

    }

    @Override
    public void onResultDelivered() {
        // The listener is used as a RecordingsFragment, and all of its flags are changed while
        // holding the fragment's monitor.
        RecordingsFragment fragment = (RecordingsFragment) listener;
        List<Recording> recordings = fetchedRecordings;
        synchronized (fragment) {
            // Nothing is reported while the fragment is not visible, not even errors; only the
            // loading flags are cleared, so later loads are not blocked.
            if (fragment.isVisible()) {
                if (!hasError()) {
                    if (!recordings.isEmpty()) {
                        fragment.onRecordsLoaded(this, recordings);
                    } else if (keepOnEmpty) {
                        fragment.isLoading = false;
                        fragment.prependPending = false;
                        fragment.refreshLayout.setRefreshing(false);
                        fragment.isRefreshing = false;
                        fragment.filterChanged = false;
                    } else {
                        fragment.resetRecordings(this);
                    }
                } else {
                    // On error the fragment finishes loading and refreshes its empty state before
                    // the API error dialog is shown.
                    synchronized (fragment) {
                        fragment.finishLoading();
                        fragment.isLoading = false;
                        fragment.prependPending = false;
                        fragment.updateEmptyState();
                        if (fragment.isVisible()) {
                            DialogUtils.showApiError(fragment.getActivity(), R.string.getRecordingsError, this);
                        }
                    }
                }
            } else {
                fragment.isLoading = false;
                fragment.prependPending = false;
                fragment.isRefreshing = false;
            }
        }
    }

    @Override
    public void parseResponse() {
        super.parseResponse();

        if (!hasError()) {
            try {
                JSONArray recordings = responseJson.getJSONArray("results");
                // Page URLs are assigned only when present, so a null next or previous leaves the
                // field as it was. For a fresh request that is null, which makes hasNextPage or
                // hasPreviousPage false.
                if (!responseJson.isNull("next")) {
                    nextPageUrl = responseJson.getString("next");
                }

                if (!responseJson.isNull("previous")) {
                    previousPageUrl = responseJson.getString("previous");
                }

                for (int i = 0; i < recordings.length(); i++) {
                    JSONObject recordingJson = recordings.getJSONObject(i);

                    Recording newRecording = new Recording();

                    Recording existingRecording = null;

                    // Matching calls indexOf with a Recording that holds only the parsed id, so
                    // the match depends on Recording.equals. The matched object is updated in
                    // place and reused, which keeps references held elsewhere current.
                    if (existingRecordings != null && existingRecordings.size() > 0) {
                        newRecording.setId(CameraJsonParser.recordingIdFromJson(recordingJson));
                        int index = existingRecordings.indexOf(newRecording);
                        if (index >= 0) {
                            existingRecording = existingRecordings.get(index);

                            //update existing
                            CameraJsonParser.updateRecording(recordingJson, existingRecording);

                            fetchedRecordings.add(existingRecording);
                        }
                    }

                    if (existingRecording == null) {
                        //add new
                        CameraJsonParser.updateRecording(recordingJson, newRecording);

                        fetchedRecordings.add(newRecording);
                    }
                }
            } catch (Exception e) {
                // Any failure sets error code -5, but recordings parsed before it stay in
                // fetchedRecordings.
                GreetingUtils.recordException(e);
                errorCode = -5;
            }
        }
    }
}
