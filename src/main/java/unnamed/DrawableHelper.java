/*
 * Static helpers that clear color filters, read or set layout direction, and apply tint on a
 * Drawable. On API 23 and up each helper calls the framework method directly. Below API 23,
 * clearColorFilter walks inset, wrapped and container children recursively. The layout-direction
 * pair looks up the hidden Drawable method by reflection on first use and caches it in the static
 * fields, so later calls skip the lookup. wrap and unwrap convert between a drawable and the
 * support library's tint wrapper.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.TintAwareDrawable;
import androidx.core.graphics.drawable.WrappedDrawable;

import java.lang.reflect.Method;

public final class DrawableHelper {

    /**
     * Set once the reflective lookup has run, whether or not it found the method. The Method field
     * stays null when the lookup failed, and is reset to null after any failed invocation, so
     * later calls return 0 without retrying.
     */
    public static boolean getLayoutDirectionChecked;
    public static Method getLayoutDirectionMethod;
    /**
     * Same scheme as the getter pair: once the lookup has been tried it is never repeated, and a
     * null method makes setLayoutDirection return false.
     */
    public static boolean setLayoutDirectionChecked;
    public static Method setLayoutDirectionMethod;

    public static void clearColorFilter(Drawable d) {
        if (Build.VERSION.SDK_INT >= 23) {
            d.clearColorFilter();
            return;
        }
        // Below API 23 the outer drawable's filter is cleared, then the filter of every drawable
        // it holds, recursively, so wrappers and containers nested at any depth are all reached.
        d.clearColorFilter();
        if (d instanceof InsetDrawable) {
            clearColorFilter(((InsetDrawable) d).getDrawable());
        } else if (d instanceof WrappedDrawable) {
            clearColorFilter(((WrappedDrawable) d).getWrappedDrawable());
        } else if (d instanceof DrawableContainer) {
            int count;
            // A container without constant state has no children to visit, so only its own filter
            // is cleared.
            DrawableContainer.DrawableContainerState ds = (DrawableContainer.DrawableContainerState) ((DrawableContainer) d)
                    .getConstantState();
            if (ds != null) {
                count = ds.getChildCount();
                for (int i = 0; i < count; i++) {
                    Drawable child = ds.getChild(i);
                    if (child != null) {
                        clearColorFilter(child);
                    }
                }
            }
        }
    }

    public static int getLayoutDirection(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable.getLayoutDirection();
        }
        // The lookup runs on the first call only; a missing method is silently recorded as null.
        if (!getLayoutDirectionChecked) {
            try {
                getLayoutDirectionMethod = Drawable.class.getDeclaredMethod("getLayoutDirection", new Class[0]);
                getLayoutDirectionMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            getLayoutDirectionChecked = true;
        }
        if (getLayoutDirectionMethod != null) {
            try {
                return ((Integer) getLayoutDirectionMethod.invoke(drawable, new Object[0])).intValue();
            } catch (Exception e2) {
                // Any invocation failure disables reflection for the rest of the process, so this
                // call and every later one fall through to return 0.
                getLayoutDirectionMethod = null;
            }
        }
        // 0 is the value of View.LAYOUT_DIRECTION_LTR, returned whenever the direction cannot be
        // read.
        return 0;
    }

    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable.setLayoutDirection(layoutDirection);
        }
        if (!setLayoutDirectionChecked) {
            try {
                setLayoutDirectionMethod = Drawable.class.getDeclaredMethod("setLayoutDirection", new Class[]{Integer.TYPE});
                setLayoutDirectionMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            setLayoutDirectionChecked = true;
        }
        if (setLayoutDirectionMethod != null) {
            try {
                setLayoutDirectionMethod.invoke(drawable, new Object[]{Integer.valueOf(layoutDirection)});
                // Here true only means the reflective call completed; on API 23 and up the
                // framework's own result is returned instead.
                return true;
            } catch (Exception e2) {
                setLayoutDirectionMethod = null;
            }
        }
        // false when the method was not found or its invocation failed.
        return false;
    }

    public static void setTint(Drawable d, int color) {
        d.setTint(color);
    }

    public static void setTintList(Drawable d, ColorStateList tint) {
        d.setTintList(tint);
    }

    public static void setTintMode(Drawable d, PorterDuff.Mode tintMode) {
        d.setTintMode(tintMode);
    }

    /**
     * Strips one level of tint wrapper; any other drawable is returned unchanged. The cast to T is
     * unchecked, so a caller expecting the wrong subclass fails with ClassCastException at its own
     * assignment.
     */
    public static <T extends Drawable> T unwrap(Drawable drawable) {
        return drawable instanceof WrappedDrawable ? (T) ((WrappedDrawable) drawable).getWrappedDrawable() : (T) drawable;
    }

    /**
     * On API 23 and up the drawable is returned as is; below that, only drawables that are not
     * TintAwareDrawable get the support library's tint wrapper.
     */
    public static Drawable wrap(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable;
        }
        if (!(drawable instanceof TintAwareDrawable)) {
            return DrawableCompat.wrap(drawable);
        }
        return drawable;
    }
}
