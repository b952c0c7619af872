/*
 * Declares a cache entry's string key and its creation and expiry times as long values.
 */
package unnamed;

public abstract class TimedCacheEntry {

    public abstract long getCreatedAt();

    public abstract String getKey();

    public abstract long getExpiresAt();
}
