/*
 * Declares three reads: a count, a readiness flag and a StateSnapshot.
 */
package unnamed;

public interface DataDescriptor {
    int getCount();
    boolean isReady();
    StateSnapshot getSnapshot();
}
