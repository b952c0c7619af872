/*
 * Drives camera setup in Robolectric: a SetupCamera from the cloud package advertises over the
 * shadow Bluetooth LE scanner and answers over GATT, while a CloudServer seeded from setup.json
 * records what the app saves. openSetup logs in ann and reaches SetupCameraActivity from
 * onboarding. select and connect then make the camera advertise, choose it and connect, and
 * giveWifi taps through the password, name, location and time zone steps with pick. Each step is a
 * fragment in R.id.setup_container; shown reads the current one, and pick waits until the expected
 * next step replaces it. Tests check the fragments shown and the camera JSON on the server,
 * including owner, name, dusk offset, schedules, zone and location.
 */
package com.raldevia.kuna.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.activities.OnboardActivity;
import com.raldevia.kuna.activities.setup.AddNewDeviceActivity;
import com.raldevia.kuna.activities.setup.SetupCameraActivity;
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
import com.raldevia.kuna.models.Camera;


import cloud.CloudServer;
import cloud.SetupCamera;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.TimeZone;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import unnamed.CameraJsonParser;
import unnamed.CameraQueries;
import unnamed.LightSettingsFragment;
import unnamed.SectionedListAdapter;
import unnamed.WifiPasswordFragment;

@RunWith(RobolectricTestRunner.class)
public class SetupCameraTest {
  /**
   * Its camera entries are read after setup to see what the app stored.
   */
  private CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    server = CloudServer.startWithFile("src/test/resources/cloud/setup.json");
    // An enabled adapter lets the setup screen start scanning, which advertise relies on to find
    // registered callbacks.
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  @Test
  public void addDeviceSetsUpACameraFoundOverBluetooth() throws Exception {
    // Camera KNC100 on network HomeNet, whose password the later giveWifi call types.
    SetupCamera camera = new SetupCamera(server, "KNC100", "HomeNet", "secret99");
    SetupCameraActivity setup = openSetup();
    connect(setup, camera);

    // Must come before giveWifi with locate true, which taps "allow location" and needs a last
    // known location.
    placePhone(setup);
    giveWifi(setup, camera, "secret99", true, 1);
    // A light is asked when its light turns on: here 10 minutes after sunset.
    AppRunner.waitFor(() -> shown(setup) instanceof SetupCameraLightSettingsInterstitial);
    shown(setup).getView().findViewById(R.id.btnAdvance).performClick();
    ((LightSettingsFragment) shown(setup)).duskSeekbar.seekBar.setProgress(14);
    // Progress 14 is checked below as dusk_offset 600.
    setup.findViewById(R.id.setup_next).performClick();
    // A camera on no plan or trial is offered a coupon code: a valid one gives the account its free months.
    AppRunner.waitFor(() -> shown(setup) instanceof SetupCameraCoupon);
    View coupon = shown(setup).getView();
    ((EditText) coupon.findViewById(R.id.coupon_code)).setText("FREE3");
    coupon.findViewById(android.support.design.R.id.coupon_apply).performClick();
    AppRunner.waitFor(() -> coupon.findViewById(R.id.coupon_success_details).getVisibility() == View.VISIBLE);
    // The first ten characters (yyyy-MM-dd) of coupon_trial_end must be today in UTC plus three
    // months.
    assertEquals(LocalDate.now(ZoneOffset.UTC).plusMonths(3).toString(), server.findUser("ann@example.com")
        .getAsJsonObject("profile").get("coupon_trial_end").getAsString().substring(0, 10));
    // The secondary button moves past the coupon to the done step.
    coupon.findViewById(android.support.design.R.id.button_secondary).performClick();
    assertEquals(SetupCameraDone.class, shown(setup).getClass());

    JsonObject stored = CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", "KNC100");
    assertEquals("ann@example.com", stored.getAsJsonObject("owner").get("email").getAsString());
    // The name is the one picked with row 1 of the name step in giveWifi.
    assertEquals("Front Door", stored.get("name").getAsString());
    assertEquals(600, stored.get("dusk_offset").getAsInt());
    assertEquals(2, stored.getAsJsonArray("schedules").size());
    assertEquals(TimeZone.getDefault().getID(), stored.get("timezone").getAsString());
    // The phone's coordinates are formatted with five decimals as the address.
    assertEquals("45.50000, -122.60000", stored.get("location_address").getAsString());
    // GeoJSON coordinates are [longitude, latitude], so index 1 holds the latitude 45.5.
    assertEquals(45.5, stored.getAsJsonObject("location").getAsJsonArray("coordinates").get(1).getAsDouble(), 0);
    // The camera is also in the phone's own database.
    assertNotNull(CameraQueries.findCameraBySerial("KNC100"));
    shown(setup).getView().findViewById(android.support.design.R.id.button_primary).performClick();
    assertEquals(MainActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aCameraOfAnotherAccountIsRefused() throws Exception {
    // KNC200's owner on the server is bob, checked at the end.
    SetupCamera camera = new SetupCamera(server, "KNC200", "HomeNet", "secret99");
    SetupCameraActivity setup = openSetup();
    // Only selected, not connected through to the Wi-Fi list, since the owner check comes first.
    select(setup, camera);
    AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(setup.getString(R.string.setupOwnerErrorMessage), shadowOf(dialog).getMessage().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Confirming the error closes setup and leaves the search step in the container.
    AppRunner.waitFor(setup::isFinishing);
    assertEquals(SearchCamera.class, shown(setup).getClass());
    JsonObject stored = CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", "KNC200");
    // The owner field is unchanged, still the plain string from the file.
    assertEquals("bob@example.com", stored.get("owner").getAsString());
  }

  @Test
  public void aWrongWifiPasswordIsAskedAgain() throws Exception {
    SetupCamera camera = new SetupCamera(server, "KNC100", "HomeNet", "secret99");
    SetupCameraActivity setup = openSetup();
    connect(setup, camera);

    // secret00 is not the camera's secret99, so the camera reports a wrong password.
    giveWifi(setup, camera, "secret00", false, 1);
    // The app goes back to the password step and shows the camera's reason.
    AppRunner.waitFor(() -> shown(setup) instanceof WifiPasswordFragment);
    assertEquals("The camera could not join HomeNet: wrong password.",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    JsonObject stored = CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", "KNC100");
    // No owner means the camera was never claimed.
    assertFalse(stored.has("owner"));
  }

  @Test
  public void changeWifiGivesAnOwnCameraANewNetworkOnly() throws Exception {
    SetupCamera camera = new SetupCamera(server, "KNC300", "NewNet", "secret77");
    // cid already owns KNC300, so the phone knows it after login.
    AppRunner.logIn("cid@example.com", "pass4321");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetupCameraActivity.class);
    // The device type comes from the camera stored locally for KNC300.
    intent.putExtra("deviceType", CameraQueries.findCameraBySerial("KNC300").getBrandCameraIdentifier());
    intent.putExtra("changeWifi", true);
    SetupCameraActivity setup = (SetupCameraActivity) AppRunner.start(intent);
    // The search step is reached directly from the intent, not through onboarding.
    advertise(setup, camera);
    assertEquals("Choose the camera to move to a new Wi-Fi network:",
        ((SectionedListAdapter<?>) searchList(setup).getAdapter()).title);
    connect(setup, camera);

    pick(setup, 1, WifiPasswordFragment.class);
    ((WifiPasswordFragment) shown(setup)).passwordInput.setText("secret77");
    // After the password, change-Wi-Fi goes straight to the joining step, skipping name, location
    // and time zone.
    setup.findViewById(R.id.setup_next).performClick();
    assertEquals(SetupCameraWifiInterstitial.class, shown(setup).getClass());
    // The camera answers through the callback registered on the activity's GATT.
    camera.answer(setup.gatt, shadowOf(setup.gatt).getGattCallback());
    AppRunner.waitFor(() -> shown(setup) instanceof SetupCameraDone);
    TextView body = shown(setup).getView().findViewById(R.id.text_body);
    assertEquals("Shed is on its new Wi-Fi network.", body.getText().toString());
    // Changing Wi-Fi must send no PATCH at all, so nothing about the camera on the server changes.
    for (RecordedRequest request : server.received) {
      assertNotEquals("PATCH", request.getMethod());
    }
  }

  @Test
  public void aNetworkTheCameraDoesNotListIsEnteredByHand() throws Exception {
    // The extra false makes the camera report no networks.
    SetupCamera camera = new SetupCamera(server, "KNC100", "AtticNet", "secret55", false);
    SetupCameraActivity setup = openSetup();
    connect(setup, camera);

    // The list's footer, right after its header: the camera lists no network.
    StickyListHeadersListView networks = shown(setup).getView().findViewById(R.id.listView);
    // Position 1 is the footer, since there are no network rows between it and the header at 0.
    TextView footer = (TextView) networks.getWrappedList().getAdapter().getView(1, null, networks.getWrappedList());
    // Fully opaque text.
    assertEquals(255, Color.alpha(footer.getCurrentTextColor()));
    pick(setup, 1, SetupCameraCustomWifi.class);
    SetupCameraCustomWifi custom = (SetupCameraCustomWifi) shown(setup);
    custom.ssidInput.setText("AtticNet");
    // The next button stays disabled until a password is typed too.
    assertFalse(setup.findViewById(R.id.setup_next).isEnabled());
    custom.passwordInput.setText("secret55");
    setup.findViewById(R.id.setup_next).performClick();
    assertEquals(SetupCameraName.class, shown(setup).getClass());
    // Back from the name returns to the hand entry.
    setup.onBackPressed();
    // The values are typed again before continuing.
    SetupCameraCustomWifi again = (SetupCameraCustomWifi) shown(setup);
    again.ssidInput.setText("AtticNet");
    again.passwordInput.setText("secret55");
    setup.findViewById(R.id.setup_next).performClick();
    // Row 1 of the name step leads to the location step, as in giveWifi.
    pick(setup, 1, SetupCameraLocation.class);
    shown(setup).getView().findViewById(R.id.skipLocationList).performClick();
    pick(setup, 1, SetupCameraWifiInterstitial.class);
    TextView joining = shown(setup).getView().findViewById(R.id.textTitle);
    // The joining title uses the name "Front Door" and the typed network.
    assertEquals("Front Door is joining AtticNet…", joining.getText().toString());
    camera.answer(setup.gatt, shadowOf(setup.gatt).getGattCallback());
    AppRunner.waitFor(() -> shown(setup) instanceof SetupCameraLightSettingsInterstitial);
    JsonObject stored = CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", "KNC100");
    // After joining, the camera belongs to ann on the server.
    assertEquals("ann@example.com", stored.getAsJsonObject("owner").get("email").getAsString());
  }

  @Test
  public void backOnTheWifiListReturnsToTheSearch() throws Exception {
    SetupCamera camera = new SetupCamera(server, "KNC100", "HomeNet", "secret99");
    SetupCameraActivity setup = openSetup();
    connect(setup, camera);
    // HomeNet has a password: its row shows the lock.
    assertEquals(View.VISIBLE, firstNetworkLock(setup).getVisibility());

    // Back here returns to the search instead of closing the activity.
    setup.onBackPressed();
    assertFalse(setup.isFinishing());
    assertEquals(SearchCamera.class, shown(setup).getClass());
    // Exactly one scan callback is registered, so returning to the search does not leave a
    // duplicate.
    assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().size());
  }

  @Test
  public void anOpenNetworkIsListedWithoutTheLock() throws Exception {
    // A null password makes the network open.
    SetupCamera camera = new SetupCamera(server, "KNC100", "CafeNet", null);
    SetupCameraActivity setup = openSetup();
    connect(setup, camera);
    assertEquals(View.GONE, firstNetworkLock(setup).getVisibility());
  }

  @Test
  public void keepingTheCameraTimeZoneLeavesTheServersZone() throws Exception {
    TimeZone phone = TimeZone.getDefault();
    // Tokyo differs from both camera zones, so a wrongly used phone zone would show; the finally
    // block restores the original for other tests.
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
    try {
      SetupCamera camera = new SetupCamera(server, "KNC100", "HomeNet", "secret99");
      SetupCameraActivity setup = openSetup();
      // Ann's camera on the cloud (set up before, from elsewhere), on Lisbon's time.
      JsonObject cloudCamera = CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", "KNC100");
      cloudCamera.addProperty("timezone", "Europe/Lisbon");
      cloudCamera.add("owner", new com.google.gson.JsonParser().parse("{\"email\": \"ann@example.com\", \"id\": 1, "
          + "\"url\": \"u\", \"first_name\": \"Ann\", \"last_name\": \"Lee\", \"updated_at\": \"2026-01-01T00:00:00.000Z\"}"));
      connect(setup, camera);
      // The camera the cloud knows is loaded while the Wi-Fi list shows.
      AppRunner.waitFor(() -> "Europe/Lisbon".equals(setup.camera.getTimezone()));
      // The phone's location, then the time zone step's footer, after the camera's own zone.
      placePhone(setup);
      // Row 2 is the footer that keeps the camera's zone.
      giveWifi(setup, camera, "secret99", true, 2);
      AppRunner.waitFor(() -> shown(setup) instanceof SetupCameraLightSettingsInterstitial);
      // Keeping the zone leaves the server's value as it was.
      assertEquals("Europe/Lisbon", cloudCamera.get("timezone").getAsString());

      // Another camera, new to the account: the step offers the phone's zone, and the footer
      // keeps the zone the cloud has for the camera once it has joined.
      JsonObject newCamera = cloudCamera.deepCopy();
      // A copy of the first camera under a new serial, with its own zone, an empty address, no
      // location and no owner.
      newCamera.addProperty("serial_number", "KNC110");
      newCamera.addProperty("timezone", "America/Denver");
      newCamera.addProperty("location_address", "");
      newCamera.remove("location");
      newCamera.remove("owner");
      server.state.getAsJsonArray("cameras").add(newCamera);
      // Goes back to the search for a second camera from the light step just reached.
      setUpAnother(setup);
      SetupCamera second = new SetupCamera(server, "KNC110", "HomeNet", "secret99");
      connect(setup, second);
      // locate is false, so location is skipped, or the listed locations are first cleared through
      // their footer.
      giveWifi(setup, second, "secret99", false, 2);
      AppRunner.waitFor(() -> shown(setup) instanceof SetupCameraLightSettingsInterstitial);
      assertEquals("America/Denver", newCamera.get("timezone").getAsString());
      // Its location step was skipped: it is not given the first camera's location.
      assertEquals("", newCamera.get("location_address").getAsString());
    } finally {
      // Restores the phone's zone even if the test fails.
      TimeZone.setDefault(phone);
    }
  }

  @Test
  public void camerasAtOnePlaceOfferItOnce() throws Exception {
    SetupCamera camera = new SetupCamera(server, "KNC100", "HomeNet", "secret99");
    SetupCameraActivity setup = openSetup();
    connect(setup, camera);
    // Two cameras the phone knows, at one place.
    for (String serial : new String[] {"KNC300", "KNC310"}) {
      // Copied so the server's entries stay unchanged; the copies, given one location, are stored
      // on the phone only through CameraJsonParser.
      JsonObject known = CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", serial).deepCopy();
      known.add("location", new com.google.gson.JsonParser().parse("{\"type\": \"Point\", \"coordinates\": [-122.6, 45.5]}"));
      known.addProperty("location_address", "1 Main St");
      known.addProperty("url", "u");
      known.addProperty("recordings_url", "r");
      known.add("custom_messages", new com.google.gson.JsonArray());
      CameraJsonParser.updateCamera(setup, new JSONObject(known.toString()), null);
    }
    pick(setup, 1, WifiPasswordFragment.class);
    ((WifiPasswordFragment) shown(setup)).passwordInput.setText("secret99");
    // The password is typed into the password step before continuing.
    setup.findViewById(R.id.setup_next).performClick();
    pick(setup, 1, SetupCameraLocation.class);
    // Both cameras share one coordinate pair, so their place is listed once.
    StickyListHeadersListView list = shown(setup).getView().findViewById(R.id.listView);
    // The list's header, the place, and the footer that clears the list.
    assertEquals(3, list.getWrappedList().getCount());
  }

  @Test
  public void aCameraSetUpOnThisPhoneIsListedByItsName() throws Exception {
    SetupCamera camera = new SetupCamera(server, "KNC100", "HomeNet", "secret99");
    SetupCameraActivity setup = openSetup();
    connect(setup, camera);
    giveWifi(setup, camera, "secret99", false, 1);
    AppRunner.waitFor(() -> shown(setup) instanceof SetupCameraLightSettingsInterstitial);
    // "Set up another camera": the search finds the camera just set up.
    setUpAnother(setup);
    // The same camera advertises again after "Set up another camera".
    advertise(setup, camera);
    SectionedListAdapter<?> found = (SectionedListAdapter<?>) searchList(setup).getAdapter();
    assertEquals("Choose your Kuna light camera:", found.title);
    // The found entry is the stored Camera with its given name, not the Bluetooth name
    // "Kuna-KNC100".
    assertEquals("Front Door", ((Camera) found.getItem(0)).getName());
  }

  /**
   * Chooses the camera's network, types the password, a name, the phone's location (or skips it) and
   * the time zone's row (1 the camera's zone, 2 the footer that keeps it); the camera answers.
   */
  static void giveWifi(SetupCameraActivity setup, SetupCamera camera, String password, boolean locate, int zoneRow)
      throws InterruptedException {
    // Row 1, the first network after the header, opens the password step.
    pick(setup, 1, WifiPasswordFragment.class);
    // The next button is disabled while the password is empty.
    assertFalse(setup.findViewById(R.id.setup_next).isEnabled());
    ((WifiPasswordFragment) shown(setup)).passwordInput.setText(password);
    // With a password typed, next opens the name step.
    setup.findViewById(R.id.setup_next).performClick();
    assertEquals(SetupCameraName.class, shown(setup).getClass());
    // Row 1 of the name step picks the name and opens the location step.
    pick(setup, 1, SetupCameraLocation.class);
    // Allowing location needs placePhone to have run first.
    if (locate) {
      shown(setup).getView().findViewById(R.id.allowLocationList).performClick();
      pick(setup, 1, SetupCameraTimezone.class);
    } else {
      // The skip button is missing when the account's camera locations are listed.
      if (shown(setup).getView().findViewById(R.id.skipLocationList) == null) {
        // The account's camera locations are listed: their footer, the last row, clears them.
        StickyListHeadersListView list = shown(setup).getView().findViewById(R.id.listView);
        // Count minus one is the footer: header, one place and footer give a count of 3, so
        // position 2.
        pick(setup, list.getWrappedList().getCount() - 1, SetupCameraLocation.class);
        AppRunner.waitFor(() -> shown(setup).getView().findViewById(R.id.skipLocationList) != null);
      }
      shown(setup).getView().findViewById(R.id.skipLocationList).performClick();
    }
    assertEquals(SetupCameraTimezone.class, shown(setup).getClass());
    // The chosen zone row opens the joining step, and only then does the camera answer.
    pick(setup, zoneRow, SetupCameraWifiInterstitial.class);
    // The camera's reply decides whether the next step is the light step or the password step
    // again.
    camera.answer(setup.gatt, shadowOf(setup.gatt).getGattCallback());
  }

  /** The phone may tell its location, and knows it: 45.5, -122.6. */
  static void placePhone(SetupCameraActivity setup) {
    android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(45.5);
    here.setLongitude(-122.6);
    // Both location permissions are granted to the application, not to one activity.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager locations = (LocationManager) setup.getSystemService(Context.LOCATION_SERVICE);
    // The provider must be enabled and hold a last known location for the app to read one.
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
  }

  /** The lock icon of the first network on the shown Wi-Fi list (right after its header). */
  static View firstNetworkLock(SetupCameraActivity setup) {
    StickyListHeadersListView networks = shown(setup).getView().findViewById(R.id.listView);
    // Position 1 skips the header; passing null as the convertView builds a fresh row view.
    return networks.getWrappedList().getAdapter().getView(1, null, networks.getWrappedList())
        .findViewById(R.id.wifiLockIcon);
  }

  /** From the light step after a camera joined: past the coupon, "Set up another camera" is tapped. */
  static void setUpAnother(SetupCameraActivity setup) throws InterruptedException {
    // btnAdvance on the light step, then next from the light settings, leads to the coupon step.
    shown(setup).getView().findViewById(R.id.btnAdvance).performClick();
    setup.findViewById(R.id.setup_next).performClick();
    AppRunner.waitFor(() -> shown(setup) instanceof SetupCameraCoupon);
    // Past the coupon, the done step offers "Set up another camera".
    shown(setup).getView().findViewById(android.support.design.R.id.button_secondary).performClick();
    shown(setup).getView().findViewById(R.plurals.button_setup_secondary).performClick();
  }

  /** Logs in a user without cameras and taps add device on the onboarding screen. */
  static SetupCameraActivity openSetup() throws Exception {
    AppRunner.logIn("ann@example.com", "pass1234");
    Activity onboard = AppRunner.launch();
    // ann has no cameras, so launching lands on onboarding.
    assertEquals(OnboardActivity.class, onboard.getClass());
    onboard.findViewById(R.id.btn_add).performClick();
    // Starts the add device screen that the add button queued.
    Activity add = AppRunner.start(shadowOf(onboard).getNextStartedActivity());
    AddDeviceTest.tapCarousel((AddNewDeviceActivity) add);
    return (SetupCameraActivity) AppRunner.start(shadowOf(add).getNextStartedActivity());
  }

  /** The camera is chosen and connects: its Wi-Fi list shows. */
  static void connect(SetupCameraActivity setup, SetupCamera camera) throws Exception {
    // Connecting is complete once the Wi-Fi list step is shown.
    select(setup, camera);
    AppRunner.waitFor(() -> shown(setup) instanceof SetupCameraWifi);
  }

  /** The camera advertises, is chosen in the search's list and connects. */
  static void select(SetupCameraActivity setup, SetupCamera camera) throws Exception {
    advertise(setup, camera);
    // Position 1 is the first camera after the header.
    searchList(setup).getWrappedList().performItemClick(null, 1, 0);
    // The service is added before the connection is reported, so discovery after connecting finds
    // it.
    shadowOf(setup.gatt).addDiscoverableService(camera.service);
    shadowOf(setup.gatt).notifyConnection(address(camera));
  }

  /** The camera advertises; the search lists it. */
  static void advertise(SetupCameraActivity setup, SetupCamera camera) throws Exception {
    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address(camera));
    // The advertised name is "Kuna-" plus the serial, as in "Kuna-KNC100".
    shadowOf(device).setName("Kuna-" + camera.serial);
    // Every registered callback gets the result: callback type 1, no scan record, RSSI -48 and
    // timestamp 0.
    for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
      callback.onScanResult(1, new ScanResult(device, null, -48, 0L));
    }
    // Waits until the search adapter holds exactly one entry.
    AppRunner.waitFor(() -> searchList(setup).getAdapter().getCount() == 1);
  }

  /** Each camera's own Bluetooth address, from its serial number's last digits. */
  static String address(SetupCamera camera) {
    // The last two serial characters end the address: KNC110 gives 00:11:22:33:44:10.
    return "00:11:22:33:44:" + camera.serial.substring(camera.serial.length() - 2);
  }

  /**
   * The search step's list, which uses a different view id from the other steps' listView.
   */
  static StickyListHeadersListView searchList(SetupCameraActivity setup) {
    return shown(setup).getView().findViewById(R.id.list_view);
  }

  static Fragment shown(SetupCameraActivity setup) {
    // Each step replaces the fragment in this container, so this returns the current step.
    return setup.getSupportFragmentManager().findFragmentById(R.id.setup_container);
  }

  /** Taps the row at this position of the shown step's list (headers count); the next step shows. */
  static void pick(SetupCameraActivity setup, int position, Class<? extends Fragment> next)
      throws InterruptedException {
    // Positions count header rows, so 1 is usually the first entry after the header.
    StickyListHeadersListView list = shown(setup).getView().findViewById(R.id.listView);
    list.getWrappedList().performItemClick(null, position, 0);
    // Waits until the fragment shown is of the expected class; the wrong next step keeps the wait
    // running.
    AppRunner.waitFor(() -> next.isInstance(shown(setup)));
  }
}
