package unnamed;

import java.util.List;

/**
 * Generates instances of type {@code T} from a list of {@link FactoryElement}
 *
 * @param <T> The type of instances this {@link Factory} generates
 */
public interface Factory<T> {

  /**
   * Creates a new instance of type {@code T}.
   *
   * @param elements the elements to build from.
   * @return new instance of type {@code T}.
   */
  T create(List<FactoryElement> elements);
}
