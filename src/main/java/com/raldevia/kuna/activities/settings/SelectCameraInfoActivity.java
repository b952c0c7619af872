/*
 * Shows and edits the settings of a single camera, which it finds by the serial number passed in
 * the launching intent. Each resume redraws the screen from the cached camera and user. Unless the
 * resume follows a result from a child activity, it also starts a set of network loads whose
 * callbacks count down one shared latch, and a separate thread is started with this activity as
 * its argument. Seek bars, switches and tappable rows send requests with this activity as their
 * listener. Most request callbacks dismiss the loading dialog, set the control back from the
 * returned camera, and on a conflict response open the refresher's update dialog. The fields
 * camera, user, subscription and the firmware build are shared state read by populateCameraDetails
 * and updateSightViews.
 */
package com.raldevia.kuna.activities.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.raldevia.kuna.R;
import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.activities.DoorbellNotificationsActivity;
import com.raldevia.kuna.activities.LocationActivity;
import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.activities.PremiumPlansActivity;
import com.raldevia.kuna.activities.setup.SetupCameraActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.CustomGreeting;
import com.raldevia.kuna.models.LocationWrapper;
import com.raldevia.kuna.models.Subscription;
import com.raldevia.kuna.models.User;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.RenameCameraClickListener;
import unnamed.SettingsHost;
import unnamed.AppHelper;
import unnamed.CameraFlipSetting;
import unnamed.VolumeRequest;
import unnamed.UserRepository;
import unnamed.DetectionMessagePicker;
import unnamed.RetryHandler;
import unnamed.DelayedDeleteRequest;
import unnamed.SharedUserDeleteRequest;
import unnamed.UserRequest;
import unnamed.LoadingDialog;
import unnamed.CameraStatus;
import unnamed.ApiResponse;
import unnamed.SubscriptionRequest;
import unnamed.BrightnessRequest;
import unnamed.CommandResult;
import unnamed.CameraUpdate;
import unnamed.StreamEvent;
import unnamed.GreetingUtils;
import unnamed.PlayMessageRequest;
import unnamed.ColorResolver;
import unnamed.DetectionMessageRequest;
import unnamed.CameraQueries;
import unnamed.UpdateDetectionMessageRequest;
import unnamed.TaskFactory;
import unnamed.LedMaskListener;
import unnamed.LedMaskRequest;
import unnamed.AppConfig;
import unnamed.AoiDisableRequest;
import unnamed.CameraLocationListener;
import unnamed.CameraLocationRequest;
import unnamed.CameraSettingsListener;
import unnamed.FirmwareVersionRequest;
import unnamed.FirmwareCheckRequest;
import unnamed.NotificationsRequest;
import unnamed.CustomGreetingRequest;
import unnamed.CreateCustomGreetingRequest;
import unnamed.CameraInfoRequest;
import unnamed.SensitivityRequest;
import unnamed.TargetPlanSelectFragment;
import unnamed.CameraCommandRequest;
import unnamed.LightMotionIntroDialog;
import unnamed.PaywallEvent;
import unnamed.LatchWaitRunnable;
import unnamed.DialogUtils;
import unnamed.RenamePositiveClickListener;
import unnamed.RenameNegativeClickListener;

/**
 * Every request this screen starts receives this activity as its listener, so all results come
 * back through the interface methods below. Each callback reads the outcome by casting the request
 * to ApiResponse and checking hasError, and some also check isConflict.
 */
public class SelectCameraInfoActivity extends AppCompatActivity implements View.OnClickListener, CameraSettingsListener,
        SeekBar.OnSeekBarChangeListener, SensitivityRequest.Listener, CameraUpdate.CameraChangeListener,
        VolumeRequest.Listener, CompoundButton.OnCheckedChangeListener,
        NotificationsRequest.Listener, LedMaskListener,
        DelayedDeleteRequest.Listener,
        CameraLocationListener, CameraCommandRequest.Listener,
        DetectionMessageRequest.Listener, AoiDisableRequest.Listener,
        SettingsHost, CommandResult.CommandListener,
        SubscriptionRequest.SubscriptionLoadListener,
        UserRequest.UserLoadListener,
        CameraInfoRequest.Listener,
        FirmwareVersionRequest.Listener,
        DetectionMessagePicker.Listener,
        CameraStatus.CameraStatusListener {

    /**
     * Set to true on every onActivityResult and cleared at the end of onResume, so only the single
     * resume that follows a returned result is affected.
     */
    public boolean returnedFromActivity = false;

    public AppConfig preferences;

    public Camera camera;

    /**
     * Replaced with a new latch of five on each full resume. The callbacks count down as follows:
     * onCameraChanged twice, onUserLoaded twice (when their follow-up request is skipped),
     * onCameraInfoLoaded once, onSubscriptionLoaded once, and onLatestBuildLoaded once. A complete
     * pass therefore reaches zero.
     */
    public CountDownLatch loadLatch;

    public SeekBar sensitivityBar;
    public SeekBar volumeBar;
    public SeekBar brightnessBar;

    public Handler handler;

    public View videoFlipView;

    public TextView nameText;
    public TextView timezoneText;
    public TextView locationText;

    public TextView sensitivityValueText;
    public TextView volumeValueText;
    public TextView sightModeText;
    public TextView detectionMessageText;

    /**
     * Built in onCreate for this camera. The paywall event and every conflict response go through
     * its showUpdateDialog.
     */
    public RetryHandler cameraRefresher;

    public Switch toNotify;
    public Switch ledMaskSwitch;
    public Switch videoFlipSwitch;

    /**
     * Interrupted and set to null in onPause. A new thread is started on the next full resume.
     */
    public Thread refreshThread;
    public View advancedDetectionView;
    public View upgradeView;
    public View lightMotionView;

    /**
     * Taps on the light settings title. Five taps reveal the mesh reset button. Reset to zero in
     * onResume.
     */
    public int hiddenTapCount;
    /**
     * Taps on the motion detection row. The sixth tap disables the row. Reset to zero in onResume.
     */
    public int devTapCount;

    /**
     * Holds the error state of the most recent firmware version callback. While it is true,
     * populateCameraDetails hides nothing but also shows no firmware update status.
     */
    public boolean hasFetchError;
    /**
     * Stays 0 until a firmware version loads without error. Because of this, the check latest >
     * build in populateCameraDetails is false until then.
     */
    public int latestFirmwareBuild;

    public LoadingDialog loadingHelper;

    public LinearLayout customGreetingsLayout;
    public LinearLayout sightLayout;

    /**
     * Loaded in onSubscriptionLoaded. For cameras this user owns, updateSightViews treats a null
     * value as having no paid plan.
     */
    public Subscription subscription;

    public View tapTargetView;

    /**
     * Taken from UserRepository on each resume and replaced by onUserLoaded only when that load
     * succeeds. It can be null, and the owner checks test for that.
     */
    public User user;

    public TextView brightnessValueText;

    public TextView firmwareStatusText;

    @Override
    public void onCameraChanged(CameraUpdate request, Camera response) {
        // Counts down for the camera load; a skipped firmware check counts down here in place of
        // onLatestBuildLoaded.
        loadLatch.countDown();
        // When the firmware check is sent, its result is expected to supply the second countdown
        // for this load.
        if (response.shouldPerformFirmwareUpToDateCheck()) {
            new FirmwareCheckRequest(this, response, this).execute();
        } else {
            loadLatch.countDown();
        }
    }

    @Override
    public void onCameraInfoLoaded(CameraInfoRequest request, Camera response) {
        loadLatch.countDown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getIntent().getExtras() is dereferenced right away, so the launcher must pass the extra
        // "camera_id".
        super.onCreate(savedInstanceState);
        // Registering here is paired with unregistering in onDestroy. Without the unregister, the
        // bus would keep a reference to this finished activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_select_camera_info);

        camera = CameraQueries.findCameraBySerial(getIntent().getExtras().getString("camera_id"));
        handler = new Handler();
        preferences = AppConfig.getInstance(getApplicationContext());
        loadingHelper = new LoadingDialog(this);

        toNotify = findViewById(R.id.receiveAlertsSwitch);
        advancedDetectionView = findViewById(R.id.aiWrapper);
        upgradeView = findViewById(R.id.aiOrangeDot);
        lightMotionView = findViewById(R.id.lightSettingsOrangeDot);
        nameText = findViewById(R.id.cameraName);
        timezoneText = findViewById(R.id.cameraTimezone);

        sensitivityValueText = findViewById(R.id.cameraSensitivityText);
        sensitivityBar = findViewById(R.id.cameraSensitivity);
        sensitivityBar.setOnSeekBarChangeListener(this);

        volumeBar = findViewById(R.id.cameraVolume);
        volumeValueText = findViewById(R.id.cameraVolumeText);
        volumeBar.setOnSeekBarChangeListener(this);

        // The rows that apply a setting to other cameras, together with their dividers, appear
        // only when listCamerasByStatus returns more than one camera.
        int visibility = CameraQueries.listCamerasByStatus().size() > 1 ? View.VISIBLE : View.GONE;
        findViewById(R.id.lightApply).setVisibility(visibility);
        findViewById(R.id.lightApplyDivider).setVisibility(visibility);
        findViewById(R.id.timezoneApply).setVisibility(visibility);
        findViewById(R.id.timezoneApplyDivider).setVisibility(visibility);
        findViewById(R.id.sensitivityApply).setVisibility(visibility);
        findViewById(R.id.sensitivityApplyDivider).setVisibility(visibility);
        findViewById(R.id.volumeApply).setVisibility(visibility);
        findViewById(R.id.volumeApplyDivider).setVisibility(visibility);

        ledMaskSwitch = findViewById(R.id.ledMaskIsSwitch);
        locationText = findViewById(R.id.location);

        tapTargetView = findViewById(R.id.motionDetectionSettings);

        videoFlipView = findViewById(R.id.videoFlipWrapper);
        videoFlipSwitch = findViewById(R.id.videoFlipSwitch);
        sightModeText = findViewById(R.id.aiStatus);
        detectionMessageText = findViewById(R.id.detectionSoundText);

        // The flip switch only gets this activity as its listener through
        // setSwitchCheckedSilently. When flipping is not supported, the listener is explicitly
        // cleared, so the hidden switch never sends a request.
        if (this.camera.canFlipVideo()) {
            videoFlipView.setVisibility(View.VISIBLE);
            setSwitchCheckedSilently(videoFlipSwitch, camera.isVideoFlip());
        } else {
            videoFlipView.setVisibility(View.GONE);
            videoFlipSwitch.setOnCheckedChangeListener(null);
        }

        brightnessBar = findViewById(R.id.brightness);
        brightnessValueText = findViewById(R.id.brightnessText);
        firmwareStatusText = findViewById(R.id.firmwareInfo);

        // Must be created after camera is resolved, because it is built around that camera.
        cameraRefresher = new RetryHandler(camera, this);

        customGreetingsLayout = findViewById(R.id.customGreetings);
        sightLayout = findViewById(R.id.areaOfInterestWrapper);

        // Doorbells relabel the light and LED rows, show the press chime row, and swap the camera
        // notifications row for the doorbell notifications row.
        if (camera.isDoorbell()) {
            ((TextView) findViewById(R.id.settingsLightTitle)).setText(R.string.packageLight);
            ((TextView) findViewById(R.id.itemStatusTitle)).setText(R.string.buttonLed);
            findViewById(R.id.doorbellPressChime).setVisibility(View.VISIBLE);
            findViewById(R.id.camerasNotifications).setVisibility(View.GONE);
            findViewById(R.id.doorbellNotifications).setVisibility(View.VISIBLE);
        }
    }

    /**
     * MAIN thread mode has EventBus deliver this on the UI thread, so the dialogs can be shown
     * directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomGreetingsShowDialogsEvent(PaywallEvent event) {
        // When the paywall is required, the positive action opens PremiumPlansActivity and close
        // does nothing. Otherwise the camera refresh dialog is shown.
        if (event.shouldShowPaywall) {
            DialogUtils.showChoiceDialog(this,
                    R.string.whoopsErrorTitle,
                    R.string.setCustomGreetingErrorMsg,
                    2131821257,
                    R.string.close,
                    new Runnable() {
                        @Override
                        public void run() {
                            SelectCameraInfoActivity.this.startActivity(new Intent(
                                    SelectCameraInfoActivity.this.getApplicationContext(),
                                    PremiumPlansActivity.class));
                        }
                    },
                    null);
        } else {
            cameraRefresher.showUpdateDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the toolbar home button is handled here. Returning false for other items lets the
        // framework process them.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh thread when the screen leaves the foreground. Setting the field to
        // null makes sure it is not interrupted a second time.
        if (refreshThread != null) {
            refreshThread.interrupt();
            refreshThread = null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only updates the value labels while a bar moves. Requests are sent only when the drag
        // ends, in onStopTrackingTouch.
        switch (seekBar.getId()) {
            case R.id.brightness:
                // The brightness bar runs from 0 to 99 and is shown shifted by one as 1 to 100
                // percent. For example, progress 49 is displayed as 50%.
                brightnessValueText.setText(getString(R.string.percentageString, String.valueOf(progress + 1)));
                break;
            case R.id.cameraSensitivity:
                sensitivityValueText.setText(String.valueOf(progress));
                break;
            case R.id.cameraVolume:
                volumeValueText.setText(String.valueOf(progress));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both hidden tap counters restart at zero each time the screen returns, so the tap
        // sequences must be completed within one visit.
        devTapCount = 0;
        hiddenTapCount = 0;

        user = UserRepository.getCurrentUser();
        // Draws the cached data first, so the screen is filled before any network response
        // arrives.
        populateCameraDetails();
        // Set in onActivityResult and cleared below. When the screen comes back from an activity
        // started for a result, the five network loads and the latch thread are skipped for that
        // one resume, and only the cached data is redrawn.
        if (!returnedFromActivity) {
            // The count of five must match the countdowns made by the callbacks listed on the
            // loadLatch field. Changing which loads are made means changing this number.
            loadLatch = new CountDownLatch(5);
            refreshThread = new Thread(new LatchWaitRunnable(this));
            refreshThread.start();
            ((ApiResponse) TaskFactory.loadUser(this, this)).execute();
            ((ApiResponse) TaskFactory.requestCamera(this, camera, this)).execute();
            ((ApiResponse) TaskFactory.requestCameraInfo(this, camera, "1", this)).execute();
            // The owner info request is sent only when the camera is not shared with the current
            // user. It does not count down the latch in any callback shown here.
            if (!camera.isShared(UserRepository.getCurrentUser())) {
                ((ApiResponse) TaskFactory.requestOwnerInfo(this, this)).execute();
            }
        }
        returnedFromActivity = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The loading dialog is shown before the bar is identified. The sensitivity and volume
        // callbacks dismiss it.
        loadingHelper.show();
        switch (seekBar.getId()) {
            case R.id.brightness:
                // The brightness value is stored one higher than the bar progress, matching the
                // offset subtracted in populateCameraDetails.
                camera.setBrightness(seekBar.getProgress() + 1);
                new BrightnessRequest(this, TaskFactory.getToken(this), camera, this).execute();
                break;
            case R.id.cameraSensitivity:
                // Inverts the bar and scales it to 0..255 using integer division. For example,
                // progress 40 gives (100-40)*255/100 = 153, progress 0 gives 255, and progress 100
                // gives 0.
                int val = (100 - seekBar.getProgress()) * 255 / 100;
                new SensitivityRequest(this, TaskFactory.getToken(this), camera, val, this).execute();
                break;
            case R.id.cameraVolume:
                new VolumeRequest(this, TaskFactory.getToken(this), camera, seekBar.getProgress(), this).execute();
                break;
        }
    }

    /**
     * This runs only for user changes, because every programmatic update goes through
     * setSwitchCheckedSilently, which detaches this listener first.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (compoundButton.getId()) {
            case R.id.ledMaskIsSwitch:
                loadingHelper.show();
                LedMaskRequest ledMaskRequest = new LedMaskRequest(this, TaskFactory.getToken(this), camera, this);
                // The request toggles the LED mask state stored on the camera rather than reading
                // the switch position. The switch shows the inverse of isLedMask.
                ledMaskRequest.ledMask = !ledMaskRequest.camera.isLedMask();
                ledMaskRequest.execute();
                return;
            case R.id.receiveAlertsSwitch:
                loadingHelper.show();
                ((ApiResponse) TaskFactory.updateNotifications(this, preferences.getAuthToken(), camera, z, false, this)).execute();
                return;
            case R.id.videoFlipSwitch:
                loadingHelper.show();
                // The flip value is written to the local camera before the request, so the request
                // carries the new state.
                camera.setVideoFlip(videoFlipSwitch.isChecked());
                new CameraFlipSetting(this, TaskFactory.getToken(this), camera, this).execute();
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(final View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.aiWrapper:
                intent = new Intent(this, AdvancedDetectionSettingsActivity.class);
                intent.putExtra("camera_id", camera.getSerialNumber());
                // Request code 3 makes onActivityResult refresh the camera from the DAO session
                // and redraw the Sight views, whatever the result code.
                startActivityForResult(intent, 3);
                break;
            case R.id.areaOfInterestWrapper:
                // Area of interest settings open only while Sight is off. Otherwise a message
                // dialog is shown instead.
                if (!camera.isSightOn()) {
                    intent = new Intent(this, AreaOfInterestActivity.class);
                    intent.putExtra("camera_id", camera.getSerialNumber());
                    intent.putExtra("aoiType", 3);
                    startActivity(intent);
                } else {
                    DialogUtils.showMessageDialog(this, R.string.movedToKunaAITitle, R.string.movedToKunaAIMessage, null);
                }
                break;
            case R.id.cameraNameLayout:
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.cameraName);
                final View dialogView = getLayoutInflater().inflate(R.layout.dialog_greeting_name, null);
                builder.setView(dialogView);
                ((EditText) dialogView.findViewById(R.id.text)).setText(camera.getName());
                // The positive button's listener is replaced after show() so that clicking OK runs
                // RenameCameraClickListener with the dialog view. A listener set on the button
                // directly does not dismiss the dialog on its own.
                builder.setPositiveButton(R.string.ok, new RenamePositiveClickListener(this));
                builder.setNegativeButton(R.string.cancel, new RenameNegativeClickListener(this));
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                alertDialog.getButton(-1).setOnClickListener(new RenameCameraClickListener(this, dialogView, alertDialog));
                break;
            case R.id.carsWrapper:
                Subscription subscription = this.subscription;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                int planCode = TargetPlanSelectFragment.code;
                Bundle bundle = new Bundle();
                // The current subscription is passed to the plan picker under the key
                // "canToggleSight". It may be null before onSubscriptionLoaded runs.
                bundle.putParcelable("canToggleSight", subscription);
                TargetPlanSelectFragment targetPlanSelectFragment = new TargetPlanSelectFragment();
                targetPlanSelectFragment.setArguments(bundle);
                targetPlanSelectFragment.show(transaction, null);
                break;
            case R.id.changeWifi:
                // Only the owner can start the Wi-Fi change setup. Any other user, including when
                // user is null, gets an error dialog that includes the camera's basic user id.
                if (user != null && user.isOwnerOf(camera)) {
                    intent = new Intent(this, SetupCameraActivity.class);
                    intent.putExtra("deviceType", camera.getBrandCameraIdentifier());
                    intent.putExtra("changeWifi", true);
                    startActivity(intent);
                    break;
                }

                DialogUtils.showTextDialog(this,
                        getString(R.string.error),
                        getString(R.string.onlyTheOwnerCanChangeWiFi,
                                camera.getBasicUserId()),
                        null);
                break;
            case R.id.customGreetings:
                // Custom greetings are closed to shared users. Owners are sent to
                // GreetingUtils.openCustomGreetings.
                if (camera.isShared(user)) {
                    DialogUtils.showMessageDialog(this, R.string.whoopsErrorTitle, R.string.ownerCameraErrorMsg, null);
                } else {
                    GreetingUtils.openCustomGreetings(this, user, camera);
                }

                break;
            case R.id.deleteKuna:
                intent = new Intent(this, DeleteDeviceActivity.class);
                // Reuses the launching intent's extras, which already hold "camera_id", and adds
                // the serial again under "camera".
                Bundle extras = getIntent().getExtras();
                extras.putSerializable("camera", camera.getSerialNumber());
                intent.putExtras(extras);
                startActivity(intent);
                break;
            case R.id.detectionSound:
                final DetectionMessagePicker questionDialog =
                        new DetectionMessagePicker(true, camera);
                questionDialog.show(this, this, camera.getDetectionMessage(), true);
                break;
            case R.id.detectionSoundTest:
                final int messageId = camera.getDetectionMessage();
                // Plays the currently selected detection message on the camera. The stream events
                // this request reports are ignored.
                StreamEvent.StreamListener listener = new StreamEvent.StreamListener() {

                    @Override
                    public void onStreamEvent(StreamEvent request) {

                    }
                };
                new PlayMessageRequest(this, TaskFactory.getToken(this), this.camera, messageId, listener)
                        .execute();
                break;
            case R.id.deviceHealth:
                intent = new Intent(this, DeviceHealthActivity.class);
                extras = getIntent().getExtras();
                extras.putSerializable("camera_id", camera.getSerialNumber());
                intent.putExtras(extras);
                startActivity(intent);
                break;
            case R.id.doorbellNotifications:
                intent = new Intent(this, DoorbellNotificationsActivity.class);
                intent.putExtra("camera_id", camera.getSerialNumber());
                startActivity(intent);
                break;
            case R.id.doorbellPressChime:
                intent = new Intent(this, DoorbellPressActivity.class);
                intent.putExtra("camera_id", camera.getSerialNumber());
                startActivity(intent);
                break;
            case R.id.lightApply:
                openApplyToOthers(2);
                // Modes passed to openApplyToOthers: 0 for timezone, 1 for sensitivity, 2 for
                // light, 3 for volume.
                break;
            case R.id.lightSettings:
                intent = new Intent(this, LightSettingsActivity.class);
                intent.putExtra("camera_id", camera.getSerialNumber());
                startActivity(intent);
                break;
            case R.id.locationWrapper:
                intent = new Intent(this, LocationActivity.class);
                intent.putExtra("locationAddress", camera.getLocationAddress());
                // Request code 2 is handled in onActivityResult only when the result is RESULT_OK
                // and the returned intent has a location wrapper.
                startActivityForResult(intent, 2);
                break;
            case R.id.motionDetectionSettings:
                // Each tap counts. On the sixth and any later tap, the row is made unclickable, a
                // toast is shown, and the Sight views are redrawn.
                devTapCount++;
                if (devTapCount >= 6) {
                    tapTargetView.setClickable(false);
                    Toast.makeText(this, R.string.detectionSettingsToast, Toast.LENGTH_SHORT).show();
                    updateSightViews();
                }
                break;
            case R.id.removeKuna:
                // After confirmation, sends a delete request for the current user's email on this
                // camera. A null user at this point would fail on getEmail.
                DialogUtils.showConfirmDialog(this, R.string.removeSharedAccess, R.string.removeSharedAccessMessage, new Runnable() {
                    @Override
                    public void run() {
                        loadingHelper.show();
                        new SharedUserDeleteRequest(SelectCameraInfoActivity.this, TaskFactory.getToken(SelectCameraInfoActivity.this),
                                camera, user.getEmail(), SelectCameraInfoActivity.this).execute();
                    }
                }, null);
                break;
            case R.id.resetMeshButton:
                ((ApiResponse) TaskFactory.sendCameraCommand(this, camera, true, false, this)).execute();
                loadingHelper.show();
                break;
            case R.id.sensitivityApply:
                openApplyToOthers(1);
                break;
            case R.id.settingsLight:
                hiddenTapCount++;
                // Once the count reaches five, the mesh reset button becomes visible and stays
                // visible for as long as the activity lives.
                if (hiddenTapCount >= 5) {
                    findViewById(R.id.resetMeshButtonWrapper).setVisibility(View.VISIBLE);
                }
                break;
            case R.id.shareKuna:
                intent = new Intent(this, ShareCameraActivity.class);
                intent.putExtra("camera_id", camera.getSerialNumber());
                startActivity(intent);
                break;
            case R.id.timezone:
                intent = new Intent(this, TimezoneActivity.class);
                extras = getIntent().getExtras();
                extras.putSerializable("camera_id", camera.getSerialNumber());
                extras.putSerializable("update_camera_timezone", true);
                intent.putExtras(extras);
                // Request code 1 makes onActivityResult reload the camera and redraw only the
                // timezone text, on RESULT_OK.
                startActivityForResult(intent, 1);
                break;
            case R.id.timezoneApply:
                openApplyToOthers(0);
                break;
            case R.id.volumeApply:
                openApplyToOthers(3);
            default:
                break;
        }
    }

    @Override
    public void onAoiDisabled(AoiDisableRequest aoiDisableRequest, Camera camera) {
        loadingHelper.dismiss();
        // Only errors are reported. A successful response just closes the loading dialog.
        if (((ApiResponse) aoiDisableRequest).hasError()) {
            DialogUtils.showApiError(this, R.string.error, aoiDisableRequest);
            return;
        }
    }

    @Override
    public void onDetectionMessageSelected(int messageId, String returnedMessageId) {
        loadingHelper.show();
        final Map<String, String> list = new HashMap<>();
        // The map is built but not sent. The request carries only messageId.
        list.put("MESSAGE_ID", returnedMessageId);
        new UpdateDetectionMessageRequest(this, TaskFactory.getToken(this), camera,
                messageId, this).execute();
    }

    @Override
    public void onCommandResult(CommandResult request, Camera camera) {
        loadingHelper.dismiss();
        if (((ApiResponse) request).hasError()) {
            DialogUtils.showApiError(this, R.string.error, request);
            return;
        }
    }

    @Override
    public void onNotificationsUpdated(NotificationsRequest request, Camera camera) {
        // The switch is reset silently from the returned camera before the error is checked, so it
        // shows the camera's state whether or not the update worked.
        setSwitchCheckedSilently(toNotify, camera.isNotificationsEnabled());
        ApiResponse response = (ApiResponse) request;
        if (response.hasError()) {
            // A conflict response opens the refresher's update dialog. Any other error shows the
            // notifications error.
            if (response.isConflict()) {
                this.cameraRefresher.showUpdateDialog();
            } else {
                DialogUtils.showApiError(this, R.string.updateNotificationsError, request);
            }
        }
        loadingHelper.dismiss();
    }

    @Override
    public void onSensitivityUpdated(SensitivityRequest request, Camera camera) {
        // The bar is set back from the camera's sensitivity through AppHelper.brightnessToPercent,
        // so it shows the value the camera returned and not the position the user dragged to.
        this.sensitivityBar.setProgress(AppHelper.brightnessToPercent(camera.getSensitivity()));
        loadingHelper.dismiss();
        ApiResponse response = (ApiResponse) request;
        if (response.hasError()) {
            if (response.isConflict()) {
                this.cameraRefresher.showUpdateDialog();
            } else {
                DialogUtils.showApiError(this, R.string.updateSensitivityError, request);
            }
        }
    }

    @Override
    public void onDetectionMessageUpdated(DetectionMessageRequest request, Camera camera) {
        loadingHelper.dismiss();
        ApiResponse response = (ApiResponse) request;
        // On success only the greeting label and the test button are redrawn. A conflict opens the
        // refresh dialog.
        if (!response.hasError()) {
            updateDetectionMessage();
        } else if (response.isConflict()) {
            this.cameraRefresher.showUpdateDialog();
        } else {
            DialogUtils.showApiError(this, R.string.updateDetectionSoundError, request);
        }
    }

    @Override
    public void onCameraCommandSent(CameraCommandRequest request) {
        loadingHelper.dismiss();
        if (!((ApiResponse) request).hasError()) {
            Toast.makeText(this, R.string.resetCompanionLinkSuccess, Toast.LENGTH_SHORT).show();
        } else {
            DialogUtils.showApiError(this, R.string.resetCompanionLinkErrorTitle, request);
        }
    }

    /**
     * Passes the serial number and the action mode to ApplyToOthersActivity. It is started without
     * waiting for a result, so onResume does a full reload when the user comes back.
     */
    public final void openApplyToOthers(int mode) {
        Bundle bundle = new Bundle();
        bundle.putString("camera_id", camera.getSerialNumber());
        bundle.putInt("applyToOthersAction", mode);
        Intent intent = new Intent(this, ApplyToOthersActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Synchronized together with populateCameraDetails, which calls it. It reads camera, user,
     * subscription and preferences, so it should run after those fields are updated.
     */
    public synchronized void updateSightViews() {
        if (camera.isDoorbell()) {
            findViewById(R.id.areaOfInterestAndDividerWrapper).setVisibility(View.VISIBLE);
            // For doorbells the area of interest row is dimmed to half opacity while Sight is on,
            // matching the onClick case that blocks it.
            sightLayout.setAlpha(!camera.isSightOn() ? 1.0f : 0.5f);
        }

        final boolean introduceMotionSensitivity =
                GreetingUtils.shouldShowLightMotionIntro(
                        preferences,
                        camera.isSightOn(),
                        camera.isLightMotionActivated(),
                        camera.isDoorbell()
                );

        if (introduceMotionSensitivity) {
            // The intro is recorded as shown and committed before the dialog is displayed.
            AppConfig.prefsEditor.putBoolean("introducedToLightMotionSensitivityKey", true);
            AppConfig.prefsEditor.commit();

            final FragmentTransaction transaction =
                    getSupportFragmentManager().beginTransaction();

            LightMotionIntroDialog dialogFragment =
                    new LightMotionIntroDialog();

            dialogFragment.show(transaction, null);
        }

        final boolean showLightMotionTutorial =
                GreetingUtils.shouldShowLightMotionTutorial(
                        preferences,
                        camera.isSightOn(),
                        camera.isLightMotionActivated(),
                        camera.isDoorbell()
                );

        if (showLightMotionTutorial) {
            lightMotionView.setVisibility(View.VISIBLE);
        } else {
            lightMotionView.setVisibility(View.GONE);
        }

        // The upgrade dot follows the premium flag stored in preferences, not the loaded
        // subscription.
        if (preferences.isPremium()) {
            upgradeView.setVisibility(View.GONE);
        } else {
            upgradeView.setVisibility(View.VISIBLE);
        }

        String sightText = camera.isSightOn() ?
                getString(R.string.on) :
                getString(R.string.off);

        // For a camera shared with this user, a paid plan is judged from the camera's own
        // subscription. For an owned camera it is judged from this activity's loaded subscription.
        // Grandfathered cameras are never dimmed.
        boolean hasPaidPlan =
                camera.isShared(user) ?
                        camera.getSubscription() != null : subscription != null;

        if (!hasPaidPlan && !camera.isGrandfathered()) {
            advancedDetectionView.setAlpha(0.5f);
        } else {
            advancedDetectionView.setAlpha(1.0f);
        }

        sightModeText.setText(sightText);

        View detectOnlyView = findViewById(R.id.sensitivityWrapper);

        // The sensitivity wrapper is looked up by id and checked for null before use. It is hidden
        // when Sight is on or the camera is a doorbell.
        if (detectOnlyView != null) {
            detectOnlyView.setVisibility(
                    camera.isSightOn() || camera.isDoorbell() ?
                            View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onLatestBuildLoaded(FirmwareVersionRequest request, int latestFirmwareBuild) {
        loadLatch.countDown();

        // On error the previously stored build is kept, but the error flag hides the firmware
        // status on the next redraw.
        hasFetchError =
                ((ApiResponse) request).hasError();
        if (!hasFetchError) {
            this.latestFirmwareBuild = latestFirmwareBuild;
        }
    }

    public synchronized void populateCameraDetails() {
        setTitle(camera.getName());
        updateSightViews();
        updateDetectionMessage();

        // Redraws every control from the cached camera. Switches are set silently so this refresh
        // does not send requests.
        volumeBar.setProgress(camera.getVolume());
        sensitivityBar.setProgress(AppHelper.brightnessToPercent(camera.getSensitivity()));
        nameText.setText(camera.getName());
        timezoneText.setText(camera.getTimezone());
        locationText.setText(camera.getLocationAddress());
        setSwitchCheckedSilently(ledMaskSwitch, !camera.isLedMask());
        setSwitchCheckedSilently(toNotify, camera.isNotificationsEnabled());
        sensitivityBar.setProgress(AppHelper.brightnessToPercent(camera.getSensitivity()));

        if (camera.hasBrightnessControl()) {
            findViewById(R.id.brightnessCard).setVisibility(View.VISIBLE);
            // Brightness is stored as 1..100 and the bar runs from 0 to 99. For example,
            // brightness 50 gives progress 49. The label is set directly from the stored value.
            int val = camera.getBrightness();
            val -= 1;
            brightnessBar.setMax(99);
            brightnessBar.setProgress(val);
            brightnessValueText.setText(getString(R.string.percentageString,
                    String.valueOf(camera.getBrightness())));
            // The listener is attached after the progress is set, so the first setProgress does
            // not go through onProgressChanged.
            brightnessBar.setOnSeekBarChangeListener(this);
        } else {
            findViewById(R.id.brightnessCard).setVisibility(View.GONE);
        }

        View shareCameraView = findViewById(R.id.shareKuna);
        View leaveSharedCameraView = findViewById(R.id.removeKuna);
        View removeCameraView = findViewById(R.id.deleteKuna);
        View shareSectionView = findViewById(R.id.shareKunaDivider);
        // Owners see share and delete. Everyone else, including when user is null, sees the leave
        // shared access row instead.
        if (user != null && user.isOwnerOf(camera)) {
            shareCameraView.setVisibility(View.VISIBLE);
            removeCameraView.setVisibility(View.VISIBLE);
            shareCameraView.setOnClickListener(this);
            shareSectionView.setVisibility(View.VISIBLE);
        } else {
            leaveSharedCameraView.setVisibility(View.VISIBLE);
            removeCameraView.setVisibility(View.GONE);
            leaveSharedCameraView.setOnClickListener(this);
        }

        ((TextView) findViewById(R.id.cameraSerialNumber)).setText(camera.getSerialNumber());

        // The update status appears only when the version check succeeded, the camera is online, a
        // newer build is known, and the current build is positive. For example, latest 120 with
        // build 110 shows it, but build 0 does not.
        if (!hasFetchError && !camera.isOffline()
                && latestFirmwareBuild > camera.getBuild()
                && camera.getBuild() > 0) {
            int firmwareStatusTextResId;
            int firmwareStatusTextColor;

            // A firmware update already in progress is shown as "updating" in blue. Otherwise a
            // red prompt to update is shown.
            if (camera.hasFirmwareUpdateStarted()) {
                firmwareStatusTextResId = R.string.updatingFirmware;
                firmwareStatusTextColor = ColorResolver.getColor(this, R.color.firmwareUpdatingBlue);
            } else {
                firmwareStatusTextResId = R.string.updateFirmware;
                firmwareStatusTextColor = ColorResolver.getColor(this, R.color.statusRed);
            }

            firmwareStatusText.setText(firmwareStatusTextResId);
            firmwareStatusText.setTextColor(firmwareStatusTextColor);
            firmwareStatusText.setVisibility(View.VISIBLE);
        }

        if (user != null) {
            // The greetings row is shown at full opacity only to an eligible owner. When user is
            // null its opacity is left unchanged.
            if (!user.isEligibleForCustomGreetings() || !user.isOwnerOf(camera)) {
                customGreetingsLayout.setAlpha(0.5f);
            } else {
                customGreetingsLayout.setAlpha(1.0f);
            }
        }

        if (camera.isDoorbell()) {
            ((TextView) findViewById(R.id.doorbellNotificationsText)).setText(AppHelper.getNotificationLabel(camera, this));
        }
    }

    /**
     * Removing the listener before setChecked keeps onCheckedChanged from sending a request when a
     * switch is set from code. Re-attaching this activity afterwards turns user changes back on.
     */
    public void setSwitchCheckedSilently(Switch s, boolean checked) {
        s.setOnCheckedChangeListener(null);
        s.setChecked(checked);
        s.setOnCheckedChangeListener(this);
    }

    public void updateDetectionMessage() {
        // The label is looked up from the camera's basic user id and message id. The test button
        // is shown only when a detection sound is enabled.
        final String detectionMessage = GreetingUtils.getGreetingName(this,
                camera.getBasicUserId(), camera.getDetectionMessage());
        detectionMessageText.setText(detectionMessage);

        final View hasDetectionSoundView = findViewById(R.id.detectionSoundTest);

        if (camera.hasDetectionSoundOn()) {
            hasDetectionSoundView.setVisibility(View.VISIBLE);
        } else {
            hasDetectionSoundView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserLoaded(UserRequest userRequest, User user) {
        // Counts down once for this load. The second countdown comes from onSubscriptionLoaded, or
        // is made directly here when no subscription request is sent.
        loadLatch.countDown();
        if (!((ApiResponse) userRequest).hasError()) {
            this.user = user;
        }
        // This decision reads the user passed to the callback, not the field that was just
        // updated.
        if (user.isHasSubscriptions()) {
            ((ApiResponse) TaskFactory.createSubscriptionRequest(this, this)).execute();
        } else {
            loadLatch.countDown();
        }
    }

    @Override
    public void onSubscriptionLoaded(SubscriptionRequest request, Subscription subscription) {
        // Counts down whether or not the load succeeded. A failure leaves the previous
        // subscription in place and shows the user-load error.
        loadLatch.countDown();
        if (!((ApiResponse) request).hasError()) {
            this.subscription = subscription;
        } else {
            DialogUtils.showApiError(this, R.string.getUserError, request);
        }
    }

    @Override
    public void onVolumeUpdated(VolumeRequest volumeRequest, Camera camera) {
        // The bar is set back to the returned camera's volume before the error is checked, as in
        // the sensitivity callback.
        volumeBar.setProgress(camera.getVolume());
        loadingHelper.dismiss();
        ApiResponse response = (ApiResponse) volumeRequest;
        if (response.hasError()) {
            if (response.isConflict()) {
                this.cameraRefresher.showUpdateDialog();
            } else {
                DialogUtils.showApiError(this, R.string.updateVolumeError, volumeRequest);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set for every request code and result, so the next onResume redraws from cache and skips
        // the network loads.
        returnedFromActivity = true;
        if (requestCode == 3) {
            // Advanced detection settings may have changed the stored camera. Refreshing from the
            // DAO session pulls those changes in before the Sight views are redrawn.
            KunaApplication.daoSession.refresh(camera);
            if (user == null) {
                user = UserRepository.getCurrentUser();
            }
            updateSightViews();
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    KunaApplication.daoSession.refresh(camera);
                    timezoneText.setText(camera.getTimezone());
                    break;
                case 2:
                    // The location request is sent only when the returned intent carries a
                    // wrapper. The loading dialog is shown just before it.
                    LocationWrapper locationWrapper = data.getParcelableExtra("locationWrapper");
                    if (locationWrapper != null) {
                        loadingHelper.show();
                        new CameraLocationRequest(this, TaskFactory.getToken(this), camera, locationWrapper, this).execute();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCustomGreetingAdded(DetectionMessagePicker source, final CustomGreeting customGreeting) {
        loadingHelper.show();
        new CreateCustomGreetingRequest(this, TaskFactory.getToken(this), camera, customGreeting, new CustomGreetingRequest.Listener() {
            @Override
            public void onGreetingCreated(CustomGreetingRequest request, CustomGreeting customGreeting) {
                // On success the new greeting is added to the picker that raised the event. On
                // error an unexpected-error dialog is shown. The loading dialog is closed in both
                // cases.
                if (!((ApiResponse) request).hasError()) {
                    source.addGreeting(SelectCameraInfoActivity.this, customGreeting, SelectCameraInfoActivity.this);
                } else {
                    DialogUtils.showMessageDialog(SelectCameraInfoActivity.this, R.string.downloadGreetingErrorTitle, R.string.unexpectedError, null);
                }
                loadingHelper.dismiss();
            }
        }).execute();
    }

    @Override
    public void onDelayedDelete(DelayedDeleteRequest delayedDeleteRequest) {
        loadingHelper.dismiss();
        // On success, acknowledging the dialog removes the camera locally and opens MainActivity
        // with the given flags. Errors show the remove-shared error.
        if (!((ApiResponse) delayedDeleteRequest).hasError()) {
            DialogUtils.showTitleDialog(this, R.string.removeSharedSuccess, new Runnable() {
                @Override
                public void run() {
                    CameraQueries.deleteCamera(camera);
                    Intent intent = new Intent(SelectCameraInfoActivity.this, MainActivity.class);
                    intent.addFlags(268468224);
                    startActivity(intent);
                }
            });
            return;
        }
        DialogUtils.showApiError(this, R.string.removeSharedError, delayedDeleteRequest);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before super.onBackPressed(), which finishes the activity, so the
        // caller receives OK.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onCameraStatus(CameraStatus status) {
    }
}
