/*
 * Message type with scalar fields, a repeated item list and a bit field recording which scalars
 * were set. The static setters and clearers change a given instance in place and keep each field
 * and its bit in step, while the getters return stored values whether or not the bit is set. One
 * default instance, registered when the class loads, backs newBuilder, getDefaultInstance and
 * clearLabel.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ProtoMessage extends GeneratedMessage implements MessageLite
{
    private static final ProtoMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 0x1 name, 0x2 label, 0x4 timestamp, 0x8 ratio, 0x10 weight.
     */
    private int bitField0;
    private String name;
    private String label;
    private long timestamp;
    private ProtoList items;
    private double weight;
    private float ratio;

    public static void setName(final ProtoMessage protoMessage, final String name) {
        // Null is rejected before the bit changes, so a failed call leaves the message as it was.
        Objects.requireNonNull(name);
        protoMessage.bitField0 |= 0x1;
        protoMessage.name = name;
    }

    public static void setLabel(final ProtoMessage protoMessage, final String label) {
        Objects.requireNonNull(label);
        protoMessage.bitField0 |= 0x2;
        protoMessage.label = label;
    }

    public static void addItem(final ProtoMessage protoMessage, final ProtoMessage protoMessage2) {
        final ProtoList items = protoMessage.items;
        // The list may be the shared EmptyList.EMPTY after construction or clearItems, so it is
        // swapped for a mutable copy before the first add; later adds go straight in.
        if (!items.isModifiable()) {
            protoMessage.items = GeneratedMessage.mutableCopy(items);
        }
        protoMessage.items.add(protoMessage2);
    }

    public static void addAllItems(final ProtoMessage protoMessage, final Iterable iterable) {
        final ProtoList items = protoMessage.items;
        if (!items.isModifiable()) {
            protoMessage.items = GeneratedMessage.mutableCopy(items);
        }
        ProtoInternal.addAll(iterable, protoMessage.items);
    }

    public static void clearItems(final ProtoMessage protoMessage) {
        // Clearing swaps in the shared empty list instead of emptying the current one, so a list
        // returned earlier by getItemsList keeps its elements.
        protoMessage.items = EmptyList.EMPTY;
    }

    public static EventBuilder newBuilder() {
        return (EventBuilder)ProtoMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage getDefaultInstance() {
        return ProtoMessage.DEFAULT_INSTANCE;
    }

    public static void clearLabel(final ProtoMessage protoMessage) {
        protoMessage.bitField0 &= ~0x2;
        // The label returns to the default instance's value, not to null.
        protoMessage.label = ProtoMessage.DEFAULT_INSTANCE.label;
    }

    public static void setTimestamp(final ProtoMessage protoMessage, final long timestamp) {
        protoMessage.bitField0 |= 0x4;
        protoMessage.timestamp = timestamp;
    }

    public static void clearTimestamp(final ProtoMessage protoMessage) {
        protoMessage.bitField0 &= ~0x4;
        // Value and bit are reset together, so hasTimestamp is false and getTimestamp returns 0.
        protoMessage.timestamp = 0L;
    }

    public static void setWeight(final ProtoMessage protoMessage, final double weight) {
        protoMessage.bitField0 |= 0x10;
        protoMessage.weight = weight;
    }

    public static void clearWeight(final ProtoMessage protoMessage) {
        protoMessage.bitField0 &= ~0x10;
        protoMessage.weight = 0.0;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Returns the stored list itself, which addItem may later replace with a copy.
     */
    public final List getItemsList() {
        return this.items;
    }

    public final boolean hasWeight() {
        return (this.bitField0 & 0x10) != 0x0;
    }

    public final boolean hasRatio() {
        return (this.bitField0 & 0x8) != 0x0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 0x4) != 0x0;
    }

    public final boolean hasName() {
        return (this.bitField0 & 0x1) != 0x0;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 0x2) != 0x0;
    }

    public final double getWeight() {
        return this.weight;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    // Dispatches on the runtime's method id (passed one-based).
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        // Example: n of 6 reaches case 5 and yields the default instance, n of 1 yields the byte
        // 1, and ids not listed, such as 2, yield null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return ProtoMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new EventBuilder(null);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 2: {
                return new MessageInfo(ProtoMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", ProtoMessage.class });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned inside the call's argument, so it is set before
        // registration receives it.
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE = new ProtoMessage());
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public ProtoMessage() {
        this.name = "";
        this.label = "";
        // Items start as the shared empty list, so the first add makes a copy.
        this.items = EmptyList.EMPTY;
    }
}
