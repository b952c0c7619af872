/*
 * Tests the change-password screen, opened from the account screen. type fills all three fields
 * and lets pending main-looper work run; doneEnabled then reads whether the menu lets the user
 * submit. answer waits for the result dialog that follows the server's reply. The tests check that
 * a change reaches the server's stored password, the length and match rule for submitting, and
 * that a wrong old password leaves the stored one as it was.
 */
package com.raldevia.kuna.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.AccountInformationActivity;
import com.raldevia.kuna.activities.ChangePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends AccountSession {
  static ChangePasswordActivity open() throws Exception {
    AccountInformationActivity account = AccountTest.openAccount();
    account.findViewById(R.id.change_password).performClick();
    // The click only records the intent; AppRunner.start creates the screen from it.
    return (ChangePasswordActivity) AppRunner.start(shadowOf(account).getNextStartedActivity());
  }

  static void type(ChangePasswordActivity screen, String old, String new1, String new2) {
    ((EditText) screen.findViewById(R.id.current_password_input)).setText(old);
    ((EditText) screen.findViewById(R.id.new_password_input)).setText(new1);
    ((EditText) screen.findViewById(R.id.confirm_password_input)).setText(new2);
    // Runs anything the text changes posted, so the menu state read afterwards reflects all three
    // fields.
    ShadowLooper.idleMainLooper();
  }

  static boolean doneEnabled(ChangePasswordActivity screen) {
    return shadowOf(screen).getOptionsMenu().findItem(R.id.action_done).isEnabled();
  }

  static AlertDialog answer() throws InterruptedException {
    // The result dialog appears only after the server answers on another thread, so waitFor keeps
    // idling the main looper until a dialog exists.
    AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  @Test
  public void changingThePasswordReachesTheServer() throws Exception {
    ChangePasswordActivity screen = open();
    type(screen, "secret2", "newer123", "newer123");
    // clickMenuItem returns true only when the activity handled the item.
    assertTrue(shadowOf(screen).clickMenuItem(R.id.action_done));

    AlertDialog done = answer();
    assertEquals(screen.getString(R.string.updatePasswordSucceeded), shadowOf(done).getTitle().toString());
    // The server keeps the password in the user record, so a successful change is read back from
    // there.
    assertEquals("newer123", server.findUser("bob@example.com").get("password").getAsString());
  }

  @Test
  public void doneNeedsSixCharactersAndAMatch() throws Exception {
    ChangePasswordActivity screen = open();
    // "short" has five characters: Done stays disabled even though both fields match.
    type(screen, "secret2", "short", "short");
    assertFalse(doneEnabled(screen));
    // Seven characters each but different: still disabled, and the match indicator's content
    // description carries the mismatch text.
    type(screen, "secret2", "longer1", "longer2");
    assertFalse(doneEnabled(screen));
    assertEquals(screen.getString(R.string.passwordMismatchError),
        screen.findViewById(R.id.password_match_indicator).getContentDescription().toString());
    type(screen, "secret2", "longer1", "longer1");
    assertTrue(doneEnabled(screen));
  }

  @Test
  public void wrongOldPasswordIsRefused() throws Exception {
    ChangePasswordActivity screen = open();
    // A wrong old password. The server's refusal text becomes the dialog message, and the stored
    // password must stay unchanged.
    type(screen, "guess", "newer123", "newer123");
    shadowOf(screen).clickMenuItem(R.id.action_done);

    AlertDialog refused = answer();
    assertEquals(screen.getString(R.string.updatePasswordFailed), shadowOf(refused).getTitle().toString());
    assertEquals("Your old password was entered incorrectly.", shadowOf(refused).getMessage().toString());
    assertEquals("secret2", server.findUser("bob@example.com").get("password").getAsString());
  }
}
