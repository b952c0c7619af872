/*
 * Restricts a delegate adapter to one type hierarchy. create returns null for types outside
 * boundType. Otherwise it wraps the delegate so that each value read is checked against the
 * requested raw type, while writes pass straight through.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Given a base class or interface, this factory creates type adapters for instances of that
 * type or any of its subtypes.
 */
public final class TypeFilteredAdapterFactory implements ValueAdapterFactory {

  public final Class<?> boundType;
  public final ValueAdapter<?> delegate;
  public TypeFilteredAdapterFactory(Class<?> boundType, ValueAdapter<?> delegate) {
    this.boundType = boundType;
    this.delegate = delegate;
  }

  @SuppressWarnings({"unchecked", "rawtypes"}) // guarded by isAssignableFrom
  @Override public <T2> ValueAdapter<T2> create(final JsonMapper podMapper, TypeKey<T2> typeToken) {
    // rawType is captured by the anonymous adapter, so each adapter checks against the type it was
    // created for.
    final Class<? super T2> rawType = typeToken.rawType;
    // A null result signals that this factory does not handle the requested type.
    if (!boundType.isAssignableFrom(rawType)) {
      return null;
    }
    return (ValueAdapter<T2>) new ValueAdapter<Object>() {
      @SuppressWarnings("unchecked")
      @Override public Object read(JsonInput in) throws MalformedURLException, UnknownHostException, JsonReadException {
        Object result = delegate.read(in);
        // A null result passes unchecked. A non-null result that is not an instance of the
        // requested raw type, such as a base-class value when a subclass was requested, raises
        // ParseFailure naming both classes.
        if (result != null && !rawType.isInstance(result)) {
          throw new ParseFailure(TextBuilders.startWith("Expected a ").append(rawType.getName())
              .append(" but was ").append(result.getClass().getName()).toString());
        }
        return result;
      }

      // Writes are not type-checked; the value goes to the delegate as is.
      @SuppressWarnings("unchecked")
      @Override public void write(JsonOutput out, Object value) throws IOException {

        ((ValueAdapter<Object>) delegate).write(out, value);
      }
    };
  }

  /**
   * Renders as Factory[typeHierarchy=<class name>,adapter=<delegate>].
   */
  @Override public String toString() {
    return TextBuilders.startWith("Factory[typeHierarchy=").append(boundType.getName())
        .append(",adapter=").append(delegate).append("]").toString();
  }
}
