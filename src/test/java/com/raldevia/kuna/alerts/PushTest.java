/*
 * Feeds push messages into the app's push services under Robolectric and checks the notifications
 * they post, and what tapping or dismissing them does. push builds the intent that Firebase
 * delivers and runs FcmListenerService on it; shown reads the notification posted for camera
 * KNP04A and event type 2. tap replays a notification's content intent into MainActivity and
 * returns the first explicit intent that screen starts. The server is loaded from the alerts
 * fixture, and each test logs in first so the service has an account to act for.
 */
package com.raldevia.kuna.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.Settings;
import android.util.Base64;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;
import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.FcmListenerService;
import com.raldevia.kuna.GcmIntentService;
import com.raldevia.kuna.NotificationDeleteReceiver;
import com.raldevia.kuna.activities.LiveActivity;
import com.raldevia.kuna.activities.MainActivity;

import cloud.CloudServer;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
  CloudServer server;
  /**
   * Robolectric's notification manager, whose shadow records posted notifications by id.
   */
  NotificationManager notifications;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    server = CloudServer.startWithFile("src/test/resources/cloud/alerts.json");
    notifications = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  /** Delivers a message to the app's push service as Firebase does. */
  static void push(String from, String serial, Instant eventTime) {
    // ACTION_MESSAGE is the action the Firebase messaging service handles; the extras carry the
    // message's data payload fields.
    Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGE);
    intent.putExtra("from", from);
    intent.putExtra("camera_serial_number", serial);
    intent.putExtra("camname", "Driveway");
    intent.putExtra("event_type", "2");
    intent.putExtra("recording_label", "L1");
    // Truncated to milliseconds, so the ISO string carries at most three fraction digits, as in
    // 12:00:00.123Z.
    intent.putExtra("event_time", eventTime.truncatedTo(ChronoUnit.MILLIS).toString());
    intent.putExtra("camera_message", "Person detected");
    intent.putExtra("sound", "spring");
    // startCommand runs onStartCommand with flags 0 and start id 1 on the test thread, so the
    // first notification is posted when push returns.
    Robolectric.buildService(FcmListenerService.class, intent).create().startCommand(0, 1);
  }

  /**
   * Builds an 8 by 6 solid green PNG, Base64-encoded without line breaks, to serve as a
   * recording's reason image.
   */
  static String png() {
    Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.GREEN);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
  }

  Notification shown() {
    // The id is the hash code of the serial joined with the event type, here "KNP04A2";
    // getNotification returns null when nothing is posted under it, which the tests use to check
    // removal.
    return shadowOf(notifications).getNotification(("KNP04A" + "2").hashCode());
  }

  /** Taps the notification: starts what its intent names and returns what that screen starts. */
  static Intent tap(Notification notification, MainActivity[] home) throws Exception {
    Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    home[0] = (MainActivity) AppRunner.start(intent);
    Intent next;
    while ((next = shadowOf(home[0]).getNextStartedActivity()) != null) {
      if (next.getComponent() != null) {
        return next;
      }
    }
    // null means the home screen started no explicit screen, which the older-event test expects.
    return null;
  }

  @Test
  public void pushBecomesANotificationThatOpensTheCamera() throws Exception {
    JsonObject reason = new JsonObject();
    reason.addProperty("image_b64", png());
    // The image is stored under the L1 recording's reason key, the label the pushed message names.
    CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", "KNP04A")
        .add("_recordings/L1/reason/", reason);
    AppRunner.logIn("ann@example.com", "pass1234");

    push("FCM_SENDER_ID_1", "KNP04A", Instant.now());

    Notification notification = shown();
    assertNotNull(notification);
    assertEquals("Camera: Driveway", notification.extras.getString(Notification.EXTRA_TITLE));
    // Besides the notification, the push sends the app's recordings-refresh broadcast.
    assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
        .anyMatch(i -> "com.raldevia.kuna.refresh.recordings".equals(i.getAction())));
    // Driveway has sight on: the recording's reason frame becomes the picture.
    AppRunner.waitFor(() -> shown().extras.get(Notification.EXTRA_PICTURE) != null);

    MainActivity[] home = new MainActivity[1];
    // A fresh event opens Live for the camera named in the push.
    Intent live = tap(shown(), home);
    assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
    assertEquals("KNP04A", live.getStringExtra("camera_id"));
    // After the tap, nothing is posted under the notification's id.
    assertNull(shown());
  }

  @Test
  public void tapOnAnOlderEventOpensTheRecordingsTab() throws Exception {
    AppRunner.logIn("ann@example.com", "pass1234");
    // A twenty-second-old event: the test expects the tap to leave MainActivity on pager page 1
    // and start no explicit screen.
    push("FCM_SENDER_ID_2", "KNP04A", Instant.now().minus(Duration.ofSeconds(20)));

    MainActivity[] home = new MainActivity[1];
    assertNull(tap(shown(), home));
    assertEquals(1, home[0].viewPager.getCurrentItem());
  }

  @Test
  public void pushFromAnotherSenderIsDropped() throws Exception {
    AppRunner.logIn("ann@example.com", "pass1234");
    // A sender id outside those used by the other tests: the message is dropped and nothing is
    // posted at all.
    push("999999", "KNP04A", Instant.now());
    assertNull(shown());
    assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
  }

  @Test
  public void newTokenGoesToTheServer() throws Exception {
    AppRunner.logIn("ann@example.com", "pass1234");
    Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN);
    intent.putExtra("token", "push-token-1");
    Robolectric.buildService(FcmListenerService.class, intent).create().startCommand(0, 1);

    JsonObject user = server.findUser("ann@example.com");
    AppRunner.waitFor(() -> user.has("_devices"));
    // Devices are keyed by the handset's ANDROID_ID, so the stored registration is read with the
    // same value.
    String handheld = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID);
    assertEquals("push-token-1",
        user.getAsJsonObject("_devices").getAsJsonObject(handheld).get("registration_id").getAsString());
  }

  @Test
  public void dismissingTheNotificationStartsANewCount() throws Exception {
    AppRunner.logIn("ann@example.com", "pass1234");
    push("FCM_SENDER_ID_1", "KNP05B", Instant.now());
    push("FCM_SENDER_ID_1", "KNP05B", Instant.now());
    // Both pushes share camera and event type, so they post under one id and the second shows a
    // count of 2.
    Notification second = shadowOf(notifications).getNotification(("KNP05B" + "2").hashCode());
    assertEquals(2, second.number);

    // The user swipes it away: the system sends its delete intent.
    new NotificationDeleteReceiver().onReceive(RuntimeEnvironment.getApplication(),
        shadowOf(second.deleteIntent).getSavedIntent());
    // After the delete intent reaches its receiver, the next push for the same id is expected to
    // show number 0.
    push("FCM_SENDER_ID_1", "KNP05B", Instant.now());
    assertEquals(0, shadowOf(notifications).getNotification(("KNP05B" + "2").hashCode()).number);
  }

  @Test
  public void legacyGcmPushBecomesANotification() throws Exception {
    AppRunner.logIn("ann@example.com", "pass1234");
    // The same kind of payload through GcmIntentService with the GCM message action; the test
    // checks only that a notification is posted whose content intent names the camera.
    Intent intent = new Intent(GcmListenerService.ACTION_MESSAGE);
    intent.putExtra("from", "YOUR_GCM_SENDER_ID");
    intent.putExtra("camera_serial_number", "KNP05B");
    intent.putExtra("camname", "Porch");
    intent.putExtra("event_type", "2");
    intent.putExtra("recording_label", "L2");
    intent.putExtra("event_time", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
    intent.putExtra("camera_message", "Motion detected");
    Robolectric.buildService(GcmIntentService.class, intent).create().startCommand(0, 1);

    Notification notification = shadowOf(notifications).getNotification(("KNP05B" + "2").hashCode());
    assertNotNull(notification);
    Intent open = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals("KNP05B", open.getStringExtra("camera_id"));
  }
}
