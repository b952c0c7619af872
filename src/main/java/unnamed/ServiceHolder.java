package unnamed;

/**
 * Holds the connection to one Play services API that calls are dispatched through.
 */
public class ServiceHolder<T> {
}
