/*
 * A key-value store that also exposes a name.
 */
package unnamed;

public interface HandshakeData extends KeyValueStore {
    String getName();
}
