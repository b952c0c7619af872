/*
 * Wraps an ArrayList so that reads always work, while add, set and remove first check the
 * modifiable flag fixed when the list is built. AbstractList builds addAll and its iterators on
 * these methods, so they are blocked in the same way.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The list of a repeated message field; a list that is not modifiable throws
 * UnsupportedOperationException on change.
 */
public class ProtoList<E> extends AbstractList<E> {
    private final List<E> elements = new ArrayList<>();
    private final boolean modifiable;

    public ProtoList(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, E element) {
        ensureModifiable();
        elements.add(index, element);
        // modCount rises only on structural changes, so an iterator made before an add or remove
        // fails fast; set leaves it alone.
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        ensureModifiable();
        return elements.set(index, element);
    }

    @Override
    public E remove(int index) {
        ensureModifiable();
        modCount++;
        return elements.remove(index);
    }
}
