package unnamed;

/**
 * Maps integer keys to objects. Keys are kept sorted; removed entries are marked and
 * compacted lazily.
 */
public class SparseMap<E> implements Cloneable {
    /**
     * Marks a removed slot. It is compared by identity, so it cannot collide with a stored value.
     */
    public static final Object DELETED = new Object();

    /** Set when removed entries are waiting for {@link #compact()}. */
    public boolean garbage = false;

    /**
     * Creates a new SparseMap with room for the given number of mappings. A capacity of 0 uses
     * shared empty arrays.
     */
    public SparseMap(int initialCapacity) {
        // With a capacity of 0 the first insert allocates new arrays.
        if (initialCapacity == 0) {
            keys = ArrayUtils.EMPTY_INTS;
            values = ArrayUtils.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayUtils.idealIntArraySize(initialCapacity);
            keys = new int[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    /** Creates a new SparseMap containing no mappings. */
    public SparseMap() {
        this(10);
    }

    /**
     * Inserts a key-value pair, optimizing for the case where the key is greater than all
     * existing keys.
     */
    public void append(int key, E value) {
        // A key that is not above the last key goes through put, so the keys stay sorted.
        if (count != 0 && key <= keys[count - 1]) {
            put(key, value);
            return;
        }
        int pos = count;
        // Compacting may free room, so it is tried before growing, and only when the arrays are
        // full.
        if (garbage && pos >= keys.length) {
            compact();
            pos = count;
        }
        if (pos >= keys.length) {
            int n = ArrayUtils.idealIntArraySize(pos + 1);

            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }
        keys[pos] = key;
        values[pos] = value;
        count = pos + 1;
    }

    /**
     * Creates a copy of this SparseMap. The copy will contain a shallow copy of the items
     * contained in this SparseMap.
     *
     * @see java.lang.Object#clone()
     */
    @Override
    public SparseMap<E> clone() {
        SparseMap<E> clone = null;
        try {
            clone = (SparseMap<E>) super.clone();
            // The arrays are copied so the clone can change independently. The values themselves
            // are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Slides live entries down in order and nulls the slots they left. For example, keys 1,2,3
     * with 2 removed become 1,3 with count 2.
     */
    public final void compact() {
        final int count = this.count;
        final int[] keys = this.keys;
        final Object[] values = this.values;
        int o = 0;
        for (int i = 0; i < count; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        garbage = false;
        this.count = o;
    }

    /** Gets the Object mapped from the specified key, or <code>null</code> if no such mapping has been made. */
    @SuppressWarnings("unchecked")
    public E get(int key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object if no such mapping has
     * been made.
     */
    @SuppressWarnings("unchecked")
    public E get(int key, E valueIfKeyNotFound) {
        // This does not compact. A removed slot keeps its key, so the binary search still sees
        // sorted keys.
        int i = ArrayUtils.binarySearch(keys, count, key);
        if (i < 0) return valueIfKeyNotFound;
        if (values[i] == DELETED) return valueIfKeyNotFound;
        return (E) values[i];
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns the key from the <code>index</code>th key-value mapping that this SparseMap stores.
     */
    public int keyAt(int index) {
        // Compacting first makes index count only live entries.
        if (garbage) {
            compact();
        }
        return keys[index];
    }

    public void put(int key, E value) {
        int i = ArrayUtils.binarySearch(keys, count, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            i = ~i; // take bitwise inverse

            // A removed slot at the insertion point lies between the neighbouring keys, so it can
            // be reused without shifting.
            if (i < count && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // After compacting, the insertion point has to be searched again because entries
            // moved.
            if (garbage && count >= keys.length) {
                compact();

                // Search again because indices may have changed.
                i = ~ArrayUtils.binarySearch(keys, count, key);
            }

            if (count >= keys.length) {
                int n = ArrayUtils.idealIntArraySize(count + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shifts the tail right by one to open slot i.
            if (count - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, count - i);
                System.arraycopy(values, i, values, i + 1, count - i);
            }

            keys[i] = key;
            values[i] = value;
            count++;
        }
    }

    /** Removes the mapping from the specified key, if there was any. */
    public void remove(int key) {
        // Only marks the slot. The arrays are compacted later by size, keyAt, valueAt or a full
        // insert. Removing twice has no further effect.
        int i = ArrayUtils.binarySearch(keys, count, key);
        if (i >= 0) {
            if (values[i] != DELETED) {
                values[i] = DELETED;
                garbage = true;
            }
        }
    }

    /** Returns the number of key-value mappings that this SparseMap currently stores. */
    public int size() {
        if (garbage) {
            compact();
        }
        return count;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns the value from the <code>index</code>th key-value mapping that this SparseMap stores.
     */
    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (garbage) {
            compact();
        }
        return (E) values[index];
    }

    @Override
    public String toString() {
        // size() compacts first, so the loop over count sees only live entries.
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map stored inside itself is printed as a label rather than recursing.
            if (value != SparseMap.this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    public int[] keys;
    public Object[] values;
    public int count;
}
