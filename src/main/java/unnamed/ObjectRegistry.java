/*
 * Keeps a class-to-wrapper-factory map, which nothing here fills, plus a shared fallback factory
 * that wraps any object in an ObjectHolder.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ObjectRegistry {
    public static final Wrapper.WrapperFactory<?> objectFactory = new Wrapper.WrapperFactory<Object>() {
        @Override
        public Class<Object> getType() {
            // The fallback serves no single type, so asking it for one throws.
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public Wrapper<Object> wrap(Object obj) {
            return new ObjectHolder(obj);
        }
    };
    public final Map<Class<?>, Wrapper.WrapperFactory<?>> factories = new HashMap<>();

    public static final class ObjectHolder implements Wrapper<Object> {
        public final Object value;

        /**
         * Nothing to free; the holder only keeps a reference.
         */
        @Override
        public void release() {
        }

        public ObjectHolder(Object obj) {
            this.value = obj;
        }

        @Override
        public Object get() {
            return this.value;
        }
    }
}
