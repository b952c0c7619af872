package unnamed;

import android.content.Context;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.Camera;

import org.json.JSONArray;

/**
 * Saves a camera's detection tiles: PATCH sight/grid/ with the grid size and the person_tiles and
 * vehicle_tiles lists. On success the camera and its stored copy take the new tiles.
 */
public class TilesSaveRequest extends CameraRequest implements AlertRequest {
    public int width;
    public int height;
    public int[] personTiles;
    public int[] vehicleTiles;
    public CameraRequest.Callback callback;
    public AlertRequest.AlertListener listener;

    public TilesSaveRequest(Context context, String token, Camera camera, int width, int height, int[] personTiles, int[] vehicleTiles) {
        super(context, token, camera);
        this.width = width;
        this.height = height;
        this.personTiles = personTiles == null ? EmptyTiles.NONE : personTiles;
        this.vehicleTiles = vehicleTiles == null ? EmptyTiles.NONE : vehicleTiles;
        this.fullUrl = camera.getUrl() + "sight/grid/";
        this.httpMethod = "patch";
        this.parseCamera = false;
    }

    @Override
    public void prepare() {
        JSONArray person = new JSONArray();
        for (int tile : personTiles) {
            person.put(tile);
        }
        JSONArray vehicle = new JSONArray();
        for (int tile : vehicleTiles) {
            vehicle.put(tile);
        }
        parameters.put("width", width);
        parameters.put("height", height);
        parameters.put("person_tiles", person);
        parameters.put("vehicle_tiles", vehicle);
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (!hasError()) {
            camera.setPersonTiles(personTiles);
            camera.setVehicleTiles(vehicleTiles);
            KunaApplication.daoSession.insertOrReplace(camera);
        }
    }

    @Override
    public void onComplete2() {
        if (callback != null) {
            callback.onCameraResult(this, camera);
        }
        if (listener != null) {
            listener.onAlertApplied(this, camera);
        }
    }
}
