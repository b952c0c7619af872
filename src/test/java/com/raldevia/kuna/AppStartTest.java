/*
 * Checks a logged-out first start under Robolectric. The application must exist with its database
 * session, and the launcher must end on the welcome screen with its login button shown. Before
 * each test, reset clears the static state an earlier test left behind.
 */
package com.raldevia.kuna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.raldevia.kuna.activities.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  @Before
  public void setUp() {
    AppRunner.reset();
  }

  @Test
  public void launcherShowsWelcomeWhenLoggedOut() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof KunaApplication);
    assertTrue(KunaApplication.daoSession != null);

    // launch follows each activity that finishes and hands on to another, so this is the screen
    // left showing.
    Activity first = AppRunner.launch();

    assertEquals(WelcomeActivity.class, first.getClass());
    assertTrue(first.findViewById(R.id.loginButton).isShown());
  }
}
