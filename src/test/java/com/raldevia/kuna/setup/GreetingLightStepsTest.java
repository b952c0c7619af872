/*
 * Tests the wizard steps that follow a camera's joining, against a CloudServer loaded from
 * setup.json. Each test reaches a step either through the full join of a new doorbell or through
 * openOn, which logs in and shows a step for an existing camera. It then changes the step's
 * controls, taps next and waits for the coupon step, after which the change is read back from the
 * server's camera data. The last test only checks the lights step's controls without leaving it.
 */
package com.raldevia.kuna.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.setup.SetupCameraActivity;
import com.raldevia.kuna.models.LightSchedule;

import cloud.CloudServer;
import cloud.SetupCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.CameraQueries;
import unnamed.CameraSetupFragment;
import unnamed.LightSettingsFragment;

/** The steps after a camera has joined: a doorbell's greeting to visitors, a light's schedule. */
@RunWith(RobolectricTestRunner.class)
public class GreetingLightStepsTest {
  private CloudServer server;

  @Before
  public void setUp() throws Exception {
    AppRunner.reset();
    server = CloudServer.startWithFile("src/test/resources/cloud/setup.json");
    // Bluetooth is switched on in Robolectric's adapter shadow before any test opens the wizard.
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  @Test
  public void aDoorbellIsAskedWhatToSayToVisitors() throws Exception {
    // deepCopy keeps KNC100's own data unchanged when the copy gets the new serial.
    JsonObject doorbell = camera("KNC100").deepCopy();
    doorbell.addProperty("serial_number", "DOOR500");
    // Added to the live state the server answers from, so camera("DOOR500") later reads what the
    // app changed.
    server.state.getAsJsonArray("cameras").add(doorbell);
    SetupCamera camera = new SetupCamera(server, "DOOR500", "HomeNet", "secret99");
    SetupCameraActivity setup = SetupCameraTest.openSetup();
    SetupCameraTest.connect(setup, camera);
    SetupCameraTest.giveWifi(setup, camera, "secret99", false, 1);
    AppRunner.waitFor(() -> SetupCameraTest.shown(setup) instanceof CameraSetupFragment);

    View step = SetupCameraTest.shown(setup).getView();
    step.findViewById(R.id.button_add_msg).performClick();
    // Item 1 of the latest dialog is picked; the visitor message then reads as the intrusion
    // greeting, which reaches the camera as 1 below.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    assertEquals(setup.getString(R.string.intrusion_greeting), text(step, R.id.text_vistor_msg));
    setup.findViewById(R.id.setup_next).performClick();
    AppRunner.waitFor(() -> setup.step == SetupCameraActivity.STEP_COUPON);
    // Read from the server only after the coupon step appears, the point by which the step's
    // change has been sent.
    assertEquals(1, camera("DOOR500").get("play_msg_on_detect").getAsInt());
  }

  @Test
  public void turningTheGreetingOffLeavesVisitorsUngreeted() throws Exception {
    SetupCameraActivity setup = openOn(SetupCameraActivity.STEP_GREETING, null);
    View step = SetupCameraTest.shown(setup).getView();
    // Before any change, the visitor message shows the formatted call title.
    assertEquals(setup.getString(R.string.page_call_title, "\uD83D\uDD14"), text(step, R.id.text_vistor_msg));
    step.findViewById(R.id.switch_show_hide).performClick();
    setup.findViewById(R.id.setup_next).performClick();
    AppRunner.waitFor(() -> setup.step == SetupCameraActivity.STEP_COUPON);
    // 10 is the "do not disturb" message: the camera plays nothing (Camera.hasDetectionSoundOn).
    assertEquals(10, camera("KNC300").get("play_msg_on_detect").getAsInt());
  }

  @Test
  public void aChosenMotionTimeoutAndOneScheduleForEveryDayReachTheCamera() throws Exception {
    SetupCameraActivity setup = openOn(SetupCameraActivity.STEP_LIGHTS, null);
    View step = SetupCameraTest.shown(setup).getView();
    step.findViewById(R.id.motionTimeoutWrapper).performClick();
    // Item 1 of the timeout list is 5 minutes, which reaches the camera as 300, that is 5 × 60
    // seconds.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    assertEquals("Light turns off 5 minutes after motion", text(step, R.id.motionTimeout));
    setup.findViewById(R.id.setup_next).performClick();
    AppRunner.waitFor(() -> setup.step == SetupCameraActivity.STEP_COUPON);

    JsonObject stored = camera("KNC300");
    assertEquals(300, stored.get("motion_timeout").getAsInt());
    // Without the weekend switch the weekend gets the weekday schedule.
    JsonObject weekday = stored.getAsJsonArray("schedules").get(0).getAsJsonObject().deepCopy();
    JsonObject weekend = stored.getAsJsonArray("schedules").get(1).getAsJsonObject().deepCopy();
    // schedule_type is dropped because the two entries may differ in it; every other key must
    // match. Both are copies, so the server's data keeps the key.
    weekday.remove("schedule_type");
    weekend.remove("schedule_type");
    assertEquals(weekday, weekend);
  }

  @Test
  public void withNoScheduleRecordingMotionTheTimeoutCannotBeChosen() throws Exception {
    // A weekday schedule that never records motion, handed to openOn so the camera holds it before
    // the step is built.
    LightSchedule noMotion = new LightSchedule();
    noMotion.setMotion(LightSchedule.MOTION_NEVER);
    SetupCameraActivity setup = openOn(SetupCameraActivity.STEP_LIGHTS, noMotion);
    View step = SetupCameraTest.shown(setup).getView();
    // The timeout row is covered by its visible background and has no click listener, so its
    // dialog cannot be opened.
    assertEquals(View.VISIBLE, step.findViewById(R.id.motionTimeoutBackground).getVisibility());
    assertFalse(step.findViewById(R.id.motionTimeoutWrapper).hasOnClickListeners());
  }

  /** Cid's set-up camera KNC300 (with this weekday schedule, if any) at the given step. */
  private static SetupCameraActivity openOn(int stepNumber, LightSchedule weekday) throws Exception {
    // Logging in happens here rather than in setUp.
    AppRunner.logIn("cid@example.com", "pass4321");
    SetupCameraActivity setup = (SetupCameraActivity) AppRunner.start(
        new Intent(RuntimeEnvironment.getApplication(), SetupCameraActivity.class));
    // The weekday schedule is set with the caller's value before showStep so the shown step uses
    // it; callers that need none of their own pass null.
    setup.camera = CameraQueries.findCameraBySerial("KNC300");
    setup.camera.setWeekdaySchedule(weekday);
    setup.showStep(stepNumber);
    return setup;
  }

  private JsonObject camera(String serial) {
    // Returns the server's live object, so a read after a wait sees the app's changes; an unknown
    // serial gives null.
    return CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", serial);
  }

  private static String text(View step, int id) {
    return ((TextView) step.findViewById(id)).getText().toString();
  }
}
