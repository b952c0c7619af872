package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages. Each message answers the runtime's requests through
 * dynamicMethod, whose method ids are passed one-based: 4 a new mutable instance, 5 a new
 * builder, 6 the default instance.
 */
public abstract class GeneratedMessage {
    /**
     * Subclasses switch on these same one-based ids in dynamicMethod.
     */
    static final int NEW_MUTABLE_INSTANCE = 4;
    static final int NEW_BUILDER = 5;

    /**
     * One default instance per message class; registering the class again replaces it.
     */
    private static final Map<Class<?>, GeneratedMessage> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static void registerDefaultInstance(Class<?> messageClass, GeneratedMessage defaultInstance) {
        defaultInstances.put(messageClass, defaultInstance);
    }

    /**
     * A modifiable copy of the list.
     */
    public static ProtoList mutableCopy(ProtoList list) {
        // true makes the copy modifiable; the source list is left unchanged.
        ProtoList copy = new ProtoList(true);
        copy.addAll(list);
        return copy;
    }

    public Object createBuilder() {
        return dynamicMethod(NEW_BUILDER, null, null);
    }

    /**
     * The cast holds only while subclasses answer id 4 with a GeneratedMessage.
     */
    final GeneratedMessage newMutableInstance() {
        return (GeneratedMessage) dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
    }
}
