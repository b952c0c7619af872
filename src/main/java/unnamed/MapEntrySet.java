/*
 * Presents a ComparableMap's entries as a Set: add, remove, clear and size go straight to the map,
 * membership compares the mapped value with the entry's value, and iteration uses
 * MapEntryIterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MapEntrySet extends AbstractSet {

	public final ComparableMap map;

	public MapEntrySet(ComparableMap map) {
		this.map = map;
	}

	public final boolean add(Object obj) {
		java.util.Map.Entry entry = (java.util.Map.Entry)obj;
		if (!contains(entry)) {
			map.put(((Comparable) (entry.getKey())), entry.getValue());
			return true;
		} else {
			return false;
		}
	}

	public final void clear() {
		map.clear();
	}

	public final boolean contains(Object obj) {
		java.util.Map.Entry entry = (java.util.Map.Entry)obj;
		Object obj1 = map.get(entry.getKey());
		Object obj2 = entry.getValue();
		// Values match by identity first and then by equals, so two nulls count as equal and
		// adding an entry already present returns false.
		return obj1 == obj2 || obj1 != null && obj1.equals(obj2);
	}

	public final boolean remove(Object obj) {
		java.util.Map.Entry entry = (java.util.Map.Entry)obj;
		if (contains(entry)) {
			map.remove(entry.getKey());
			return true;
		} else {
			return false;
		}
	}

	public final int size() {
		return map.size();
	}

	public final Iterator iterator() {
		return new MapEntryIterator(map);
	}
}
