/*
 * Converts a single value of type T into a value of type U.
 */
package unnamed;

public interface Converter2<T,U> {

    U convert(T entity);

}
