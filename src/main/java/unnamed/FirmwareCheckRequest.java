package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

import org.json.JSONException;

/**
 * Looks up the newest firmware build for the camera (latest_build from the camera's firmware/
 * path) and reports it to the settings screen or, as the firmware status, to the device health
 * screen. On an error the build reported is 0.
 */
public class FirmwareCheckRequest extends CameraRequest implements FirmwareVersionRequest, FirmwareStatusRequest {
    public int latestBuild;
    public FirmwareVersionRequest.Listener versionListener;
    public FirmwareStatusRequest.Callback statusCallback;

    /**
     * Each constructor sets only one of versionListener and statusCallback.
     */
    public FirmwareCheckRequest(Context context, Camera camera, FirmwareVersionRequest.Listener listener) {
        super(context, AppConfig.getInstance(context).getAuthToken(), camera);
        this.versionListener = listener;
        // Appended directly to the camera URL, so that URL has to end with a slash.
        this.fullUrl = camera.getUrl() + "firmware/";
        // parseCamera is off because the answer holds firmware fields, not a camera.
        this.parseCamera = false;
    }

    public FirmwareCheckRequest(Context context, Camera camera, FirmwareStatusRequest.Callback callback) {
        super(context, AppConfig.getInstance(context).getAuthToken(), camera);
        this.statusCallback = callback;
        this.fullUrl = camera.getUrl() + "firmware/";
        this.parseCamera = false;
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (!hasError()) {
            try {
                // A missing or non-numeric latest_build leaves latestBuild at 0 and sets error
                // code -5.
                latestBuild = responseJson.getInt("latest_build");
            } catch (JSONException e) {
                ErrorLogger.recordException(e);
                errorCode = -5;
            }
        }
    }

    @Override
    public void onResultDelivered() {
        // Listeners are told even after an error, with latestBuild still 0.
        if (versionListener != null) {
            versionListener.onLatestBuildLoaded(this, latestBuild);
        }
        if (statusCallback != null) {
            statusCallback.onFirmwareStatus(this, latestBuild);
        }
    }
}
