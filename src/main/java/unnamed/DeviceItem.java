package unnamed;

/**
 * One kind of device in the add-device carousel: its name and description (shown under the
 * carousel), its picture, and the device type handed to the setup wizard
 * (Camera.getBrandCameraIdentifier()).
 */
public class DeviceItem {
    public String name;
    public String description;
    public int imageRes;
    public int deviceType;

    public DeviceItem(String name, String description, int imageRes, int deviceType) {
        this.name = name;
        this.description = description;
        this.imageRes = imageRes;
        this.deviceType = deviceType;
    }
}
