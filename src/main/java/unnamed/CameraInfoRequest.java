package unnamed;

import android.content.Context;

import com.raldevia.kuna.activities.settings.DeviceHealthActivity;
import com.raldevia.kuna.models.Camera;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.raldevia.kuna.models.cameraInfo.CameraInfo;

/**
 * Loads the camera's own report (network, Wi-Fi statistics, addresses) from the camera's info/
 * path into cameraInfo, read from the JSON the camera sends through the models' SerializedName keys. The settings screen is only told
 * that the load ended; the device health screen gets the report and counts one of its checks done.
 */
public class CameraInfoRequest extends CameraRequest {

    public interface Listener {
        void onCameraInfoLoaded(CameraInfoRequest request, Camera camera);
    }

    public CameraInfo cameraInfo;
    public Listener listener;
    public FirmwareListener host;

    public CameraInfoRequest(Context context, String token, Camera camera, Listener listener) {
        super(context, token, camera);
        this.listener = listener;
        this.fullUrl = camera.getUrl() + "info/";
        // The answer is the camera's report, not the camera.
        this.parseCamera = false;
    }

    public CameraInfoRequest(Context context, String token, Camera camera, FirmwareListener host) {
        super(context, token, camera);
        this.host = host;
        this.fullUrl = camera.getUrl() + "info/";
        this.parseCamera = false;
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (!hasError()) {
            try {
                // Parsed only when the base parse found no error, so cameraInfo is null whenever
                // hasError() is true.
                cameraInfo = new Gson().fromJson(responseJson.toString(), CameraInfo.class);
            } catch (JsonParseException e) {
                GreetingUtils.recordException(e);
                // A report that cannot be read fails the request with error -5 and leaves
                // cameraInfo unset.
                errorCode = -5;
            }
        }
    }

    @Override
    public void onResultDelivered() {
        // Which of listener and host is set depends on the constructor; each is called only when
        // present.
        if (listener != null) {
            listener.onCameraInfoLoaded(this, camera);
        }
        if (host != null) {
            // The host must be a DeviceHealthActivity or the cast throws.
            DeviceHealthActivity activity = (DeviceHealthActivity) host;
            activity.mIsPreilChecksFailed = hasError();
            activity.mCameraInfo = cameraInfo;
            // Counted down on success and on failure alike, so the screen waiting on the latch is
            // always released.
            activity.mChecksLatch.countDown();
        }
    }
}
