/*
 * Tests the coupon step of SetupCameraActivity against a CloudServer loaded from setup.json, with
 * a user logged in and the wizard started on its own intent. Two tests type a code into a camera's
 * coupon form, tap apply and wait for the refusal, then check the screen and that the server's
 * user profile gained no trial end. The third shows the step for a camera that already has cover
 * and follows its buttons to the end screen and back to the search.
 */
package com.raldevia.kuna.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.setup.SetupCameraActivity;
import com.raldevia.kuna.fragments.AlreadyCoveredCameraCoupon;
import com.raldevia.kuna.fragments.SetupCameraDone;

import cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CameraQueries;

/** The coupon step's rules: expired and unknown codes are refused; a covered camera is not offered one. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
  private CloudServer server;
  private SetupCameraActivity setup;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    server = CloudServer.startWithFile("src/test/resources/cloud/setup.json");
    AppRunner.logIn("cid@example.com", "pass4321");
    // Started directly rather than through the carousel; each test then picks its camera and step
    // itself.
    setup = (SetupCameraActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), SetupCameraActivity.class));
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  @Test
  public void anExpiredCouponIsRefused() throws Exception {
    View step = applyCode("OLD6");
    // The refusal arrives after the click, so the title is awaited before the rest of the screen
    // is read.
    AppRunner.waitFor(() -> "Coupon expired".equals(text(step, R.id.text_title)));
    assertEquals(0, ((ViewFlipper) step.findViewById(R.id.flipper_info)).getDisplayedChild());
    assertEquals(setup.getString(R.string.status_error_retry), text(step, android.support.design.R.id.button_secondary));
    // isJsonNull needs setup.json to hold coupon_trial_end as an explicit null: a missing key
    // gives null from get and a NullPointerException rather than a failed assertion.
    assertTrue(server.findUser("cid@example.com").getAsJsonObject("profile").get("coupon_trial_end").isJsonNull());
  }

  @Test
  public void anUnknownCodeIsRefused() throws Exception {
    View step = applyCode("NOSUCH");
    AppRunner.waitFor(() -> setup.getString(R.string.coupon_error_title).equals(text(step, R.id.text_title)));
    // An unknown code shows the generic error text as its subtitle, under the coupon error title.
    assertEquals(setup.getString(R.string.error_default), text(step, R.id.details_subtitle));
    assertTrue(server.findUser("cid@example.com").getAsJsonObject("profile").get("coupon_trial_end").isJsonNull());
  }

  @Test
  public void aCoveredCameraIsNotOfferedACoupon() throws Exception {
    // The covered camera makes the step show AlreadyCoveredCameraCoupon in place of the code form.
    setup.camera = CameraQueries.findCameraBySerial("KNC310");
    setup.showStep(SetupCameraActivity.STEP_COUPON);
    assertEquals(AlreadyCoveredCameraCoupon.class, SetupCameraTest.shown(setup).getClass());
    SetupCameraTest.shown(setup).getView().findViewById(R.id.doneButton).performClick();
    assertEquals(SetupCameraDone.class, SetupCameraTest.shown(setup).getClass());
    // "Set up another camera" goes back to the Bluetooth search.
    SetupCameraTest.shown(setup).getView().findViewById(R.plurals.button_setup_secondary).performClick();
    assertEquals(SetupCameraActivity.STEP_SEARCH, setup.step);
  }

  /** The coupon step for a camera on no plan (the wizard's camera, loaded from the cloud). */
  private View applyCode(String code) {
    // The camera is set before showStep so the step is built for it.
    setup.camera = CameraQueries.findCameraBySerial("KNC300");
    setup.showStep(SetupCameraActivity.STEP_COUPON);
    View step = SetupCameraTest.shown(setup).getView();
    ((EditText) step.findViewById(R.id.coupon_code)).setText(code);
    step.findViewById(android.support.design.R.id.coupon_apply).performClick();
    // Returned right after the click; callers wait for the answer themselves.
    return step;
  }

  private static String text(View step, int id) {
    return ((TextView) step.findViewById(id)).getText().toString();
  }
}
