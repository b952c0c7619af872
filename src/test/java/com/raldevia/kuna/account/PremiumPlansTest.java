/*
 * Checks the premium plans screen for three account states, served by a local cloud server loaded
 * from an account fixture. open logs in, goes through the account screen's buy-premium button and
 * starts the plans activity, then waits until its plan adapter is set. Each test edits the user's
 * JSON on the server before calling open, so the screen reads the changed profile on its first
 * load.
 */
package com.raldevia.kuna.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.AccountInformationActivity;
import com.raldevia.kuna.activities.PremiumPlansActivity;
import com.raldevia.kuna.views.RecordingPlanView;

import cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumPlansTest {
  CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    server = CloudServer.startWithFile("src/test/resources/cloud/account.json");
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  /**
   * Reaches the plans screen the way a user does, from the account screen, by starting the intent
   * that the buy-premium click queued.
   */
  static PremiumPlansActivity open() throws Exception {
    AppRunner.logIn("bob@example.com", "secret2");
    AccountInformationActivity account = AccountTest.openAccount();
    account.findViewById(R.id.buy_premium).performClick();
    PremiumPlansActivity plans = (PremiumPlansActivity) AppRunner.start(shadowOf(account).getNextStartedActivity());
    // The wait ends once planAdapter is assigned, so the camera list asserts below run on a filled
    // adapter.
    AppRunner.waitFor(() -> plans.planAdapter != null);
    return plans;
  }

  /**
   * Reads the title shown by a RecordingPlanView; an id that names any other view type throws
   * ClassCastException.
   */
  static String planName(PremiumPlansActivity plans, int id) {
    return ((RecordingPlanView) plans.findViewById(id)).nameText.getText().toString();
  }

  @Test
  public void plansShowTheFreePlanAndTheCameras() throws Exception {
    PremiumPlansActivity plans = open();
    assertEquals(plans.getString(R.string.freePlanName), planName(plans, R.id.current_plan_view));
    assertEquals(View.GONE, plans.findViewById(R.id.trial_box).getVisibility());
    assertTrue(plans.findViewById(R.id.btn_register_get_started).isShown());
    assertEquals("Porch", ((com.raldevia.kuna.models.Camera) plans.planAdapter.getItem(0)).getName());

    plans.findViewById(R.id.btn_register_learn_more).performClick();
    assertEquals("https://my.vendor.example/account/login_expiring_token/?next=/account/profile/",
        shadowOf(plans).getNextStartedActivity().getDataString());
  }

  @Test
  public void trialShowsTheTrialBoxAndHidesRegistering() throws Exception {
    // A trial end far in the future keeps the trial active whenever the test runs.
    server.findUser("bob@example.com").getAsJsonObject("profile")
        .addProperty("trial_end", "2099-01-01T00:00:00.000Z");
    PremiumPlansActivity plans = open();
    assertTrue(plans.findViewById(R.id.trial_box).isShown());
    // With a trial on, the current view shows the trial plan and the planned view shows the free
    // plan that follows it.
    assertEquals("Premium 30", planName(plans, R.id.current_plan_view));
    assertEquals(plans.getString(R.string.freePlanName), planName(plans, R.id.current_plan_planned));
    assertFalse(plans.findViewById(R.id.btn_register_get_started).isShown());
  }

  @Test
  public void subscriberWithoutSubscriptionSeesThePlans() throws Exception {
    JsonObject bob = server.findUser("bob@example.com");
    // The user's url points back at the server's getUser path, so the app can fetch the user
    // record through that address.
    bob.addProperty("url", server.base() + server.path("getUser"));
    bob.getAsJsonObject("profile").addProperty("has_subscription", true);
    // has_subscription is true but the subscription body is null; the test expects the screen to
    // fall back to the free plan and still list the cameras.
    bob.add("subscription", new JsonParser().parse("{'subscription': null}"));
    PremiumPlansActivity plans = open();
    assertEquals(plans.getString(R.string.freePlanName), planName(plans, R.id.current_plan_view));
    assertTrue(plans.findViewById(R.id.general_container).isShown());
    assertEquals("Porch", ((com.raldevia.kuna.models.Camera) plans.planAdapter.getItem(0)).getName());
  }
}
