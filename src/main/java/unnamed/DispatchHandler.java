/*
 * ActivityCallback with fixed priority 5 that forwards each event to the host delegate's dispatch,
 * ignoring the event itself.
 */
package unnamed;

public final class DispatchHandler implements ActivityCallback {
    public final ActivityComponent host;

    @Override
    public final int getPriority() {
        return 5;
    }

    @Override
    public final void onEvent(ActivityEvent event) {
        this.host.delegate.dispatch();
    }

    public DispatchHandler(ActivityComponent host) {
        this.host = host;
    }
}
