/*
 * Sends a PATCH to the camera's mesh/testCompanion/ URL that switches one companion's mesh power
 * on or off, and hands that companion back to the listener when the result is reported.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Companion;

public class CompanionMeshRequest extends CameraEventTask implements CompanionMeshTask {

    public Companion companion;
    public CompanionMeshTask.Listener listener;
    public boolean powerOn;

    public CompanionMeshRequest(Context applicationContext, String token, Camera camera, Companion companion, boolean setPowerOn, CompanionMeshTask.Listener listener) {
        super(applicationContext, token);

        this.companion = companion;
        this.powerOn = setPowerOn;
        this.listener = listener;

        httpMethod = "patch";
        fullUrl = camera.getUrl() + "mesh/testCompanion/";
    }

    @Override
    public void prepare() {
        // The body is built from the companion's server mesh id and the on/off flag as they stand
        // when prepare runs.
        parameters.put("mesh_id", companion.getServerMeshId());
        parameters.put("onoff", powerOn);
    }

    @Override
    public void notifyListener() {
        listener.onCompanionMeshResult(this, companion);
    }

}
