/*
 * Shows a camera's details and health, lets the user fold sections open and closed, change the
 * camera's Wi-Fi (owner only) and start a firmware update. onCreate shows the loader, resolves the
 * camera from the intent extras and creates a CountDownLatch with two counts. It then starts a
 * ChecksWaiter thread and fires the camera info request and, when needed, a firmware up-to-date
 * check; if that check is skipped, its count is released at once. onPause interrupts and drops the
 * waiter thread, and onResume starts a fresh one on the same latch. The update button sends a
 * FirmwareUpdateRequest, whose result in onCameraStatus refreshes the status section through
 * updateStatusView.
 */
package com.raldevia.kuna.activities.settings;

import com.raldevia.kuna.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.activities.setup.SetupCameraActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.cameraInfo.CameraInfo;
import com.raldevia.kuna.models.cameraInfo.CameraInfoPresentationModel;

import java.util.concurrent.CountDownLatch;

import unnamed.AppHelper;
import unnamed.UserRepository;
import unnamed.LoadingDialog;
import unnamed.ApiResponse;
import unnamed.CameraStatusRequest;
import unnamed.FirmwareUpdateRequest;
import unnamed.CameraQueries;
import unnamed.FirmwareListener;
import unnamed.CameraInfoRequest;
import unnamed.TaskFactory;
import unnamed.ChecksWaiter;
import unnamed.FirmwareStatusRequest;
import unnamed.FirmwareCheckRequest;
import unnamed.DeviceHelper;
import unnamed.ClickableLinkSpan;
import unnamed.LinkClickListener;
import unnamed.DialogUtils;

/**
 * Receives view clicks, the firmware update result through CameraStatusRequest.Callback, and the
 * up-to-date check result through FirmwareStatusRequest.Callback.
 */
public class DeviceHealthActivity extends AppCompatActivity implements View.OnClickListener, FirmwareListener, CameraStatusRequest.Callback, FirmwareStatusRequest.Callback
{
    public Camera mCamera;
    public LoadingDialog mLoader;

    // waits in a background thread until the checks are done
    public Thread mChecksThread;

    // shared, between the background checks so
    // we can continue once all check(s) are done
    public CountDownLatch mChecksLatch;
    public boolean mIsPreilChecksFailed;
    /**
     * Both are written by onFirmwareStatus before the latch counts down, so a thread returning
     * from await on mChecksLatch sees their values.
     */
    public boolean mFirmwareCheckFailed;
    public int mFirmwareStatusCode;

    // together with the camera's own flag: is the firmware update already on-going?
    public boolean mIsPreviouslyUpdating;
    public Handler mHandler;

    public ScrollView mContainer;
    public TextView mFirmwareValue;
    public TextView mModelLabel;
    public TextView mSerialLabel;
    public ImageView mConnectionArrow;

    public TextView mLastSeenText;
    public TextView mNetworkLabel;
    public TextView mIpLabel;
    public TextView mMacLabel;
    public TextView mSignalLabel;

    public TextView mFirmwareLabel;
    public TextView mUpdateText;
    public TextView mUpdateMessage;
    public TextView mUpdateHint;
    public Button mButton1;
    public Button mButton2;
    public Button mButton3;

    public LinearLayout mConnectionSection;
    public LinearLayout mNetworkSection;
    public LinearLayout mFirmwareSection;
    public LinearLayout mVendorSection;
    public LinearLayout mWarrantySection;
    public LinearLayout mDevelopmentSection;
    public LinearLayout mDeviceSection;

    public ImageView mNetworkArrow;
    public ImageView mDetailsArrow;
    public ImageView mFirmwareArrow;
    public ImageView mWarrantyArrow;

    /**
     * In updateStatusView, "new update" text uses mOkColor, "up to date" uses mWarnColor, and
     * "updating" uses mUpdatingColor.
     */
    public int mOkColor;
    public int mWarnColor;
    public int mUpdatingColor;

    public CameraInfoPresentationModel mUniver;

    /**
     * The camera's own report as loaded by CameraInfoRequest, or null when it failed.
     */
    public CameraInfo mCameraInfo;

    public TextView mStatusText;
    public TextView mWarrantyStatus;

    /**
     * Read from the "showFirmwareStatus" extra; when true, the home button shows a close icon and
     * finishes the screen instead of going back.
     */
    public boolean mHasFirmwareStatus;
    /**
     * When true, updateStatusView also rewrites mUpdateText and hides mButton2 while an update is
     * running.
     */
    public boolean mHasFirmwareUpdatingStatus;

    @Override
    public void onClick(View item)
    {
        switch (item.getId())
        {
            // prevent user from changing network connectivity of a camera belonging to someone else
            case R.id.changeWifi:
                // Only the owner may start Wi-Fi setup; anyone else gets an error dialog that
                // names the camera's basic user id.
                if (UserRepository.getCurrentUser().isOwnerOf(mCamera))
                {
                    Intent intent = new Intent(this, SetupCameraActivity.class);
                    // The setup screen gets the camera's brand identifier and the changeWifi flag,
                    // so it runs in Wi-Fi change mode.
                    intent.putExtra("deviceType", mCamera.getBrandCameraIdentifier());
                    intent.putExtra("changeWifi", true);

                    startActivity(intent);
                }
                else
                {
                    DialogUtils.showTextDialog(this, getString(R.string.error), getString(R.string.onlyTheOwnerCanChangeWiFi, mCamera.getBasicUserId()), null);
                }

                break;

            case R.id.expandedFirmwareImage:
            case R.id.firmwareInfoHeader:
                // The header and its arrow image both toggle the same section; the arrow is
                // rotated along with the fade.
                DeviceHelper.toggleFadeWithRotation(mConnectionSection, mConnectionArrow);
                break;

            case R.id.expandedNetworkImage:
            case R.id.networkInfoHeader:
                DeviceHelper.toggleFadeWithRotation(mNetworkSection, mNetworkArrow);
                break;

            case R.id.expandedSignalExtraInfo:
                AppHelper.openUrl(getString(R.string.signalExtraInfo), this);
                break;

            case R.id.expandedSignalImage:
            case R.id.signalInfoHeader:
                DeviceHelper.toggleFadeWithRotation(mFirmwareSection, mFirmwareArrow);
                break;

            case R.id.expandedStatusExtraInfo:
                AppHelper.openUrl(getString(R.string.statusExtraInfo), this);
                break;

            case R.id.expandedStatusImage:
            case R.id.statusInfoHeader:
                DeviceHelper.toggleFadeWithRotation(mVendorSection, mDetailsArrow);
                break;

            case R.id.expandedTechnicalImage:
            case R.id.technicalInfoHeader:
                DeviceHelper.toggleFadeWithRotation(mWarrantySection, mWarrantyArrow);
                break;

            // start the firmware update
            case R.id.statusUpdateFirmware:
            case R.id.updateFirmware:
                // The loader stays up until onCameraStatus dismisses it, on success and on failure
                // alike.
                mLoader.show();

                FirmwareUpdateRequest request = new FirmwareUpdateRequest(this, TaskFactory.getToken(this), mCamera, this);
                request.execute();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // restart the waiting thread if a pause stopped it
        if (mChecksThread == null && mChecksLatch != null)
        {
            // This runs only after onPause has nulled the thread. The latch is not recreated, so
            // counts released before the pause still count.
            mChecksThread = new Thread(new ChecksWaiter(this));
            mChecksThread.start();
        }
    }

    @Override
    public void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        setContentView(R.layout.activity_device_health);

        mHandler = new Handler();
        mLoader = new LoadingDialog(this);

        // show this right away
        mLoader.show();

        final Bundle bundle = getIntent().getExtras();

        // A "camera_id" extra takes precedence and is looked up by serial; otherwise the
        // parcelable "camera" extra is used.
        String camId = bundle != null ? bundle.getString("camera_id") : null;

        if (camId != null)
        {
            mCamera = CameraQueries.findCameraBySerial(camId);
        }
        else
        {
            mCamera = bundle != null ? (Camera) bundle.getParcelable("camera") : null;
        }

        // Defaults to false when the extra is absent.
        mHasFirmwareStatus = bundle.getBoolean("showFirmwareStatus", false);

        ActionBar bar = getSupportActionBar();
        if (bar != null)
        {
            bar.setDisplayHomeAsUpEnabled(true);

            if (mHasFirmwareStatus)
            {
                // Shown only when the screen was opened for the firmware status, matching the
                // finish() path in onOptionsItemSelected.
                bar.setHomeAsUpIndicator(R.drawable.ic_close);
            }
        }

        // the waiting thread continues once both checks have counted down
        mChecksLatch = new CountDownLatch(2);
        // The waiter thread is started before either request runs, so it is already waiting when
        // the counts are released.
        final Runnable r = new ChecksWaiter(this);
        mChecksThread = new Thread(r);
        mChecksThread.start();

        // fetch camera info next via async API call
        CameraInfoRequest t = new CameraInfoRequest(this, TaskFactory.getToken(this), mCamera, this);
        t.execute();

        // Exactly one of these branches releases the firmware count: onFirmwareStatus does it
        // after the check, and the else branch does it immediately, so the second count never
        // stays held.
        if (mCamera.shouldPerformFirmwareUpToDateCheck())
        {
            FirmwareCheckRequest c = new FirmwareCheckRequest(this, mCamera, this);
            c.execute();
        }
        // firmware update check not needed
        else
        {
            // count this check as done
            mChecksLatch.countDown();
        }
    }

    /*
     * Stores the result of the firmware status check
     */
    @Override
    public void onFirmwareStatus(FirmwareStatusRequest request, int status)
    {
        // The error flag comes from the ApiResponse, while status is kept as delivered even if the
        // request failed.
        mFirmwareCheckFailed = ((ApiResponse) request).hasError();
        mFirmwareStatusCode = status;

        // notify that we have done checking firmware status
        mChecksLatch.countDown();
    }

    /*
     * Called when the firmware update request has finished
     */
    @Override
    public void onCameraStatus(CameraStatusRequest task, Camera camera)
    {
        // Dismissed before branching, so the loader never stays up after an error.
        mLoader.dismiss();

        ApiResponse request = (ApiResponse) task;

        // update sent; error code -8 is treated like a success as well
        if (!request.hasError() || request.errorCode == -8)
        {
            // Reached when the request had no error, or when it failed with errorCode -8; for
            // example, hasError() true with errorCode -8 still shows the "update started" dialog.
            DialogUtils.showMessageDialog(this, R.string.updateFirmwareStartedTitle, R.string.updateFirmwareStartedMessage, null);

            // update the UI to show the update is on its way
            mIsPreviouslyUpdating = true;
            // With mIsPreviouslyUpdating now true, updateStatusView(false) shows "updating" only
            // if the camera also reports hasFirmwareUpdateStarted().
            updateStatusView(false);
        }
        // network error
        else
        {
            // The network check comes first, so an unavailable network gets its own message even
            // when the camera is offline too.
            if (request.isNetworkUnavailable())
            {
                DialogUtils.showMessageDialog(this, R.string.cannotStartUpdate, R.string.needToWaiteForTheDailyFirmwareUpgrade, null);
            }
            // device is offline
            else if (camera.isOffline())
            {
                DialogUtils.showMessageDialog(this, R.string.cannotStartUpdate, R.string.deviceOfflineTryAgain, null);
            }
            // any other error
            else
            {
                DialogUtils.showApiError(this, R.string.cannotStartUpdate, task);
            }
        }
    }

    /*
     * Update user interface based on whether there's a firmware
     * update for the camera
     */
    public void updateStatusView(boolean hasUpdate)
    {
        // Clickability and visibility both follow hasUpdate; the branches below can still hide the
        // button again.
        mButton1.setClickable(hasUpdate);
        // hide the update button if there's no update
        mButton1.setVisibility(hasUpdate ? View.VISIBLE : View.GONE);

        if (hasUpdate)
        {
            // no build known for the camera: hide the status and the update button
            if (mCamera.getBuild() == 0)
            {
                // A build of 0 hides both the status text and the update button, even though an
                // update was reported.
                mStatusText.setVisibility(View.GONE);
                mButton1.setVisibility(View.GONE);
            }
            else
            {
                mStatusText.setText(R.string.newUpdateAvailable);
                mStatusText.setTextColor(mOkColor);
            }
        }
        else
        {
            // Both flags are needed. If the camera reports an update started but
            // mIsPreviouslyUpdating is false, the text still reads "up to date" in mWarnColor.
            boolean isUpdating = mCamera.hasFirmwareUpdateStarted() && mIsPreviouslyUpdating;

            int messageId = R.string.upToDate;
            int color = mWarnColor;

            if (isUpdating)
            {
                messageId = R.string.updatingFirmware;
                color = mUpdatingColor;

                if (mHasFirmwareUpdatingStatus)
                {
                    mUpdateText.setText(R.string.updatingFirmware);

                    mButton2.setVisibility(View.GONE);
                }
            }

            mStatusText.setText(messageId);
            mStatusText.setTextColor(color);

            // no update button while there's nothing to update
            mButton1.setVisibility(View.GONE);

            if (isUpdating)
            {
                // The support e-mail the link opens names the camera's serial number.
                final String[] emailArgs = {getString(R.string.firmwareUpdateIssue, mCamera.getSerialNumber())};

                String text = getString(R.string.deviceFirmwareUpdateInfo);
                String link = getString(R.string.supportEmail);

                // click handler for the link inside the message
                LinkClickListener listener = new LinkClickListener()
                {
                    @Override
                    public void onLinkClicked(View widget)
                    {
                        // The formatted issue string is passed both as the array and as its first
                        // element.
                        AppHelper.sendSupportEmail(DeviceHealthActivity.this, emailArgs, 1, emailArgs[0]);
                    }
                };

                SpannableString spannable = new SpannableString(text);
                // indexOf finds the first occurrence of the support email in the message; when it
                // is absent (-1), no spans are added and the message is shown as plain text.
                int start = text.indexOf(link);

                if (start != -1)
                {
                    // Both spans cover the same range [start, start + link.length()): one handles
                    // the tap, the other colors the link.
                    spannable.setSpan(new ClickableLinkSpan(listener), start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.linkBlue)), start,
                            start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                mUpdateMessage.setText(spannable);
                // A TextView only forwards taps to clickable spans when a LinkMovementMethod is
                // set.
                mUpdateMessage.setMovementMethod(LinkMovementMethod.getInstance());

                mUpdateHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Home closes the screen outright in firmware status mode; otherwise it acts like the back
        // button.
        if (item.getItemId() == android.R.id.home)
        {
            if (mHasFirmwareStatus)
            {
                finish();
            }
            else
            {
                super.onBackPressed();
            }
        }

        // Returns true for every item, not only home.
        return true;
    }

    @Override
    public void onPause()
    {
        // Waiting on the latch stops here; onResume starts a new waiter.
        super.onPause();

        // stop the waiting thread
        if (mChecksThread != null && mChecksThread.isAlive())
        {
            // Interrupts the waiter so it does not outlive the screen; it is restarted on
            // resume, so the checks still finish after a pause.
            mChecksThread.interrupt();
            // Nulling the reference is what tells onResume to start a new waiter.
            mChecksThread = null;
        }
    }
}
