package unnamed;

/**
 * A finished lookup of the newest firmware build for a camera.
 */
public interface FirmwareVersionRequest extends ApiResult {
    interface Listener {
        /**
         * latestFirmwareBuild is 0 when the lookup failed.
         */
        void onLatestBuildLoaded(FirmwareVersionRequest request, int latestFirmwareBuild);
    }
}
