/*
 * Exercises the home screen's notifications tab and the per-camera alerts screen against a local
 * cloud server loaded from an alerts fixture. openNotificationsTab logs in, launches to the home
 * activity, moves its pager to the third page and picks the tab's fragment from those attached.
 * Each test acts on views, then polls the server's JSON, through profile() or the cameras array,
 * to see that the app sent the change, or polls views to see the result shown back.
 */
package com.raldevia.kuna.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.AlertsActivity;
import com.raldevia.kuna.activities.MainActivity;

import cloud.CloudServer;

import java.time.Duration;
import java.time.Instant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.NotificationsFragment;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
  CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    server = CloudServer.startWithFile("src/test/resources/cloud/alerts.json");
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  /** Logs in, starts the launcher and shows the home screen's notifications tab. */
  static NotificationsFragment openNotificationsTab() throws Exception {
    AppRunner.logIn("ann@example.com", "pass1234");
    Activity home = AppRunner.launch();
    assertEquals(MainActivity.class, home.getClass());
    ((MainActivity) home).viewPager.setCurrentItem(2);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    for (Fragment f : ((MainActivity) home).getSupportFragmentManager().getFragments()) {
      if (f instanceof NotificationsFragment) {
        return (NotificationsFragment) f;
      }
    }
    throw new AssertionError("no notifications tab");
  }

  /**
   * Looks the profile up again from server state on each call, so the polling lambdas see every
   * update the app sends.
   */
  JsonObject profile() {
    return server.findUser("ann@example.com").getAsJsonObject("profile");
  }

  @Test
  public void snoozeForAnHourReachesTheServerAndShowsOnTheTab() throws Exception {
    NotificationsFragment tab = openNotificationsTab();
    TextView status = tab.getView().findViewById(R.id.text_notifications_status_id);
    // Waits until the tab has loaded the profile and shows the unsnoozed status before any snooze
    // is chosen.
    AppRunner.waitFor(() -> status.getText().toString().equals("Alerts are on for all cameras"));

    tab.getView().findViewById(R.id.text_snooze_notif_id).performClick();
    AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
    ShadowAlertDialog shadowPicker = shadowOf(picker);
    // The picker offers six choices; item 1 is taken as the one-hour choice, which the duration
    // check below confirms.
    assertEquals(6, picker.getListView().getAdapter().getCount());
    shadowPicker.clickOnItem(1);
    // Taken before the confirm click, so the server's end time is at most an hour after it; an end
    // 59 min 59 s later gives toMinutes 59, hence the 59 to 60 range.
    Instant before = Instant.now();
    picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

    // notifications_enable_at is JSON null until the snooze request reaches the server and stores
    // a timestamp there.
    AppRunner.waitFor(() -> !profile().get("notifications_enable_at").isJsonNull());
    assertFalse(profile().get("notifications_enabled").getAsBoolean());
    Instant end = Instant.parse(profile().get("notifications_enable_at").getAsString());
    long minutes = Duration.between(before, end).toMinutes();
    assertTrue("snoozed for " + minutes + " min", minutes >= 59 && minutes <= 60);
    // The other profile fields stay as they were.
    assertFalse(profile().get("has_subscription").getAsBoolean());
    AppRunner.waitFor(() -> status.getText().toString().startsWith("Alerts snoozed until "));
  }

  @Test
  public void alertSettingsSendTheSwitchesToTheServer() throws Exception {
    NotificationsFragment tab = openNotificationsTab();
    tab.getView().findViewById(R.id.go_to_camera_notifications).performClick();
    Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
    AlertsActivity alerts = (AlertsActivity) AppRunner.start(next);
    // The progress bar leaves the VISIBLE state once the camera list has loaded.
    AppRunner.waitFor(() -> alerts.progressBar.getVisibility() != android.view.View.VISIBLE);
    ListView list = alerts.findViewById(R.id.camera_list);
    assertEquals(2, list.getAdapter().getCount());
    assertTrue(alerts.notificationSwitch.isChecked());

    // getView with a null convertView builds a fresh row for position 1; that row is itself the
    // Switch, labelled with the camera's name.
    Switch porch = (Switch) list.getAdapter().getView(1, null, list);
    assertEquals("Porch", porch.getText().toString());
    porch.setChecked(false);
    // find returns the camera's own JsonObject inside the server state, so the poll below sees the
    // app's later update to it.
    JsonObject camera = CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", "KNP05B");
    AppRunner.waitFor(() -> !camera.get("notifications_enabled").getAsBoolean());

    alerts.notificationSwitch.setChecked(false);
    AppRunner.waitFor(() -> !profile().get("notifications_enabled").getAsBoolean());
    // The profile and the adapter's notificationsEnabled flag are updated separately, so each one
    // is awaited on its own.
    AppRunner.waitFor(() -> !alerts.cameraAdapter.notificationsEnabled);
    // Turning alerts off outright stores no snooze end time.
    assertTrue(profile().get("notifications_enable_at").isJsonNull());
  }

  @Test
  public void refusedCameraSwitchIsUndoneAndShowsTheError() throws Exception {
    NotificationsFragment tab = openNotificationsTab();
    tab.getView().findViewById(R.id.go_to_camera_notifications).performClick();
    AlertsActivity alerts = (AlertsActivity) AppRunner.start(shadowOf(tab.getActivity()).getNextStartedActivity());
    AppRunner.waitFor(() -> alerts.progressBar.getVisibility() != android.view.View.VISIBLE);
    // The server no longer knows the camera.
    server.state.getAsJsonArray("cameras").remove(
        CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", "KNP05B"));
    ListView list = alerts.findViewById(R.id.camera_list);
    ((Switch) list.getAdapter().getView(1, null, list)).setChecked(false);

    // Polls until an alert dialog is both created and showing, because the refusal arrives
    // asynchronously.
    AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
        && ShadowDialog.getLatestDialog().isShowing());
    assertEquals("Could not change the alerts",
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    // After the refusal the camera model at position 1 reads as enabled again, matching the
    // server.
    assertTrue(alerts.cameras.get(1).isNotificationsEnabled());
  }

  @Test
  public void tabLinksOpenTheirScreens() throws Exception {
    // A news entry on the user makes the tab show its promo view, whose button is the first link
    // checked below.
    server.findUser("ann@example.com").add("news",
        new com.google.gson.JsonParser().parse("{\"promo_id\": 3, \"promo_text\": \"Plans\"}"));
    NotificationsFragment tab = openNotificationsTab();
    AppRunner.waitFor(() -> tab.promoView.getVisibility() == android.view.View.VISIBLE);
    // Each pair holds a view id name, resolved at run time with getIdentifier, and the activity
    // class that clicking that view starts.
    String[][] links = {
      {"promo_btn_id", "com.raldevia.kuna.activities.NewsListActivity"},
      {"go_to_email_alerts", "com.raldevia.kuna.activities.ReferralLinkActivity"},
      {"go_to_sms_alerts", "com.raldevia.kuna.activities.GetHelpActivity"},
      {"go_to_pushover", "com.raldevia.kuna.activities.AccountInformationActivity"},
    };
    Activity home = tab.getActivity();
    // Empties the queue of activities the home screen started while loading, so each
    // getNextStartedActivity below returns the intent from its own click.
    while (shadowOf(home).getNextStartedActivity() != null) {
      // what the home screen started before
    }
    for (String[] link : links) {
      // getIdentifier returns 0 for an unknown name; findViewById(0) then gives null and the click
      // throws NullPointerException.
      int id = home.getResources().getIdentifier(link[0], "id", home.getPackageName());
      tab.getView().findViewById(id).performClick();
      assertEquals(link[1], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
    tab.getView().findViewById(R.id.send_feedback_id).performClick();
    Intent feedback = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, feedback.getAction());
    // Feedback is opened as a view intent on a web address whose query begins with the os
    // parameter; the message shows the full address on failure.
    assertTrue(feedback.getDataString(), feedback.getDataString().startsWith("https://feedback.app.example/?os="));
  }
}
