/*
 * A growable byte buffer that starts at capacity 1 and also carries a long count.
 */
package unnamed;

public final class CounterJob extends GrowableByteBuffer {
   public long count = 0L;

   public CounterJob() {
      super(1);
   }
}
