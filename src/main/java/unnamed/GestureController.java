/*
 * Wraps an Android GestureDetector built from a context and gesture listener behind the
 * method-less GestureHandle interface, and exposes it through the final detector field. The
 * controller passes no Handler to the wrapper, so the detector is built with a null one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;

public final class GestureController {

    public final GestureHandle detector;

    public static class GestureDetectorWrapper implements GestureHandle {
        public final GestureDetector gestureDetector;

        public GestureDetectorWrapper(Context context, GestureDetector.OnGestureListener onGestureListener, Handler handler) {
            gestureDetector = new GestureDetector(context, onGestureListener, handler);
        }
    }

    /**
     * Declares no methods, so callers holding the detector field must cast to
     * GestureDetectorWrapper to reach the underlying GestureDetector.
     */
    public interface GestureHandle {
    }

    public GestureController(Context context, GestureDetector.OnGestureListener onGestureListener) {
        detector = new GestureDetectorWrapper(context, onGestureListener, null);
    }
}
