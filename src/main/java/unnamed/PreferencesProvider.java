package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shared preferences that count the push messages shown under each notification id (keyed
 * by the id as text); opening or dismissing a notification removes its key.
 */
public class PreferencesProvider {
    public static final String PREFERENCES_NAME = "com.raldevia.kuna.notifications";
    public static PreferencesProvider instance;

    public SharedPreferences preferences;

    public PreferencesProvider(Context context) {
        // The application context is kept, so the singleton holds no activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads cannot each build an instance; later contexts are ignored.
     */
    public static synchronized PreferencesProvider getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesProvider(context);
        }
        return instance;
    }
}
