/*
 * Exercises the recordings tab's rules against a local CloudServer loaded from recordings.json:
 * paging, the camera filter, the date jump and its paywall, refused deletion, feedback and the
 * refresh broadcast. Each test opens the tab through BrowseRecordingsTest.openTab, then acts on
 * views, menus or started activities. Activities that return results are built from the recorded
 * intent, and their result is handed back with receiveResult, because Robolectric does not deliver
 * results between activities on its own. The server's state and request log are read at the end to
 * check what reached it.
 */
package com.raldevia.kuna.recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.CameraListActivity;
import com.raldevia.kuna.activities.JumpToDateActivity;

import cloud.CloudServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AppConfig;
import unnamed.RecordingsFragment;
import unnamed.UpgradeDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class RecordingsRulesTest {
  CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    server = CloudServer.startWithFile("src/test/resources/cloud/recordings.json");
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  /**
   * Pops the most recent intent the application was asked to start, so each call consumes it.
   */
  static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void reachingTheListsEndLoadsTheNextPage() throws Exception {
    // The server holds three recordings, so a page size of 2 gives a first page of 2 and a second
    // page of 1.
    server.state.addProperty("recordings_page_size", 2);
    RecordingsFragment tab = BrowseRecordingsTest.openTab("ann@example.com");
    assertEquals(2, tab.recordings.size());
    // hasPrevious stays true while the server has more pages.
    assertTrue(tab.adapter.hasPrevious);

    tab.recyclerView.scrollToPosition(tab.adapter.getItemCount() - 1);
    // The layout pass lets the scroll to the last row take effect and trigger the next-page load.
    BrowseRecordingsTest.layout();
    AppRunner.waitFor(() -> tab.recordings.size() == 3);

    assertEquals("2026-03-01T18:30:00.000Z", tab.recordings.get(2).getDate());
    // After the third recording nothing is left, so hasPrevious turns false.
    assertFalse(tab.adapter.hasPrevious);
  }

  @Test
  public void cameraFilterKeepsOnlyTheTickedCamera() throws Exception {
    RecordingsFragment tab = BrowseRecordingsTest.openTab("ann@example.com");
    Activity home = tab.getActivity();

    tab.getView().findViewById(R.id.fragmentHolder).performClick();
    Intent request = nextStarted();
    // Built from the captured intent so the filter sees the extras the tab sent.
    CameraListActivity filter = Robolectric.buildActivity(CameraListActivity.class, request).setup().get();
    ListView list = filter.findViewById(R.id.list_camera);
    // Rows: all cameras, then by name: Garage, Porch. Untick Porch.
    assertEquals("Porch", filter.cameraAdapter.getItem(2).camera.getName());
    // Clicking row 2 toggles that camera off.
    list.performItemClick(list.getChildAt(2), 2, 2);
    shadowOf(filter).clickMenuItem(R.id.action_done);
    // Hands the filter's result back to the tab's activity, as the system would.
    shadowOf(home).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    AppRunner.waitFor(() -> !tab.isRefreshing && tab.recordings.size() == 1);

    // Only the remaining camera's serial is stored in the filteredCameras preference.
    assertEquals(Collections.singleton("KNP01B"), AppConfig.prefs.getStringSet("filteredCameras", null));
    assertEquals("Garage", tab.recordings.get(0).getCamera().getName());
    assertEquals("1 of 2 cameras", tab.dateLabel.getText().toString());
    // %5B%5D is the URL encoding of [], so the last request asks for serial_numbers[]=KNP01B only.
    assertTrue(server.received.get(server.received.size() - 1).getPath()
        .endsWith("recordings/?serial_numbers%5B%5D=KNP01B"));
  }

  @Test
  public void withoutPlanOrTrialOlderDatesMeetTheUpgradeDialog() throws Exception {
    RecordingsFragment tab = BrowseRecordingsTest.openTab("ann@example.com");

    tab.getView().findViewById(R.id.dateLabel).performClick();
    JumpToDateActivity dates = (JumpToDateActivity) AppRunner.start(nextStarted());
    AppRunner.waitFor(() -> dates.dateList.getAdapter() != null);

    // Today and the seven days before it.
    assertEquals(8, dates.dateList.getAdapter().getCount());
    // Row 3 lies outside the range an account with no plan or trial may open.
    dates.dateList.performItemClick(null, 3, 3);
    AppRunner.waitFor(() -> dates.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof UpgradeDialogFragment));
    // The dialog keeps the picker open instead of returning a date.
    assertFalse(dates.isFinishing());
  }

  @Test
  public void onTrialAJumpListsRecordingsFromThatDay() throws Exception {
    // A trial end five days ahead makes the account count as on trial.
    server.findUser("ann@example.com").getAsJsonObject("profile")
        .addProperty("trial_end", new org.joda.time.DateTime().plusDays(5).toString());
    // Recordings of 1 March are older than the chosen day's end; the two of 2 March are newer.
    server.state.getAsJsonArray("recordings").get(2).getAsJsonObject()
        .addProperty("timestamp", new org.joda.time.DateTime().minusDays(2).withTime(12, 0, 0, 0)
            .toDateTimeISO().toString());
    // Recordings 0 and 1 get today's midnight with millisecond 0 and 1, so their timestamps differ
    // and keep an order.
    for (int i = 0; i < 2; i++) {
      server.state.getAsJsonArray("recordings").get(i).getAsJsonObject()
          .addProperty("timestamp", new org.joda.time.DateTime().withTime(0, 0, 0, i)
              .toDateTimeISO().toString());
    }
    RecordingsFragment tab = BrowseRecordingsTest.openTab("ann@example.com");
    // All three recordings show before the jump.
    assertEquals(3, tab.recordings.size());

    tab.getView().findViewById(R.id.dateLabel).performClick();
    Intent request = nextStarted();
    JumpToDateActivity dates = Robolectric.buildActivity(JumpToDateActivity.class, request).setup().get();
    AppRunner.waitFor(() -> dates.dateList.getAdapter() != null);
    dates.dateList.performItemClick(null, 1, 1);
    // On trial the chosen day is accepted and the picker finishes at once.
    assertTrue(dates.isFinishing());
    shadowOf(tab.getActivity()).receiveResult(request, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
    // Waiting for one recording checks that the jump narrowed the list from three.
    AppRunner.waitFor(() -> !tab.isRefreshing && tab.recordings.size() == 1);

    // The jump reaches the server as a start_timestamp query parameter.
    assertTrue(server.received.get(server.received.size() - 1).getPath().contains("start_timestamp="));
  }

  @Test
  public void deleteRefusedByTheServerKeepsTheRecording() throws Exception {
    // Bob sees Porch, shared with him by Ann; only its owner may delete its recordings.
    RecordingsFragment tab = BrowseRecordingsTest.openTab("bob@example.com");
    assertEquals(2, tab.recordings.size());

    tab.recyclerView.findViewHolderForAdapterPosition(0).itemView
        .findViewById(R.id.action_button).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Waiting for a different latest dialog catches the error that replaces the confirmation.
    AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);

    AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("You do not have permission to perform this action.",
        shadowOf(error).getMessage().toString());
    // The refusal leaves both the tab's list and the server's three recordings untouched.
    assertEquals(2, tab.recordings.size());
    assertEquals(3, server.state.getAsJsonArray("recordings").size());
  }

  @Test
  public void personFeedbackIsKeptByTheServer() throws Exception {
    RecordingsFragment tab = BrowseRecordingsTest.openTab("ann@example.com");

    tab.recyclerView.findViewHolderForAdapterPosition(0).itemView
        .findViewById(R.id.action_button).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.person));
    // Held before the tap so the wait below reads the very object the server updates.
    com.google.gson.JsonObject stored = server.state.getAsJsonArray("recordings").get(0).getAsJsonObject();
    // Done once the server has stored feedback and the logger's dialog is cleared.
    AppRunner.waitFor(() -> stored.has("feedback") && tab.eventLogger.dialog == null);

    // The person option is stored as feedback value 1.
    assertEquals(1, stored.get("feedback").getAsInt());
    assertTrue(tab.recordings.get(0).isAddedFeedback());
  }

  @Test
  public void refreshBroadcastAddsANewRecordingOnTop() throws Exception {
    RecordingsFragment tab = BrowseRecordingsTest.openTab("ann@example.com");
    // A deep copy keeps the new entry from sharing JsonObjects with recording 1; a new id and a
    // later timestamp make it a separate, newest recording.
    com.google.gson.JsonObject fresh = server.state.getAsJsonArray("recordings").get(1).deepCopy().getAsJsonObject();
    fresh.addProperty("id", "4");
    fresh.addProperty("timestamp", "2026-03-02T11:00:00.000Z");
    server.state.getAsJsonArray("recordings").add(fresh);

    // The refresh broadcast makes the tab reload from the server.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.raldevia.kuna.refresh.recordings"));
    AppRunner.waitFor(() -> tab.recordings.size() == 4);

    // The newest recording sorts to position 0, and the button counts the one that arrived.
    assertEquals("2026-03-02T11:00:00.000Z", tab.recordings.get(0).getDate());
    assertEquals("1 new recording", tab.newRecordingsButton.getText().toString());
  }
}
