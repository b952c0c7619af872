/*
 * Reports a name, a version, and whether a given path exists.
 */
package unnamed;

public interface ValueProvider {
    String getName();
    boolean hasKey(String path);
    int getVersion();
}
