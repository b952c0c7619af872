/*
 * Drives the home screen's camera list against a local cloud server that is started from a JSON
 * file before each test and stopped after it. Each test edits the server's JSON state before or
 * after opening the home screen, then taps cards and controls and waits for the change to show in
 * the server state, the stored cameras or the started intents. The static helpers openHome,
 * cameraList and card are also used by other test classes. They rely on setUp having reset the app
 * and started the server first.
 */
package com.raldevia.kuna.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.LiveActivity;
import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.activities.companion.AddCompanionsActivity;
import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;
import com.raldevia.kuna.activities.setup.AddNewDeviceActivity;

import cloud.CloudServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CameraListFragment;
import unnamed.CameraQueries;

/**
 * Runs under Robolectric, so views, loopers and started activities are simulated and are inspected
 * through shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraListTest {
  /**
   * Holds the server for the current test; tests edit its state to change what the app is served
   * and read its received requests.
   */
  CloudServer server;

  @Before
  public void setUp() throws Exception {
    // The app is reset before the server starts, so each test begins logged out with nothing from
    // the previous test.
    AppRunner.reset();
    server = CloudServer.startWithFile("src/test/resources/cloud/home.json");
  }

  @After
  public void tearDown() throws Exception {
    AppRunner.stop(server);
  }

  /** Logs in, starts the launcher and returns the home screen once its camera list is loaded. */
  public static MainActivity openHome() throws Exception {
    allowNotifications();
    AppRunner.logIn("ann@example.com", "pass1234");
    Activity home = AppRunner.launch();
    assertEquals(MainActivity.class, home.getClass());
    CameraListFragment list = cameraList((MainActivity) home);
    // The camera list loads in the background; polling its loading flag keeps the tests from
    // reading cards that are not bound yet.
    AppRunner.waitFor(() -> !list.loading);
    // Loading ends before the recycler view has laid out its cards, so the main looper is run once
    // more.
    layout();
    return (MainActivity) home;
  }

  /** The user has allowed the app's notifications (the home screen asks on API 33+). */
  public static void allowNotifications() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
  }

  public static CameraListFragment cameraList(MainActivity home) {
    // Returns the first CameraListFragment the activity's fragment manager holds, and fails the
    // test if there is none.
    for (Fragment f : home.getSupportFragmentManager().getFragments()) {
      if (f instanceof CameraListFragment) {
        return (CameraListFragment) f;
      }
    }
    throw new AssertionError("no camera list tab");
  }

  static void layout() {
    // Advances the simulated main looper by 100 ms, running every task posted for that time, such
    // as layout and binding passes.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /** The card of the camera with that name in the list. */
  public static View card(CameraListFragment list, String name) {
    // Searches only the cards the recycler view has attached now, so a card scrolled out of view
    // is reported as missing; names must match exactly.
    for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
      View card = list.recyclerView.getChildAt(i);
      if (((TextView) card.findViewById(R.id.nameText)).getText().toString().equals(name)) {
        return card;
      }
    }
    throw new AssertionError("no card for " + name);
  }

  JsonObject camera(String serial) {
    // Returns the object inside the server state, not a copy, so adding properties to it changes
    // what the server serves next.
    return CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", serial);
  }

  /** A small picture (8 x 6 PNG) for the camera's thumbnail. */
  static String png() throws Exception {
    // Encodes a blank 8 x 6 RGB image as PNG and then as Base64 with NO_WRAP, giving one line with
    // no breaks that fits in a JSON string.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", out);
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
  }

  @Test
  public void listShowsCamerasAndSendsTheirControls() throws Exception {
    // Set before the home screen opens, so the first load already serves this thumbnail.
    camera("KNP05B").addProperty("_thumbnail", png());
    MainActivity home = openHome();
    CameraListFragment list = cameraList(home);

    assertEquals(2, list.recyclerView.getChildCount());
    // The served 8 x 6 thumbnail replaces the placeholder.
    AppRunner.waitFor(() -> {
      layout();
      Drawable shown = ((ImageView) card(list, "Porch").findViewById(R.id.thumbnail_View)).getDrawable();
      // The width of 8 tells the served bitmap from the placeholder, which is not an 8-pixel-wide
      // BitmapDrawable.
      return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 8;
    });
    // The cards as they are bound now (the list rebinds them when the thumbnail arrives).
    View porch = card(list, "Porch");
    View driveway = card(list, "Driveway");
    // The floodlight has a brightness bar; the other camera has none.
    assertTrue(driveway.findViewById(R.id.brightnessContainer).isShown());
    assertFalse(porch.findViewById(R.id.brightnessContainer).isShown());
    assertEquals("Brightness 40%",
        ((TextView) driveway.findViewById(R.id.brightnessText)).getText().toString());

    // The light switch turns the porch light on in the server.
    porch.findViewById(R.id.light_button).performClick();
    // The click only sends a request; the test polls the server state until the bulb is on.
    AppRunner.waitFor(() -> camera("KNP05B").get("bulb_on").getAsBoolean());
    layout();
    // The card is looked up again because the update rebinds it; the icon is checked by the
    // resource it was created from.
    assertEquals(R.drawable.ic_lightbulb_outline_gray_24dp, shadowOf(((ImageView) card(list, "Porch")
        .findViewById(R.id.light_button)).getDrawable()).getCreatedFromResId());

    // The brightness bar, let go at 80%, sends it.
    SeekBar bar = card(list, "Driveway").findViewById(R.id.brightnessSeekBar);
    // The test expects a bar progress of 79 to reach the server as brightness 80, one more than
    // the bar's value.
    bar.setProgress(79);
    // setProgress alone does not end a touch, so the adapter's seek bar callback is called
    // directly to send the value.
    list.adapter.onStopTrackingTouch(bar);
    AppRunner.waitFor(() -> camera("KNP04A").get("brightness").getAsInt() == 80);

    // The gear opens the camera's settings, the card its live view, the add button device setup.
    card(list, "Porch").findViewById(R.id.refresh_button).performClick();
    // getNextStartedActivity removes the intent it returns, so each check here reads the next
    // started screen in click order.
    Intent settings = shadowOf(home).getNextStartedActivity();
    assertEquals(SelectCameraInfoActivity.class.getName(), settings.getComponent().getClassName());
    assertEquals("KNP05B", settings.getStringExtra("camera_id"));
    card(list, "Driveway").performClick();
    Intent live = shadowOf(home).getNextStartedActivity();
    assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
    assertEquals("KNP04A", live.getStringExtra("camera_id"));
    list.getView().findViewById(R.id.addNewDevice).performClick();
    assertEquals(AddNewDeviceActivity.class.getName(),
        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void offlineCameraShowsItsStateAndNoLive() throws Exception {
    // A status of 0 in the served camera makes the app treat the camera as offline.
    camera("KNP05B").addProperty("status", 0);
    MainActivity home = openHome();
    CameraListFragment list = cameraList(home);

    View porch = card(list, "Porch");
    assertTrue(porch.findViewById(R.id.offlineContainer).isShown());
    assertEquals("Camera offline",
        ((TextView) porch.findViewById(R.id.offlineText)).getText().toString());
    porch.performClick();
    assertEquals("This camera is offline.", ShadowToast.getTextOfLatestToast());
    // The tap only shows a toast; no live screen is started.
    assertNull(shadowOf(home).getNextStartedActivity());
    // An offline camera's thumbnail is not requested at all.
    for (RecordedRequest request : server.received) {
      assertFalse(request.getPath().contains("KNP05B/thumbnail"));
    }
  }

  @Test
  public void refusedLightRequestShowsTheError() throws Exception {
    MainActivity home = openHome();
    CameraListFragment list = cameraList(home);
    // The camera is gone from the account before the light is switched.
    server.state.getAsJsonArray("cameras").remove(camera("KNP05B"));

    card(list, "Porch").findViewById(R.id.light_button).performClick();
    // The refused request is answered in the background, so the test polls until the error dialog
    // exists.
    AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals("Could not switch the light", dialog.getTitle().toString());
    assertEquals("Not found.", dialog.getMessage().toString());
  }

  @Test
  public void refreshMergesStoredAndServerCameras() throws Exception {
    MainActivity home = openHome();
    CameraListFragment list = cameraList(home);
    // The cameras' own loads end first: a late one would store a camera the refresh removed.
    AppRunner.settle();
    // Runs the tasks those loads posted to the main thread before the server state is changed.
    ShadowLooper.idleMainLooper();
    // On the server one camera is removed, one renamed and one added.
    server.state.getAsJsonArray("cameras").remove(camera("KNP04A"));
    camera("KNP05B").addProperty("name", "Front door");
    camera("KNP05B").addProperty("updated_at", "2026-02-01T00:00:00.000Z");
    // The new camera is a deep copy, so changing its serial, id and name leaves the porch camera
    // unchanged.
    JsonObject added = camera("KNP05B").deepCopy();
    added.addProperty("serial_number", "KNP05C");
    added.addProperty("id", 3);
    added.addProperty("name", "Back yard");
    server.state.getAsJsonArray("cameras").add(added);

    // The list reloads its cameras when it receives this broadcast.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.raldevia.kuna.refresh.cameras"));
    // Waits for all three effects of the refresh: two cameras, the new one second, and the removed
    // one gone from the stored cameras.
    AppRunner.waitFor(() -> list.cameras.size() == 2 && list.cameras.get(1).getName().equals("Back yard")
        && CameraQueries.findCameraBySerial("KNP04A") == null);
    layout();
    // card throws if a name is missing, so these calls assert that both cards are shown.
    card(list, "Front door");
    card(list, "Back yard");
    assertEquals(2, list.recyclerView.getChildCount());
    assertNull(CameraQueries.findCameraBySerial("KNP04A"));
  }

  @Test
  public void toucanWithoutCompanionsAsksToAddThemInsteadOfSwitching() throws Exception {
    // A copy of the porch camera under an LTC serial; the test expects the app to treat this
    // serial as a Toucan camera.
    JsonObject toucan = camera("KNP05B").deepCopy();
    toucan.addProperty("serial_number", "LTC03T");
    toucan.addProperty("id", 3);
    toucan.addProperty("name", "Garden");
    server.state.getAsJsonArray("cameras").add(toucan);
    MainActivity home = openHome();

    card(cameraList(home), "Garden").findViewById(R.id.light_button).performClick();
    // Accepts the prompt that the light switch shows instead of sending a request.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The activity is started from a task the click posts, so the main looper is run before the
    // intent is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent add = shadowOf(home).getNextStartedActivity();
    assertEquals(AddCompanionsActivity.class.getName(), add.getComponent().getClassName());
    assertEquals("LTC03T", add.getStringExtra("camera_id"));
    // The companion screen is asked for device type 4.
    assertEquals(4, add.getIntExtra("deviceType", 0));
    // The bulb in the server is still off, so no switch request was sent.
    assertFalse(camera("LTC03T").get("bulb_on").getAsBoolean());
  }
}
