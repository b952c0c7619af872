package unnamed;

/**
 * Marks the constructor overload that is used when default arguments were filled in.
 */
public final class InitMarker {
}
