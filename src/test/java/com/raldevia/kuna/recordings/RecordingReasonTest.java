/*
 * Checks that a recording's row menu leads to a screen explaining why it was recorded. The reason
 * item starts RecordingReasonActivity, which requests the reason from the local CloudServer and
 * shows an annotated frame plus an object list. setUp resets the app and loads the server from
 * recordings.json, and tearDown stops it. The test reaches the tab through
 * BrowseRecordingsTest.openTab and reads the started intent from the Robolectric application
 * shadow.
 */
package com.raldevia.kuna.recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.RecordingReasonActivity;

import cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.RecordingsFragment;

/**
 * Native graphics mode makes Bitmap drawing and getPixel give real pixel values, which the colour
 * checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordingReasonTest {
  CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    server = CloudServer.startWithFile("src/test/resources/cloud/recordings.json");
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
    // This class runs in a Robolectric sandbox of its own: its video-server connection ends here,
    // or it keeps reconnecting beside later tests' connections (the relay's port 4554).
    unnamed.ConnectionManager.disconnect();
  }

  @Test
  public void rowMenuShowsWhyItWasRecordedWithTheBoxDrawn() throws Exception {
    RecordingsFragment tab = BrowseRecordingsTest.openTab("ann@example.com");

    tab.recyclerView.findViewHolderForAdapterPosition(0).itemView
        .findViewById(R.id.action_button).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    // The shadow's listener is called directly with the reason item, in place of a tap on the
    // popup row.
    shadowOf(menu).getOnMenuItemClickListener()
        .onMenuItemClick(menu.getMenu().findItem(R.id.recordingReason));
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // Robolectric only records the intent, so AppRunner.start launches the activity from it.
    RecordingReasonActivity reason = (RecordingReasonActivity) AppRunner.start(next);
    // The annotated bitmap is set after the activity starts, so pixels are read only once it
    // exists.
    AppRunner.waitFor(() -> reason.annotatedBitmap != null);

    // The person that caused the recording is outlined in blue; the rest of the frame is not.
    Bitmap shown = ((BitmapDrawable) reason.resultView.getDrawable()).getBitmap();
    // Point (10,15) falls on the outline and (20,15) on untouched frame; both positions depend on
    // the box and image served from recordings.json.
    assertEquals(Color.BLUE, shown.getPixel(10, 15));
    assertEquals(Color.rgb(200, 200, 200), shown.getPixel(20, 15));
    assertEquals(1, ((ListView) reason.findViewById(R.id.object_list)).getAdapter().getCount());
    // Confirms the screen fetched the reason for recording 1 from the server.
    assertTrue(server.received.stream()
        .anyMatch(r -> r.getPath().equals("/api/v1/recordings/1/reason/")));
  }
}
