package unnamed;

/**
 * The device health screen: told when the camera information it waits for has been loaded.
 */
public interface FirmwareListener {
}
