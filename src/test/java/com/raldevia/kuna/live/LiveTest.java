/*
 * Tests the live view of cameras end to end: a local cloud server serves the cameras and video
 * sessions, and the app plays the stream through its connection manager and relay. Tests open the
 * home screen, tap a camera card to start LiveActivity, and read the visible CameraLiveFragment,
 * waiting on its player and streamer. Controls are checked through the server state they change,
 * such as alarm, bulb, greetings and recordings. The connection manager outlives each activity, so
 * tearDown closes it and waits for the relay before the server stops.
 */
package com.raldevia.kuna.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.LiveActivity;
import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.activities.companion.AddCompanionsActivity;
import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;

import cloud.CloudServer;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import unnamed.CameraListFragment;
import unnamed.CameraLiveFragment;
import unnamed.ConnectionManager;
import unnamed.RecordingsFragment;
import unnamed.SocketSession;

/**
 * The SizedSurfaceView shadow replaces Robolectric's SurfaceView shadow for every test in this
 * class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiveTest.SizedSurfaceView.class)
public class LiveTest {
  /** A SurfaceView whose holder keeps the size the player asks for (Robolectric's forgets it). */
  @Implements(SurfaceView.class)
  public static class SizedSurfaceView extends ShadowSurfaceView {
    /**
     * Holds the width and height from the last setFixedSize call; both stay 0 until the player
     * sets them.
     */
    final int[] size = new int[2];
    /**
     * The same holder object is returned on every getHolder call, so the size set through it can
     * be read back from the shadow.
     */
    final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
      @Override
      public void setFixedSize(int width, int height) {
        size[0] = width;
        size[1] = height;
      }
    };

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
      return holder;
    }
  }

  /**
   * Started per test from the live data file; its state holds the cameras, the streams' settings
   * and the video sessions with their requests.
   */
  CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    // the home screen asks for it on this Android version; granted, it starts no request
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    server = CloudServer.startWithFile("src/test/resources/cloud/live.json");
  }

  @After
  public void tearDown() throws Exception {
    // the video server connection and its relay outlive the activity: close them for the next test
    ConnectionManager.disconnect();
    // Waits at most 5 seconds, checking every 20 ms, until the relay is gone or its server socket
    // is cleared.
    long end = System.currentTimeMillis() + 5000;
    SocketSession relay;
    while ((relay = ConnectionManager.getInstance().localServer) != null && relay.serverSocket != null
        && System.currentTimeMillis() < end) {
      Thread.sleep(20);
    }
    // The server stops only after the relay has closed or the 5 seconds have passed.
    AppRunner.stop(server);
  }

  /** Logs in and starts the launcher: the home screen, once its camera list is loaded. */
  public static MainActivity home() throws Exception {
    AppRunner.logIn("ann@example.com", "pass1234");
    MainActivity home = (MainActivity) AppRunner.launch();
    // The list is found again on each poll, and polling ends when its loading flag is false.
    AppRunner.waitFor(() -> !list(home).loading);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    return home;
  }

  static CameraListFragment list(MainActivity home) {
    for (Fragment f : home.getSupportFragmentManager().getFragments()) {
      if (f instanceof CameraListFragment) {
        return (CameraListFragment) f;
      }
    }
    throw new AssertionError("no camera list");
  }

  /** Taps the camera's card; returns the screen it opens (LiveActivity), or null. */
  public static Activity tapCard(MainActivity home, String name) throws Exception {
    // Clicks every attached card whose name matches exactly, then reads the one started intent, if
    // any.
    RecyclerView cards = list(home).recyclerView;
    for (int i = 0; i < cards.getChildCount(); i++) {
      View card = cards.getChildAt(i);
      if (((TextView) card.findViewById(R.id.nameText)).getText().toString().equals(name)) {
        card.performClick();
      }
    }
    Intent next = shadowOf(home).getNextStartedActivity();
    // A tap on an offline camera starts nothing, so null is returned; otherwise AppRunner starts
    // the screen from the intent.
    return next == null ? null : AppRunner.start(next);
  }

  static Activity tapCamera(String name) throws Exception {
    return tapCard(home(), name);
  }

  public static CameraLiveFragment page(Activity live) {
    for (Fragment f : ((LiveActivity) live).getSupportFragmentManager().getFragments()) {
      // Only the visible page of the pager has its user-visible hint set, so this returns the
      // current camera's page.
      if (f instanceof CameraLiveFragment && f.getUserVisibleHint()) {
        return (CameraLiveFragment) f;
      }
    }
    throw new AssertionError("no live page");
  }

  JsonObject camera(String serial) {
    return CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", serial);
  }

  JsonArray requests(int session) {
    // Each video session keeps the names of the requests it received, in order.
    return server.state.getAsJsonArray("video_sessions").get(session).getAsJsonObject()
        .getAsJsonArray("requests");
  }

  @Test
  public void cameraPlaysLiveThroughTheRelayAndTheSirenSounds() throws Exception {
    // The stream's width and height are set in the served data; the player is expected to size the
    // surface from them.
    server.state.getAsJsonObject("streams").getAsJsonObject("KNP04A").addProperty("width", 1920);
    server.state.getAsJsonObject("streams").getAsJsonObject("KNP04A").addProperty("height", 1080);
    Activity live = tapCamera("Driveway");
    CameraLiveFragment page = page(live);
    assertEquals("Driveway", ((TextView) page.getView().findViewById(R.id.title)).getText().toString());
    // Playing, with a streamer, means the stream went through the relay.
    AppRunner.waitFor(() -> page.player != null && page.player.isPlaying() && page.streamer != null);
    // The session received OPTIONS, DESCRIBE, SETUP and PLAY, in that order, and nothing more.
    assertEquals("[\"OPTIONS\",\"DESCRIBE\",\"SETUP\",\"PLAY\"]", requests(0).toString());
    // the player draws at the stream's size, as the video server describes it
    int[] size = ((SizedSurfaceView) Shadow.extract(page.surfaceView)).size;
    assertEquals("[1920, 1080]", java.util.Arrays.toString(size));
    // The first session was opened for the tapped camera's serial.
    assertEquals("KNP04A", server.state.getAsJsonArray("video_sessions").get(0).getAsJsonObject()
        .get("camera").getAsString());

    page.getView().findViewById(R.id.alarm).performClick();
    AppRunner.waitFor(() -> camera("KNP04A").get("alarm_on").getAsBoolean());
    // The alarm status view shows and the page's camera reports its alarm on once the server's
    // answer arrives.
    AppRunner.waitFor(() -> page.getView().findViewById(R.id.alarmStatus).getVisibility() == View.VISIBLE
        && page.camera.isAlarm());
  }

  @Test
  public void controlsReachTheCameraThroughTheServer() throws Exception {
    // Push to talk records from the microphone, so the permission is granted before the screen
    // opens.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    LiveActivity live = (LiveActivity) tapCamera("Driveway");
    CameraLiveFragment page = page(live);
    AppRunner.waitFor(() -> page.player != null && page.player.isPlaying() && page.streamer != null);

    // push to talk: the microphone's sound goes to the camera while the button is held
    View mic = page.getView().findViewById(R.id.pushToTalk);
    // A touch down on the button starts talking; the server counts the audio bytes it receives for
    // the session.
    mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    JsonObject session = server.state.getAsJsonArray("video_sessions").get(0).getAsJsonObject();
    AppRunner.waitFor(() -> session.get("talk_bytes").getAsInt() > 0);
    mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    // Releasing the button ends talking, which clears the page's playing flag.
    AppRunner.waitFor(() -> !page.playing);

    page.getView().findViewById(R.id.light).performClick();
    AppRunner.waitFor(() -> camera("KNP04A").get("bulb_on").getAsBoolean());

    // the greetings panel plays the chosen greeting on the camera (hello is message 0)
    page.getView().findViewById(R.id.playMessage).performClick();
    ListView greetings = page.getView().findViewById(R.id.messagesList);
    // The greeting is found by its text in the list's adapter; the test expects that text to be
    // sent as message 0.
    int hello = ((ArrayAdapter<Object>) greetings.getAdapter()).getPosition("Hello, can I help you?");
    greetings.performItemClick(null, hello, hello);
    AppRunner.waitFor(() -> camera("KNP04A").has("_playmessage/"));
    // The server keeps the bodies it received for the camera's play message request under that
    // key.
    assertEquals("{\"message\":\"0\"}", camera("KNP04A").get("_playmessage/").getAsJsonArray().get(0).toString());

    page.getView().findViewById(R.id.callPolice).performClick();
    Intent dial = shadowOf(live).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // Calling the police opens the dialer with the emergency number, leaving the call to the user.
    assertEquals("tel:911", dial.getDataString());
    page.getView().findViewById(R.id.settings).performClick();
    assertEquals(SelectCameraInfoActivity.class.getName(),
        shadowOf(live).getNextStartedActivity().getComponent().getClassName());

    // the next page is the Toucan camera: with no companions its light asks to add some
    live.viewPager.setCurrentItem(1);
    CameraLiveFragment garden = page(live);
    // The second page is the camera with the LTC serial.
    assertEquals("LTC01C", garden.cameraId);
    garden.getView().findViewById(R.id.light).performClick();
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    // The light switch shows the no-companion prompt instead of sending a request.
    assertEquals(live.getString(R.string.toucanNoSocketAdded), shadowOf(prompt).getMessage().toString());
    prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent companions = shadowOf(live).getNextStartedActivity();
    assertEquals(AddCompanionsActivity.class.getName(), companions.getComponent().getClassName());
    // The companion screen is asked for device type 4, and the bulb in the server stays off.
    assertEquals(4, companions.getIntExtra("deviceType", 0));
    assertEquals(false, camera("LTC01C").get("bulb_on").getAsBoolean());
  }

  @Test
  public void aRefusedStreamIsRetriedAndAnOfflineCameraHasNoLiveView() throws Exception {
    // The served stream is set to be refused, so the first play attempt fails.
    server.state.getAsJsonObject("streams").getAsJsonObject("KNP04A").addProperty("refuse", 1);
    MainActivity home = home();
    // Garage is offline: its tap starts no live screen and shows the offline toast instead.
    assertEquals(null, tapCard(home, "Garage"));
    assertEquals(home.getString(R.string.live_camera_offline), ShadowToast.getTextOfLatestToast());

    Activity live = tapCard(home, "Driveway");
    CameraLiveFragment page = page(live);
    // the player reports the failure half a second later, and plays the stream again
    AppRunner.waitFor(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return page.player != null && page.player.isPlaying();
    });
    // One retry was enough for the stream to play.
    assertEquals(1, page.retryCount);
    // the granted stream plays with no loading text over it
    AppRunner.waitFor(() -> page.streamer != null);
    assertEquals(View.GONE, page.getView().findViewById(R.id.loadingText).getVisibility());
    // The retry reused the first session, so the server still has one session with one full
    // request sequence.
    assertEquals(1, server.state.getAsJsonArray("video_sessions").size());
    assertEquals("[\"OPTIONS\",\"DESCRIBE\",\"SETUP\",\"PLAY\"]", requests(0).toString());
    // the offline camera is not among the live pages
    assertEquals(2, ((LiveActivity) live).viewPager.getAdapter().getCount());

    // a siren the server refuses (the camera is no longer this user's) shows the error
    camera("KNP04A").addProperty("owner", "bob@example.com");
    page.getView().findViewById(R.id.alarm).performClick();
    // The alarm status shows as soon as the siren is tapped, before the server answers.
    assertEquals(View.VISIBLE, page.getView().findViewById(R.id.alarmStatus).getVisibility());
    AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(live.getString(R.string.error), shadowOf(error).getTitle().toString());
    assertEquals("Not found.", shadowOf(error).getMessage().toString());
    // After the refused answer the status is hidden again and the server's alarm stays off.
    assertEquals(View.GONE, page.getView().findViewById(R.id.alarmStatus).getVisibility());
    assertEquals(false, camera("KNP04A").get("alarm_on").getAsBoolean());
  }

  @Test
  public void aManualRecordShowsInTheRecordingsList() throws Exception {
    MainActivity home = home();
    CameraLiveFragment page = page(tapCard(home, "Driveway"));
    AppRunner.waitFor(() -> page.player != null && page.player.isPlaying() && page.streamer != null);
    // The time just before the tap bounds the recording's date from below.
    Instant asked = Instant.now();
    // manual record: the server records a clip of the camera from now on, to be shared
    page.getView().findViewById(R.id.manualRecord).performClick();
    JsonArray recordings = server.state.getAsJsonArray("recordings");
    AppRunner.waitFor(() -> recordings.size() == 1);
    // The server's recording for the manual record is marked to be shared.
    assertTrue(recordings.get(0).getAsJsonObject().get("share").getAsBoolean());

    // The home screen's second tab is the recordings list.
    home.viewPager.setCurrentItem(1);
    RecordingsFragment tab = null;
    // Picks the last RecordingsFragment the fragment manager holds.
    for (Fragment f : home.getSupportFragmentManager().getFragments()) {
      if (f instanceof RecordingsFragment) {
        tab = (RecordingsFragment) f;
      }
    }
    RecordingsFragment list = tab;
    AppRunner.waitFor(() -> list.recordings != null && list.recordings.size() == 1);
    assertEquals("KNP04A", list.recordings.get(0).getCamera().getSerialNumber());
    Instant at = Instant.parse(list.recordings.get(0).getDate());
    // The recording's date is compared with the tap time truncated to milliseconds: a tap at
    // 12.345678 s stamped as 12.345 s still passes, while a date after now fails.
    assertTrue(at + " at " + asked, !at.isBefore(asked.truncatedTo(ChronoUnit.MILLIS)) && !at.isAfter(Instant.now()));
  }

  @Test
  public void aDroppedVideoServerConnectionReconnectsAndPlaysAgain() throws Exception {
    CameraLiveFragment page = page(tapCamera("Driveway"));
    // playing, and the first frame shown
    AppRunner.waitFor(() -> page.player != null && page.player.isPlaying() && page.streamStartTime > 0);
    // Closes the server's open video connections, so the playing stream fails.
    cloud.VideoRoutes.dropConnections(server);
    // the player's error is retried, then the session reconnects: a second stream plays
    AppRunner.waitFor(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      // The reconnect opens a second video session; the test waits for it and for the player to
      // play again.
      return server.state.getAsJsonArray("video_sessions").size() == 2 && page.player.isPlaying();
    });
    // The second session received the same full request sequence as the first.
    assertEquals("[\"OPTIONS\",\"DESCRIBE\",\"SETUP\",\"PLAY\"]", requests(1).toString());
  }
}
