/*
 * Tests the account screen, which is reached from the home screen's notifications tab.
 * AccountSession has already started the server from account.json and logged in. The helpers chain
 * together: home launches the app, openRow switches the pager, checks a row's label, clicks it and
 * starts the screen it names, and confirm accepts a titled dialog. The tests cover the plan text,
 * log-out, a trial plan and account deletion, checking both the app's stored login and the
 * server's user records.
 */
package com.raldevia.kuna.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.AccountInformationActivity;
import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.activities.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AccountSession {
  /** The home screen from the launcher, logged in with a camera. */
  static MainActivity home() throws Exception {
    // Notifications allowed: the home screen asks for no permission, whose request would be the
    // next started activity.
    com.raldevia.kuna.home.CameraListTest.allowNotifications();
    return (MainActivity) AppRunner.launch();
  }

  /**
   * The next screen may be started only after later main-looper work, so this polls through
   * waitFor. The intent is kept in an array because the lambda needs an effectively final holder,
   * and because getNextStartedActivity removes the intent it returns.
   */
  static Intent next(Activity activity) throws InterruptedException {
    final Intent[] next = new Intent[1];
    AppRunner.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return next[0];
  }

  /** The notifications tab's row: it reads its words and opens the screen they name. */
  static Activity openRow(int row, int words) throws Exception {
    MainActivity main = home();
    // The row may not exist right after the page switch, so waitFor idles the main looper until
    // findViewById finds it.
    main.viewPager.setCurrentItem(2);
    AppRunner.waitFor(() -> main.findViewById(row) != null);
    TextView view = main.findViewById(row);
    assertEquals(main.getString(words), view.getText().toString());
    view.performClick();
    // The click only records an intent, and start runs the activity's lifecycle from it. A row
    // that starts nothing gives start a null intent and fails there.
    return AppRunner.start(shadowOf(main).getNextStartedActivity());
  }

  static AccountInformationActivity openAccount() throws Exception {
    // The row is looked up by the id go_to_pushover and must show the accountInformation string;
    // openRow asserts the label, so a relabelled row fails here.
    return (AccountInformationActivity) openRow(R.id.go_to_pushover, R.string.accountInformation);
  }

  /**
   * Takes the most recent dialog shown anywhere and compares its title, so a different dialog
   * fails before its positive button is pressed.
   */
  static void confirm(Activity activity, int title) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(title), shadowOf(dialog).getTitle().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  @Test
  public void accountShowsPlanAndLogsOut() throws Exception {
    AccountInformationActivity account = openAccount();
    TextView plan = account.findViewById(R.id.current_plan);
    // The plan text is filled only after the profile answer arrives, so the test waits for any
    // text before comparing it.
    AppRunner.waitFor(() -> plan.getText().length() > 0);
    assertEquals(account.getString(R.string.freePlanName), plan.getText().toString());
    assertEquals("bob@example.com", ((TextView) account.findViewById(R.id.email_address)).getText().toString());

    account.findViewById(R.id.action_logout).performClick();
    confirm(account, R.string.logout);
    // Log-out must do three things: start the welcome screen, clear the logged-in flag and clear
    // the stored user id.
    assertEquals(WelcomeActivity.class.getName(), next(account).getComponent().getClassName());
    assertFalse(AppConfig.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
    assertNull(AppConfig.getInstance(RuntimeEnvironment.getApplication()).getUserId());
  }

  @Test
  public void trialShowsTheTrialPlan() throws Exception {
    // The server's user record is changed before the screen opens, so the profile it returns
    // carries a trial end and the plan shows the trial wording.
    server.findUser("bob@example.com").getAsJsonObject("profile")
        .addProperty("trial_end", "2099-01-01T00:00:00.000Z");
    AccountInformationActivity account = openAccount();
    TextView plan = account.findViewById(R.id.current_plan);
    AppRunner.waitFor(() -> plan.getText().length() > 0);
    assertTrue(plan.getText().toString(), plan.getText().toString().startsWith("Premium 30 (trial until "));
  }

  @Test
  public void deletingTheAccountRemovesItOnTheServer() throws Exception {
    AccountInformationActivity account = openAccount();
    account.findViewById(R.id.action_delete_account).performClick();
    confirm(account, R.string.deleteAccount);

    assertEquals(WelcomeActivity.class.getName(), next(account).getComponent().getClassName());
    // Deletion is checked on both sides: the server no longer knows the user, and the app is
    // logged out.
    assertNull(server.findUser("bob@example.com"));
    assertFalse(AppConfig.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
  }
}
