/*
 * Tests the login flow against a CloudServer started from the inline DATA, with static state reset
 * before each test and the server stopped after it. typeLogin walks the launcher to the welcome
 * screen and then to the login screen, and fills in the two fields. The tests then send the form
 * with the proceed menu item and check the outcomes: where a successful login lands, the dialogs
 * shown for refusals and password resets, the proceed item's enabled state, and the forced return
 * to login when the token expires.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.LoginActivity;
import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.activities.OnboardActivity;
import com.raldevia.kuna.activities.WelcomeActivity;

import cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.DeviceListTask;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  /**
   * Ann owns no camera and bob owns one; that difference decides whether a login lands on
   * onboarding or on the home screen.
   */
  static final String DATA = "{'users':[{'email':'ann@example.com','password':'secret1'},"
      + "{'email':'bob@example.com','password':'secret2'}],"
      + "'cameras':[{'serial_number':'CAM1','owner':'bob@example.com','name':'Porch','status':1}]}";

  CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    // Each test gets a fresh server, so expired tokens and request records do not carry over
    // between tests.
    server = CloudServer.start(DATA);
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  /** From the launcher: Welcome, its login button, then the typed credentials sent with the menu. */
  static LoginActivity typeLogin(String email, String password) throws Exception {
    Activity welcome = AppRunner.launch();
    assertEquals(WelcomeActivity.class, welcome.getClass());
    welcome.findViewById(R.id.loginButton).performClick();
    // The click only queues the intent; start builds LoginActivity from it.
    LoginActivity login = (LoginActivity) AppRunner.start(shadowOf(welcome).getNextStartedActivity());
    ((EditText) login.findViewById(R.id.emailInput)).setText(email);
    ((EditText) login.findViewById(R.id.passwordInput)).setText(password);
    return login;
  }

  /**
   * Same polling as AccountTest.next. The next screen starts once the login answer reaches the
   * main looper, and the intent is kept because getNextStartedActivity removes it.
   */
  static Intent waitForStart(Activity activity) throws InterruptedException {
    final Intent[] next = new Intent[1];
    AppRunner.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return next[0];
  }

  static boolean loggedIn() {
    return AppConfig.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn();
  }

  @Test
  public void loggingInWithoutCameraReachesOnboarding() throws Exception {
    LoginActivity login = typeLogin("ann@example.com", "secret1");
    assertTrue(shadowOf(login).clickMenuItem(R.id.menuProceed));

    Intent next = waitForStart(login);
    assertEquals(OnboardActivity.class.getName(), next.getComponent().getClassName());
    // The login is already stored by the time the next screen's intent exists.
    assertTrue(loggedIn());
    Activity onboard = AppRunner.start(next);
    assertTrue(onboard.findViewById(R.id.btn_add).isShown());
  }

  @Test
  public void loggingInWithCameraOpensHome() throws Exception {
    LoginActivity login = typeLogin("bob@example.com", "secret2");
    shadowOf(login).clickMenuItem(R.id.menuProceed);

    assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
  }

  @Test
  public void refusedLoginShowsMessageAndForm() throws Exception {
    LoginActivity login = typeLogin("ann@example.com", "wrong");
    shadowOf(login).clickMenuItem(R.id.menuProceed);

    AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(login.getString(R.string.loginFailed), shadowOf(dialog).getTitle().toString());
    assertEquals("Unable to log in with provided credentials.", shadowOf(dialog).getMessage().toString());
    assertFalse(loggedIn());
    // Child 0 of the flipper is the form. After a refusal the screen must show it again, and no
    // next screen may be started.
    assertEquals(0, ((ViewFlipper) login.findViewById(R.id.viewSwitcher)).getDisplayedChild());
    assertNull(shadowOf(login).getNextStartedActivity());
  }

  @Test
  public void blankServerPortKeepsTheForm() throws Exception {
    LoginActivity login = typeLogin("ann@example.com", "secret1");
    // Seven quick taps on the form reveal the server fields. The form's ScrollView takes a
    // dispatched touch, so each tap goes to the form's touch listener as the form would hand it.
    ViewFlipper form = login.findViewById(R.id.viewSwitcher);
    // All seven ACTION_DOWN events carry the current uptime as down and event time, at x=1, y=1
    // with no meta state, so they count as quick taps.
    for (int i = 0; i < 7; i++) {
      long now = SystemClock.uptimeMillis();
      shadowOf(form).getOnTouchListener()
          .onTouch(form, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }
    EditText port = login.findViewById(R.id.portInput);
    assertTrue(port.isShown());
    // The shown port is saved so that the same form can later be sent with it again.
    String portNumber = port.getText().toString();
    port.setText("");
    assertTrue(shadowOf(login).clickMenuItem(R.id.menuProceed));

    // With a blank port nothing proceeds: once the posted work has run, the form is still child 0,
    // proceed is still visible and no activity has started.
    ShadowLooper.idleMainLooper();
    assertEquals(0, form.getDisplayedChild());
    assertTrue(shadowOf(login).getOptionsMenu().findItem(R.id.menuProceed).isVisible());
    assertNull(shadowOf(login).getNextStartedActivity());
    // Restoring the port makes the same form log in and reach onboarding, so the earlier stop came
    // only from the blank port.
    port.setText(portNumber);
    assertTrue(shadowOf(login).clickMenuItem(R.id.menuProceed));
    assertEquals(OnboardActivity.class.getName(), waitForStart(login).getComponent().getClassName());
  }

  @Test
  public void forgotPasswordAsksTheServerForAReset() throws Exception {
    // The reset dialog opens with the address typed in the form copied into its own email field.
    LoginActivity login = typeLogin("ann@example.com", "");
    login.findViewById(R.id.addressDialog).performClick();
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("ann@example.com", ((EditText) ask.findViewById(R.id.emailInput)).getText().toString());
    ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // The result comes as a new dialog, so the wait ends once the latest dialog is no longer the
    // asking one.
    AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != ask);
    assertEquals(login.getString(R.string.resetPasswordSucceeded),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    // The last request the server recorded must be the password-reset call.
    assertTrue(server.received.get(server.received.size() - 1).getPath().endsWith("account/password/reset/"));
  }

  @Test
  public void resetForABlankAddressIsRefused() throws Exception {
    // Both fields are blank, so the reset is asked for with no address; the result dialog must
    // carry the failed title.
    LoginActivity login = typeLogin("", "");
    login.findViewById(R.id.addressDialog).performClick();
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != ask);
    assertEquals(login.getString(R.string.resetPasswordFailed),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void emptyFieldKeepsLoginDisabled() throws Exception {
    LoginActivity login = typeLogin("ann@example.com", "");
    assertFalse(shadowOf(login).getOptionsMenu().findItem(R.id.menuProceed).isEnabled());
    ((EditText) login.findViewById(R.id.passwordInput)).setText("secret1");
    // Idling lets the screen update the menu after the text change, before the enabled state is
    // read.
    ShadowLooper.idleMainLooper();
    assertTrue(shadowOf(login).getOptionsMenu().findItem(R.id.menuProceed).isEnabled());
    ((EditText) login.findViewById(R.id.emailInput)).setText("");
    ShadowLooper.idleMainLooper();
    assertFalse(shadowOf(login).getOptionsMenu().findItem(R.id.menuProceed).isEnabled());
  }

  @Test
  public void expiredTokenSendsUserToLogin() throws Exception {
    // Logs in without the screens to get a valid token, which expireTokens then invalidates on the
    // server.
    AppRunner.logIn("ann@example.com", "secret1");
    server.expireTokens();
    final boolean[] answered = {false};
    // A device-list request made with the expired token. Its callback must never run, because the
    // expired answer sends the app to the login screen instead.
    new DeviceListTask(RuntimeEnvironment.getApplication(), AppConfig.getInstance(
        RuntimeEnvironment.getApplication()).getAuthToken(), null, task -> answered[0] = true).execute();

    final Intent[] next = new Intent[1];
    // That start is made from the application, so the application's shadow holds the intent, not
    // any activity's.
    AppRunner.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
        .getNextStartedActivity()) != null);
    assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    // The start is flagged with authenticationNeeded. Starting the screen must clear the login and
    // show the authentication_needed toast.
    assertTrue(next[0].getBooleanExtra("authenticationNeeded", false));
    assertFalse(answered[0]);
    AppRunner.start(next[0]);
    assertFalse(loggedIn());
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.authentication_needed),
        ShadowToast.getTextOfLatestToast());
  }
}
