package unnamed;

/**
 * A screen that shows one camera's settings and is told when a change to them is done.
 */
public interface CameraSettingsListener {
}
