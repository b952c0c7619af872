/*
 * Captures an owner handle, an index and a value so that run can later call writeAt on the
 * handle's writer.
 */
package unnamed;

public final class DeferredWriteRunnable implements Runnable {
  public final WriteChannel.Handle owner;
  public final int index;
  public final long value;

  public DeferredWriteRunnable(WriteChannel.Handle owner, int index, long count) {
    this.owner = owner;
    this.index = index;
    value = count;
  }

  @Override
  public final void run() {
    owner.writer.writeAt(index, value);
  }
}
