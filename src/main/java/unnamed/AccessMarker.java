package unnamed;

/**
 * Marks the constructor overload reached from inside the message class.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
