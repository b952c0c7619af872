package unnamed;

/**
 * Base of the lite message builders. instance starts as the shared default instance;
 * copyOnWrite gives the builder its own mutable instance before the first change.
 */
public abstract class ProtoLite {
    public final GeneratedMessage defaultInstance;
    public GeneratedMessage instance;

    public ProtoLite(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    public final void copyOnWrite() {
        // Compared by identity, so only the first change copies; later changes reuse the builder's
        // own instance and leave the shared default untouched.
        if (instance == defaultInstance) {
            instance = defaultInstance.newMutableInstance();
        }
    }
}
