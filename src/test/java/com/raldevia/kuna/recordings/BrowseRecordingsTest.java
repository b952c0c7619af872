/*
 * Opens the recordings tab of the home screen for a logged-in user and checks the rows it shows.
 * The server is started from the recordings data file before each test. openTab and layout are
 * also used by the playback tests. The text helper collects the shown text of a view tree, so
 * checks do not depend on the row layout.
 */
package com.raldevia.kuna.recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.activities.MainActivity;

import cloud.CloudServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.RecordingsFragment;

@RunWith(RobolectricTestRunner.class)
public class BrowseRecordingsTest {
  /**
   * Started per test from the recordings data file and stopped in tearDown.
   */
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

  /** The recordings tab of the home screen, after log-in, once its first page is shown. */
  static RecordingsFragment openTab(String email) throws Exception {
    AppRunner.logIn(email, "pass1234");
    Activity home = AppRunner.launch();
    assertEquals(MainActivity.class, home.getClass());
    ((MainActivity) home).viewPager.setCurrentItem(1);
    RecordingsFragment tab = null;
    // Picks the last RecordingsFragment the fragment manager holds; it stays null if the pager
    // created none.
    for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
      if (f instanceof RecordingsFragment) {
        tab = (RecordingsFragment) f;
      }
    }
    final RecordingsFragment fragment = tab;
    // The fragment sets its adapter and ends its refresh in the background, so the test polls
    // both.
    AppRunner.waitFor(() -> fragment.adapter != null && !fragment.isRefreshing);
    layout();
    return fragment;
  }

  static void layout() {
    // Advances the simulated main looper 100 ms so the list lays out its rows.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /**
   * Walks the view tree depth first and appends the text of each shown TextView, each on its own
   * line; hidden views add nothing, though their children are still visited.
   */
  static String text(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView && view.isShown()) {
      out.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.append(text(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out.toString();
  }

  @Test
  public void secondTabShowsRecordingsGroupedByDay() throws Exception {
    RecordingsFragment tab = openTab("ann@example.com");

    // The user has three recordings in the served data.
    assertEquals(3, tab.recordings.size());
    String shown = text(tab.recyclerView);
    // The message shows the collected text when a camera name is missing.
    assertTrue(shown, shown.contains("Porch") && shown.contains("Garage"));
    // Two on 2 March, one on 1 March: a day header starts the first and the third row.
    assertTrue(tab.headerDecoration.startsHeader(0));
    assertFalse(tab.headerDecoration.startsHeader(1));
    assertTrue(tab.headerDecoration.startsHeader(2));
  }
}
