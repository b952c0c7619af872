/*
 * Sets a PopupWindow's anchor overlap and window layout type through the public API on SDK 23 and
 * higher, and through reflection on older versions. Each reflective member is looked up only once,
 * with the result cached in static fields shared by all callers. A failed lookup or access is
 * ignored, so the call has no effect.
 */
package unnamed;

import android.os.Build;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class PopupWindowCompat {
  public static Field sOverlapAnchorField;
  public static Method sWindowLayoutTypeMethod;
  public static boolean sOverlapAnchorFieldLookedUp = false;
  public static boolean sWindowLayoutTypeMothodLookedUp = false;

  public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
    if (Build.VERSION.SDK_INT >= 23) {
      popupWindow.setOverlapAnchor(overlapAnchor);
    } else {

      // The flag is set even when the lookup fails, so a missing field is not searched for again
      // and the null field skips the set.
      if (!sOverlapAnchorFieldLookedUp) {
        try {
          sOverlapAnchorField = PopupWindow.class.getDeclaredField("mOverlapAnchor");
          sOverlapAnchorField.setAccessible(true);
        } catch (NoSuchFieldException e) {
        }
        sOverlapAnchorFieldLookedUp = true;
      }
      if (sOverlapAnchorField != null) {
        try {
          sOverlapAnchorField.set(popupWindow, overlapAnchor);
        } catch (IllegalAccessException e) {
        }
      }
    }
  }

  public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
    if (Build.VERSION.SDK_INT >= 23) {
      popupWindow.setWindowLayoutType(layoutType);
    } else {
      // The method lookup is cached the same way as the overlap field, and invocation errors are
      // swallowed.
      if (!sWindowLayoutTypeMothodLookedUp) {
        try {
          sWindowLayoutTypeMethod =
              PopupWindow.class.getDeclaredMethod("setWindowLayoutType", new Class[] {int.class});
          sWindowLayoutTypeMethod.setAccessible(true);
        } catch (Exception ignored) {
        }
        sWindowLayoutTypeMothodLookedUp = true;
      }
      if (sWindowLayoutTypeMethod != null) {
        try {
          sWindowLayoutTypeMethod.invoke(popupWindow, layoutType);
        } catch (Exception ignored) {
        }
      }
    }
  }
}
