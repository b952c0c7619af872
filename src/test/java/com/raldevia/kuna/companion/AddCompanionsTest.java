/*
 * Walks the add-companions flow for a camera with a mesh network, using a local cloud server
 * loaded from the live fixture and the test build's MeshService, whose available devices and
 * association failures the tests set. setUp gives camera LTC01C a mesh group and network, clears
 * found devices, grants coarse location and turns Bluetooth on. The flow is reached either from
 * Live's light button and its confirm dialog or by starting the activity directly. Each step is a
 * fragment in one container, and the tests wait on that fragment's class while the main looper
 * runs; the camera's companions array on the server shows what the app recorded.
 */
package com.raldevia.kuna.companion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.csr.mesh.MeshService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.LiveActivity;
import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.activities.companion.AddCompanionsActivity;
import com.raldevia.kuna.fragments.CompanionsAdded;
import com.raldevia.kuna.fragments.CompanionsFound;
import com.raldevia.kuna.fragments.SearchCompanion;
import com.raldevia.kuna.fragments.TestCompanion;
import com.raldevia.kuna.home.CameraListTest;

import cloud.CloudServer;

import unnamed.CameraLiveFragment;
import unnamed.ConnectionManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AddCompanionsTest {
  CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    server = CloudServer.startWithFile("src/test/resources/cloud/live.json");
    // The Toucan camera, without companions, with its mesh network.
    JsonObject toucan = CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", "LTC01C");
    toucan.addProperty("mesh_group_id", 5);
    JsonObject network = new JsonObject();
    network.addProperty("uuid", "6a8c1e2f-0000-4000-8000-00000000c0de");
    network.addProperty("seq_mesh_id", 1);
    network.addProperty("seq_mesh_group_id", 6);
    network.addProperty("kuna_count", 1);
    toucan.add("mesh_network", network);
    // clearAvailableDevices is a static call, so devices added by an earlier test are removed
    // before this one.
    MeshService.clearAvailableDevices();
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    // Tests that need Bluetooth off switch it off after setUp, before opening the screen.
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
  }

  @After
  public void tearDown() throws Exception {
    // Live's video connection outlives its screen: closed for the next test
    ConnectionManager.disconnect();
    AppRunner.stop(server);
  }

  /** Runs the main looper, with its clock, until the condition holds. */
  static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
    AppRunner.waitFor(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      return condition.getAsBoolean();
    });
  }

  /**
   * Returns the fragment now in the flow's container; the tests compare its class to tell which
   * step is shown.
   */
  static Fragment step(AddCompanionsActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.plurals.add_companions_container);
  }

  /**
   * Presses the positive button of the newest alert dialog, then runs the looper so the click's
   * effects happen before returning.
   */
  static void confirm() {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Opened directly, as Live's add-companions prompt opens it. */
  static AddCompanionsActivity openFromPrompt() throws Exception {
    CameraListTest.allowNotifications();
    AppRunner.logIn("ann@example.com", "pass1234");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCompanionsActivity.class)
        .putExtra("deviceType", 4).putExtra("camera_id", "LTC01C");
    return open(intent);
  }

  /** From the launcher: the Toucan camera's Live light asks to add companions; yes opens the screen. */
  static AddCompanionsActivity openFromLive() throws Exception {
    MainActivity home = CameraListTest.openHome();
    // Live opens on the tapped camera; the next page is the Toucan camera
    CameraListTest.card(CameraListTest.cameraList(home), "Driveway").performClick();
    LiveActivity live = (LiveActivity) AppRunner.start(shadowOf(home).getNextStartedActivity());
    // Page 1 is expected to hold LTC01C; the loop clicks the light button only on that camera's
    // live page.
    live.viewPager.setCurrentItem(1);
    for (androidx.fragment.app.Fragment page : live.getSupportFragmentManager().getFragments()) {
      if (page instanceof CameraLiveFragment && ((CameraLiveFragment) page).cameraId.equals("LTC01C")) {
        page.getView().findViewById(R.id.light).performClick();
      }
    }
    // Accepting the prompt makes Live start the add-companions screen, whose intent is passed on
    // to open.
    confirm();
    return open(shadowOf(live).getNextStartedActivity());
  }

  static AddCompanionsActivity open(Intent intent) throws Exception {
    AddCompanionsActivity activity = (AddCompanionsActivity) AppRunner.start(intent);
    // Returns only once the first step, the search, is in the container.
    waitFor(() -> step(activity) instanceof SearchCompanion);
    return activity;
  }

  JsonObject companion(int meshId) {
    JsonObject camera = CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", "LTC01C");
    // A camera without a companions array has none added; find over an empty array gives null,
    // which noDeviceFoundEndsWithoutAddingAny checks.
    JsonArray companions = camera.has("companions") ? camera.getAsJsonArray("companions") : new JsonArray();
    // mesh_id is compared as its string form, so meshId 1 matches "1".
    return CloudServer.find(companions, "mesh_id", String.valueOf(meshId));
  }

  @Test
  public void promptLeadsToAnAddedCompanion() throws Exception {
    MeshService.addAvailableDevice("0f4e9a52-companion-1", -45);
    AddCompanionsActivity activity = openFromLive();

    activity.findViewById(R.plurals.search_companion_button).performClick();
    waitFor(() -> step(activity) instanceof CompanionsFound);
    // The found light is switched on through the camera; then it is tested.
    waitFor(() -> companion(1) != null && companion(1).has("onoff"));
    activity.findViewById(R.id.found_button).performClick();
    waitFor(() -> step(activity) instanceof TestCompanion);
    activity.findViewById(R.id.test_camera_success_button).performClick();
    // The test-success button opens a confirmation; accepting it moves the flow to the added step.
    confirm();
    waitFor(() -> step(activity) instanceof CompanionsAdded);

    JsonObject added = companion(1);
    assertEquals("0f4e9a52-companion-1", added.get("uuid").getAsString());
    assertEquals("LTC01C", added.get("camera").getAsString());
    // Once paired, the companion is set to the camera's light state (off).
    assertFalse(added.get("onoff").getAsBoolean());
    // The finish action, titled by the older build's number 0x7f080133, ends the flow.
    waitFor(() -> shadowOf(activity).getOptionsMenu().findItem(2131689916) != null);
    assertEquals("Done", shadowOf(activity).getOptionsMenu().findItem(2131689916).getTitle().toString());
    shadowOf(activity).clickMenuItem(2131689916);
    // Clicking the finish item finishes the activity, closing the flow.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void bluetoothOffAsksToEnableItAndRefusalIsExplained() throws Exception {
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    AddCompanionsActivity activity = openFromPrompt();

    activity.findViewById(R.plurals.search_companion_button).performClick();
    // With Bluetooth off, the search asks the system to enable it through a started-for-result
    // intent; the test answers RESULT_CANCELED.
    Intent enable = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
    shadowOf(activity).receiveResult(enable, android.app.Activity.RESULT_CANCELED, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Bluetooth is off",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    // The refusal leaves the flow on the search step.
    assertTrue(step(activity) instanceof SearchCompanion);
  }

  @Test
  public void noDeviceFoundEndsWithoutAddingAny() throws Exception {
    AddCompanionsActivity activity = openFromPrompt();

    activity.findViewById(R.plurals.search_companion_button).performClick();
    // With no device available, the search goes straight to the added step and no companion is
    // written.
    waitFor(() -> step(activity) instanceof CompanionsAdded);
    assertEquals(null, companion(1));
  }

  @Test
  public void aFailedAssociationIsRetried() throws Exception {
    MeshService.addAvailableDevice("0f4e9a52-companion-1", -45);
    // The first association attempt fails; the test expects the flow to try again and still record
    // the companion.
    MeshService.failAssociations(1);
    AddCompanionsActivity activity = openFromPrompt();

    activity.findViewById(R.plurals.search_companion_button).performClick();
    waitFor(() -> step(activity) instanceof CompanionsFound);
    assertEquals("0f4e9a52-companion-1", companion(1).get("uuid").getAsString());
  }
}
