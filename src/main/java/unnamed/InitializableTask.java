/*
 * Component that counts itself on its AppContext owner when built and allows one successful
 * initialize; checkInitialized throws until then.
 */
package unnamed;

public abstract class InitializableTask extends AppComponent {
    public boolean initialized;

    public InitializableTask(AppContext app) {
        super(app);
        ((AppContext) this.owner).componentCount++;
    }

    public abstract boolean onInitialize();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // initialized is set only when onInitialize returns false; a true return leaves the task
        // open to another call.
        if (!onInitialize()) {
            ((AppContext) this.owner).initializedCount.incrementAndGet();
            initialized = true;
        }
    }

    public final void checkInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }
}
