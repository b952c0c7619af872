/*
 * Adapter factory bound to a single class. create returns the stored adapter only when the token's
 * raw type is that exact class, compared by identity, so subclasses and all other types get null.
 * toString names both the class and the adapter.
 */
package unnamed;

public final class SingleTypeFactory implements AdapterFactory {
    public final ValueAdapter adapter;
    public final Class type;

    public SingleTypeFactory(Class cls, ValueAdapter valueAdapter) {
        this.type = cls;
        this.adapter = valueAdapter;
    }

    @Override
    public final <T> ValueAdapter<T> create(JsonMapper mapper, TypeToken<T> typeToken) {
        return typeToken.rawType == this.type ? this.adapter : null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.newBuilder("Factory[type=");
        sb.append(this.type.getName());
        sb.append(",adapter=");
        sb.append(this.adapter);
        sb.append("]");
        return sb.toString();
    }
}
