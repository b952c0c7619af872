/*
 * Thread-local whose value on each thread starts as Long zero.
 */
package unnamed;

public final class LongThreadLocal extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return Long.valueOf(0L);
    }
}
