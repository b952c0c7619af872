package unnamed;

/**
 * A screen that signs the user out: the device list loaded after the token was dropped tells it
 * that the session is over, and onLogout clears what the session left behind.
 */
public interface ActivityCallbacks extends DeviceListTask.DeviceListListener {
    void onLogout(DeviceListTask deviceListTask);

    @Override
    default void onDeviceListLoaded(DeviceListTask task) {
        onLogout(task);
    }
}
