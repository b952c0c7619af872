/*
 * Reads key/value rows from a content URI into a map, with a content observer and a registry of
 * caches keyed by URI. loadSettings queries the two projection columns and returns a new HashMap,
 * or null when the query throws a SecurityException or SQLiteException.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SettingsCache {
    /**
     * Process-wide registry that holds at most one cache per URI.
     */
    public static final ConcurrentHashMap<Uri, SettingsCache> observers = new ConcurrentHashMap<>();
    public static final String[] projection = {"key", "value"};
    public final ContentObserver observer;
    public final ContentResolver resolver;
    public final Uri uri;
    public volatile Map<String, String> cache;
    public final Object cacheLock = new Object();
    public final Object listenerLock = new Object();
    public final List<Action> listeners = new ArrayList();

    public SettingsCache(ContentResolver contentResolver, Uri uri2) {
        this.resolver = contentResolver;
        this.uri = uri2;
        this.observer = new SettingsObserver(this);
    }

    public final Map<String, String> loadSettings() {
        try {
            HashMap hashMap = new HashMap();
            Cursor query = this.resolver.query(this.uri, projection, null, null, null);
            // A null cursor yields an empty map, so null means only that the query failed; a
            // repeated key keeps the value from its last row.
            if (query != null) {
                try {
                    while (query.moveToNext()) {
                        hashMap.put(query.getString(0), query.getString(1));
                    }
                } finally {
                    // Closing in finally releases the cursor even if reading a row throws.
                    query.close();
                }
            }
            return hashMap;
        } catch (SecurityException | SQLiteException e) {
            return null;
        }
    }
}
