package unnamed;

/**
 * The delete flow screen (DeleteDeviceActivity) that DeleteDeviceRequest reports to.
 */
public interface DeleteDeviceCallback {
}
