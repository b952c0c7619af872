/*
 * FileCache that stores nothing: getFile returns null and load ignores its writer.
 */
package unnamed;

import java.io.File;

public class NullCacheLoader implements FileCache {
    @Override
    public File getFile(CacheKey key) {
        return null;
    }

    @Override
    public void load(CacheKey key, FileCache.Writer callback) {}
}
