/*
 * Abstract base for typed reads and writes of object fields at raw offsets through
 * sun.misc.Unsafe, which subclasses implement. The Unsafe instance is supplied once, at
 * construction, and used by every operation.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeMemoryAccessor {
  public final Unsafe unsafe;

  public UnsafeMemoryAccessor(Unsafe unsafe) {
    this.unsafe = unsafe;
  }

  public abstract double getDouble(Object target, long offset);

  public abstract float getFloat(Object target, long offset);

  public abstract void putBoolean(Object target, long offset, boolean value);

  public abstract void putByte(Object target, long offset, byte value);

  public abstract void putDouble(Object target, long offset, double value);

  public abstract void putFloat(Object target, long offset, float value);

  public abstract boolean getBoolean(Object target, long offset);
}
