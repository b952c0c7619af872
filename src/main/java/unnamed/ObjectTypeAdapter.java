/*
 * FACTORY hands this adapter to Gson only for the raw type Object. Reading recurses through read
 * for every array element and object member, and writing goes back to gson for the value's runtime
 * class.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapts types whose static type is only 'Object'. Uses getClass() on
 * serialization and a primitive/Map/List on deserialization.
 */
public final class ObjectTypeAdapter extends TypeAdapter<Object> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return type.rawType == Object.class ? (TypeAdapter<T>) new ObjectTypeAdapter(gson) : null;
        }
    };

    public final Gson gson;

    public ObjectTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    /**
     * Ordinal 0 becomes an ArrayList, 2 a LinkedTreeMap keyed by member name, 5 a String, 6 a
     * Double (so 1 reads as 1.0), 7 a Boolean and 8 null; any other ordinal throws
     * IllegalStateException.
     */
    @Override public Object read(JsonReader in) throws JsonReadException {
        // Cases are the ordinals of the peeked token.
        switch (TokenOrdinals.ordinal(in.peek())) {
            case 0:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;

            case 2:
                LinkedTreeMap<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;

            case 5:
                return in.nextString();

            case 6:
                return in.nextDouble();

            case 7:
                return in.nextBoolean();

            case 8:
                in.nextNull();
                return null;

            default:
                throw new IllegalStateException();
        }
    }

    @Override public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        Class type = value.getClass();
        TypeAdapter typeAdapter = gson.getAdapter(new TypeToken<>(type));
        // When the runtime class maps back to this adapter (a bare Object), writing through it
        // would repeat this same lookup for the same value without end, so an empty JSON object is
        // written instead.
        if (typeAdapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }

        typeAdapter.write(out, value);
    }
}
