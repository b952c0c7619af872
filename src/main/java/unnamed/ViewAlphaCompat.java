/*
 * Reads and writes a view's transition alpha by reflection when View declares getTransitionAlpha
 * and setTransitionAlpha. Otherwise it falls back to the base getAlpha or View.setAlpha. Each
 * lookup runs once per process: the method and a resolved flag are cached in static fields, so a
 * missing method is never searched for again. Errors thrown inside the invoked method are rethrown
 * as a RuntimeException wrapping their cause.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewAlphaCompat extends ViewAlphaBase {
  public static Method getAlphaMethod;
  public static Method setAlphaMethod;
  public static boolean getAlphaResolved;
  public static boolean setAlphaResolved;

  @Override
  public float getAlpha(View target) {
    if(!getAlphaResolved) {
      try {
        getAlphaMethod = View.class.getDeclaredMethod("getTransitionAlpha", new Class[0]);
        getAlphaMethod.setAccessible(true);
      } catch (NoSuchMethodException e) {
        // Do nothing; simply fall back to getAlpha()
      }
      getAlphaResolved = true;
    }
    if(getAlphaMethod != null) {
      try {
        return (Float)getAlphaMethod.invoke(target);
      } catch (IllegalAccessException e) {
        // Do nothing; simply fall back to getAlpha()
      } catch (InvocationTargetException e) {
        throw new RuntimeException(e.getCause());
      }
    }
    return super.getAlpha(target);
  }

  @Override
  public void setAlpha(View target, float alpha) {
    boolean fallback = false;
    if(!setAlphaResolved) {
      try {
        setAlphaMethod = View.class.getDeclaredMethod("setTransitionAlpha", new Class[]{Float.TYPE});
        setAlphaMethod.setAccessible(true);
      } catch (NoSuchMethodException e) {
        fallback = true;
      }
      setAlphaResolved = true;
    }
    if(setAlphaMethod != null) {
      try {
        setAlphaMethod.invoke(target, new Object[]{alpha});
      } catch (IllegalAccessException e) {
        // ignored; the alpha is left unchanged
      } catch (InvocationTargetException e) {
        throw new RuntimeException(e.getCause());
      }
    } else {
      fallback = true;
    }
    // fallback is set when the lookup failed on this call or the method was never found, so plain
    // View.setAlpha is used.
    if(fallback) {
      target.setAlpha(alpha);
    }
  }

  /**
   * Nothing needs preparing or restoring around transitions here.
   */
  @Override
  public void prepareTransition(View target) {
  }

  @Override
  public void restoreTransition(View target) {
  }
}
