/*
 * Sets up EGL in the constructor in a fixed order: get the default display, initialize it, choose
 * one matching config, then create a context on it. Each failed step throws a RuntimeException.
 * Window surfaces are made from the stored display and config, bound with makeCurrent and
 * destroyed with releaseSurface. release unbinds everything before it destroys the context and
 * terminates the display.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * An EGL display with an OpenGL ES 2 context (RGBA 8888, recordable), and the window surfaces
 * made on it.
 */
public class EglCore {
  /**
   * EGL14 has no constant for this attribute from the EGL_ANDROID_recordable extension.
   */
  private static final int EGL_RECORDABLE_ANDROID = 0x3142;

  public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
  public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
  public EGLConfig eglConfig;

  public EglCore() {
    eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
    if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
      throw new RuntimeException("unable to get EGL14 display");
    }
    int[] version = new int[2];
    // Major version goes to index 0, minor to index 1. The display is reset on failure so release
    // skips teardown.
    if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
      eglDisplay = EGL14.EGL_NO_DISPLAY;
      throw new RuntimeException("unable to initialize EGL14");
    }
    int[] attribList = {
        EGL14.EGL_RED_SIZE, 8,
        EGL14.EGL_GREEN_SIZE, 8,
        EGL14.EGL_BLUE_SIZE, 8,
        EGL14.EGL_ALPHA_SIZE, 8,
        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
        EGL_RECORDABLE_ANDROID, 1,
        EGL14.EGL_NONE
    };
    EGLConfig[] configs = new EGLConfig[1];
    int[] numConfigs = new int[1];
    // Only one config is requested. A zero count means nothing matched the attribute list.
    if (!EGL14.eglChooseConfig(eglDisplay, attribList, 0, configs, 0, configs.length, numConfigs, 0) || numConfigs[0] == 0) {
      throw new RuntimeException("unable to find a suitable EGLConfig");
    }
    eglConfig = configs[0];
    int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
    // EGL_NO_CONTEXT as share context: this context shares no objects with another.
    eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
    if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) {
      throw new RuntimeException("unable to create an EGL context");
    }
  }

  /**
   * Releases the context and the display; the object cannot be used afterwards.
   */
  public void release() {
    if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
      // The context is unbound first, so it is not current when destroyed.
      EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
      EGL14.eglDestroyContext(eglDisplay, eglContext);
      EGL14.eglReleaseThread();
      EGL14.eglTerminate(eglDisplay);
    }
    // Reset even when the display was never initialized, leaving the fields in a known empty
    // state.
    eglDisplay = EGL14.EGL_NO_DISPLAY;
    eglContext = EGL14.EGL_NO_CONTEXT;
    eglConfig = null;
  }

  /**
   * A window surface for a Surface or SurfaceTexture.
   */
  public EGLSurface createWindowSurface(Object surface) {
    int[] surfaceAttribs = {EGL14.EGL_NONE};
    EGLSurface eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface, surfaceAttribs, 0);
    if (eglSurface == null) {
      throw new RuntimeException("unable to create a window surface");
    }
    return eglSurface;
  }

  public void makeCurrent(EGLSurface eglSurface) {
    if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
      throw new RuntimeException("eglMakeCurrent failed");
    }
  }

  public void releaseSurface(EGLSurface eglSurface) {
    EGL14.eglDestroySurface(eglDisplay, eglSurface);
  }
}
