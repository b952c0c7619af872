package unnamed;

/**
 * The settings screen a camera setting request reports to (SelectCameraInfoActivity); the request
 * updates the screen's views itself once it is done.
 */
public interface SettingsHost {
}
