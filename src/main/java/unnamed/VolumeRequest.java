/*
 * Sends volume in a PATCH for a camera and reports to whichever listener the constructor took: the
 * volume Listener or a QualityListener. This lets the same request serve a screen that waits for a
 * quality change.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * Sends a camera's speaker volume (PATCH) and reads the camera back.
 */
public class VolumeRequest extends CameraRequest implements QualityRequest {

    public interface Listener {
        void onVolumeUpdated(VolumeRequest request, Camera camera);
    }

    public int volume;
    public Listener listener;
    public QualityRequest.QualityListener qualityListener;

    public VolumeRequest(Context context, String token, Camera camera, int volume, Listener listener) {
        super(context, token, camera);
        this.volume = volume;
        this.listener = listener;
        this.httpMethod = "patch";
    }

    /**
     * Same request, but reported through QualityRequest's listener; listener stays null.
     */
    public VolumeRequest(Context context, String token, Camera camera, int volume, QualityRequest.QualityListener listener) {
        super(context, token, camera);
        this.volume = volume;
        this.qualityListener = listener;
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        parameters.put("volume", volume);
    }

    @Override
    public void onResultDelivered() {
        // Each constructor sets only one of the two listeners, so at most one callback runs.
        if (listener != null) {
            listener.onVolumeUpdated(this, camera);
        }
        if (qualityListener != null) {
            qualityListener.onQualityApplied(this, camera);
        }
    }
}
