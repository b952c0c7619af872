package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * The app's usage and error events. No analytics service is linked in, so events are written to
 * the device log under the "Analytics" tag.
 */
public class AnalyticsTracker {

    public static final String TAG = "Analytics";

    public static void logEvent(String name, String detail) {
        Log.i(TAG, detail != null ? name + ": " + detail : name);
    }

    public static void logEvent(Context context, String name, Map<String, ?> params) {
        Log.i(TAG, params != null ? name + " " + params : name);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void track(Context context, String name, Map<String, ?> properties) {
        logEvent(context, name, properties);
    }

    public static void trackEvent(Context context, String category, String action, String label) {
        Log.i(TAG, category + " / " + action + " / " + label);
    }
}
