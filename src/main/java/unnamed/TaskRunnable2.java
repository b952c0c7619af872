/*
 * One Runnable class that picks one of seven unrelated jobs by kind: view tagging, message
 * delivery, surface replacement, deferred set filling, thread setup, completion reporting and
 * bitmap loading. Each case casts target and argument to the types it needs, so the kind given to
 * the constructor must match the objects passed with it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.StrictMode;
import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;

public final class TaskRunnable2 implements Runnable {

  public final int kind;
  public final Object target;
  public final Object argument;

  public TaskRunnable2(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }


  @Override
  public final void run() {
    switch (kind) {

      case 0:
        final androidx.constraintlayout.motion.widget.ViewTransition m =
            (androidx.constraintlayout.motion.widget.ViewTransition) target;
        final View[] views = (View[]) argument;
        // A tag id of -1 means no tag is set; otherwise every view gets the current
        // System.nanoTime under that id.
        int tag = m.mSetsTag;
        if (tag != -1) {
          for (View view : views) {
            view.setTag(m.mSetsTag, Long.valueOf(System.nanoTime()));
          }
        }
        if (m.mClearsTag != -1) {
          for (View view : views) {
            view.setTag(m.mClearsTag, null);
          }
        }
        break;

      case 1:
        final PlaybackHandler playbackHandler = (PlaybackHandler) target;
        final QueuedMessage msg = (QueuedMessage) argument;
        try {
          playbackHandler.deliverMessage(msg);
        } catch (PlaybackException e) {
          // Rethrown unchecked because run cannot declare the checked exception.
          throw new java.lang.RuntimeException(e);
        }
        break;

      case 2:
        final SphericalSurfaceView view = (SphericalSurfaceView) target;
        SurfaceTexture newSurfaceTexture = (SurfaceTexture) argument;
        SurfaceTexture oldSurfaceTexture = view.surfaceTexture;
        Surface oldSurface = view.surface;
        // The new surface is in place and handed to the player before the old texture and surface
        // are released.
        view.surfaceTexture = newSurfaceTexture;
        view.surface = new Surface(newSurfaceTexture);
        SphericalSurfaceView.SurfaceListener listener = view.surfaceListener;
        if (listener != null) {
          // Reaches through the listener to the owning PlayerView's player; a null player or video
          // component skips the rebinding.
          Player player = ((PlayerView.ComponentListener) listener).this$0.player;
          if (player != null) {
            Player.VideoComponent videoComponent = player.getVideoComponent();
            if (videoComponent != null) {
              ((SimpleExoPlayer) videoComponent).setVideoSurface(view.surface);
            }
          }
        }
        if (oldSurfaceTexture != null) {
          oldSurfaceTexture.release();
        }
        if (oldSurface != null) {
          oldSurface.release();
        }
        break;

      case 3:
        final DeferredSet deferredSet = (DeferredSet) target;
        Supplier supplier = (Supplier) argument;
        // The lock makes the null check and the add one step: while values is null the supplier is
        // queued, otherwise its value is added at once.
        synchronized (deferredSet) {
          if (deferredSet.values == null){
            deferredSet.pendingSuppliers.add(supplier);
          } else {
            deferredSet.values.add(supplier.get());
          }
        }
        break;

      case 4:
        final PriorityThreadFactory prioritizedThreadFactory = (PriorityThreadFactory) target;
        Runnable r = (Runnable) argument;
        // Priority and StrictMode policy are set on the running thread before the wrapped
        // runnable, so they cover its whole body.
        android.os.Process.setThreadPriority(prioritizedThreadFactory.threadPriority);
        if (prioritizedThreadFactory.threadPolicy != null) {
          StrictMode.setThreadPolicy(prioritizedThreadFactory.threadPolicy);
        }
        r.run();
        break;

      case 5:
        Runnable runnable = (Runnable) target;
        final Completion.Callback callback = (Completion.Callback) argument;
        try {
          runnable.run();
          ((CompletionListener) callback).onSuccess(null);
        } catch (Exception e) {
          ((CompletionListener) callback).onFailure(e);
        }
        break;

      // Any kind other than 0 to 5 lands here: the task gets either the loaded bitmap or the
      // exception thrown while loading it.
      default:
        BitmapSource bitmapSupplierPromise = (BitmapSource) target;
        BitmapTaskSource promise = (BitmapTaskSource) argument;
        try {
          Bitmap bitmap = bitmapSupplierPromise.loadBitmap();
          promise.task.setResult(bitmap);
        } catch (Exception ex) {
          promise.task.setException(ex);
        }

    }

  }

}
