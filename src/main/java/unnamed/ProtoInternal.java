package unnamed;

import java.util.List;

/**
 * Helpers of the lite messages.
 */
public final class ProtoInternal {

    /**
     * Adds every value to the list; a null value throws NullPointerException.
     */
    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            if (value == null) {
                // The index given is the position the value would take in list, so it counts
                // elements list held before; values added earlier stay in list.
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
