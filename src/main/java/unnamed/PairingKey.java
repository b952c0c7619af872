package unnamed;

/**
 * The passphrase that opens a mesh network. Without one the network's uuid is used, which is
 * what the camera gives its mesh.
 */
public class PairingKey {

    public final String passphrase;

    public PairingKey(String passphrase) {
        this.passphrase = passphrase;
    }

    public static String resolve(PairingKey key, String networkUuid) {
        // A key with a null passphrase counts as no key: new PairingKey(null) resolves to
        // networkUuid.
        return key != null && key.passphrase != null ? key.passphrase : networkUuid;
    }
}
