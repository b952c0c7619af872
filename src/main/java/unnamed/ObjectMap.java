/*
 * JSON object node whose members are held in a string-keyed map; equality and hash code both
 * follow that map.
 */
package unnamed;

public final class ObjectMap extends JsonElement {
    public final LinkedTreeMap<String, JsonElement> values = new LinkedTreeMap<>();

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof ObjectMap && ((ObjectMap) obj).values.equals(this.values));
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }
}
