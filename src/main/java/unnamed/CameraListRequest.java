/*
 * parseResponse runs after the base class has read the answer and fills cameras only when every
 * entry parses. onResultDelivered then hands over that list, which is empty after a failed first
 * load, so the listener must check hasError to tell an account with no cameras from a failed load.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Loads the user's cameras from the getCamera endpoint (its "results" list), stores each one
 * through CameraJsonParser and hands the list to the listener.
 */
public class CameraListRequest extends ApiResponse implements CameraStatus {

    public interface CamerasLoadListener {
        void onCamerasLoaded(CameraListRequest request, List<Camera> cameras);
    }

    public CamerasLoadListener listener;
    public List<Camera> cameras;

    public CameraListRequest(Context context, String token, CamerasLoadListener listener) {
        super(context, token);
        this.listener = listener;
        this.cameras = new ArrayList<>();
        this.endpointKey = "getCamera";
        this.pathParameter = "";
    }

    @Override
    public void prepare() {
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (hasError()) {
            return;
        }
        try {
            List<Camera> loaded = new ArrayList<>();
            JSONArray results = responseJson.getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                loaded.add(CameraJsonParser.updateCamera(context, results.getJSONObject(i), null));
            }
            // The new list is swapped in only after every entry has parsed; if one entry fails,
            // cameras keeps its previous contents, though the entries before it were already
            // passed to updateCamera.
            cameras = loaded;
        } catch (JSONException e) {
            GreetingUtils.recordException(e);
            // Marks the JSON failure as an error on the request, the same value the other requests
            // set on bad JSON.
            errorCode = -5;
        }
    }

    @Override
    public void onResultDelivered() {
        if (listener != null) {
            listener.onCamerasLoaded(this, cameras);
        }
    }
}
