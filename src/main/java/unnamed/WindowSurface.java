/*
 * Wraps one EGL window surface that eglCore creates from surface in the constructor. makeCurrent
 * binds it, and release frees it, along with the Surface itself when releaseSurface is set.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * An EGL window surface for a Surface; with releaseSurface the Surface is released with it.
 */
public class WindowSurface {
  public final EglCore eglCore;
  public EGLSurface eglSurface;
  public Surface surface;
  /**
   * False when the caller keeps ownership of the Surface and releases it itself.
   */
  public final boolean releaseSurface;

  public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
    this.eglCore = eglCore;
    this.surface = surface;
    this.releaseSurface = releaseSurface;
    this.eglSurface = eglCore.createWindowSurface(surface);
  }

  public void makeCurrent() {
    eglCore.makeCurrent(eglSurface);
  }

  public void release() {
    if (eglSurface != null && eglSurface != EGL14.EGL_NO_SURFACE) {
      eglCore.releaseSurface(eglSurface);
    }
    // Resetting both fields makes a second call to release do nothing.
    eglSurface = EGL14.EGL_NO_SURFACE;
    if (releaseSurface && surface != null) {
      surface.release();
    }
    surface = null;
  }
}
