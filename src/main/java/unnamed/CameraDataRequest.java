package unnamed;

import android.content.Context;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.Camera;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Loads a camera's detection tiles: GET sight/grid/ for a grid of width x height tiles, whose
 * answer lists the selected person_tiles and vehicle_tiles. They are stored on the camera.
 */
public class CameraDataRequest extends CameraRequest implements TilesRequest {

    public interface CameraDataListener {
        void onCameraDataLoaded(CameraDataRequest request, Camera camera);
    }

    public int width;
    public int height;
    public CameraDataListener listener;
    public TilesRequest.Callback callback;

    public CameraDataRequest(Context context, String token, Camera camera, int width, int height, CameraDataListener listener) {
        super(context, token, camera);
        init(width, height);
        this.listener = listener;
    }

    public CameraDataRequest(Context context, String token, Camera camera, int width, int height, TilesRequest.Callback callback) {
        super(context, token, camera);
        init(width, height);
        this.callback = callback;
    }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        this.fullUrl = camera.getUrl() + "sight/grid/";
        this.parseCamera = false;
    }

    @Override
    public void prepare() {
        parameters.put("width", String.valueOf(width));
        parameters.put("height", String.valueOf(height));
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (hasError()) {
            return;
        }
        try {
            camera.setPersonTiles(toInts(responseJson.getJSONArray("person_tiles")));
            camera.setVehicleTiles(toInts(responseJson.getJSONArray("vehicle_tiles")));
            KunaApplication.daoSession.insertOrReplace(camera);
        } catch (JSONException e) {
            GreetingUtils.recordException(e);
            errorCode = -5;
        }
    }

    public static int[] toInts(JSONArray array) throws JSONException {
        int[] values = new int[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.getInt(i);
        }
        return values;
    }

    @Override
    public void onComplete2() {
        if (listener != null) {
            listener.onCameraDataLoaded(this, camera);
        }
        if (callback != null) {
            callback.onTilesResult(this, camera);
        }
    }
}
