package unnamed;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.os.Handler;

/**
 * The doorbell's renderer: the player draws the whole 1280x1200 doorbell frame into the camera
 * texture, and the renderer shows the 1280x720 top part in the SurfaceView and the whole frame in
 * the TextureView preview. It also remembers where the preview sat before the controls moved it,
 * and whether the preview is shown minimized.
 */
public class DoorbellRenderer extends TextureRenderer {
    /**
     * The source is the 1280x720 part shown in the SurfaceView; the target is the whole 1280x1200
     * frame.
     */
    public static final int SOURCE_WIDTH = 1280;
    public static final int SOURCE_HEIGHT = 720;
    public static final int TARGET_WIDTH = 1280;
    public static final int TARGET_HEIGHT = 1200;

    public float savedX;
    public float savedY;
    public boolean minimized;
    // the preview's height when minimized, in pixels
    public int minHeight;
    // false once the user zoomed the preview, so layout changes stop refitting it
    public boolean autoFit = true;

    public DoorbellRenderer(Activity activity, SurfaceHolder holder, Handler handler) {
        super(activity, holder, handler, SOURCE_WIDTH, SOURCE_HEIGHT, TARGET_WIDTH, TARGET_HEIGHT);
        // Starts at the full screen height until it is set.
        minHeight = screenHeight;
    }

    /**
     * Recomputes the viewport for the current mode (1 fills the view, any other fits it).
     */
    public void applyState() {
        // Reapplies the current view size, so the viewport is computed again for the mode now set.
        setViewSize(viewWidth, viewHeight);
    }
}
