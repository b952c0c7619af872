package unnamed;

/**
 * Lock state with no waiters; locked holds the LOCKED or UNLOCKED marker.
 */
public final class EmptyLock {
    public final Object locked;

    public EmptyLock(Object locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        // Only the marker is shown, since there are no waiters.
        return "Empty[" + locked + "]";
    }
}
