/*
 * Wraps a host callback; release marks the host's manager state as not saved.
 */
package unnamed;

public class ControllerHolder {
    public final HostCallback<?> target;

    public ControllerHolder(HostCallback<?> target) {
        this.target = target;
    }

    public void release() {
        target.manager.markStateNotSaved();
    }
}
