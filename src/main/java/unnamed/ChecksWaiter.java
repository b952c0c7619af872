package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.settings.DeviceHealthActivity;
import com.raldevia.kuna.models.cameraInfo.CameraInfoPresentationModel;

import org.json.JSONObject;

/**
 * Waits on the device health screen's latch until the camera report and the firmware check are
 * both done, then fills the screen on the main thread and hides the loader. An interrupt (the
 * screen paused) ends the wait without touching the screen.
 */
public class ChecksWaiter implements Runnable {
    public final DeviceHealthActivity activity;

    public ChecksWaiter(DeviceHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.mChecksLatch.await();
        } catch (InterruptedException e) {
            return;
        }
        activity.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                showResults();
            }
        });
    }

    /**
     * An update is offered when the firmware check worked and found a build newer than the
     * camera's.
     */
    public void showResults() {
        DeviceHealthActivity a = activity;
        a.mStatusText = a.findViewById(R.id.statusInfo);
        a.mFirmwareValue = a.findViewById(R.id.firmwareInfo);
        a.mSerialLabel = a.findViewById(R.id.serialInfo);
        a.mNetworkLabel = a.findViewById(R.id.networkInfo);
        a.mSignalLabel = a.findViewById(R.id.signalInfo);
        a.mIpLabel = a.findViewById(R.id.localIpInfo);
        a.mMacLabel = a.findViewById(R.id.macInfo);
        a.mFirmwareLabel = a.findViewById(R.id.currentVersionInfo);
        a.mUpdateText = a.findViewById(R.id.expandedStatusInfo);
        a.mUpdateMessage = a.findViewById(R.id.expandedStatusExtraInfo);
        a.mUpdateHint = a.findViewById(R.id.expandedSignalExtraInfo);
        a.mButton1 = a.findViewById(R.id.updateFirmware);
        a.mButton2 = a.findViewById(R.id.statusUpdateFirmware);
        a.mConnectionSection = a.findViewById(R.id.expandedFirmwareInfo);
        a.mConnectionArrow = a.findViewById(R.id.expandedFirmwareImage);
        a.mNetworkSection = a.findViewById(R.id.expandedNetworkInfo);
        a.mNetworkArrow = a.findViewById(R.id.expandedNetworkImage);
        a.mFirmwareSection = a.findViewById(R.id.expandedSignalInfo);
        a.mFirmwareArrow = a.findViewById(R.id.expandedSignalImage);
        a.mVendorSection = a.findViewById(R.id.expandedStatusParentInfo);
        a.mDetailsArrow = a.findViewById(R.id.expandedStatusImage);
        a.mWarrantySection = a.findViewById(R.id.expandedTechnicalInfoLayout);
        a.mWarrantyArrow = a.findViewById(R.id.expandedTechnicalImage);
        a.mOkColor = ContextCompat.getColor(a, 2131100182);
        a.mUpdatingColor = ContextCompat.getColor(a, 2131099759);
        a.mWarnColor = a.mStatusText.getCurrentTextColor();
        // The camera's flag, as it was before this screen changed anything.
        a.mIsPreviouslyUpdating = a.mCamera.hasFirmwareUpdateStarted();

        boolean hasUpdate = !a.mFirmwareCheckFailed && a.mFirmwareStatusCode > a.mCamera.getBuild();
        a.mUniver = toPresentationModel(a.mIsPreilChecksFailed ? null : a.mCameraInfo);
        CameraInfoPresentationModel model = a.mUniver;

        a.mFirmwareValue.setText(model.getFirmwareInfo());
        a.mFirmwareLabel.setText(model.getCurrentVersionInfo());
        a.mSerialLabel.setText(model.getSerialInfo());
        a.mNetworkLabel.setText(model.getNetworkInfo());
        a.mSignalLabel.setText(model.getSignalInfo());
        a.mIpLabel.setText(model.getLocalIpInfo());
        a.mMacLabel.setText(model.getMacInfo());
        a.findViewById(R.id.macInfoLayout).setVisibility(model.hasMacInfo() ? View.VISIBLE : View.GONE);

        a.updateStatusView(hasUpdate);
        a.mLoader.dismiss();
    }

    /**
     * The screen's texts from the camera's report (wifi_network.ssid, wifi_stats.wifi_dbm.mean,
     * local_ip, mac) and the camera itself; a missing report or value shows "not available".
     */
    public CameraInfoPresentationModel toPresentationModel(JSONObject info) {
        DeviceHealthActivity a = activity;
        String notAvailable = a.getString(R.string.notAvailable);
        CameraInfoPresentationModel model = new CameraInfoPresentationModel();
        model.setSerialInfo(a.mCamera.getSerialNumber());
        String build = a.mCamera.getBuild() > 0 ? String.valueOf(a.mCamera.getBuild()) : notAvailable;
        model.setFirmwareInfo(build);
        model.setCurrentVersionInfo(build);
        JSONObject network = info != null ? info.optJSONObject("wifi_network") : null;
        model.setNetworkInfo(network != null && !network.optString("ssid").isEmpty() ? network.optString("ssid") : notAvailable);
        JSONObject stats = info != null ? info.optJSONObject("wifi_stats") : null;
        JSONObject dbm = stats != null ? stats.optJSONObject("wifi_dbm") : null;
        model.setSignalInfo(dbm != null && dbm.has("mean") ? dbm.optDouble("mean") + " dBm" : notAvailable);
        String localIp = info != null ? info.optString("local_ip") : "";
        model.setLocalIpInfo(localIp.isEmpty() ? notAvailable : localIp);
        String mac = info != null ? info.optString("mac") : "";
        model.setMacInfo(mac);
        model.setHasMacInfo(!mac.isEmpty());
        return model;
    }
}
