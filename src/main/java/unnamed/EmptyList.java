package unnamed;

/**
 * The shared empty, unmodifiable list of repeated fields.
 */
public final class EmptyList {
    /**
     * One shared instance, so nothing may be added to it.
     */
    public static final ProtoList EMPTY = new ProtoList(false);
}
