package unnamed;

/**
 * The screen told when the LED mask change is done (SelectCameraInfoActivity, which LedMaskRequest
 * updates directly).
 */
public interface LedMaskListener {
}
