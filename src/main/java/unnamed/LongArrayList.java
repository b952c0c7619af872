package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * Implementation of {@link java.util.ArrayList} for longs.
 *
 */
public final class LongArrayList extends MutableListBase
    implements RandomAccess, CopyableList, PrimitiveNonBoxingCollection {

  /**
   * Shared empty instance created with modifiable set to false, so mutators that call
   * ensureIsModifiable reject it.
   */
  public static final LongArrayList EMPTY = new LongArrayList(new long[0], 0, false);

  /**
   * The array may be longer than size; only indexes [0, size) hold elements.
   */
  public long[] data;

  /**
   * The size of the list distinct from the length of the array. That is, it is the number of elements
   * set in the list.
   */
  public int size;

  /**
   * Constructs a new mutable {@code LongArrayList} instance with default capacity.
   */
  public LongArrayList() {
    // Default capacity is 10 slots, none in use.
    this(new long[10], 0, true);
  }

  /**
   * Constructs a new {@code LongArrayList} instance backed by the given array and holding
   * {@code size} elements.
   *
   */
  public LongArrayList(long[] data, int size, boolean modifiable) {
    super(modifiable);
    this.data = data;
    this.size = size;
  }

  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    ensureIsModifiable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    // Moves the tail [toIndex, size) down to fromIndex. Example: size 5, range [1, 3) copies
    // elements 3 and 4 to slots 1 and 2 and leaves size 3. Other bounds are checked only by
    // arraycopy.
    System.arraycopy(data, toIndex, data, fromIndex, size - toIndex);
    int delta = toIndex - fromIndex;
    size -= delta;
    modCount++;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Any other List is compared element by element through the superclass.
    if (!(o instanceof LongArrayList)) {
      return super.equals(o);
    }

    LongArrayList other = (LongArrayList) o;
    if (size != other.size) {
      return false;
    }

    long[] otherData = other.data;
    for (int i = 0; i < size; i++) {
      if (data[i] != otherData[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    for (int i = 0; i < size; i++) {
      // Per element this is Long.hashCode, combined as List.hashCode does, so the result matches a
      // List<Long> with the same values. Example: [1] gives 31 * 1 + 1 = 32.
      result = 31 * result + (int) (data[i] ^ (data[i] >>> 32));
    }
    return result;
  }

  @Override
  public final CopyableList mutableCopyWithCapacity(int capacity) {
    // The copy must hold every current element; slots past size are zero-filled by copyOf.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    long[] newData = Arrays.copyOf(data, capacity);
    return new LongArrayList(newData, size, true);
  }

  @Override
  public final boolean contains(Object element) {
    return indexOf(element) != -1;
  }

  @Override
  public final int size() {
    return size;
  }

  public final long getLong(int index) {
    checkIndex(index);
    return data[index];
  }

  /**
   * Appends the specified element to the end of this list (optional operation).
   *
   * @param element element to be appended to this list
   */
  public final void addLong(long element) {
    ensureIsModifiable();
    if (size == data.length) {
      // Grows only when the array is full; GrowthPolicy decides the new length.
      long[] newData = new long[GrowthPolicy.newCapacity(size, 3, 2, 1)];
      System.arraycopy(data, 0, newData, 0, size);
      data = newData;
    }
    data[size++] = element;
  }

  @Override
  public final int indexOf(Object element) {
    // Only Long matches, so null, Integer and other boxed types are never found.
    if (!(element instanceof Long)) {
      return -1;
    }

    long unboxedElement = (Long) element;
    int numElems = size;
    for (int i = 0; i < numElems; i++) {
      if (data[i] == unboxedElement) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Object get(int index)  {
    return getLong(index);
  }

  public final void checkIndex(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
  }

  public final String outOfBoundsMessage(int index) {
    return StringConcat.concat("Index:", index, ", Size:", size);
  }

  @Override
  public final Object set(int index, Object element)  {
    // The cast runs first, so a non-Long fails with ClassCastException and null with
    // NullPointerException before the modifiability check.
    long value = (Long) element;
    ensureIsModifiable();
    checkIndex(index);
    long previousValue = data[index];
    data[index] = value;
    return previousValue;
  }

  @Override
  public final boolean add(Object element)  {
    addLong((Long) element);
    return true;
  }

  /**
   * Inserts the specified long element at the specified position in this list (optional operation).
   *
   * @param index index at which the specified element is to be inserted
   * @param element element to be inserted
   */
  @Override
  public final void add(int index, Object element)  {
    long value = (Long) element;
    ensureIsModifiable();
    // index == size is allowed and appends at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    // With spare room the tail shifts in place; otherwise both halves go into the grown array with
    // a gap at index in one pass.
    if (size < data.length) {
      // Shift everything over to make room
      System.arraycopy(data, index, data, index + 1, size - index);
    } else {
      int length = GrowthPolicy.newCapacity(size, 3, 2, 1);
      long[] newData = new long[length];

      // Copy the elements up until the index
      System.arraycopy(data, 0, newData, 0, index);

      // Copy from the index to end.
      System.arraycopy(data, index, newData, index + 1, size - index);
      data = newData;
    }
    data[index] = value;
    size++;
    modCount++;
  }

  @Override
  public final boolean addAll(Collection iterable)  {
    ensureIsModifiable();
    Objects.requireNonNull(iterable);

    if (!(iterable instanceof LongArrayList)) {
      return super.addAll(iterable);
    }

    LongArrayList list = (LongArrayList) iterable;
    if (list.size == 0) {
      return false;
    }

    // Integer.MAX_VALUE - size cannot overflow because size is never negative, whereas size +
    // list.size could wrap below zero.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }

    int newSize = size + list.size;
    if (newSize > data.length) {
      // Grows to exactly newSize, leaving no spare capacity.
      data = Arrays.copyOf(data, newSize);
    }

    System.arraycopy(list.data, 0, data, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  @Override
  public final Object remove(int index) {
    ensureIsModifiable();
    checkIndex(index);
    long value = data[index];
    // Removing the last element needs no shift.
    if (index < size - 1) {
      System.arraycopy(data, index + 1, data, index, size - index - 1);
    }

    size--;
    modCount++;
    return value;
  }

}
