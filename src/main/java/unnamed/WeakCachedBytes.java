/*
 * Caches computed bytes behind a weak reference and calls computeBytes again whenever the garbage
 * collector has cleared the cached array. getBytes holds the instance lock, so at most one
 * computation runs at a time per instance; EMPTY makes the first call always compute.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakCachedBytes extends BytesHolder {
  public static final WeakReference EMPTY = new WeakReference<>(null);
  public WeakReference cachedBytes = EMPTY;

  public WeakCachedBytes(byte[] bytes) {
    super(bytes);
  }

  @Override
  public final byte[] getBytes() {
    synchronized (this) {
      byte[] result = (byte[]) cachedBytes.get();
      if (result == null) {
        result = computeBytes();
        cachedBytes = new WeakReference<>(result);
      }
      return result;
    }
  }

  public abstract byte[] computeBytes();
}
