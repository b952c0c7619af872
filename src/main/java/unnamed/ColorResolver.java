package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resolves a color resource against the context's theme (ContextCompat.getColor).
 */
public class ColorResolver {

    /**
     * Guards work on shared drawables that are tinted with a resolved color.
     */
    public static final Object LOCK = new Object();

    /**
     * Uses the context's theme, so the same resource can differ between contexts.
     */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Same result as getColor.
     */
    public static int resolveColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static int resolve(Context context, int colorRes) {
        return getColor(context, colorRes);
    }
}
