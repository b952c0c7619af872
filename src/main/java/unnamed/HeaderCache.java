package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The date header views of the recordings list, one per header id.
 */
public class HeaderCache {
    /**
     * Views are never removed; a later put for the same id replaces the earlier view.
     */
    public final Map<Long, View> views = new HashMap<>();

    public View get(long headerId) {
        return views.get(headerId);
    }

    public void put(long headerId, View view) {
        views.put(headerId, view);
    }
}
