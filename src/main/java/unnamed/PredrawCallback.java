package unnamed;

import android.graphics.SurfaceTexture;

/**
 * Finishes the doorbell renderer's setup once the TextureView's texture is available: the
 * renderer draws into it, the layout is redone and the player may start (message 7 polls
 * surfaceReady); if that polling already gave up, it is started once more. id tells the
 * callbacks of the screen apart.
 */
public class PredrawCallback implements TextureRenderer.SurfaceReadyListener {
    public final CameraLiveFragment fragment;
    public final int id;

    public PredrawCallback(CameraLiveFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onSurfaceReady(SurfaceTexture cameraTexture) {
        CameraLiveFragment f = fragment;
        // The screen may have released the renderer or the view before the texture arrived.
        if (f.doorbellController == null || f.textureView == null) {
            return;
        }
        f.doorbellController.attachSurfaceTexture(f.textureView.getSurfaceTexture());
        f.updateLayout();
        // Set only after attaching, so message 7 never sees ready before the renderer can draw.
        f.surfaceReady = true;
        // The count is reset so the restarted polling counts from 0 again.
        if (f.startAttempts >= 5) {
            f.startAttempts = 0;
            f.handler.sendEmptyMessage(7);
        }
    }
}
