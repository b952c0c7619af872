package unnamed;

/**
 * A finished firmware check; the status is the newest firmware build for the camera.
 */
public interface FirmwareStatusRequest extends ApiResult {
    interface Callback {
        /**
         * status is the newest build number, or 0 when the check failed.
         */
        void onFirmwareStatus(FirmwareStatusRequest request, int status);
    }
}
