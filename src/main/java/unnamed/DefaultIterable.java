package unnamed;

import java.util.Iterator;

/**
 * An iterable with no elements.
 */
public final class DefaultIterable implements Iterable {
    @Override
    public Iterator iterator() {
        // One shared iterator serves every call; it holds no state.
        return GreetingUtils.DEFAULT_ITERATOR;
    }
}
