/*
 * String lookup by key, key iteration, and raw bytes.
 */
package unnamed;

import java.util.Iterator;

public interface KeyValueStore {
    boolean contains(String key);
    String getValue(String key);
    Iterator<String> keys();
    byte[] getBytes();
}
