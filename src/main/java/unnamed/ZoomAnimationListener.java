package unnamed;

/**
 * A screen that plays the doorbell view's zoom animations together with its own controls.
 */
public interface ZoomAnimationListener {
}
