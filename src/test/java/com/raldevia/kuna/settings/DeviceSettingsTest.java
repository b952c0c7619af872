/*
 * Exercises the camera settings screens reached from the settings hub, against a CloudServer
 * seeded from a JSON file: doorbell switches and chime length, light schedules and motion
 * sensitivity, sharing, device health and firmware updates, and deleting a camera. Every test
 * opens the hub as ann through openFromHub or SettingsHubTest and works the screen's real views,
 * switches and dialogs. Each test then waits until the server's JSON for the camera, looked up
 * fresh with camera(serial), shows the change. Several tests edit that JSON or the app's
 * preferences before opening a screen, so the screen loads the edited state.
 */
package com.raldevia.kuna.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.DeleteDeviceResultActivity;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.DoorbellNotificationsActivity;
import com.raldevia.kuna.activities.settings.DeleteDeviceActivity;
import com.raldevia.kuna.activities.settings.DeviceHealthActivity;
import com.raldevia.kuna.activities.settings.DoorbellPressActivity;
import com.raldevia.kuna.activities.settings.LightSettingsActivity;
import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;
import com.raldevia.kuna.activities.settings.ShareCameraActivity;
import com.raldevia.kuna.activities.setup.SetupCameraActivity;
import com.raldevia.kuna.views.EmailInputView;

import androidx.recyclerview.widget.RecyclerView;

import cloud.CloudServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ApiResponse;
import unnamed.AppConfig;

/** Light settings, doorbell, sharing, device health and deleting a device, from the hub. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
  /**
   * Live server state; tests edit cameras here before opening a screen and read them afterward to
   * see what the app sent.
   */
  CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    // Holds the ann account and the cameras the tests use: DOOR1 ("Front door") and KNP04A
    // ("Driveway").
    server = CloudServer.startWithFile("src/test/resources/cloud/device_settings.json");
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  /** Opens the hub of the named camera (as ann) and taps the row; the screen it opens. */
  static Activity openFromHub(String camera, int row) throws Exception {
    SelectCameraInfoActivity hub = SettingsHubTest.openSettings("ann@example.com", "pass1234", camera);
    hub.findViewById(row).performClick();
    // Starts the activity the hub queued on the tap; if the row started nothing, null is passed on
    // to AppRunner.start.
    return AppRunner.start(shadowOf(hub).getNextStartedActivity());
  }

  /**
   * Looked up again on each call, so a wait sees the server's current entry; returns null once the
   * camera is deleted, which the delete tests rely on.
   */
  JsonObject camera(String serial) {
    return CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", serial);
  }

  /**
   * Null when no AlertDialog has been shown, which is why one wait checks it before reading the
   * title.
   */
  static AlertDialog dialog() {
    return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
  }

  @Test
  public void doorbellNotificationSwitchesReachTheCamera() throws Exception {
    DoorbellNotificationsActivity screen =
        (DoorbellNotificationsActivity) openFromHub("Front door", R.id.doorbellNotifications);
    // Starting states come from the seeded file: notifications on, press notifications off.
    assertTrue(screen.notificationsSwitch.isChecked());
    assertFalse(screen.doorPressSwitch.isChecked());

    // A switch saves as soon as it is tapped; there is no save action on this screen.
    screen.doorPressSwitch.performClick();
    AppRunner.waitFor(() -> camera("DOOR1").get("doorbell_press_notifications_enabled").getAsBoolean());
    // Turning on press notifications must leave the general notifications flag on.
    assertTrue(camera("DOOR1").get("notifications_enabled").getAsBoolean());
  }

  @Test
  public void doorbellChimeDurationIsSavedWhenTheBarIsReleased() throws Exception {
    DoorbellPressActivity screen = (DoorbellPressActivity) openFromHub("Front door", R.id.doorbellPressChime);
    assertFalse(screen.enableSwitch.isChecked());

    // Turning the custom length on saves nothing until the bar is released.
    screen.enableSwitch.performClick();
    // Turning the custom length on reveals the bar.
    assertEquals(View.VISIBLE, screen.durationContainer.getVisibility());
    // setProgress updates the label but fires no touch callbacks; progress 3 is shown as 2.0
    // seconds.
    screen.durationSeekBar.setProgress(3);
    assertEquals("Chime duration: 2.0 seconds", screen.durationLabel.getText().toString());
    // Called directly because a real release is what triggers saving, and setProgress alone never
    // does.
    screen.onStopTrackingTouch(screen.durationSeekBar);
    AppRunner.waitFor(() -> camera("DOOR1").get("chime_duration").getAsDouble() == 2.0);
    // Saving a custom length also clears the use-default flag on the server.
    assertFalse(camera("DOOR1").get("chime_duration_use_default").getAsBoolean());
  }

  @Test
  public void lightScheduleAndTimeoutAreLoadedAndSaved() throws Exception {
    LightSettingsActivity screen = (LightSettingsActivity) openFromHub("Driveway", R.id.lightSettings);
    // Polls until the schedule loaded for KNP04A has type 1 before reading its labels.
    AppRunner.waitFor(() -> screen.weekdaySchedule.schedule.getScheduleType() == 1);
    assertEquals("Dusk", screen.weekdaySchedule.onTimeText.getText().toString());
    assertEquals("At night", screen.weekdaySchedule.motionText.getText().toString());
    assertFalse(screen.customScheduleSwitch.isChecked());

    // Motion "Always" through the view's own dialog, then save from the menu.
    screen.weekdaySchedule.motionRow.performClick();
    ListView options = dialog().getListView();
    // Row 2 of the motion dialog is "Always" and is sent as motion value 2.
    options.performItemClick(options.getChildAt(2), 2, 2);
    assertEquals("Always", screen.weekdaySchedule.motionText.getText().toString());
    shadowOf(screen).clickMenuItem(R.id.actionSave);
    // server.received records each request; the save counts as sent once a PATCH to the camera's
    // path arrives.
    AppRunner.waitFor(() -> server.received.stream().anyMatch(r -> r.getMethod().equals("PATCH")
        && r.getPath().endsWith("/cameras/KNP04A/") ));
    JsonArray saved = camera("KNP04A").getAsJsonArray("schedules");
    // One schedule for both: the weekday schedule is saved as the weekend one.
    assertEquals(2, saved.get(0).getAsJsonObject().get("motion").getAsInt());
    assertEquals(2, saved.get(1).getAsJsonObject().get("motion").getAsInt());
    // The timeout is sent with the same save.
    assertEquals(30, camera("KNP04A").get("motion_timeout").getAsInt());
  }

  @Test
  public void motionSensitivityIntroThenTutorialForASightCamera() throws Exception {
    // Set on the server before the hub opens, so the app loads Driveway with sight_on.
    camera("KNP04A").addProperty("sight_on", true);
    SelectCameraInfoActivity hub = SettingsHubTest.openSettings("ann@example.com", "pass1234", "Driveway");
    // The hub's own loads end first: with no schedules stored yet it introduces nothing. Only the
    // video server's websocket stays open.
    AppRunner.waitFor(() -> shadowOf(Looper.getMainLooper()).isIdle()
        && ApiResponse.getHttpClient().dispatcher().queuedCallsCount() == 0
        && ApiResponse.getHttpClient().dispatcher().runningCalls().stream()
            .allMatch(c -> "websocket".equals(c.request().header("Upgrade"))));
    // The wait just before also passes when no calls are running, since allMatch on an empty
    // stream is true; tapping only now keeps the hub's loads from racing the light screen.
    hub.findViewById(R.id.lightSettings).performClick();
    LightSettingsActivity screen = (LightSettingsActivity) AppRunner.start(shadowOf(hub).getNextStartedActivity());
    AppRunner.waitFor(() -> screen.weekdaySchedule.schedule.getScheduleType() == 1);
    // The sensitivity row appears only for a sight camera.
    assertEquals(View.VISIBLE, screen.sensitivityRow.getVisibility());
    // The introduced flag is stored as soon as the intro dialog is shown.
    assertTrue(AppConfig.prefs.getBoolean("introducedToLightMotionSensitivityKey", false));
    // The intro dialog once; closing it brings the tutorial pointing at the schedules.
    assertEquals("Motion sensitivity", shadowOf(dialog()).getTitle().toString());
    // Closing the intro leads to the tutorial, whose own flag is set when it is shown.
    dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    AppRunner.waitFor(() -> AppConfig.prefs.getBoolean("lightMotionSensitivityTutorial", false));
    assertEquals("Scroll up to set the light schedules", shadowOf(dialog()).getMessage().toString());
  }

  @Test
  public void scheduleWithNoOnTimeHasNoOffTime() throws Exception {
    LightSettingsActivity screen = (LightSettingsActivity) openFromHub("Driveway", R.id.lightSettings);
    AppRunner.waitFor(() -> screen.weekdaySchedule.schedule.getScheduleType() == 1);
    screen.weekdaySchedule.onTimeRow.performClick();
    ListView options = dialog().getListView();
    // Row 0 of the on-time dialog clears the on time, so the off time becomes "None" and its row
    // is disabled.
    options.performItemClick(options.getChildAt(0), 0, 0);
    assertEquals("None", screen.weekdaySchedule.offTimeText.getText().toString());
    assertFalse(screen.weekdaySchedule.offTimeRow.isEnabled());

    shadowOf(screen).clickMenuItem(R.id.actionSave);
    // The saved schedule carries no_schedule set to true.
    AppRunner.waitFor(() -> camera("KNP04A").getAsJsonArray("schedules").get(0).getAsJsonObject()
        .get("no_schedule").getAsBoolean());
  }

  @Test
  public void shareByEmailAndRemoveASharedUser() throws Exception {
    ShareCameraActivity screen = (ShareCameraActivity) openFromHub("Driveway", R.id.shareKuna);
    // canShare turns true once the shared users have loaded.
    AppRunner.waitFor(() -> screen.canShare);
    assertEquals(1, screen.sharedUsersAdapter.getItemCount());
    assertEquals("bob@example.com", screen.users.get(0).getEmail());

    // The share button follows the view's own validation.
    shadowOf(screen).clickMenuItem(R.id.actionSave);
    // The share dialog's view is an EmailInputView, whose validation enables or disables the
    // positive button.
    AlertDialog share = dialog();
    EmailInputView input = (EmailInputView) shadowOf(share).getView();
    // An address with no dot after the @ keeps the button disabled.
    input.emailInput.setText("carl@example");
    assertFalse(share.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
    input.emailInput.setText("carl@example.com");
    assertTrue(share.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
    share.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    AppRunner.waitFor(() -> screen.users.size() == 2);
    // The new address is appended after the existing one on the server.
    assertEquals("[\"bob@example.com\",\"carl@example.com\"]",
        camera("KNP04A").get("shared_with").toString());

    // Remove bob from his row.
    screen.sharedUsersAdapter.removeUser(screen, screen.users.get(0));
    // Removing through the adapter must reach the server and drop bob from both the list and
    // shared_with.
    AppRunner.waitFor(() -> screen.users.size() == 1);
    assertEquals("[\"carl@example.com\"]", camera("KNP04A").get("shared_with").toString());
  }

  @Test
  public void sharedUsersLoadPageByPageOnScroll() throws Exception {
    JsonArray many = new JsonArray();
    for (int i = 1; i <= 12; i++) {
      many.add("user" + i + "@example.com");
    }
    // Twelve shared users, more than the ten loaded on the first page.
    camera("KNP04A").add("shared_with", many);
    ShareCameraActivity screen = (ShareCameraActivity) openFromHub("Driveway", R.id.shareKuna);
    AppRunner.waitFor(() -> screen.canShare);
    assertEquals(10, screen.users.size());

    RecyclerView list = screen.findViewById(R.id.camera_list);
    // Scrolling past the end loads the next page.
    list.scrollBy(0, 10000);
    AppRunner.waitFor(() -> screen.users.size() == 12);
    assertEquals("user12@example.com", screen.users.get(11).getEmail());
    // Once the last page is in, no next page URL remains.
    assertEquals(null, screen.nextPageUrl);
  }

  @Test
  public void sharingTwiceShowsTheServersRefusal() throws Exception {
    ShareCameraActivity screen = (ShareCameraActivity) openFromHub("Driveway", R.id.shareKuna);
    AppRunner.waitFor(() -> screen.canShare);
    shadowOf(screen).clickMenuItem(R.id.actionSave);
    AlertDialog share = dialog();
    ((EmailInputView) shadowOf(share).getView()).emailInput.setText("bob@example.com");
    // bob is already shared, so the server refuses.
    share.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // sharePending clears once the server's answer has been handled, success or not.
    AppRunner.waitFor(() -> !screen.sharePending);
    assertEquals("Unable to share", shadowOf(dialog()).getTitle().toString());
    // A refused share adds no one to the list.
    assertEquals(1, screen.users.size());
  }

  @Test
  public void deviceHealthShowsTheWifiFiguresAndStartsTheFirmwareUpdate() throws Exception {
    DeviceHealthActivity screen = (DeviceHealthActivity) openFromHub("Driveway", R.id.deviceHealth);
    // Waits until mUniver is set before reading the labels.
    AppRunner.waitFor(() -> screen.mUniver != null);
    assertEquals("HomeNet", screen.mNetworkLabel.getText().toString());
    // The signal is shown with two decimals after its quality word.
    assertEquals("Good (-62.50 dBm)", screen.mSignalLabel.getText().toString());
    assertEquals("AA:BB:CC:00:11:22", screen.mMacLabel.getText().toString());
    assertEquals("New update available", screen.mStatusText.getText().toString());
    assertEquals("A firmware update is available for this camera.", screen.mUpdateText.getText().toString());
    // The update status offers the update, not the read-more link.
    assertEquals(View.VISIBLE, screen.mButton2.getVisibility());
    assertEquals(View.GONE, screen.mUpdateMessage.getVisibility());

    // mButton1 must reach the server, which marks firmware_update_started, and then show the
    // "Update started" dialog.
    screen.mButton1.performClick();
    AppRunner.waitFor(() -> camera("KNP04A").has("firmware_update_started"));
    // dialog() can still be null here, so it is checked before its title is read.
    AppRunner.waitFor(() -> dialog() != null && "Update started".equals(shadowOf(dialog()).getTitle().toString()));
    assertEquals("Updating firmware…", screen.mStatusText.getText().toString());
    // Opened again while the update runs, the screen offers none.
    DeviceHealthActivity again = (DeviceHealthActivity) AppRunner.start(screen.getIntent());
    // A second instance from the same intent loads the running update from the server and hides
    // mButton1.
    AppRunner.waitFor(() -> again.mUniver != null);
    assertEquals("Updating firmware…", again.mStatusText.getText().toString());
    assertEquals(View.GONE, again.mButton1.getVisibility());

    // The owner changes the Wi-Fi through the setup screen.
    screen.findViewById(R.id.changeWifi).performClick();
    // The original screen starts setup with the changeWifi extra set.
    Intent wifi = shadowOf(screen).getNextStartedActivity();
    assertEquals(SetupCameraActivity.class.getName(), wifi.getComponent().getClassName());
    assertTrue(wifi.getBooleanExtra("changeWifi", false));
  }

  @Test
  public void firmwareAlreadyCurrentOffersNoUpdate() throws Exception {
    // The camera is set to already run its latest build, and its info is removed before the screen
    // loads.
    camera("KNP04A").addProperty("latest_build", 30070000);
    camera("KNP04A").remove("info");
    DeviceHealthActivity screen = (DeviceHealthActivity) openFromHub("Driveway", R.id.deviceHealth);
    AppRunner.waitFor(() -> screen.mUniver != null);
    // With no info, the network reads "Not available" and the update text says the camera is
    // offline.
    assertEquals("Up to date", screen.mStatusText.getText().toString());
    assertEquals(View.GONE, screen.mButton1.getVisibility());
    assertEquals("Not available", screen.mNetworkLabel.getText().toString());
    assertEquals("The camera is not connected to the internet.", screen.mUpdateText.getText().toString());
  }

  @Test
  public void deleteWithReasonAndComment() throws Exception {
    DeleteDeviceActivity screen = (DeleteDeviceActivity) openFromHub("Driveway", R.id.deleteKuna);
    assertEquals("Are you sure you want to delete Driveway?",
        ((TextView) screen.findViewById(R.id.deviceName)).getText().toString());
    // Each step replaces the screen's content, so each wait polls for the next step's view before
    // clicking it.
    screen.findViewById(R.id.continueDeleteSecondScreen).performClick();
    AppRunner.waitFor(() -> screen.findViewById(R.id.continueDeleteChooseReasonScreen) != null);
    screen.findViewById(R.id.continueDeleteChooseReasonScreen).performClick();
    AppRunner.waitFor(() -> screen.findViewById(R.id.deleteDeviceSecondChoice) != null);
    screen.findViewById(R.id.deleteDeviceSecondChoice).performClick();
    screen.findViewById(R.id.continueDeleteEnterPassScreen).performClick();
    AppRunner.waitFor(() -> screen.findViewById(R.id.deleteComment) != null);
    ((TextView) screen.findViewById(R.id.deleteComment)).setText("Moved house");
    // Finishing deletes the camera on the server and closes the screen.
    screen.findViewById(R.id.finishDelete).performClick();
    AppRunner.waitFor(() -> camera("KNP04A") == null && screen.isFinishing());

    // The typed comment is stored as feedback on the user.
    JsonObject feedback = server.findUser("ann@example.com").getAsJsonArray("feedback").get(0).getAsJsonObject();
    assertEquals("Moved house", feedback.get("comment").getAsString());
    RecordedRequest delete = server.received.stream()
        .filter(r -> r.getMethod().equals("DELETE")).findFirst().get();
    // The DELETE body carries the chosen reason with an empty comment, since the typed comment
    // goes to feedback instead.
    assertEquals("{\"delete_reason\":\"I am moving\",\"comment\":\"\"}", delete.getBody().readUtf8());

    Activity result = AppRunner.start(shadowOf(screen).getNextStartedActivity());
    assertTrue(result instanceof DeleteDeviceResultActivity);
    assertEquals("Driveway has been deleted.",
        ((TextView) result.findViewById(R.id.deleteResultDescription)).getText().toString());
  }

  @Test
  public void fastDeleteOfTheLastCameraWarnsOfTheActiveSubscription() throws Exception {
    // With DOOR1 gone, Driveway is ann's last camera.
    server.state.getAsJsonArray("cameras").remove(camera("DOOR1"));
    // Obtains the AppConfig instance for the application before AppConfig.prefs is used below.
    AppConfig.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
    // With fastDeviceDelete at 1, a single continue tap deletes, skipping the reason and comment
    // steps.
    AppConfig.prefs.edit().putInt("fastDeviceDelete", 1).commit();
    DeleteDeviceActivity screen = (DeleteDeviceActivity) openFromHub("Driveway", R.id.deleteKuna);
    screen.findViewById(R.id.continueDeleteSecondScreen).performClick();
    AppRunner.waitFor(() -> camera("KNP04A") == null && screen.isFinishing());

    Activity result = AppRunner.start(shadowOf(screen).getNextStartedActivity());
    // Deleting the last camera warns that the subscription is still active.
    assertTrue(((TextView) result.findViewById(R.id.deleteResultDescription)).getText().toString()
        .contains("Your subscription is still active"));
  }
}
