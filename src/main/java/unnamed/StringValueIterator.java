/*
 * Adapts an iterator of strings so next wraps each element in a new StringValue.
 */
package unnamed;

import java.util.Iterator;

public final class StringValueIterator implements Iterator {
    public final Iterator delegate;

    public StringValueIterator(Iterator iterator) {
        this.delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        // A non-String element fails this cast with ClassCastException.
        return new StringValue((String)this.delegate.next());
    }
}
