/*
 * Drives the add-device flow under Robolectric: each test starts a CloudServer with one user, logs
 * that user in, opens the device carousel from the onboarding screen, turns its pager to a page
 * and taps it. The doorbell tests then walk the install tutorial one click at a time, reading the
 * current step's title after each click, and end on the intent for SetupCameraActivity. No started
 * activity exists by itself here: each intent is taken from the shadow and handed to
 * AppRunner.start, so the next screen exists only after that call.
 */
package com.raldevia.kuna.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.setup.AddNewDeviceActivity;
import com.raldevia.kuna.activities.setup.DoorbellInstallTutorialActivity;
import com.raldevia.kuna.activities.setup.SetupCameraActivity;

import java.util.concurrent.TimeUnit;

import cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
  private CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    // The state holds a single user whose e-mail and password are the ones logged in with below;
    // the lists it does not name start empty.
    server = CloudServer.start("{'users':[{'email':'ann@example.com','password':'secret1'}]}");
    AppRunner.logIn("ann@example.com", "secret1");
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  @Test
  public void theCarouselStartsTheWizardForTheDeviceInFront() throws Exception {
    AddNewDeviceActivity add = openAddDevice();
    assertEquals("Kuna light", ((TextView) add.findViewById(R.id.nameText)).getText().toString());

    // Passing false turns the page at once, without a scroll animation, so the name text checked
    // next already shows page 2's device.
    add.pager.setCurrentItem(2, false);
    assertEquals("Kuna floodlight", ((TextView) add.findViewById(R.id.nameText)).getText().toString());
    // The tap only records an intent; the wizard exists once AppRunner.start builds it, and the
    // cast fails if the carousel started another activity.
    tapCarousel(add);
    SetupCameraActivity setup = (SetupCameraActivity) AppRunner.start(shadowOf(add).getNextStartedActivity());
    assertEquals(5, setup.deviceType);
  }

  @Test
  public void theDoorbellGoesThroughItsInstallTutorialToSetup() throws Exception {
    AddNewDeviceActivity add = openAddDevice();
    // Page 3 opens the install tutorial rather than SetupCameraActivity, as the class check below
    // asserts.
    add.pager.setCurrentItem(3, false);
    tapCarousel(add);
    Activity tutorial = AppRunner.start(shadowOf(add).getNextStartedActivity());
    assertEquals(DoorbellInstallTutorialActivity.class, tutorial.getClass());
    assertEquals("Before you start", text(tutorial, R.id.title));

    // The intro's second button skips to the install; the two choices steer the steps after them.
    click(tutorial, R.id.skip);
    assertEquals("Find your transformer", text(tutorial, R.id.title));
    // Three steps past the transformer screen lead to the first choice; option2 here gives the
    // branch asserted next, while the chime bypass test takes option1.
    clickTimes(tutorial, R.id.btnNext, 3);
    click(tutorial, R.id.option2);
    assertEquals("Transformer doorbell", text(tutorial, R.id.title));
    click(tutorial, R.id.btnNext);
    click(tutorial, R.id.option2);
    assertEquals("The wires are not connected", text(tutorial, R.id.title));
    click(tutorial, R.id.btnNext);
    assertEquals("Fix the transformer doorbell", text(tutorial, R.id.title));
    // btnGoBack steps back one page inside the tutorial, to the screen of the second choice,
    // rather than leaving the activity.
    click(tutorial, R.id.btnGoBack);
    assertEquals("The wires are not connected", text(tutorial, R.id.title));
    clickTimes(tutorial, R.id.btnNext, 3);
    assertEquals("Find the doorbell wire", text(tutorial, R.id.title));
    // On this step the skip button carries its own label; the chime bypass test clicks it here to
    // leave for another guide.
    assertEquals("I can't find the wire", text(tutorial, R.id.skip));

    clickTimes(tutorial, R.id.btnNext, 5);
    assertEquals("Done", text(tutorial, R.id.title));
    click(tutorial, R.id.btnNext);
    // The last next both finishes the tutorial and records the setup intent, so the tutorial is
    // not left running under the wizard.
    assertTrue(tutorial.isFinishing());
    Intent next = shadowOf(tutorial).getNextStartedActivity();
    assertEquals(SetupCameraActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(6, ((SetupCameraActivity) AppRunner.start(next)).deviceType);
  }

  @Test
  public void aMissingChimeWireTurnsToTheChimeBypassGuide() throws Exception {
    AddNewDeviceActivity add = openAddDevice();
    add.pager.setCurrentItem(3, false);
    tapCarousel(add);
    Activity tutorial = AppRunner.start(shadowOf(add).getNextStartedActivity());
    click(tutorial, R.id.skip);
    clickTimes(tutorial, R.id.btnNext, 3);
    // option1 at both choices takes the mechanical path, in place of the option2 answers of the
    // previous test.
    click(tutorial, R.id.option1);
    assertEquals("Mechanical doorbell", text(tutorial, R.id.title));
    click(tutorial, R.id.btnNext);
    click(tutorial, R.id.option1);
    clickTimes(tutorial, R.id.btnNext, 5);
    assertEquals("Find the doorbell wire", text(tutorial, R.id.title));

    // Skip on this step opens the bypass guide in the same tutorial activity: its title changes,
    // and page() still finds the steps in R.id.container.
    click(tutorial, R.id.skip);
    assertEquals("Chime bypass", tutorial.getTitle().toString());
    assertEquals("Install without a chime", text(tutorial, R.id.title));
    clickTimes(tutorial, R.id.btnNext, 4);
    assertEquals("Turn off the power", text(tutorial, R.id.title));
    clickTimes(tutorial, R.id.btnNext, 4);
    click(tutorial, R.id.option1);
    assertEquals("Connect the bypass to the mechanical chime", text(tutorial, R.id.title));
    clickTimes(tutorial, R.id.btnNext, 3);
    // Unlike the previous test, the end is checked only by the class named in the recorded intent,
    // without starting it.
    assertEquals(SetupCameraActivity.class.getName(),
        shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
  }

  /** Logs-in user without cameras: the onboarding screen's add device opens the carousel. */
  private static AddNewDeviceActivity openAddDevice() throws Exception {
    Activity onboard = AppRunner.launch();
    // performClick only records the intent in the shadow; nothing is created until
    // AppRunner.start.
    onboard.findViewById(R.id.btn_add).performClick();
    return (AddNewDeviceActivity) AppRunner.start(shadowOf(onboard).getNextStartedActivity());
  }

  /** Taps the carousel as a finger does; the pager's gesture detector confirms the single tap. */
  static void tapCarousel(AddNewDeviceActivity add) {
    long time = SystemClock.uptimeMillis();
    // Both events share the down time and the point, and come 50 ms apart, so they make a tap
    // rather than a drag or a long press.
    add.pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 50, 0));
    add.pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 50, 50, 0));
    // A single tap is confirmed only once the double-tap timeout passes with no second tap, so the
    // main looper is run past it with 100 ms to spare; without this the carousel never starts its
    // activity.
    ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100, TimeUnit.MILLISECONDS);
  }

  private static View page(Activity tutorial) {
    // Looked up on every call so a read or click reaches the step showing now, not a view of an
    // earlier step; the cast fails for any activity other than the tutorial.
    return ((DoorbellInstallTutorialActivity) tutorial).getSupportFragmentManager()
        .findFragmentById(R.id.container).getView();
  }

  private static String text(Activity tutorial, int id) {
    return ((TextView) page(tutorial).findViewById(id)).getText().toString();
  }

  private static void click(Activity tutorial, int id) {
    // performClick runs the listener at once, so the next page() call already sees the step it
    // moved to.
    page(tutorial).findViewById(id).performClick();
  }

  private static void clickTimes(Activity tutorial, int id, int times) {
    // A count of 0 clicks nothing.
    for (int i = 0; i < times; i++) {
      click(tutorial, id);
    }
  }
}
