/*
 * Immutable holder pairing a throwable with two related objects.
 */
package unnamed;

public final class FailureRecord {
    public final Throwable error;
    public final Object first;
    public final Object second;

    public FailureRecord(Reporter reporter, Throwable error, Object first, Object second) {
        this.error = error;
        this.first = first;
        this.second = second;
    }
}
