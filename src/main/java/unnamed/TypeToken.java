/*
 * Captures a generic type. An anonymous subclass such as new TypeToken<List<String>>(){} lets the
 * no-argument constructor read the type argument from the generic superclass, and the other
 * constructor takes a Type directly. Both canonicalize the type and derive its raw class and a
 * cached hash. equals and toString delegate to TypeUtils on the canonical type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {

  public final Class<? super T> rawType;

  public final Type type;

  public final int hash;

  public TypeToken() {
    Type superClass = getClass().getGenericSuperclass();

    // A direct new TypeToken() or a raw subclass has a plain Class as superclass, with no type
    // argument to read.
    if (superClass instanceof Class<?>) {
      throw new RuntimeException (
              "Missing type parameter."
      );
    }

    type = TypeUtils.canonicalize(
            ((ParameterizedType) superClass).getActualTypeArguments()[0]
    );
    rawType = (Class<? super T>) TypeUtils.getRawType(type);
    hash = type.hashCode();
  }

  @Override public final boolean equals(Object o) {
    return o instanceof TypeToken<?>
            && TypeUtils.typesEqual(type, ((TypeToken<?>) o).type);
  }

  @Override public final int hashCode() {
    return hash;
  }

  @Override public final String toString() {
    return TypeUtils.typeToString(type);
  }

  public TypeToken(Type type) {
      Objects.requireNonNull(type);
    this.type = TypeUtils.canonicalize(type);
    this.rawType = (Class<? super T>) TypeUtils.getRawType(this.type);
    this.hash = this.type.hashCode();
  }
}
