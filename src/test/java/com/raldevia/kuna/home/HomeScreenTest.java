/*
 * Checks the home screen's tabs after log-in, using the camera list test's openHome and the same
 * cloud server data. The premium icon on the third tab depends on user data loaded after the
 * screen opens, so the test first waits for that request in the server's log and then for the
 * icon.
 */
package com.raldevia.kuna.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.MainActivity;

import cloud.CloudServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
  CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    server = CloudServer.startWithFile("src/test/resources/cloud/home.json");
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  /**
   * Searches the server's recorded requests for one whose path ends with a slash and the server's
   * path for the user request.
   */
  boolean userLoaded() {
    for (RecordedRequest request : server.received) {
      if (request.getPath().endsWith("/" + server.path("getUser"))) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void homeShowsThreeTabsAndThePromoOfTheLoadedUser() throws Exception {
    MainActivity home = CameraListTest.openHome();

    // The tab layout and the pager's adapter both have three entries, and the first tab is the one
    // selected.
    assertEquals(3, home.tabLayout.getTabCount());
    assertEquals(3, home.viewPager.getAdapter().getCount());
    assertEquals(0, home.viewPager.getCurrentItem());
    // The selected first tab shows its active icon, identified by the resource it was created
    // from.
    assertEquals(R.drawable.timeline_active,
        shadowOf(home.tabLayout.getTabAt(0).getIcon()).getCreatedFromResId());
    // The user's news has a promo not seen yet: the third tab shows the premium icon.
    AppRunner.waitFor(this::userLoaded);
    AppRunner.waitFor(() -> shadowOf(home.tabLayout.getTabAt(2).getIcon()).getCreatedFromResId()
        == R.drawable.ic_premium_subscriptions_tab_border);
  }
}
