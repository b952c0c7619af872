/*
 * Tests the detection settings screens reached from the camera settings hub. It covers turning
 * Sight on, the plans dialog for a camera off the subscription, saving area-of-interest tiles, and
 * copying the volume to other cameras. Each test edits camera records in the CloudServer state
 * loaded by SettingsHubTest.startServer, opens the hub with SettingsHubTest.openSettings, then
 * drives the target screen. Results are checked in the server state, which holds what the app
 * sent.
 */
package com.raldevia.kuna.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.PremiumPlansActivity;
import com.raldevia.kuna.activities.settings.AdvancedDetectionSettingsActivity;
import com.raldevia.kuna.activities.settings.ApplyToOthersActivity;
import com.raldevia.kuna.activities.settings.AreaOfInterestActivity;
import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;

import cloud.CloudServer;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DetectionSettingsTest {
  CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    server = SettingsHubTest.startServer();
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  /**
   * Returns the live JsonObject from server state, so edits made before opening a screen are what
   * the server serves, and changes the app sends show up on later calls.
   */
  JsonObject camera(String serial) {
    return CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", serial);
  }

  /** From the hub, taps the advanced detection row; the screen once its loads are in. */
  AdvancedDetectionSettingsActivity openAdvancedDetection() throws Exception {
    SelectCameraInfoActivity hub = SettingsHubTest.openSettings("ann@example.com", "pass1234", "Driveway");
    hub.findViewById(2131296340).performClick();
    // The hub starts this screen for a result, so the intent is taken from the for-result list.
    AdvancedDetectionSettingsActivity screen = (AdvancedDetectionSettingsActivity)
        AppRunner.start(shadowOf(hub).getNextStartedActivityForResult().intent);
    // Both the latch reaching zero and the loading view hiding are needed before the switch state
    // can be trusted.
    AppRunner.waitFor(() -> screen.loadLatch.getCount() == 0
        && screen.findViewById(R.id.activity_advanced_detection_settings_loading_areas)
            .getVisibility() == View.GONE);
    // the loader thread posts the switch's state once both loads are in
    AppRunner.waitFor(() -> !screen.workerThread.isAlive()
        && shadowOf(Looper.getMainLooper()).isIdle());
    return screen;
  }

  @Test
  public void eligibleCameraTurnsSightOn() throws Exception {
    // A sight_permissions value of 1 makes this camera eligible, so the switch can be clicked.
    camera("KNP04A").addProperty("sight_permissions", 1);
    AdvancedDetectionSettingsActivity screen = openAdvancedDetection();
    Switch sight = screen.findViewById(R.id.activity_advanced_detection_settings_sight_switch);
    assertTrue(sight.isClickable());

    // Checking the switch sends the change; the wait polls the server's stored Sight state until
    // it reads true.
    sight.setChecked(true);
    AppRunner.waitFor(() -> camera("KNP04A").getAsJsonObject("_sight/").get("sight_on").getAsBoolean());
    // With Sight on, the notify-person row becomes enabled.
    assertTrue(screen.findViewById(R.id.activity_advanced_detection_settings_notify_person).isEnabled());
  }

  @Test
  public void cameraOffTheSubscriptionGetsThePlansDialog() throws Exception {
    // Ann's plan has Sight, but this camera is neither on it, allowed, nor grandfathered.
    JsonObject ann = server.findUser("ann@example.com");
    ann.getAsJsonObject("profile").addProperty("has_subscription", true);
    ann.add("subscription", new JsonParser().parse(
        "{\"id\": 3, \"plan_id\": \"premium\", \"eligible_for_sight\": true}"));
    AdvancedDetectionSettingsActivity screen = openAdvancedDetection();
    Switch sight = screen.findViewById(R.id.activity_advanced_detection_settings_sight_switch);
    // Without eligibility the switch cannot be toggled directly; a tap on its row shows a dialog
    // instead.
    assertFalse(sight.isClickable());

    // Draining earlier started intents lets the peek below see only what the dialog's button
    // starts.
    while (shadowOf(screen).getNextStartedActivity() != null) {
      // the screens started on the way here
    }
    screen.findViewById(R.id.activity_advanced_detection_settings_sight).performClick();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    // The dialog title matches a string resource read from the activity.
    assertEquals(screen.getString(2131820902), shadowOf(dialog).getTitle().toString());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    AppRunner.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(PremiumPlansActivity.class.getName(), next.getComponent().getClassName());
    // The server still has Sight off for this camera.
    assertFalse(camera("KNP04A").getAsJsonObject("_sight/").get("sight_on").getAsBoolean());
  }

  @Test
  public void tilesToggledInTheAreaOfInterestAreSaved() throws Exception {
    // A plain grey PNG thumbnail gives the area screen an image to lay its tile grid over.
    Bitmap picture = Bitmap.createBitmap(70, 70, Bitmap.Config.ARGB_8888);
    picture.eraseColor(Color.GRAY);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    picture.compress(Bitmap.CompressFormat.PNG, 100, png);
    // NO_WRAP keeps the base64 text on one line.
    camera("KNP04A").addProperty("_thumbnail", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));

    SelectCameraInfoActivity hub = SettingsHubTest.openSettings("ann@example.com", "pass1234", "Driveway");
    hub.findViewById(2131296361).performClick();
    AreaOfInterestActivity area =
        (AreaOfInterestActivity) AppRunner.start(shadowOf(hub).getNextStartedActivity());
    GridView grid = area.findViewById(2131296710);
    // Each poll advances the main looper 200 ms so the image load and grid layout can finish.
    AppRunner.waitFor(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      return grid.getChildCount() == 49;
    });
    // Clears the dialogs recorded so far, so none from loading are mistaken for later ones.
    ShadowAlertDialog.reset();

    // The grid from the server marks tiles 0 and 1; a touch on tile 2 marks it too.
    View tile = grid.getChildAt(2);
    long now = SystemClock.uptimeMillis();
    // A down and an up at the same point, one pixel inside the tile's corner, count as a touch on
    // tile 2.
    grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
        tile.getLeft() + 1, tile.getTop() + 1, 0));
    grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
        tile.getLeft() + 1, tile.getTop() + 1, 0));
    area.onOptionsItemSelected(new RoboMenuItem(2));
    // The screen finishes after the save goes through.
    AppRunner.waitFor(area::isFinishing);

    JsonObject saved = camera("KNP04A").getAsJsonObject("_sight/grid/");
    // Both the person and the vehicle tile lists are saved as 0, 1 and 2.
    assertEquals(new JsonParser().parse("[0,1,2]"), saved.get("person_tiles"));
    assertEquals(new JsonParser().parse("[0,1,2]"), saved.get("vehicle_tiles"));
  }

  @Test
  public void volumeIsAppliedToTheCamerasPicked() throws Exception {
    // The source value the apply screen should copy.
    camera("KNP04A").addProperty("volume", 8);
    SelectCameraInfoActivity hub = SettingsHubTest.openSettings("ann@example.com", "pass1234", "Driveway");
    hub.findViewById(2131297250).performClick();
    ApplyToOthersActivity apply =
        (ApplyToOthersActivity) AppRunner.start(shadowOf(hub).getNextStartedActivity());
    ListView list = apply.findViewById(R.id.activity_advanced_apply_to_others_cameras);
    // Rows are matched by serial number, so the test does not depend on list order.
    for (int i = 0; i < list.getCount(); i++) {
      if (apply.cameraAdapter.getItem(i).camera.getSerialNumber().equals("KNP04B")) {
        list.performItemClick(null, i, i);
      }
    }
    apply.onOptionsItemSelected(new RoboMenuItem(R.id.menu_apply));
    AppRunner.waitFor(apply::isFinishing);
    // The other camera now holds the copied volume of 8.
    assertEquals(8, camera("KNP04B").get("volume").getAsInt());
  }
}
