/*
 * Drives the onboarding screen of a logged-in account with no device and checks each of its exits
 * in one pass. setUp resets the app, starts a local cloud server seeded with one user and logs
 * that user in, so launch reaches onboarding; tearDown stops the server. The test clicks add, FAQ,
 * store and finally the cancel menu item, and reads each started activity or dialog from the
 * Robolectric shadows.
 */
package com.raldevia.kuna.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.OnboardActivity;
import com.raldevia.kuna.activities.WelcomeActivity;
import com.raldevia.kuna.activities.setup.AddNewDeviceActivity;

import cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppConfig;
import unnamed.StoreLinkFragment;

@RunWith(RobolectricTestRunner.class)
public class OnboardTest {
  CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    // The seed is the server's JSON state, written with single quotes; the email and password must
    // match the logIn call below or the login would fail.
    server = CloudServer.start("{'users':[{'email':'ann@example.com','password':'secret1'}]}");
    AppRunner.logIn("ann@example.com", "secret1");
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  @Test
  public void onboardingOffersAddFaqStoreAndCancel() throws Exception {
    // launch returns the activity the app routes to at start, so this assert shows that an account
    // without devices is sent to onboarding.
    Activity onboard = AppRunner.launch();
    assertEquals(OnboardActivity.class, onboard.getClass());

    onboard.findViewById(R.id.btn_add).performClick();
    // getNextStartedActivity takes the intent off the queue, so later checks see only intents
    // started after this click.
    assertEquals(AddNewDeviceActivity.class.getName(),
        shadowOf(onboard).getNextStartedActivity().getComponent().getClassName());

    onboard.findViewById(R.id.link_faq).performClick();
    // The FAQ dialog comes from work posted to the main looper, so the looper is run before the
    // dialog is looked up.
    ShadowLooper.idleMainLooper();
    assertEquals(onboard.getString(R.string.faq),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    // Dismissed so that the later getLatestAlertDialog call returns the cancel confirmation and
    // not this dialog.
    ShadowAlertDialog.getLatestAlertDialog().dismiss();

    onboard.findViewById(R.id.link_store).performClick();
    ShadowLooper.idleMainLooper();
    // Index 0 expects the store fragment to be the only fragment attached at this point; any other
    // first fragment would fail the cast.
    StoreLinkFragment store = (StoreLinkFragment)
        ((FragmentActivity) onboard).getSupportFragmentManager().getFragments().get(0);
    store.getView().findViewById(R.id.skipLogLinkBtnTV).performClick();
    assertEquals("https://store.example/", shadowOf(onboard).getNextStartedActivity().getDataString());
    store.getView().findViewById(R.id.logLinkNextButton).performClick();

    // Cancel setup: the account has no device, so the session ends and Welcome opens.
    shadowOf(onboard).clickMenuItem(R.id.larger);
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(onboard.getString(R.string.cancel_setup), shadowOf(confirm).getTitle().toString());
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    final Intent[] next = new Intent[1];
    // Logging out and moving on happen asynchronously, so the test polls until an intent is
    // queued; the one-element array lets the lambda hand that intent out.
    AppRunner.waitFor(() -> (next[0] = shadowOf(onboard).getNextStartedActivity()) != null);
    assertEquals(WelcomeActivity.class.getName(), next[0].getComponent().getClassName());
    // Checks that the stored session itself was cleared, not only that the screen changed.
    assertFalse(AppConfig.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
    assertTrue(onboard.isFinishing());
  }
}
