/*
 * Renders camera frames from an external texture to two EGL window surfaces, one on a
 * SurfaceHolder's surface and one on a TextureView's SurfaceTexture. Frame arrivals are forwarded
 * to the Handler, and drawFrame then takes the newest image, draws it into the first surface
 * through a crop viewport and into the second through a view viewport, stamping the second with
 * the frame's timestamp. The offsets come from computeFillViewport (mode 1) or computeFitViewport,
 * both derived from scaleX, scaleY and deltaWidth set in the constructor. The ready flag stops
 * drawing while the second surface is rebuilt.
 */
package unnamed;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public abstract class TextureRenderer implements SurfaceTexture.OnFrameAvailableListener, TextureView.SurfaceTextureListener {
  public EglCore eglCore;
  public WindowSurface secondWindowSurface;
  public SurfaceTexture surfaceTexture;
  public WindowSurface windowSurface;
  public TextureDrawer textureDrawer;
  public SurfaceHolder holder;
  public Handler handler;
  public boolean ready;
  public boolean surfaceValid;
  public boolean released;
  public int viewWidth;
  public int viewHeight;

  public SurfaceTexture cameraTexture;
  public int textureId;
  public int sourceWidth;
  public int sourceHeight;
  public int targetWidth;
  public int targetHeight;
  public int cropLeft;
  public int cropTop;
  public int cropRight;
  public int cropBottom;
  public int viewportX;
  public int viewportY;
  public int viewportPadX;
  public int viewportPadY;
  public double scaleX;
  public double scaleY;
  public float touchX;
  public float touchY;
  public int screenWidth;
  public int screenHeight;
  public boolean dragging;
  public int deltaWidth;
  public SurfaceReadyListener readyListener;
  public final float[] transformMatrix = new float[16];
  public int mode;

  public TextureRenderer(Activity activity, SurfaceHolder holder, Handler handler, int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
    this.holder = holder;
    this.handler = handler;
    this.sourceWidth = sourceWidth;
    this.sourceHeight = sourceHeight;
    this.targetWidth = targetWidth;
    this.targetHeight = targetHeight;
    viewWidth = sourceWidth;
    viewHeight = sourceHeight;

    // The portrait dimension divided by 2.77 and truncated gives screenWidth, and screenHeight is
    // 9/16 of that; e.g. 1920 gives 693 and 389.
    int height = AppHelper.getPortraitDimension(activity);
    double scale = 2.77;
    int width = (int) (height / scale);
    screenWidth = width;
    screenHeight = width * 9 / 16;
    mode = 1;
    ready = true;
    surfaceValid = true;
    deltaWidth = targetWidth - sourceWidth;
    // deltaWidth / 2 is integer division before widening, so target 1920 and source 1280 give
    // 320.0, and an odd delta of 641 also gives 320.0.
    scaleX = deltaWidth / 2;
    // The cast keeps the fraction: 1080 / 720 gives 1.5 rather than 1.
    scaleY = (double) targetHeight / sourceHeight;
  }

  public void setViewSize(int viewWidth, int viewHeight) {
    this.viewWidth = viewWidth;
    this.viewHeight = viewHeight;

    if (mode == 1) {
      computeFillViewport();
    } else {
      computeFitViewport();
    }
  }

  public void reattachTexture() {
    if (surfaceTexture != null) {
      createWindowSurface(surfaceTexture);
    }
  }

  public final void createWindowSurface(SurfaceTexture surfaceTexture2) {
    Surface surface;
    // Clearing ready keeps a normal drawFrame from using the second surface while it is replaced.
    this.ready = false;
    EglCore eglCore = this.eglCore;
    // With no EglCore nothing is created, yet ready still ends up true.
    if (eglCore != null) {
      WindowSurface windowSurface = this.secondWindowSurface;
      if (windowSurface != null) {
        windowSurface.release();
      }
      surface = new Surface(surfaceTexture2);
      this.secondWindowSurface = new WindowSurface(eglCore, surface, false);
    }
    this.ready = true;
  }

  public void drawFrame(boolean force) {
    EglCore eglCore = this.eglCore;

    // Besides eglCore, the body dereferences windowSurface, cameraTexture, textureDrawer and
    // secondWindowSurface unchecked, so they must be set before eglCore is; force skips only the
    // ready check.
    if (eglCore != null && !released && (ready || force)) {
      windowSurface.makeCurrent();

      // Takes the newest camera image into the texture and refreshes transformMatrix, which both
      // draws below reuse.
      cameraTexture.updateTexImage();
      cameraTexture.getTransformMatrix(transformMatrix);
      // Negative origins and enlarged sizes shift and scale the drawn image so the crop amounts
      // fall outside the surface.
      GLES20.glViewport(-cropLeft, -cropTop, targetWidth + cropRight, targetHeight + cropBottom);
      textureDrawer.draw(textureId, transformMatrix);

      // A failed swap means the holder's surface is unusable, so the first surface is rebuilt from
      // holder.getSurface().
      if (!EGL14.eglSwapBuffers(windowSurface.eglCore.eglDisplay, windowSurface.eglSurface)) {
        // the holder's surface is no longer valid, so it is rebuilt
        ready = false;
        surfaceValid = false;
        windowSurface.release();

        windowSurface = new WindowSurface(this.eglCore, holder.getSurface(), false);
        ready = true;
        surfaceValid = true;
      }

      if (!surfaceValid && !force) return;

      secondWindowSurface.makeCurrent();
      GLES20.glViewport(-viewportX, -viewportY, viewWidth + viewportPadX, viewHeight + viewportPadY);
      textureDrawer.draw(textureId, transformMatrix);
      long timestamp = cameraTexture.getTimestamp();
      // Gives the second surface the camera frame's timestamp, so its consumer sees capture time
      // rather than draw time.
      EGLExt.eglPresentationTimeANDROID(secondWindowSurface.eglCore.eglDisplay, secondWindowSurface.eglSurface, timestamp);
      EGL14.eglSwapBuffers(secondWindowSurface.eglCore.eglDisplay, secondWindowSurface.eglSurface);
    }
  }

  public void computeFillViewport() {
    cropLeft = 0;
    cropTop = sourceHeight;
    cropRight = 0;
    cropBottom = sourceHeight;

    // e.g. source width 1280 and scaleX 320 give ratio 4.0, so a view 1080 wide gets viewportX 270
    // and viewportPadX 540; a scaleX of 0 makes the ratio infinite and viewportX 0.
    double ratio = sourceWidth / scaleX;
    viewportX = (int) (viewWidth / ratio);
    viewportPadX = viewportX * 2;
    viewportY = 0;
    // e.g. view height 1920 with scaleY 1.5 gives 2880.
    viewportPadY = (int) (viewHeight * scaleY);
  }

  public void computeFitViewport() {
    // e.g. 1280 / 640 gives 2.0, so cropLeft is (int)(320 / 2 + 320) = 480 and cropRight 960.
    double ratio = (double) sourceWidth / deltaWidth;
    cropLeft = (int) (scaleX / ratio + scaleX);
    cropRight = cropLeft * 2;
    cropTop = 0;
    // e.g. target height 1080 and source 720: 720 / 360 = 2, so 1080 + 540 = 1620; equal heights
    // divide by zero to infinity and leave just targetHeight.
    cropBottom = (int) (targetHeight + targetHeight / (sourceHeight / (targetHeight - (double) sourceHeight)));
    viewportX = 0;
    viewportPadX = 0;
    // e.g. view height 1920 with scaleY 1.5 gives 1280 for both.
    viewportY = viewportPadY = (int) (viewHeight / scaleY);
  }

  public void resetTouch() {
    touchX = 0;
    touchY = 0;
    dragging = false;
  }

  @Override
  public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    // Drawing is left to whichever thread handles message 10, rather than done in this callback.
    handler.sendEmptyMessage(10);
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    // Only the first texture is kept for reattachTexture, although each call builds the second
    // surface from the texture passed in.
    if (this.surfaceTexture == null) {
      this.surfaceTexture = surfaceTexture;
    }

    // Fill mode is applied here regardless of mode, until setViewSize runs again.
    computeFillViewport();
    createWindowSurface(surfaceTexture);

    SurfaceReadyListener listener = readyListener;

    if (listener != null) {
      // The listener receives cameraTexture, not the TextureView's texture passed to this method.
      listener.onSurfaceReady(cameraTexture);
    }
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    surfaceTexture.release();
    // Returning false tells the TextureView not to release the texture itself, since it was
    // released just above.
    return false;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
  }

  public interface SurfaceReadyListener {
    void onSurfaceReady(SurfaceTexture cameraTexture);
  }
}
