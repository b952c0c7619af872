/*
 * Hands out one adapter only for one exact pair of types, such as a primitive and its box, and
 * returns null for every other requested type.
 */
package unnamed;

public final class ExactTypeAdapterFactory implements AdapterFactory {
    public final Class rawType;
    public final Class boxedType;
    public final ElementAdapter typeAdapter;

    public ExactTypeAdapterFactory(Class rawType, Class boxedType, ElementAdapter typeAdapter) {
        this.rawType = rawType;
        this.boxedType = boxedType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public <T> ElementAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> cls = type.rawType;
        // Matching is by class identity, so subclasses and all other types get null, meaning this
        // factory does not handle them.
        if (cls != this.rawType && cls != this.boxedType) {
            return null;
        }
        return this.typeAdapter;
    }

    public String toString() {
        return MiscUtil.builderOf("Factory[type=").append(this.boxedType.getName()).append("+").append(this.rawType.getName()).append(",adapter=").append(this.typeAdapter).append("]").toString();
    }
}
