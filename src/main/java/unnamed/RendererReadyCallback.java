package unnamed;

import android.graphics.SurfaceTexture;

import com.raldevia.kuna.activities.PlayRecordingActivity;

/**
 * Called when the doorbell texture renderer has its surface: the player is attached to it then.
 */
public class RendererReadyCallback implements TextureRenderer.SurfaceReadyListener {
    public final PlayRecordingActivity activity;

    public RendererReadyCallback(PlayRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceReady(SurfaceTexture cameraTexture) {
        // The surface can arrive after the player is gone or the screen began finishing; attaching
        // is skipped then.
        if (activity.player != null && !activity.isFinishing()) {
            activity.attachTextureSurface();
        }
    }
}
