/*
 * Plays and saves recordings through PlayRecordingActivity, against the recordings data file
 * served by a local cloud server. Each test opens the recordings tab through the browse test's
 * openTab, taps the first row and starts the screen the tap launches. The SurfaceView shadow gives
 * the player a surface, and openFirst reports that surface as created when the player has not
 * prepared its media yet. The save test stands in for the download manager by fetching the file
 * itself and broadcasting the completed download.
 */
package com.raldevia.kuna.recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.PlayRecordingActivity;

import cloud.CloudServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import unnamed.RecordingsFragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayRecordingTest.DisplaySurfaceView.class)
public class PlayRecordingTest {
  /** A SurfaceView whose holder has a surface, as on a device (Robolectric's holder has none). */
  @Implements(SurfaceView.class)
  public static class DisplaySurfaceView extends ShadowSurfaceView {
    /**
     * One holder per view, returned from both getHolder and getFakeSurfaceHolder, so callbacks the
     * player adds through one are reached through the other.
     */
    final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
      // A surface built on a texture, so the player has a surface to draw into.
      final Surface surface = new Surface(new SurfaceTexture(0));

      @Override
      public Surface getSurface() {
        return surface;
      }
    };

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
      return holder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
      return holder;
    }
  }

  CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    server = CloudServer.startWithFile("src/test/resources/cloud/recordings.json");
  }

  @After
  public void tearDown() throws Exception {
    // The server stops first, then the connection manager disconnects.
    AppRunner.stop(server);
    // This class runs in a Robolectric sandbox of its own: its video-server connection ends here,
    // or it keeps reconnecting beside later tests' connections (the relay's port 4554).
    unnamed.ConnectionManager.disconnect();
  }

  /** Taps the thumbnail of the list's first recording and opens the player it starts. */
  static PlayRecordingActivity openFirst(RecordingsFragment tab) throws Exception {
    // Uses the view holder at adapter position 0, the first recording, and clicks its thumbnail
    // frame.
    tab.recyclerView.findViewHolderForAdapterPosition(0).itemView
        .findViewById(R.id.thumbnail_frame).performClick();
    // The next started activity is read from the application.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    PlayRecordingActivity player = (PlayRecordingActivity) AppRunner.start(next);
    // A player whose media source is already set needs no surface callback.
    if (player.player.mediaSource != null) {
      return player;
    }
    // The display makes the video surface; its holder tells the screen.
    for (SurfaceHolder.Callback callback
        : shadowOf(player.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
      callback.surfaceCreated(player.surfaceView.getHolder());
    }
    return player;
  }

  @Test
  public void tappedRecordingPlaysItsPlaylistToReady() throws Exception {
    RecordingsFragment tab = BrowseRecordingsTest.openTab("ann@example.com");

    PlayRecordingActivity player = openFirst(tab);
    // hasStarted is set in the background once playback is ready, so the test polls it.
    AppRunner.waitFor(() -> player.hasStarted);

    // State 3, the state this test calls ready, with a duration of 12000 ms, or 12 seconds.
    assertEquals(3, player.player.getPlaybackState());
    assertEquals(12000, player.player.getDuration());
    assertEquals("Porch", ((android.widget.TextView) player.findViewById(R.id.title)).getText().toString());
    boolean tokenSent = false;
    for (RecordedRequest request : server.received) {
      // At least one request fetched the first recording's playlist with a token in its query.
      tokenSent |= request.getPath().startsWith("/api/v1/recordings/1/playlist.m3u8?token=");
    }
    assertTrue(tokenSent);
  }

  @Test
  public void aPlaylistTheServerRefusesEndsInThePlaybackError() throws Exception {
    RecordingsFragment tab = BrowseRecordingsTest.openTab("ann@example.com");
    // Deleted elsewhere after the list was loaded: its playlist is gone.
    server.state.getAsJsonArray("recordings").remove(0);

    PlayRecordingActivity player = openFirst(tab);
    AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

    // Five retries, then the error; the player never got ready.
    assertEquals(5, player.errorCount);
    assertEquals(false, player.hasStarted);
    assertEquals("The recording cannot be played.",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void savedRecordingIsDownloadedAndSharedAsMp4() throws Exception {
    // Saving writes to external storage, so the permission is granted before the tab opens.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    RecordingsFragment tab = BrowseRecordingsTest.openTab("ann@example.com");
    PlayRecordingActivity player = openFirst(tab);

    player.findViewById(R.id.save_fab).performClick();
    // The exporter's receiver is registered once it has handed the download to the system's
    // download manager.
    AppRunner.waitFor(() -> player.exporter.receiverRegistered);

    // The system's download manager fetches the signed address the server gave and reports.
    android.app.DownloadManager manager = (android.app.DownloadManager)
        player.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
    // Checks ids 0 to 5 for the first request that has been enqueued.
    long id = 0;
    while (shadowOf(manager).getRequest(id) == null && id < 5) {
      id++;
    }
    // The address the app gave the download manager, with the server's token, is read from the
    // request's shadow.
    String url = shadowOf(shadowOf(manager).getRequest(id)).getUri().toString();
    assertTrue(url, url.contains("/recordings/1/video.mp4?token="));
    // The test downloads the file itself and writes it to the path the app's receiver expects.
    java.io.File file = new java.io.File(((unnamed.DownloadReceiver) player.exporter.downloadReceiver).fileName);
    try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(
        new okhttp3.Request.Builder().url(url).build()).execute()) {
      assertEquals(200, answer.code());
      java.nio.file.Files.write(file.toPath(), answer.body().bytes());
    }
    // The download-complete broadcast carries the id found above, so the receiver treats this
    // download as done.
    player.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id));
    AppRunner.waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);

    Intent chooser = shadowOf(player).getNextStartedActivity();
    // The chooser wraps the share intent in its extra intent.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("video/mp4", share.getType());
    // The shared video is offered through the app's file provider, as the stream's authority
    // shows.
    assertEquals("com.raldevia.kuna.provider",
        ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
  }
}
