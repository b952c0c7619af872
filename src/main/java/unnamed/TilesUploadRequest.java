/*
 * Sends a camera's selected person and vehicle grid tiles as a PATCH to its sight/grid/ URL, added
 * to the grid request the parent builds from the row and column counts. After a successful
 * response the camera model takes the new tiles and is saved in the local database. The listener
 * is notified through onResultDelivered.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.Camera;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;

public class TilesUploadRequest extends CameraGridTask implements AlertRequest {

    public int[] personTiles;
    public int[] vehicleTiles;
    public AlertRequest.AlertListener listener;

    public TilesUploadRequest(Context applicationContext, String token, Camera camera, int rows, int columns, int[] selectedTiles, int[] selectedVehicleTiles, AlertRequest.AlertListener listener) {
        super(applicationContext, token, camera, rows, columns);

        this.personTiles = selectedTiles;
        this.vehicleTiles = selectedVehicleTiles;
        this.listener = listener;

        fullUrl = camera.getUrl() + "sight/grid/";
        httpMethod = "patch";
    }

    @Override
    public void prepare() {
        // The parent fills its parameters first, and the two tile arrays are added after them.
        super.prepare();

        JSONArray jsonTiles = new JSONArray();
        JSONArray jsonVehicleTiles = new JSONArray();

        // Empty arrays are sent as empty JSON lists, while a null array throws
        // NullPointerException in this loop.
        for (int i : personTiles) {
            jsonTiles.put(i);
        }

        for (int i : vehicleTiles) {
            jsonVehicleTiles.put(i);
        }

        parameters.put("person_tiles", jsonTiles);
        parameters.put("vehicle_tiles", jsonVehicleTiles);
    }

    @Override
    public void onResultDelivered() {
        listener.onAlertApplied(this, camera);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Only a successful HTTP status updates and stores the camera; otherwise the local copy
        // keeps its old tiles. The parent's response handling runs in both cases.
        if (response.isSuccessful()) {
            camera.setPersonTiles(personTiles);
            camera.setVehicleTiles(vehicleTiles);
            KunaApplication.daoSession.insertOrReplace(camera);
        }
        super.onResponse(call, response);
    }

}
