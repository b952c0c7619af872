/*
 * Runs the setup as a state machine on the step field. showStep stores the step, shows or hides
 * the shared Next button and swaps one fragment into setup_container. The fragments call back
 * through the host interfaces this class implements. Scan results and the GATT link's events come
 * back through ScanHandler, the cloud tasks through their listener callbacks, and each callback
 * chooses the next step. The choices made along the way are kept in fields and sent only later:
 * the network, name and token in sendWifiConfiguration, the location and zone once the joined
 * camera has been loaded from the cloud.
 */
package com.raldevia.kuna.activities.setup;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.fragments.AlreadyCoveredCameraCoupon;
import com.raldevia.kuna.fragments.SearchCamera;
import com.raldevia.kuna.fragments.SetupCameraCoupon;
import com.raldevia.kuna.fragments.SetupCameraCustomWifi;
import com.raldevia.kuna.fragments.SetupCameraDone;
import com.raldevia.kuna.fragments.SetupCameraLightSettingsInterstitial;
import com.raldevia.kuna.fragments.SetupCameraLocation;
import com.raldevia.kuna.fragments.SetupCameraName;
import com.raldevia.kuna.fragments.SetupCameraTimezone;
import com.raldevia.kuna.fragments.SetupCameraWifi;
import com.raldevia.kuna.fragments.SetupCameraWifiInterstitial;
import com.raldevia.kuna.models.BluetoothRssiDevice;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.LightSchedule;
import com.raldevia.kuna.models.LocationWrapper;
import com.raldevia.kuna.models.Wifi;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import unnamed.ApiResponse;
import unnamed.AppHelper;
import unnamed.ApplyListener;
import unnamed.ApplyPatchRequest;
import unnamed.BluetoothSetupListener;
import unnamed.CameraListener;
import unnamed.CameraOwnershipTask;
import unnamed.CameraRecordSaver;
import unnamed.CameraSetupFragment;
import unnamed.CameraSetupView;
import unnamed.DetectionMessageRequest;
import unnamed.CameraSyncTask;
import unnamed.DialogUtils;
import unnamed.LightSettingsFragment;
import unnamed.LocationSelectListener;
import unnamed.OffsetRequest;
import unnamed.OptionRequest;
import unnamed.OwnershipCallback;
import unnamed.ScanHandler;
import unnamed.SetupController;
import unnamed.SetupGattCallback;
import unnamed.TaskFactory;
import unnamed.UpdateDetectionMessageRequest;
import unnamed.UserRepository;
import unnamed.WifiPasswordFragment;

/**
 * Screen that sets up a camera, or with "changeWifi" moves a set-up camera to another Wi-Fi
 * network. Callers pass the kind of device in "deviceType" (Camera.getBrandCameraIdentifier()).
 *
 * The steps: a Bluetooth scan lists the cameras nearby (SearchCamera); the chosen one is connected
 * and reports its serial number and the Wi-Fi networks it sees; the cloud says whether another
 * account owns it (CameraOwnershipTask) and loads the camera it knows (its time zone); then the
 * Wi-Fi network (SetupCameraWifi, or SetupCameraCustomWifi for one the camera does not list), its
 * password (WifiPasswordFragment), the name (SetupCameraName), the location (SetupCameraLocation)
 * and the time zone (SetupCameraTimezone). The camera is then given the network over Bluetooth
 * (SetupCameraWifiInterstitial), joins the cloud, is loaded from it, gets its location and time
 * zone (ApplyPatchRequest); a doorbell is asked what it says to visitors
 * (CameraSetupFragment, play_msg_on_detect), the others when their light turns on
 * (SetupCameraLightSettingsInterstitial, then LightSettingsFragment: the schedules, offsets and
 * motion timeout); a camera not yet on a plan or trial is offered a coupon code
 * (SetupCameraCoupon, CouponCheckTask), a covered one is told so (AlreadyCoveredCameraCoupon),
 * and the last step (SetupCameraDone) says it is set.
 * Changing Wi-Fi stops after the network is given.
 */
public class SetupCameraActivity extends AppCompatActivity implements SetupCallbacks, SetupController,
        CameraSetupView, BluetoothSetupListener, OwnershipCallback, ApplyListener, CameraSyncTask.Listener,
        DetectionMessageRequest.Listener, CameraListener.CameraCallback, OptionRequest.OptionListener {

    /**
     * Intent extra keys; AddNewDeviceActivity and DoorbellInstallTutorialActivity pass the device
     * type under EXTRA_DEVICE_TYPE.
     */
    public static final String EXTRA_DEVICE_TYPE = "deviceType";
    public static final String EXTRA_CHANGE_WIFI = "changeWifi";

    /**
     * Steps 0 to 6 are in screen order: goBack steps back by one within 1 to 5, and
     * showConnectionResult tests the range 1 to 5, so renumbering changes both; 7 and 10 to 20 lie
     * outside those ranges.
     */
    public static final int STEP_SEARCH = 0;
    public static final int STEP_WIFI = 1;
    public static final int STEP_PASSWORD = 2;
    public static final int STEP_NAME = 3;
    public static final int STEP_LOCATION = 4;
    public static final int STEP_TIMEZONE = 5;
    public static final int STEP_DONE = 6;
    /** A network the camera did not list, entered by hand. */
    public static final int STEP_CUSTOM_WIFI = 7;
    /** After the camera is set up: a coupon code, or word that the camera is already covered. */
    public static final int STEP_COUPON = 20;
    /** After the camera has joined: what a doorbell says to visitors, or a light's schedule. */
    public static final int STEP_GREETING = 10;
    /**
     * showStep(step + 1) from 11 gives 12, so advance() leads from the light interstitial to the
     * light settings.
     */
    public static final int STEP_LIGHTS_INTRO = 11;
    public static final int STEP_LIGHTS = 12;

    /**
     * Read from the extras; 0 when absent, which nameOf maps to the app's name.
     */
    public int deviceType;
    public boolean changeWifi;
    /**
     * Starts equal to changeWifi and is the flag the flow tests: when true, the name, location and
     * zone steps are left out after the network, and the flow ends at STEP_DONE once the network
     * is written.
     */
    public boolean isReconfiguration;
    public String setupSession;
    public Camera camera;
    public Wifi wifi;
    /**
     * Null for an open network or one just chosen; it is then sent as an empty string.
     */
    public String password;
    public int step;
    // The load of the camera once it joined; the ownership check's earlier load, which may answer
    // after the camera joined, only brings the camera's time zone.
    public CameraSyncTask cameraLoad;

    /**
     * Returned by getDevices and getBluetoothDevices, and emptied each time STEP_SEARCH is shown.
     */
    public List<BluetoothRssiDevice> devices = new ArrayList<>();
    /**
     * Replaced, not filled, by setWifiNetworks, which never stores null.
     */
    public List<Wifi> wifiNetworks = new ArrayList<>();
    public ScanHandler scanHandler;
    /**
     * One GATT connection at a time: an earlier one is closed before connecting, when the screen
     * is destroyed and when another camera is set up.
     */
    public BluetoothGatt gatt;
    public SetupGattCallback gattCallback;

    private ScanCallback scanCallback;
    private TextView statusText;
    private ProgressBar progressBar;
    private Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, deviceType stays 0 and changeWifi false, that is, a fresh setup.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            deviceType = extras.getInt(EXTRA_DEVICE_TYPE, 0);
            changeWifi = extras.getBoolean(EXTRA_CHANGE_WIFI, false);
        }
        isReconfiguration = changeWifi;
        setupSession = UUID.randomUUID().toString();
        camera = new Camera();
        // ScanHandler must exist before the scan starts at the end of onCreate, because scan
        // results and the GATT callback post to it.
        scanHandler = new ScanHandler(this);

        setContentView(R.layout.activity_setup_camera);
        statusText = findViewById(R.id.setup_status);
        progressBar = findViewById(R.id.setup_progress);
        nextButton = findViewById(R.id.setup_next);
        // One Next button serves several steps; showStep makes it visible only on the password,
        // custom network, greeting and light steps.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the greeting and light steps Next saves the settings instead of reading a
                // password.
                if (step == STEP_GREETING || step == STEP_LIGHTS) {
                    saveSettingsStep();
                    return;
                }
                // Since Next shows on only those two other steps, the shown fragment here is the
                // custom network form or the password form.
                Fragment shown = getSupportFragmentManager().findFragmentById(R.id.setup_container);
                if (shown instanceof SetupCameraCustomWifi) {
                    SetupCameraCustomWifi custom = (SetupCameraCustomWifi) shown;
                    // The custom form's Wi-Fi object is taken over and given the typed SSID, so
                    // later steps use it like a listed network.
                    wifi = custom.wifi;
                    wifi.setSsid(custom.ssidInput.getText().toString());
                    password = custom.passwordInput.getText().toString();
                } else {
                    password = ((WifiPasswordFragment) shown).passwordInput.getText().toString();
                }
                // Moving Wi-Fi writes the network at once; a new setup first goes through name,
                // location and zone.
                if (isReconfiguration) {
                    sendWifiConfiguration();
                } else {
                    showStep(STEP_NAME);
                }
            }
        });
        showStep(STEP_SEARCH);
    }

    @Override
    protected void onDestroy() {
        // Stops any scan and releases the GATT connection so neither outlives the screen.
        stopScan();
        if (gatt != null) {
            gatt.close();
        }
        super.onDestroy();
    }

    // ---- steps

    /** Shows a step's fragment in the container; replace drops the one before. */
    public void showFragment(Fragment fragment, boolean replace, boolean animate) {
        // Each step change hides the progress bar; a caller that needs it shows it again after the
        // fragment is in place.
        hideProgress();
        if (animate) {
            // Both branches replace the fragment; animate only adds a fade. commitNow makes the
            // new fragment available to findFragmentById at once, which the Next handler and
            // searchStep rely on.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .replace(R.id.setup_container, fragment).commitNow();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.setup_container, fragment).commitNow();
        }
    }

    @Override
    public void showStep(int step) {
        // The step is stored before the fragment is shown, so any callback arriving afterwards
        // tests the new step.
        this.step = step;
        nextButton.setVisibility(step == STEP_PASSWORD || step == STEP_CUSTOM_WIFI || step == STEP_GREETING
                || step == STEP_LIGHTS ? View.VISIBLE : View.GONE);
        switch (step) {
            case STEP_SEARCH:
                devices.clear();
                statusText.setText("");
                showFragment(new SearchCamera(), true, true);
                // The device list is emptied and the scan restarted each time the search step is
                // shown, so cameras from an earlier scan are not offered.
                startScan();
                break;
            case STEP_WIFI:
                statusText.setText("");
                showFragment(new SetupCameraWifi(), true, true);
                break;
            case STEP_CUSTOM_WIFI:
                showFragment(new SetupCameraCustomWifi(), true, true);
                // The argument means the password is empty, so Next starts disabled on the custom
                // network form.
                setLocationEnabled(true);
                break;
            case STEP_PASSWORD:
                statusText.setText(getString(R.string.setup_wifi_password, wifi.getSsid()));
                showFragment(new WifiPasswordFragment(), true, true);
                // For an encrypted network Next waits for a password; for an open one (isEncrypted
                // false) it is enabled at once.
                setLocationEnabled(wifi.isEncrypted());
                break;
            case STEP_NAME:
                statusText.setText("");
                showFragment(new SetupCameraName(), true, true);
                break;
            case STEP_LOCATION:
                showFragment(new SetupCameraLocation(), true, true);
                break;
            case STEP_TIMEZONE:
                // A zone already on the camera, such as one from the ownership check's load, is
                // kept; otherwise the phone's default zone ID is offered.
                if (camera.getTimezone() == null) {
                    camera.setTimezone(TimeZone.getDefault().getID());
                }
                showFragment(new SetupCameraTimezone(), true, true);
                break;
            case STEP_COUPON:
                statusText.setText("");
                // A camera on a plan or trial for the current user is told so; any other gets the
                // coupon form.
                showFragment(camera.isOnPlanOrTrial(UserRepository.getCurrentUser())
                        ? new AlreadyCoveredCameraCoupon() : new SetupCameraCoupon(), true, true);
                break;
            case STEP_GREETING:
                statusText.setText("");
                // An earlier password step may have left Next disabled, so it is enabled here.
                nextButton.setEnabled(true);
                showFragment(new CameraSetupFragment(), true, true);
                break;
            case STEP_LIGHTS_INTRO:
                statusText.setText("");
                showFragment(new SetupCameraLightSettingsInterstitial(), true, true);
                break;
            case STEP_LIGHTS:
                statusText.setText("");
                // A camera whose schedules are not loaded starts from the default one, dusk to dawn.
                if (camera.getWeekdaySchedule() == null) {
                    camera.setWeekdaySchedule(new LightSchedule());
                }
                if (camera.getWeekendSchedule() == null) {
                    camera.setWeekendSchedule(new LightSchedule());
                }
                nextButton.setEnabled(true);
                showFragment(new LightSettingsFragment(), true, true);
                break;
            case STEP_DONE:
                statusText.setText("");
                showFragment(new SetupCameraDone(), true, true);
                break;
            // An unknown step only updates the step field and the button; the fragment stays.
            default:
                break;
        }
    }

    @Override
    public void goBack() {
        // Back from the custom form returns to the network list; back from the name after a hidden
        // network returns to the custom form.
        if (step == STEP_CUSTOM_WIFI) {
            showStep(STEP_WIFI);
        } else if (step == STEP_NAME && wifi != null && wifi.isHidden()) {
            showStep(STEP_CUSTOM_WIFI);
        } else if (step > STEP_SEARCH && step < STEP_DONE) {
            // From the name, an open network skips back over the password to the list: step 3 goes
            // to 1 for an open network and to 2 for an encrypted one. Other steps in 1 to 5 go
            // back by one, step 1 to the search, which rescans. Search, done, greeting, lights and
            // coupon close the screen.
            showStep(step == STEP_NAME && (wifi == null || !wifi.isEncrypted()) ? STEP_WIFI : step - 1);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    // ---- Bluetooth scan

    public void startScan() {
        // With no adapter or Bluetooth off, no scan is started and the status line says so.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            statusText.setText(R.string.setup_bluetooth_off);
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // The name comes from the device, or from the scan record's advertised name when
                // the device has none; unnamed devices and those without a camera name are
                // ignored.
                String name = result.getDevice().getName();
                if (name == null && result.getScanRecord() != null) {
                    name = result.getScanRecord().getDeviceName();
                }
                if (name == null || !isCameraName(name)) {
                    return;
                }
                // Each matching result is posted to ScanHandler with the device and its RSSI in
                // the message data.
                Message message = scanHandler.obtainMessage(1);
                message.getData().putParcelable("device", result.getDevice());
                message.getData().putInt("rssi", result.getRssi());
                scanHandler.sendMessage(message);
            }

            @Override
            public void onScanFailed(int errorCode) {
                showError();
            }
        };
        scanner.startScan(scanCallback);
        onScanStarted();
    }

    /**
     * Matching is by prefix, so a broadcast name followed by more characters still counts.
     */
    private static boolean isCameraName(String name) {
        return name.startsWith(BluetoothRssiDevice.KUNA_BROADCAST_NAME)
                || name.startsWith(BluetoothRssiDevice.KUNA_V2_BROADCAST_NAME)
                || name.startsWith(BluetoothRssiDevice.TOUCAN_BROADCAST_NAME)
                || name.startsWith(BluetoothRssiDevice.FLOODLIGHT_BROADCAST_NAME);
    }

    public void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The scanner is asked to stop only while Bluetooth is on; the callback is cleared either
        // way, so a second call does nothing.
        if (scanCallback != null && adapter != null && adapter.isEnabled()) {
            adapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
        scanCallback = null;
    }

    @Override
    public List<BluetoothRssiDevice> getDevices() {
        return devices;
    }

    @Override
    public List<BluetoothRssiDevice> getBluetoothDevices() {
        return devices;
    }

    @Override
    public void onDeviceChanged(BluetoothRssiDevice device) {
        onBluetoothDeviceFound(device);
    }

    @Override
    public void onBluetoothDeviceFound(BluetoothRssiDevice device) {
        // Devices reported after leaving the search step are dropped, since the container then
        // holds another fragment.
        if (step == STEP_SEARCH) {
            searchStep().onDeviceScanned(device);
        }
    }

    /**
     * Valid only while STEP_SEARCH is shown; the cast expects the search fragment in the
     * container.
     */
    private SearchCamera searchStep() {
        return (SearchCamera) getSupportFragmentManager().findFragmentById(R.id.setup_container);
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onScanFinished() {
        hideProgress();
    }

    @Override
    public void onCameraSelected(Camera selected) {
        // Scanning stops before connecting; camera now holds the chosen device, whose address is
        // used for the connection.
        stopScan();
        camera = selected;
        searchStep().setStatusText(getString(R.string.setup_connecting, camera.getName()), false);
        showProgress(0);
        // An earlier connection is closed first so only one GATT client is open.
        if (gatt != null) {
            gatt.close();
        }
        gattCallback = new SetupGattCallback(scanHandler);
        // autoConnect false asks for a direct connection; link events go through SetupGattCallback
        // to ScanHandler and on to the callbacks below.
        gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(camera.getAddress())
                .connectGatt(this, false, gattCallback);
    }

    // ---- the camera's Bluetooth link (reported through ScanHandler)

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onConnected() {
        // Once connected, services are discovered; the info read follows in onServicesDiscovered.
        gatt.discoverServices();
    }

    @Override
    public void onServicesDiscovered() {
        BluetoothGattCharacteristic info = characteristic(SetupGattCallback.INFO);
        // A missing setup service, a missing info characteristic or a read that cannot be started
        // all count as a failed connection.
        if (info == null || !gatt.readCharacteristic(info)) {
            onConnectionFailed();
        }
    }

    private BluetoothGattCharacteristic characteristic(UUID uuid) {
        BluetoothGattService service = gatt.getService(SetupGattCallback.SERVICE);
        // Null when the camera lacks the setup service; callers treat that as a failed connection.
        return service == null ? null : service.getCharacteristic(uuid);
    }

    @Override
    public Camera getSetupInfo() {
        return camera;
    }

    @Override
    public void setWifiNetworks(List<Wifi> networks) {
        // A null list becomes an empty one, so getWifiList never returns null.
        wifiNetworks = networks != null ? networks : new ArrayList<Wifi>();
    }

    @Override
    public void onDeviceInfoRead(boolean success, String error) {
        if (!success) {
            showConnectionResult(false, error);
            return;
        }
        // After the camera's info is read, the cloud is asked about ownership before any Wi-Fi
        // choice; that task's callbacks pick the next step.
        new CameraOwnershipTask(this, TaskFactory.getToken(this), camera, this).execute();
    }

    /** Called for a camera this account may change: its Wi-Fi is chosen again. */
    public void completeReconfiguration(String name) {
        // The name is stored on camera, so the configuration written later carries it.
        camera.setName(name);
        showStep(STEP_WIFI);
    }

    /** Gives the camera the chosen network, its name and the account's token over Bluetooth. */
    public void sendWifiConfiguration() {
        BluetoothGattCharacteristic config = characteristic(SetupGattCallback.WIFI);
        JSONObject json = new JSONObject();
        try {
            // For an open network with no password typed, the object is e.g.
            // {"ssid":"Home","password":"","name":"Porch","token":...}.
            json.put("ssid", wifi.getSsid());
            json.put("password", password == null ? "" : password);
            json.put("name", camera.getName());
            json.put("token", TaskFactory.getToken(this));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The joining screen is shown before the write, so its status stays in view when the write
        // fails at once.
        SetupCameraWifiInterstitial joining = new SetupCameraWifiInterstitial();
        showFragment(joining, true, true);
        joining.setStatus(getString(R.string.setup_connecting_wifi, camera.getName(), wifi.getSsid()), false);
        if (config == null) {
            onConnectionFailed();
            return;
        }
        // Notifications are switched on first, then the UTF-8 JSON is written; a write that cannot
        // be started counts as a failed connection.
        gatt.setCharacteristicNotification(config, true);
        config.setValue(json.toString().getBytes(StandardCharsets.UTF_8));
        if (!gatt.writeCharacteristic(config)) {
            onConnectionFailed();
        }
    }

    @Override
    public void onWifiConfigResult(boolean success, String error) {
        // A failed join shows the error and goes back to the Wi-Fi steps through
        // showConnectionResult.
        if (!success) {
            showConnectionResult(false, error);
            return;
        }
        // Moving Wi-Fi ends here; a new camera is next loaded from the cloud.
        if (isReconfiguration) {
            onSetupComplete();
            return;
        }
        onCameraReady();
    }

    @Override
    public void onCameraReady() {
        // Stored before execute, so its answer is matched by identity in onCameraSynced.
        cameraLoad = new CameraSyncTask(this, TaskFactory.getToken(this), camera.getSerialNumber(), this);
        cameraLoad.execute();
    }

    @Override
    public void onCameraSynced(CameraSyncTask task, Camera synced) {
        // The ownership check loads the camera the cloud knows: the time zone step shows its zone.
        if (task != cameraLoad) {
            // Only the zone is taken from that other load; on error or null the camera stays as it
            // is.
            if (!task.hasError() && synced != null) {
                camera.setTimezone(synced.getTimezone());
            }
            return;
        }
        // Cleared first, so another answer from this task afterwards takes the branch above and
        // only sets the zone.
        cameraLoad = null;
        // A failed load leaves the joining screen up with the offline status, and no further step
        // is shown from here.
        if (task.hasError() || synced == null) {
            showCameraStatus(false, camera.getName());
            return;
        }
        // The scanned address is copied onto the cloud copy before it replaces camera, so the
        // address is kept.
        synced.setAddress(camera.getAddress());
        camera = synced;
        CameraRecordSaver.saveCamera(camera);
        // The location picked in setup wins, otherwise the camera's own; likewise selectedTimezone
        // wins, otherwise the camera's zone.
        LocationWrapper location = selectedLocation != null ? selectedLocation
                : new LocationWrapper(camera.getLocation(), camera.getLocationAddress());
        new ApplyPatchRequest(this, TaskFactory.getToken(this), camera, location,
                selectedTimezone != null ? selectedTimezone : camera.getTimezone(), this).execute();
    }

    @Override
    public void onPatchApplied(ApplyPatchRequest request) {
        // A failed patch is reported, but setup still goes on to the next step.
        if (request.hasError()) {
            DialogUtils.showApiError(this, R.string.error_update_camera_settings, request);
        }
        // A doorbell is asked what to say to visitors; the others, lights, when to turn their light on.
        showStep(camera.getBrandCameraIdentifier() == AddNewDeviceActivity.DEVICE_DOORBELL
                ? STEP_GREETING : STEP_LIGHTS_INTRO);
    }

    /** Next on the greeting or light step: the choice goes to the camera, then setup goes on. */
    public void saveSettingsStep() {
        // Progress shows while the choice is saved; the next showStep hides it again.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.setup_container);
        showProgress(0);
        // The greeting fragment's selected option is sent; the answer arrives in
        // onDetectionMessageUpdated.
        if (shown instanceof CameraSetupFragment) {
            new UpdateDetectionMessageRequest(this, TaskFactory.getToken(this), camera,
                    ((CameraSetupFragment) shown).selectedOption, this).execute();
            return;
        }
        LightSettingsFragment lights = (LightSettingsFragment) shown;
        lights.weekdaySchedule.saveSchedule();
        camera.setWeekdaySchedule(lights.weekdaySchedule.schedule);
        // As on the light settings screen: without its own weekend schedule every day has the weekday one.
        if (lights.scheduleSwitch.isChecked()) {
            lights.weekendSchedule.saveSchedule();
            camera.setWeekendSchedule(lights.weekendSchedule.schedule);
        } else {
            camera.setWeekendSchedule(lights.weekdaySchedule.schedule);
        }
        // Both seekbar levels go through UserRepository.levelToOffset, so dusk and dawn share one
        // scale.
        camera.setDuskOffset(UserRepository.levelToOffset(lights.duskSeekbar.seekBar.getProgress()));
        camera.setDawnOffset(UserRepository.levelToOffset(lights.dawnSeekbar.seekBar.getProgress()));
        camera.setMotionTimeout(lights.motionTimeout);
        // The schedules are saved first; onCameraEvent then sends the offsets and motion timeout.
        TaskFactory.saveLightSchedules(this, camera, this).execute();
    }

    @Override
    public void onDetectionMessageUpdated(DetectionMessageRequest request, Camera updated) {
        // An error is shown, but setup completes anyway.
        if (((ApiResponse) request).hasError()) {
            DialogUtils.showApiError(this, R.string.error_update_camera_settings, request);
        }
        onSetupComplete();
    }

    /** The schedules are saved; then the offsets and the motion timeout. */
    @Override
    public void onCameraEvent(CameraListener request, Camera updated) {
        // If the schedules fail, the offsets are not sent and setup completes with the error
        // shown.
        if (((ApiResponse) request).hasError()) {
            DialogUtils.showApiError(this, R.string.error_update_camera_settings, request);
            onSetupComplete();
            return;
        }
        new OffsetRequest(this, TaskFactory.getToken(this), camera, this).execute();
    }

    @Override
    public void onOptionApplied(OptionRequest request, Camera updated) {
        if (((ApiResponse) request).hasError()) {
            DialogUtils.showApiError(this, R.string.error_update_camera_settings, request);
        }
        onSetupComplete();
    }

    @Override
    public void onSetupComplete() {
        hideProgress();
        if (gatt != null) {
            // The link is only disconnected here; it is closed on destroy or when another camera
            // is set up.
            gatt.disconnect();
        }
        // Moving Wi-Fi goes straight to Done; a new camera passes through the coupon step first.
        showStep(isReconfiguration ? STEP_DONE : STEP_COUPON);
    }

    @Override
    public void onSetupFinished() {
        onSetupComplete();
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onConnectionFailed() {
        // Failed connections and timeouts share showConnectionResult, with the default message.
        showConnectionResult(false, null);
    }

    @Override
    public void onTimeout() {
        showConnectionResult(false, null);
    }

    // ---- screen

    @Override
    public void showError() {
        hideProgress();
        DialogUtils.showMessageDialog(this, R.string.setup_error_title, R.string.setup_error_message, null);
    }

    @Override
    public void showWifiNetworks(List<Wifi> networks) {
        setWifiNetworks(networks);
        showStep(STEP_WIFI);
    }

    /**
     * The cast expects the joining screen that sendWifiConfiguration put up; success picks the
     * online text, failure the offline one flagged as an error.
     */
    @Override
    public void showCameraStatus(boolean success, String cameraName) {
        ((SetupCameraWifiInterstitial) getSupportFragmentManager().findFragmentById(R.id.setup_container))
                .setStatus(getString(success ? R.string.setup_camera_online : R.string.setup_camera_offline, cameraName), !success);
    }

    /** A failed connection or a network the camera could not join: the Wi-Fi is asked again. */
    @Override
    public void showConnectionResult(boolean success, String message) {
        hideProgress();
        if (success) {
            return;
        }
        DialogUtils.showTextDialog(this, getString(R.string.setup_error_title),
                message != null ? message : getString(R.string.setup_error_message), null);
        // sendWifiConfiguration shows its screen without changing step. A failure in steps 1 to 5
        // or 7 therefore returns to the password for an encrypted network and otherwise to the
        // list: a failed join from the zone step (5) with an encrypted network goes back to 2.
        // Elsewhere, such as a failed info read while searching, the search starts again.
        if (step >= STEP_WIFI && step <= STEP_TIMEZONE || step == STEP_CUSTOM_WIFI) {
            showStep(wifi != null && wifi.isEncrypted() ? STEP_PASSWORD : STEP_WIFI);
        } else {
            showStep(STEP_SEARCH);
        }
    }

    @Override
    public void showProgress(int progress) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    // ---- what the steps ask of the host

    @Override
    public Camera getCamera() {
        return camera;
    }

    @Override
    public Camera getSelectedCamera() {
        return camera;
    }

    @Override
    public Wifi getWifi() {
        return wifi;
    }

    @Override
    public List<Wifi> getWifiList() {
        return wifiNetworks;
    }

    @Override
    public boolean hasWifi() {
        // Wi-Fi counts as present when the phone reports an SSID.
        return AppHelper.getWifiSsid(this) != null;
    }

    @Override
    public void selectWifi(Wifi selected) {
        wifi = selected;
        // A new network clears any password typed for the one before.
        password = null;
        // Encrypted networks need a password first; an open one goes on at once, straight to the
        // camera when moving Wi-Fi and otherwise to the name.
        if (wifi.isEncrypted()) {
            showStep(STEP_PASSWORD);
        } else if (isReconfiguration) {
            sendWifiConfiguration();
        } else {
            showStep(STEP_NAME);
        }
    }

    @Override
    public void skipWifi() {
        showStep(STEP_CUSTOM_WIFI);
    }

    /** The Next button of the password step waits for a password. */
    @Override
    public void setLocationEnabled(boolean passwordEmpty) {
        nextButton.setEnabled(!passwordEmpty);
    }

    @Override
    public void setPasswordEmpty(boolean empty) {
        // The form reports whether the password field is empty; an empty field disables Next.
        setLocationEnabled(empty);
    }

    @Override
    public String getProductName() {
        // A type of 0 or an unknown one gives the app's name.
        return getString(AddNewDeviceActivity.nameOf(deviceType));
    }

    @Override
    public String getCity() {
        return camera.getName();
    }

    @Override
    public boolean isMovingCamera() {
        return isReconfiguration;
    }

    @Override
    public boolean isFirstStep() {
        return !isReconfiguration;
    }

    @Override
    public boolean isSecondStep() {
        return isReconfiguration;
    }

    @Override
    public boolean showsLargeLogo() {
        return true;
    }

    @Override
    public boolean showsSmallLogo() {
        return false;
    }

    @Override
    public void setCityName(String name) {
        // The name is stored on camera, where sendWifiConfiguration reads it.
        camera.setName(name);
        showStep(STEP_LOCATION);
    }

    @Override
    public void skipName() {
        // Skipping keeps whatever name camera already has.
        showStep(STEP_LOCATION);
    }

    /**
     * The location picked in setup; null when skipped, which leaves the camera's own location in
     * onCameraSynced.
     */
    private LocationWrapper selectedLocation;

    /** Finds the phone's location and its address for the camera; tells the listener. */
    @Override
    public void selectLocationListener(LocationSelectListener listener) {
        LocationWrapper found = null;
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        android.location.Location last = null;
        try {
            // Of the enabled providers, the newest last-known fix is used; no fresh fix is
            // requested.
            for (String provider : manager.getProviders(true)) {
                android.location.Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            if (last != null) {
                // The address of the point, or its coordinates where no geocoder knows it.
                List<Address> addresses = Geocoder.isPresent()
                        ? new Geocoder(this).getFromLocation(last.getLatitude(), last.getLongitude(), 1) : null;
                // Without a geocoder or a result, the address falls back to coordinates with five
                // decimals, e.g. "40.71280, -74.00600"; Locale.US keeps the dot as the decimal
                // separator.
                String address = addresses != null && !addresses.isEmpty() ? addresses.get(0).getAddressLine(0)
                        : String.format(Locale.US, "%.5f, %.5f", last.getLatitude(), last.getLongitude());
                // The point holds longitude before latitude, the GeoJSON order, under the type
                // "Point".
                com.raldevia.kuna.models.Location point = new com.raldevia.kuna.models.Location(null, "Point",
                        new double[]{last.getLongitude(), last.getLatitude()});
                found = new LocationWrapper(point, address);
            }
        } catch (SecurityException | IOException e) {
            // Missing location permission or a geocoder failure counts as no location found.
            found = null;
        }
        // The listener gets the location, or null with the flag true when none was found.
        listener.onLocationSelected(found, found == null);
    }

    @Override
    public void selectLocation(LocationWrapper location) {
        // Kept until the camera has joined and been loaded; only then is it sent.
        selectedLocation = location;
        showStep(STEP_TIMEZONE);
    }

    @Override
    public void skipLocation() {
        selectedLocation = null;
        showStep(STEP_TIMEZONE);
    }

    /**
     * Null when skipped, so the zone the cloud has is kept.
     */
    private String selectedTimezone;

    @Override
    public void selectTimezone(String timezone) {
        selectedTimezone = timezone;
        // The zone is the last detail asked for; the network is then written to the camera.
        sendWifiConfiguration();
    }

    @Override
    public void skipTimezone() {
        // The camera keeps the zone it has once it has joined (onCameraSynced).
        selectedTimezone = null;
        sendWifiConfiguration();
    }

    @Override
    public void advance() {
        // Moves by number, so it suits steps whose next step is step + 1, such as 11 to 12.
        showStep(step + 1);
    }

    @Override
    public void continueSetup() {
        showStep(STEP_DONE);
    }

    @Override
    public void completeCoupon(boolean done, int attempts, String code) {
        // Every coupon outcome moves on to Done.
        showStep(STEP_DONE);
    }

    /** Done: the app's start screen, which lists the new camera. */
    @Override
    public void onPrimaryAction() {
        // After moving Wi-Fi, the screen just closes.
        if (isReconfiguration) {
            finish();
            return;
        }
        AppHelper.openStartActivity(this);
        finish();
    }

    /** Sets up another camera. */
    @Override
    public void onSecondaryAction() {
        // Before searching again, camera and network are reset and the old link is closed and
        // dropped.
        camera = new Camera();
        wifi = null;
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        showStep(STEP_SEARCH);
    }
}
