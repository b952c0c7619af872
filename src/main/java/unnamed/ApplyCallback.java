package unnamed;

/**
 * The screen that applies a camera's location to other cameras (ApplyToOthersActivity): each
 * LocationRequest counts its doneLatch down once when it completes.
 */
public interface ApplyCallback {
}
