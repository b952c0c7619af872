package unnamed;

/**
 * A listener that callers hand over to be told about results; its sub-interfaces add the
 * callbacks.
 */
public interface Listener {
}
