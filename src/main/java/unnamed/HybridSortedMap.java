/*
 * The list and the overflow keep a split rule: every list key is below every overflow key, and the
 * list is full whenever the overflow is non-empty. binarySearch finds keys in the list, put and
 * removeAt move the boundary entry between the two stores, and get, containsKey and remove fall
 * back to overflowMap. The entry-set view and its iterator walk the list in order, then the
 * overflow. After makeImmutable sets readOnly, checkMutable makes the map's mutators throw,
 * including Entry.setValue and iterator removal.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

// Map that keeps the lowest keys in a sorted list of fixed capacity and the remaining entries in a TreeMap
public class HybridSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    public static final int DEFAULT_VALUE = 0;
    public boolean readOnly;
    /**
     * Built on the first entrySet() call and reused; it holds no state and reads the map directly.
     */
    public volatile EntrySet entrySetView;
    public final int capacity;
    /**
     * Ascending by key; starts as a shared empty list and becomes an ArrayList on the first
     * insertion of a new key.
     */
    public List<Entry> sortedEntries;
    /**
     * Starts as a shared empty map; sortedOverflow swaps in a TreeMap when the first entry must go
     * there.
     */
    public Map<K, V> overflowMap;
    public Map<K, V> descendingView;

    public class Entry implements java.util.Map.Entry<K, V>, Comparable<Entry> {
        public final K key;
        public V value;

        public Entry(java.util.Map.Entry<K, V> entry) {
            this(entry.getKey(), entry.getValue());
        }

        /**
         * Orders entries by key alone; values are ignored.
         */
        public int compareTo(Entry entry) {
            return this.key.compareTo(entry.key);
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof java.util.Map.Entry)) {
                return false;
            }
            java.util.Map.Entry entry = (java.util.Map.Entry) o;
            if ((this.key == null ? entry.getKey() == null : this.key.equals(entry.getKey())) && (this.value == null ? entry.getValue() == null : this.value.equals(entry.getValue()))) {
                return true;
            }
            return false;
        }

        public K getKey() {
            return this.key;
        }

        public V getValue() {
            return this.value;
        }

        /**
         * Key hash XOR value hash, with 0 for null, as Map.Entry requires, so summed hashes match
         * other Map implementations.
         */
        public int hashCode() {
            int i = 0;
            int hashCode = this.key == null ? 0 : this.key.hashCode();
            if (this.value != null) {
                i = this.value.hashCode();
            }
            return hashCode ^ i;
        }

        public V setValue(V v) {
            HybridSortedMap.this.checkMutable();
            V old = this.value;
            this.value = v;
            return old;
        }

        public String toString() {
            return this.key + "=" + this.value;
        }

        public Entry(K k, V v) {
            this.key = k;
            this.value = v;
        }
    }

    public class EntrySet extends AbstractSet<java.util.Map.Entry<K, V>> {
        public EntrySet(ConstructorMarker marker) {
        }

        /**
         * Returns false without changes when the key already maps to an equal value; otherwise put
         * inserts or replaces.
         */
        public boolean add(java.util.Map.Entry<K, V> entry) {
            if (contains(entry)) {
                return false;
            }
            HybridSortedMap.this.put(entry.getKey(), entry.getValue());
            return true;
        }

        public void clear() {
            HybridSortedMap.this.clear();
        }

        public boolean contains(Object obj) {
            java.util.Map.Entry entry = (java.util.Map.Entry) obj;
            Object current = HybridSortedMap.this.get(entry.getKey());
            Object value = entry.getValue();
            return current == value || (current != null && current.equals(value));
        }

        public Iterator<java.util.Map.Entry<K, V>> iterator() {
            return new EntryIterator(null);
        }

        /**
         * Removes the mapping only when the key currently maps to an equal value.
         */
        public boolean remove(Object obj) {
            java.util.Map.Entry entry = (java.util.Map.Entry) obj;
            if (!contains(entry)) {
                return false;
            }
            HybridSortedMap.this.remove(entry.getKey());
            return true;
        }

        public int size() {
            return HybridSortedMap.this.size();
        }
    }

    public class EntryIterator implements Iterator<java.util.Map.Entry<K, V>> {
        public Iterator<java.util.Map.Entry<K, V>> entryIterator;
        /**
         * Index of the last returned list entry, starting at -1; a value at or past the list size
         * means the walk is in the overflow.
         */
        public int position;
        /**
         * Set by next() and cleared by remove(), so each next() allows one remove().
         */
        public boolean removeAllowed;

        public EntryIterator(ConstructorMarker marker) {
            this.position = -1;
        }

        public final Iterator<java.util.Map.Entry<K, V>> overflowIterator() {
            if (this.entryIterator == null) {
                this.entryIterator = HybridSortedMap.this.overflowMap.entrySet().iterator();
            }
            return this.entryIterator;
        }

        public boolean hasNext() {
            return this.position + 1 < HybridSortedMap.this.sortedEntries.size() || (!HybridSortedMap.this.overflowMap.isEmpty() && overflowIterator().hasNext());
        }

        public java.util.Map.Entry<K, V> next() {
            this.removeAllowed = true;
            this.position++;
            return this.position < HybridSortedMap.this.sortedEntries.size() ? (java.util.Map.Entry) HybridSortedMap.this.sortedEntries.get(this.position) : (java.util.Map.Entry) overflowIterator().next();
        }

        public void remove() {
            if (!this.removeAllowed) {
                throw new IllegalStateException("remove() was called before next()");
            }
            this.removeAllowed = false;
            HybridSortedMap.this.checkMutable();
            if (this.position < HybridSortedMap.this.sortedEntries.size()) {
                // position is decremented because removeAt shifts later entries left and appends
                // the smallest overflow entry, so the next next() returns whatever moved into this
                // index.
                HybridSortedMap.this.removeAt(this.position--);
            } else {
                overflowIterator().remove();
            }
        }
    }

    public static class EmptyIterators {
        public static final Iterator<Object> EMPTY_ITERATOR = new Iterator<Object>() {
            @Override
            public Object next() {
                throw new NoSuchElementException();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasNext() {
                return false;
            }
        };
        public static final Iterable<Object> EMPTY_ITERABLE = new Iterable<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return EMPTY_ITERATOR;
            }
        };
    }

    /**
     * Both stores start as shared immutable empties, and nothing is allocated until the first put.
     */
    public HybridSortedMap(int i, ConstructorMarker marker) {
        this.sortedEntries = Collections.emptyList();
        this.overflowMap = Collections.emptyMap();
        this.descendingView = Collections.emptyMap();
        this.capacity = i;
    }

    /**
     * Returns k's index, or -(insertionPoint + 1) when k is absent. The last entry is checked
     * first: with keys [10, 20, 30], 40 returns -(2 + 2) = -4, which is insertion point 3.
     * Otherwise the search halves the range; 25 ends with low = 2 and returns -3.
     */
    public final int binarySearch(K k) {
        int high = this.sortedEntries.size() - 1;
        if (high >= 0) {
            int cmp = k.compareTo(this.sortedEntries.get(high).key);
            if (cmp > 0) {
                return -(high + 2);
            }
            if (cmp == 0) {
                return high;
            }
        }
        int low = 0;
        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp = k.compareTo(this.sortedEntries.get(mid).key);
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp <= 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    public final void checkMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public java.util.Map.Entry<K, V> getEntry(int i) {
        return this.sortedEntries.get(i);
    }

    public void clear() {
        checkMutable();
        if (!this.sortedEntries.isEmpty()) {
            this.sortedEntries.clear();
        }
        if (!this.overflowMap.isEmpty()) {
            this.overflowMap.clear();
        }
    }

    public boolean containsKey(Object obj) {
        Comparable comparable = (Comparable) obj;
        // Keys must be Comparable, or the cast throws ClassCastException.
        return binarySearch((K) comparable) >= 0 || this.overflowMap.containsKey(comparable);
    }

    public int sortedSize() {
        return this.sortedEntries.size();
    }

    /**
     * Covers the overflow entries only, or a shared empty iterable when there are none; list
     * entries are reached through getEntry and sortedSize.
     */
    public Iterable<java.util.Map.Entry<K, V>> iterableEntries() {
        return this.overflowMap.isEmpty() ? (Iterable<java.util.Map.Entry<K, V>>) (Iterable) EmptyIterators.EMPTY_ITERABLE : this.overflowMap.entrySet();
    }

    public Set<java.util.Map.Entry<K, V>> entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySet(null);
        }
        return this.entrySetView;
    }

    /**
     * Two HybridSortedMaps of equal size are compared entry by entry on their lists, then on their
     * overflows; if their list sizes differ, their entry sets are compared instead. Any other
     * object goes to AbstractMap.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HybridSortedMap)) {
            return super.equals(obj);
        }
        HybridSortedMap hybridSortedMap = (HybridSortedMap) obj;
        int size = size();
        if (size != hybridSortedMap.size()) {
            return false;
        }
        int sortedSize = sortedSize();
        if (sortedSize != hybridSortedMap.sortedSize()) {
            return entrySet().equals(hybridSortedMap.entrySet());
        }
        for (int i = 0; i < sortedSize; i++) {
            if (!getEntry(i).equals(hybridSortedMap.getEntry(i))) {
                return false;
            }
        }
        if (sortedSize != size) {
            return this.overflowMap.equals(hybridSortedMap.overflowMap);
        }
        return true;
    }

    /**
     * Only this method adds entries to the overflow, so a non-empty overflow is already a TreeMap,
     * and an empty one is swapped for a TreeMap and its descending view.
     */
    public final SortedMap<K, V> sortedOverflow() {
        checkMutable();
        if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
            this.overflowMap = new TreeMap();
            this.descendingView = ((TreeMap) this.overflowMap).descendingMap();
        }
        return (SortedMap) this.overflowMap;
    }

    /**
     * Wraps both maps so they reject changes and sets readOnly; a second call does nothing.
     */
    public void makeImmutable() {
        if (!this.readOnly) {
            this.overflowMap = this.overflowMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflowMap);
            this.descendingView = this.descendingView.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.descendingView);
            this.readOnly = true;
        }
    }

    public V get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int binarySearch = binarySearch((K) comparable);
        return binarySearch >= 0 ? ((Entry) this.sortedEntries.get(binarySearch)).value : this.overflowMap.get(comparable);
    }

    /**
     * With capacity 2 and list [10, 20], putting 15 gives insertion point 1, so 20 moves to the
     * overflow and the list becomes [10, 15]. Putting 30 gives insertion point 2, equal to
     * capacity, so it goes straight to the overflow. A new key returns null.
     */
    public V put(K k, V v) {
        checkMutable();
        int binarySearch = binarySearch(k);
        if (binarySearch >= 0) {
            return ((Entry) this.sortedEntries.get(binarySearch)).setValue(v);
        }
        checkMutable();
        if (this.sortedEntries.isEmpty() && !(this.sortedEntries instanceof ArrayList)) {
            this.sortedEntries = new ArrayList(this.capacity);
        }
        int i = -(binarySearch + 1);
        if (i >= this.capacity) {
            return sortedOverflow().put(k, v);
        }
        // A full list gives its largest entry to the overflow, which keeps every list key below
        // every overflow key.
        if (this.sortedEntries.size() == this.capacity) {
            Entry entry = (Entry) this.sortedEntries.remove(this.capacity - 1);
            sortedOverflow().put(entry.key, entry.value);
        }
        this.sortedEntries.add(i, new Entry(k, v));
        return null;
    }

    /**
     * overflowMap.hashCode() is the same kind of sum over its entries, so the total follows the
     * Map.hashCode contract.
     */
    public int hashCode() {
        int sortedSize = sortedSize();
        int i = 0;
        for (int index = 0; index < sortedSize; index++) {
            i += ((Entry) this.sortedEntries.get(index)).hashCode();
        }
        return this.overflowMap.size() > 0 ? i + this.overflowMap.hashCode() : i;
    }

    /**
     * After removing index i, the smallest overflow entry (first in TreeMap order) moves to the
     * end of the list, which keeps the list full.
     */
    public final V removeAt(int i) {
        checkMutable();
        V v = ((Entry) this.sortedEntries.remove(i)).value;
        if (!this.overflowMap.isEmpty()) {
            java.util.Iterator it = sortedOverflow().entrySet().iterator();
            this.sortedEntries.add(new Entry((java.util.Map.Entry) it.next()));
            it.remove();
        }
        return v;
    }

    public V remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int binarySearch = binarySearch((K) comparable);
        // A key found only in the overflow is removed there; an empty overflow returns null
        // without touching the map.
        return binarySearch >= 0 ? removeAt(binarySearch) : this.overflowMap.isEmpty() ? null : this.overflowMap.remove(comparable);
    }

    public int size() {
        return this.sortedEntries.size() + this.overflowMap.size();
    }
}
