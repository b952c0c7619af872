package unnamed;

import java.lang.reflect.Type;

/**
 * typeOfSrc can carry generic details that T loses through erasure.
 */
public interface Serializer<T> {

    /**
     * Converts {@code src} into a JSON tree.
     *
     * @param src       the object to convert.
     * @param typeOfSrc the actual type of the source object.
     * @return a JsonNode for the given object.
     */
    public JsonNode serialize(T src, Type typeOfSrc, SerializationContext context);
}
