/*
 * Immutable list backed by an object array whose first count slots hold the elements, always
 * starting at offset 0.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends ImmutableListBase {
	/**
	 * Shared empty list backed by a zero-length array.
	 */
	public static final ImmutableListBase EMPTY = new ImmutableObjectList(new Object[0], 0);

	public final transient Object[] elements;
	public final transient int count;

	public ImmutableObjectList(Object[] array, int count) {
		this.elements = array;
		this.count = count;
	}

	@Override
	public int copyIntoArray(Object[] targetArray, int targetOffset) {
		// Returns the offset just after the copied elements: 3 elements copied at offset 5 return
		// 8.
		System.arraycopy(this.elements, 0, targetArray, targetOffset, this.count);
		return targetOffset + this.count;
	}

	@Override
	public Object get(int index) {
		IndexChecks.checkIndex(index, count, "index");
		// The index is checked against count, not the array length, and a null slot throws.
		return Objects.requireNonNull(this.elements[index]);
	}

	@Override
	public int elementCount() {
		return count;
	}

	@Override
	public int offset() {
		return 0;
	}

	@Override
	public Object[] internalArray() {
		// Hands out the backing array itself, not a copy.
		return elements;
	}

	@Override
	public int size() {
		return count;
	}
}
