/*
 * Tests the per-camera settings hub. It covers loading and showing a camera, sending brightness,
 * name, location and time zone, the shared-camera rows, and error handling when the server refuses
 * a change. openSettings logs in, launches the home activity, finds the camera list fragment and
 * taps the matching card's button. It then waits until the hub's latch, refresh thread and main
 * looper have all settled; DetectionSettingsTest reuses both it and startServer. Tests first
 * adjust the CloudServer state loaded from settings.json, then check both the views and the server
 * records.
 */
package com.raldevia.kuna.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.LocationActivity;
import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;
import com.raldevia.kuna.activities.settings.TimezoneActivity;

import cloud.CloudServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.CameraListFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {
  CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    // Places.places is static, so it is cleared before each test to keep one test's places out of
    // another's search results.
    Places.places.clear();
    server = startServer();
  }

  /** The stand-in with settings.json. */
  static CloudServer startServer() throws Exception {
    return CloudServer.startWithFile("src/test/resources/cloud/settings.json");
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  /** Logs in, starts the launcher, taps the gear of the named camera's card; the hub, loaded. */
  static SelectCameraInfoActivity openSettings(String email, String password, String name)
      throws Exception {
    AppRunner.logIn(email, password);
    MainActivity home = (MainActivity) AppRunner.launch();
    CameraListFragment list = null;
    // Scans all fragments of the home activity; if several are CameraListFragment, the last one is
    // kept.
    for (Fragment f : home.getSupportFragmentManager().getFragments()) {
      if (f instanceof CameraListFragment) {
        list = (CameraListFragment) f;
      }
    }
    // Lambdas may only capture effectively final locals, and list is reassigned in the loop, so a
    // separate variable is needed.
    CameraListFragment cameras = list;
    AppRunner.waitFor(() -> !cameras.loading);
    // Idling 100 ms lets the recycler view bind its cards before they are searched.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    // Only bound children are searched, so the card must be laid out; each card whose name matches
    // gets its button clicked.
    for (int i = 0; i < cameras.recyclerView.getChildCount(); i++) {
      View card = cameras.recyclerView.getChildAt(i);
      if (((TextView) card.findViewById(R.id.nameText)).getText().toString().equals(name)) {
        card.findViewById(R.id.refresh_button).performClick();
      }
    }
    // The hub's intent is the next one the home activity started.
    SelectCameraInfoActivity hub =
        (SelectCameraInfoActivity) AppRunner.start(shadowOf(home).getNextStartedActivity());
    // Once the loads count the latch down, its thread posts the redraw.
    Thread refresh = hub.refreshThread;
    AppRunner.waitFor(() -> hub.loadLatch.getCount() == 0 && !refresh.isAlive()
        && shadowOf(Looper.getMainLooper()).isIdle());
    return hub;
  }

  JsonObject camera(String serial) {
    return CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", serial);
  }

  static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void hubShowsTheCameraAndSendsBrightnessNameAndLocation() throws Exception {
    SelectCameraInfoActivity hub = openSettings("ann@example.com", "pass1234", "Driveway");
    assertEquals("Driveway", text(hub, 2131296424));
    assertEquals("40%", text(hub, 2131296399));
    assertEquals("KNP04A", text(hub, 2131296429));

    // Brightness: the bar runs 0-99 for 1-100.
    SeekBar brightness = hub.findViewById(2131296396);
    // Progress 79 on a 0-99 bar means 80, which the server should receive.
    brightness.setProgress(79);
    // setProgress alone does not fire onStopTrackingTouch, so the test calls it to send the value.
    hub.onStopTrackingTouch(brightness);
    AppRunner.waitFor(() -> camera("KNP04A").get("brightness").getAsInt() == 80);

    // Rename through the dialog.
    hub.findViewById(2131296425).performClick();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) dialog.findViewById(R.id.text)).setText("Front door");
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The server stores the new name first, and the label then updates to match.
    AppRunner.waitFor(() -> camera("KNP04A").get("name").getAsString().equals("Front door"));
    AppRunner.waitFor(() -> text(hub, 2131296424).equals("Front door"));

    // Location: the Places search, the place picked, its address and point sent to the camera.
    Places.places.add(new Place("p1", "Main Street 5", "Springfield", new LatLng(39.8, -89.6)));
    hub.findViewById(2131296784).performClick();
    // The hub expects the location as a result, so the intent comes from the for-result list.
    Intent pick = shadowOf(hub).getNextStartedActivityForResult().intent;
    LocationActivity location = (LocationActivity) AppRunner.start(pick);
    // A filter runs on a worker thread (Robolectric's runs on the caller's).
    android.widget.Filter filter = location.predictionAdapter.getFilter();
    Thread typing = new Thread(() -> filter.filter("main"));
    typing.start();
    typing.join();
    // The one prediction for "main" is the place added above.
    AppRunner.waitFor(() -> location.predictionAdapter.getCount() == 1);
    // Picking position 0 selects that prediction and closes the screen with it.
    location.onItemClick(null, location.addressInput, 0, 0);
    AppRunner.waitFor(location::isFinishing);
    // The picked place returns to the hub, which sends it to the camera.
    shadowOf(hub).receiveResult(pick, shadowOf(location).getResultCode(),
        shadowOf(location).getResultIntent());
    AppRunner.waitFor(() -> camera("KNP04A").get("location_address").getAsString().length() > 0);
    JsonObject point = camera("KNP04A").getAsJsonObject("location");
    // The point is stored longitude first, then latitude, as in GeoJSON; 1e-9 allows for double
    // rounding.
    assertEquals(-89.6, point.getAsJsonArray("coordinates").get(0).getAsDouble(), 1e-9);
    assertEquals(39.8, point.getAsJsonArray("coordinates").get(1).getAsDouble(), 1e-9);
    // The hub shows whatever address the server stored.
    AppRunner.waitFor(() -> text(hub, 2131296783)
        .equals(camera("KNP04A").get("location_address").getAsString()));
  }

  @Test
  public void timeZonePickedIsSentAndShown() throws Exception {
    SelectCameraInfoActivity hub = openSettings("ann@example.com", "pass1234", "Driveway");
    // As on a device, the picker opens only if the manifest declares it.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    hub.findViewById(2131297163).performClick();
    Intent pick = shadowOf(hub).getNextStartedActivityForResult().intent;
    TimezoneActivity zones = (TimezoneActivity) AppRunner.start(pick);

    // America's zones come first.
    assertTrue(zones.timezones.get(0).getName().startsWith("America/"));
    // Finds the index of America/Chicago by name, so the test does not depend on its list
    // position.
    int chicago = -1;
    for (int i = 0; i < zones.timezones.size(); i++) {
      if (zones.timezones.get(i).getName().equals("America/Chicago")) {
        chicago = i;
      }
    }
    ListView list = zones.timezoneList;
    list.performItemClick(null, chicago, chicago);
    AppRunner.waitFor(zones::isFinishing);
    // The picker sends the zone to the server itself before finishing.
    assertEquals("America/Chicago", camera("KNP04A").get("timezone").getAsString());
    // The result carries no data, yet the label still updates to the new zone.
    shadowOf(hub).receiveResult(pick, shadowOf(zones).getResultCode(), null);
    AppRunner.waitFor(() -> text(hub, 2131296430).equals("America/Chicago"));
  }

  @Test
  public void hubOfACameraWithoutFirmwareCheckRedrawsWithThePlan() throws Exception {
    // KNP05 and KNP06 cameras skip the firmware check; the loaded plan still lights the row.
    camera("KNP04A").addProperty("serial_number", "KNP05A");
    JsonObject ann = server.findUser("ann@example.com");
    ann.getAsJsonObject("profile").addProperty("has_subscription", true);
    ann.add("subscription", new JsonParser().parse("{\"id\": 3, \"plan_id\": \"premium\"}"));
    SelectCameraInfoActivity hub = openSettings("ann@example.com", "pass1234", "Driveway");
    // Full alpha means the row is drawn as available once the plan has loaded.
    assertEquals(1.0f, hub.findViewById(2131296340).getAlpha(), 0);
  }

  @Test
  public void sharedCameraOffersLeavingNotTheOwnerRows() throws Exception {
    SelectCameraInfoActivity hub = openSettings("ann@example.com", "pass1234", "Garage");
    // For a shared camera the leave row shows while the two other rows are hidden.
    assertEquals(View.VISIBLE, hub.findViewById(2131296978).getVisibility());
    assertEquals(View.GONE, hub.findViewById(2131296542).getVisibility());
    assertEquals(View.GONE, hub.findViewById(2131297044).getVisibility());

    // Only the owner may change Wi-Fi: a message instead of the setup screen.
    while (shadowOf(hub).getNextStartedActivity() != null) {
      // what the home screen started
    }
    hub.findViewById(2131296453).performClick();
    // No activity is started; a dialog appears instead.
    assertEquals(null, shadowOf(hub).getNextStartedActivity());
    assertTrue(ShadowAlertDialog.getLatestAlertDialog() != null);

    // Leaving the share removes ann from the camera's shared users.
    hub.findViewById(2131296978).performClick();
    ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
        .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The camera's shared_with list on the server empties once the leave goes through.
    AppRunner.waitFor(() -> camera("KNP04B").getAsJsonArray("shared_with").size() == 0);
  }

  @Test
  public void refusedLeavingShowsTheErrorAndNoLongerLoads() throws Exception {
    SelectCameraInfoActivity hub = openSettings("ann@example.com", "pass1234", "Garage");
    hub.findViewById(2131296978).performClick();
    // The camera is gone from the account: the server refuses to remove ann from it.
    server.state.getAsJsonArray("cameras").remove(camera("KNP04B"));
    ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
        .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // ProgressDialog extends AlertDialog, so the wait skips past the progress dialog to the next
    // one.
    AppRunner.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
    // The server's error message is shown as is.
    assertEquals("Not found.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // The loading dialog is gone or hidden after the failure.
    assertTrue(hub.loadingHelper.dialog == null || !hub.loadingHelper.dialog.isShowing());
  }

  @Test
  public void refusedVolumeShowsTheErrorAndPutsTheBarBack() throws Exception {
    SelectCameraInfoActivity hub = openSettings("ann@example.com", "pass1234", "Driveway");
    // Clears earlier dialogs so the wait below sees only the error.
    ShadowAlertDialog.reset();
    // The camera is gone from the account: the server refuses the change.
    server.state.getAsJsonArray("cameras").remove(camera("KNP04A"));
    SeekBar volume = hub.findViewById(2131296431);
    // The server refuses 9, and the bar goes back to 5, its value before the change.
    volume.setProgress(9);
    hub.onStopTrackingTouch(volume);
    AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && volume.getProgress() == 5);
    // The last request was the PATCH carrying the refused volume.
    assertEquals("PATCH", server.received.get(server.received.size() - 1).getMethod());
  }

  @Test
  public void greetingsOnACameraWithoutPlanMeetThePaywall() throws Exception {
    // Ann may have custom greetings, but this camera has no subscription and she has no trial.
    server.findUser("ann@example.com").addProperty("max_custom_messages", 3);
    // getInstance has to run first so the static prefsEditor exists, and commit writes the flag
    // before the hub reads it.
    unnamed.AppConfig.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
    unnamed.AppConfig.prefsEditor.putBoolean("introducedToCustomGreetings", true).commit();
    SelectCameraInfoActivity hub = openSettings("ann@example.com", "pass1234", "Driveway");
    // Drains the intents from opening the hub so the peek below sees only the plans screen.
    while (shadowOf(hub).getNextStartedActivity() != null) {
      // what the home screen started
    }
    hub.findViewById(2131296509).performClick();
    AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    // The dialog's positive button leads to the plans screen.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    AppRunner.waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
    assertEquals(com.raldevia.kuna.activities.PremiumPlansActivity.class.getName(),
        shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
  }
}
