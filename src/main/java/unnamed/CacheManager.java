/*
 * Lazily created singleton that holds a CacheConfig; getInstance is synchronized so concurrent
 * first calls still create just one instance.
 */
package unnamed;

public final class CacheManager {
    public static CacheManager instance;
    public CacheConfig config;
    public static final CacheConfig DEFAULT_CONFIG = new CacheConfig(0, false, false, 0, 0);

    public CacheManager() {
        super();
    }

    public static synchronized CacheManager getInstance() {
        if(CacheManager.instance == null) {
            CacheManager.instance = new CacheManager();
        }

        return CacheManager.instance;
    }
}
