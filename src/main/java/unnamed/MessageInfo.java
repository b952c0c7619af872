package unnamed;

/**
 * Describes a message's fields for the runtime: its default instance, the encoded field info
 * and the objects that info refers to.
 */
public final class MessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    /**
     * Keeps the given objects array itself, not a copy, so later changes to it are seen here.
     */
    public MessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
