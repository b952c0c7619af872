package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.settings.DeviceHealthActivity;
import com.raldevia.kuna.models.CameraInfoTransformer;
import com.raldevia.kuna.models.CameraStatusModel;
import com.raldevia.kuna.models.cameraInfo.CameraInfoPresentationModel;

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

    /**
     * Must run off the main thread, because the wait below blocks.
     */
    @Override
    public void run() {
        try {
            // Blocks until both the camera report and the firmware check have counted the latch
            // down.
            activity.mChecksLatch.await();
        } catch (InterruptedException e) {
            // Interrupted means the screen paused; nothing on it is touched.
            return;
        }
        // Views may only be changed on the main thread.
        activity.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The screen may have closed between the latch opening and this running.
                if (activity.isFinishing()) {
                    return;
                }
                showResults();
            }
        });
    }

    /**
     * An update is offered when the firmware check worked and found a build newer than the
     * camera's, and no update of the camera runs.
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
        a.mOkColor = ContextCompat.getColor(a, R.color.statusRed);
        a.mUpdatingColor = ContextCompat.getColor(a, R.color.firmwareUpdatingBlue);
        // Read before updateStatusView runs below, so it holds the status text's colour as laid
        // out.
        a.mWarnColor = a.mStatusText.getCurrentTextColor();
        // The camera's flag, as it was before this screen changed anything; while its update runs
        // none is offered.
        a.mIsPreviouslyUpdating = a.mCamera.hasFirmwareUpdateStarted();

        // e.g. a firmware status code of 420 against build 410 offers an update, unless the check
        // failed or an update already runs.
        boolean hasUpdate = !a.mIsPreviouslyUpdating && !a.mFirmwareCheckFailed && a.mFirmwareStatusCode > a.mCamera.getBuild();
        // The camera's report (or none when it failed) becomes the screen's texts; the firmware
        // line shows the camera's build.
        a.mUniver = new CameraInfoTransformer(a).transform(a.mIsPreilChecksFailed ? null : a.mCameraInfo,
                a.mCamera, hasUpdate, hasUpdate);
        CameraInfoPresentationModel model = a.mUniver;
        // A build of 0 or less is shown as not available.
        model.setFirmwareInfo(a.mCamera.getBuild() > 0 ? String.valueOf(a.mCamera.getBuild()) : a.getString(R.string.notAvailable));

        a.mFirmwareValue.setText(model.getFirmwareInfo());
        a.mFirmwareLabel.setText(model.getCurrentVersionInfo());
        a.mSerialLabel.setText(model.getSerialInfo());
        a.mNetworkLabel.setText(model.getNetworkInfo());
        a.mSignalLabel.setText(model.getSignalInfo());
        a.mIpLabel.setText(model.getLocalIpInfo());
        a.mMacLabel.setText(model.getMacInfo());
        // The MAC row is hidden entirely when there is no MAC to show.
        a.findViewById(R.id.macInfoLayout).setVisibility(model.hasMacInfo() ? View.VISIBLE : View.GONE);
        // The status section: its summary, its "read more" link and its update button.
        CameraStatusModel status = model.getCameraStatusModel();
        a.mUpdateText.setText(status.getExpandedStatusInfo());
        a.mUpdateMessage.setVisibility(status.isStatusReadMoreButtonVisible() ? View.VISIBLE : View.GONE);
        a.mButton2.setVisibility(status.isStatusUpdateFirmwareButtonVisible() ? View.VISIBLE : View.GONE);

        // Runs after all texts are set, so the status view reflects the final model.
        a.updateStatusView(hasUpdate);
        // The loader goes last, once the screen is filled.
        a.mLoader.dismiss();
    }
}
