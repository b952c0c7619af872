/*
 * Builds layout descriptors and stores them in a static map under a one- or two-byte lookup key.
 * Each register call creates a descriptor with the given keyCode and a base size of 8, and callers
 * then chain addEntry to append labelled fields. Registering the same lookup key again replaces
 * the earlier descriptor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ParcelRegistry {

    public static HashMap<Integer, ParcelRegistry> registry;
    public int keyCode;
    public ArrayList<Entry> entries;
    public int totalSize;

    static {
        registry = new HashMap<>();
    }

    public ParcelRegistry addEntry(int offset, int kind, int size, String label) {
        entries.add(new Entry(offset, kind, size, label));
        // totalSize starts at 8 and grows by each entry's size; entries of sizes 4 and 2 give 14.
        totalSize += size;

        return this;
    }

    public static ParcelRegistry registerWide(byte b0, byte b1, int keyCode) {
        ParcelRegistry registry = new ParcelRegistry();
        registry.keyCode = keyCode;
        registry.totalSize = 8;
        // b0 becomes the high byte and b1 the low byte of the lookup key
        ParcelRegistry.registry.put((b0 & 0xFF) << 8 | b1 & 0xFF, registry);

        return registry;
    }

    public static ParcelRegistry registerNarrow(byte b0, int keyCode) {
        ParcelRegistry registry = new ParcelRegistry();
        registry.keyCode = keyCode;
        registry.totalSize = 8;
        // Only the low 8 bits are kept, so the key lies in 0..255.
        ParcelRegistry.registry.put(b0 & 0xFF, registry);

        return registry;
    }

    public ParcelRegistry() {
        entries = new ArrayList<>();
    }

    public class Entry {
        public int offset;
        public int kind;
        public int size;
        public String label;

        public Entry(int offset, int kind, int size, String label)
        {
            this.offset = offset;
            this.kind = kind;
            this.size = size;
            this.label = label;
        }
    }

}
