/*
 * Drives the custom greetings feature end to end in Robolectric against a local CloudServer seeded
 * from a JSON file, with a simulated microphone and media player. Each test logs in through
 * AppRunner and reaches the greetings list, the recorder, the camera live page or the plans screen
 * by tapping the real views. Each test then checks the result in two places: the app's screens and
 * the JSON the server holds, which tests also edit before the app reads it. The helpers
 * tapGreetings and getStarted must run in that order, because the introduction dialog only exists
 * after the greetings row is tapped. openForCamera registers the test instance on the default
 * EventBus for one call, so PaywallEvents posted during that call land in the paywalls list.
 */
package com.raldevia.kuna.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.AppRunner;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.CustomGreetingsActivity;
import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.activities.PremiumPlansActivity;
import com.raldevia.kuna.live.LiveTest;
import com.raldevia.kuna.models.CustomGreeting;

import cloud.CloudServer;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AppConfig;
import unnamed.CameraLiveFragment;
import unnamed.CustomGreetingStore;
import unnamed.CameraQueries;
import unnamed.GreetingListFragment;
import unnamed.GreetingUtils;
import unnamed.GreetingRecorderFragment;
import unnamed.NotificationsFragment;
import unnamed.PaywallEvent;
import unnamed.UserRepository;

@RunWith(RobolectricTestRunner.class)
public class CustomGreetingsTest {
  /**
   * Holds the live JSON state the app talks to; tests read and change it directly, so a change
   * made before login or launch is what the app loads.
   */
  CloudServer server;

  @Before
  public void setUp() throws Exception {
    // Runs before the server starts, so each test begins from AppRunner's reset state, and the
    // server created next is the one tearDown stops.
    AppRunner.reset();
    server = CloudServer.startWithFile("src/test/resources/cloud/alerts.json");
    // The microphone: a 440 Hz tone at 16 kHz, 16-bit; one buffer (Robolectric's minimum buffer
    // is a second of sound, the recorder reads three) every 100 ms.
    ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
      // Kept across reads so the sine wave continues smoothly from one buffer to the next instead
      // of restarting at zero.
      int sample;

      @Override
      public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
        // Writes one 16-bit sample per two bytes; the i + 1 bound stops before a trailing odd
        // byte, so nothing is written past offset + size.
        for (int i = offset; i + 1 < offset + size; i += 2, sample++) {
          // Amplitude 8000 of the 32767 a short allows; at sample 9, a quarter of the 36.36-sample
          // period, v is about 7999.
          short v = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 16000.0));
          // Low byte first (little-endian): v = 7999 = 0x1F3F stores 0x3F here and 0x1F in the
          // next byte.
          data[i] = (byte) v;
          data[i + 1] = (byte) (v >> 8);
        }
        try {
          // Throttles the source in wall time, so the recorder thread gets about one buffer per
          // 100 ms and tests must wait for data rather than expect it at once.
          Thread.sleep(100);
        } catch (InterruptedException e) {
          // Restores the interrupt flag so the recorder thread can still see that it was asked to
          // stop.
          Thread.currentThread().interrupt();
        }
        // Reports the whole requested size as read, including an odd last byte the loop left
        // untouched.
        return size;
      }
    });
    // Every media source reports a 500 ms duration and no preparation delay, so playback can start
    // without a real file decoder.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
  }

  @After
  public void tearDown() throws Exception {
    // The tone source is static shadow state; clearing it keeps it from feeding audio to later
    // tests.
    ShadowAudioRecord.clearSource();
    AppRunner.stop(server);
  }

  /**
   * Advances the paused main looper by 100 ms, running whatever the UI posted in that span, such
   * as fragment transactions or dialogs, after a click.
   */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /** Logs in, opens the home screen's notifications tab and taps its greetings row. */
  static MainActivity tapGreetings(String email) throws Exception {
    AppRunner.logIn(email, "pass1234");
    MainActivity home = (MainActivity) AppRunner.launch();
    // Index 2 is taken to be the tab holding NotificationsFragment; if no such fragment is
    // attached, the loop falls through to the AssertionError.
    home.viewPager.setCurrentItem(2);
    idle();
    // Clicks the greetings row on the first NotificationsFragment found and returns right away, so
    // only one click happens.
    for (Fragment f : home.getSupportFragmentManager().getFragments()) {
      if (f instanceof NotificationsFragment) {
        f.getView().findViewById(R.id.go_to_greetings_id).performClick();
        idle();
        return home;
      }
    }
    throw new AssertionError("no notifications tab");
  }

  /** Continues the custom greetings introduction and returns the screen it starts. */
  static Intent getStarted(MainActivity home) {
    // Keeps the last DialogFragment in the manager's list, so if several are attached, the latest
    // one added is the one confirmed.
    DialogFragment intro = null;
    for (Fragment f : home.getSupportFragmentManager().getFragments()) {
      if (f instanceof DialogFragment) {
        intro = (DialogFragment) f;
      }
    }
    assertNotNull("no introduction", intro);
    ((androidx.appcompat.app.AlertDialog) intro.getDialog())
        .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    // Takes the intent off the shadow's queue; it is null when the positive button started
    // nothing, which the callers' getComponent calls do not allow for.
    return shadowOf(home).getNextStartedActivity();
  }

  /**
   * Walks through the whole flow: an empty slot, recording from the fake microphone, naming,
   * uploading, checking the WAV the server stored, and renaming with a long press.
   */
  @Test
  public void recordNameAndSaveAGreeting() throws Exception {
    Intent next = getStarted(tapGreetings("ann@example.com"));
    assertEquals(CustomGreetingsActivity.class.getName(), next.getComponent().getClassName());
    CustomGreetingsActivity greetings = (CustomGreetingsActivity) AppRunner.start(next);
    // The list fragment is attached asynchronously after start, so the test polls for it before
    // touching the slots.
    AppRunner.waitFor(() -> greetings.findFragment(GreetingListFragment.class) != null);
    idle();
    ListView slots = (ListView) greetings.findFragment(GreetingListFragment.class).getView();
    // Ann's allowance in the seeded state gives two slots; an empty one is labelled by its number.
    assertEquals(2, slots.getAdapter().getCount());
    assertEquals("Greeting 1", slots.getAdapter().getItem(0));
    slots.performItemClick(null, 0, 0);
    idle();

    GreetingRecorderFragment recorder = greetings.findFragment(GreetingRecorderFragment.class);
    recorder.getView().findViewById(R.id.button_record).performClick();
    // temp.raw gains bytes only once the recorder thread has read from the fake microphone, so
    // this proves recording actually began.
    AppRunner.waitFor(() -> recorder.getContext().getFileStreamPath("temp.raw").length() > 0);
    // Moves the main looper clock half a second, so UI work timed during recording runs before the
    // second tap stops it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    recorder.getView().findViewById(R.id.button_record).performClick();
    assertTrue(recorder.hasRecording);
    assertTrue(greetings.addEnabled);

    // The done action opens the naming dialog; the upload starts only after the name is confirmed.
    shadowOf(greetings).clickMenuItem(R.id.action_done);
    AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) name.findViewById(R.id.text)).setText("Hello visitors");
    name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

    JsonObject user = server.findUser("ann@example.com");
    // The server gains _custom_messages only after the upload finishes, and the list fragment is
    // shown again after saving.
    AppRunner.waitFor(() -> user.has("_custom_messages") && greetings.findFragment(GreetingListFragment.class) != null);
    // Greetings are stored under their slot number as a string key, the same shape serverGreeting
    // builds.
    JsonObject saved = user.getAsJsonObject("_custom_messages").getAsJsonObject("0");
    assertEquals("Hello visitors", saved.get("name").getAsString());
    byte[] wav = Base64.getDecoder().decode(saved.get("audio").getAsString());
    assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
    // 44 bytes is a canonical WAV header; 3200 more bytes are 1600 16-bit samples, a tenth of a
    // second of one channel at 16 kHz, so real audio follows the header.
    assertTrue("only " + wav.length + " bytes", wav.length > 44 + 3200);
    // Lets the list's refresh run, so slot 0 shows the saved name instead of its numbered label.
    idle();
    ListView list = (ListView) greetings.findFragment(GreetingListFragment.class).getView();
    assertEquals("Hello visitors", list.getAdapter().getItem(0));

    // A long press renames the saved greeting.
    list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
    AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) rename.findViewById(R.id.text)).setText("Front door");
    rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Reads the saved object fetched earlier, so the wait passes only if the server updates that
    // object in place and the list shows the new name.
    AppRunner.waitFor(() -> "Front door".equals(saved.get("name").getAsString())
        && "Front door".equals(list.getAdapter().getItem(0)));
  }

  /**
   * Checks that confirming discard on back also releases the player that is playing the fresh
   * recording.
   */
  @Test
  public void discardingARecordingEndsItsPlayback() throws Exception {
    CustomGreetingsActivity greetings = (CustomGreetingsActivity) AppRunner.start(getStarted(tapGreetings("ann@example.com")));
    AppRunner.waitFor(() -> greetings.findFragment(GreetingListFragment.class) != null);
    idle();
    ((ListView) greetings.findFragment(GreetingListFragment.class).getView()).performItemClick(null, 0, 0);
    idle();
    GreetingRecorderFragment recorder = greetings.findFragment(GreetingRecorderFragment.class);
    recorder.getView().findViewById(R.id.button_record).performClick();
    AppRunner.waitFor(() -> recorder.getContext().getFileStreamPath("temp.raw").length() > 0);
    // Stops right after the first bytes arrive, so the recording is short but present before play
    // is pressed.
    recorder.getView().findViewById(R.id.button_record).performClick();
    recorder.getView().findViewById(R.id.button_play).performClick();
    MediaPlayer player = recorder.mediaPlayer;
    assertTrue(player.isPlaying());

    // Back with an unsaved recording asks for confirmation; the positive button discards it.
    greetings.onBackPressed();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertNotNull(greetings.findFragment(GreetingListFragment.class));
    // END is the shadow's state after release(), so the discard must release the player, not just
    // stop it.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
  }

  /**
   * Checks that an empty slot opened in the recorder survives a full save, parcel and restore
   * without gaining an id.
   */
  @Test
  public void emptySlotSurvivesLeavingTheApp() throws Exception {
    Intent next = getStarted(tapGreetings("ann@example.com"));
    // Built through a controller instead of AppRunner.start, so the test can drive pause, stop,
    // save and destroy itself.
    ActivityController<CustomGreetingsActivity> screen =
        Robolectric.buildActivity(CustomGreetingsActivity.class, next).setup().visible();
    CustomGreetingsActivity greetings = screen.get();
    AppRunner.waitFor(() -> greetings.findFragment(GreetingListFragment.class) != null);
    idle();
    ((ListView) greetings.findFragment(GreetingListFragment.class).getView()).performItemClick(null, 1, 1);
    idle();
    // Slot 1 is empty, so its greeting has no id yet.
    assertNull(greetings.findFragment(GreetingRecorderFragment.class).greeting.getId());

    // Home: the state is saved and parcelled to the system.
    Bundle state = new Bundle();
    // Same order the system uses when the app goes to the background: pause, then stop, then save
    // state.
    screen.pause().stop().saveInstanceState(state);
    Parcel parcel = Parcel.obtain();
    // Round-tripping through a Parcel fails if anything in the saved state cannot be parcelled,
    // which an in-memory Bundle would not reveal.
    state.writeToParcel(parcel, 0);
    // Rewinds the parcel so reading starts at the first byte written.
    parcel.setDataPosition(0);
    screen.destroy();
    CustomGreetingsActivity again = Robolectric.buildActivity(CustomGreetingsActivity.class, next)
        .setup(Bundle.CREATOR.createFromParcel(parcel)).get();
    CustomGreeting greeting = again.findFragment(GreetingRecorderFragment.class).greeting;
    // The restored recorder must still be on slot 1 and must not have made up an id.
    assertEquals(1, greeting.getSlot());
    assertNull(greeting.getId());
  }

  /** A greeting as the server keeps it, under its slot. */
  static JsonObject serverGreeting(int slot, String name) {
    JsonObject greeting = new JsonObject();
    greeting.addProperty("slot", slot);
    greeting.addProperty("name", name);
    // Slot 1 gives file id "f1" and message id 16; the wrapper is keyed "1", as in {"1": {...}}.
    greeting.addProperty("unique_file_id", "f" + slot);
    greeting.addProperty("audio_message_id", 15 + slot);
    JsonObject saved = new JsonObject();
    saved.add(String.valueOf(slot), greeting);
    return saved;
  }

  @Test
  public void sharedCameraBringsItsOwnersGreetingsToLive() throws Exception {
    // Ann's phone recorded a greeting; another one of hers is on the server.
    KunaApplication.daoSession.insert(new CustomGreeting(null, 0, "Hello visitors", null, "f0", 15, "ann@example.com"));
    // Slot 0, file id f0 and message id 15 match the local greeting inserted above, but the name
    // differs, so the final check shows which copy the local store kept.
    server.findUser("ann@example.com").add("_custom_messages", serverGreeting(0, "From another phone"));
    // Bob's camera, shared with Ann, carries Bob's greetings.
    JsonObject bob = server.findUser("ann@example.com").deepCopy();
    // Bob starts as a deep copy of Ann so every other field the app needs is present; only email,
    // id and greetings are changed.
    bob.addProperty("email", "bob@example.com");
    bob.addProperty("id", 2);
    bob.add("_custom_messages", serverGreeting(1, "Welcome home"));
    server.state.getAsJsonArray("users").add(bob);
    JsonArray cameras = server.state.getAsJsonArray("cameras");
    // Deep-copied so changing the owner and serial touches only Garage, not the camera it was
    // copied from.
    JsonObject garage = cameras.get(0).getAsJsonObject().deepCopy();
    garage.addProperty("serial_number", "KNP04C");
    garage.addProperty("id", 3);
    garage.addProperty("name", "Garage");
    garage.getAsJsonObject("owner").addProperty("email", "bob@example.com");
    garage.getAsJsonObject("owner").addProperty("id", 2);
    JsonArray sharedWith = new JsonArray();
    sharedWith.add("ann@example.com");
    garage.add("shared_with", sharedWith);
    cameras.add(garage);

    // LiveTest opens the home screen, taps the Garage card and returns its live page fragment.
    CameraLiveFragment page = LiveTest.page(LiveTest.tapCard(LiveTest.home(), "Garage"));
    page.getView().findViewById(R.id.playMessage).performClick();
    ListView choices = page.getView().findViewById(R.id.messagesList);
    // Bob's slot 1 greeting is offered on his shared camera under the "Custom: " prefix.
    assertTrue(((ArrayAdapter<Object>) choices.getAdapter()).getPosition("Custom: Welcome home") >= 0);
    List<CustomGreeting> own = CustomGreetingStore.getAllGreetings("ann@example.com");
    // Ann's local store still holds only her own phone's greeting: neither the server's "From
    // another phone" nor Bob's greeting was written into it.
    assertEquals("[Hello visitors]", own.stream().map(CustomGreeting::getName).collect(Collectors.toList()).toString());
  }

  @Test
  public void ineligibleUserIsOfferedThePlans() throws Exception {
    // A zero allowance sends the introduction's positive button to the plans screen instead of the
    // recorder.
    server.findUser("ann@example.com").addProperty("max_custom_messages", 0);
    Intent next = getStarted(tapGreetings("ann@example.com"));
    assertEquals(PremiumPlansActivity.class.getName(), next.getComponent().getClassName());
    // Nothing was created on the server for the ineligible user.
    assertFalse(server.findUser("ann@example.com").has("_custom_messages"));
  }

  /**
   * JUnit creates a new instance for each test, so this list starts empty in every test.
   */
  final List<PaywallEvent> paywalls = new ArrayList<>();

  /**
   * EventBus calls this only while the instance is registered, which openForCamera limits to the
   * openCustomGreetings call.
   */
  @Subscribe
  public void onPaywall(PaywallEvent event) {
    paywalls.add(event);
  }

  /** Opens the greetings of a camera (as the camera settings do) for a user who saw the intro. */
  Intent openForCamera(MainActivity home, String serial) throws InterruptedException {
    // the home screen's user load gives the user whose plan decides
    AppRunner.waitFor(() -> UserRepository.getCurrentUser() != null);
    // commit() writes synchronously, so the flag is stored before openCustomGreetings reads it and
    // the introduction is skipped.
    AppConfig.prefsEditor.putBoolean("introducedToCustomGreetings", true).commit();
    // Drains intents started earlier, so the intent returned below can only come from this call.
    while (shadowOf(home).getNextStartedActivity() != null) {
      // what the home screen started before
    }
    // The finally block unregisters even if the call throws, so the test object does not stay on
    // the default bus for later tests.
    EventBus.getDefault().register(this);
    try {
      GreetingUtils.openCustomGreetings(home, UserRepository.getCurrentUser(),
          CameraQueries.findCameraBySerial(serial));
    } finally {
      EventBus.getDefault().unregister(this);
    }
    // Null when the call started nothing, as when a paywall event was posted instead.
    return shadowOf(home).getNextStartedActivity();
  }

  @Test
  public void cameraWithoutSubscriptionOrTrialMeetsThePaywall() throws Exception {
    AppRunner.logIn("ann@example.com", "pass1234");
    MainActivity home = (MainActivity) AppRunner.launch();
    // Without a subscription or trial, nothing starts and exactly one event asks for the paywall.
    assertNull(openForCamera(home, "KNP04A"));
    assertEquals(1, paywalls.size());
    assertTrue(paywalls.get(0).shouldShowPaywall);
    assertFalse(paywalls.get(0).firmwareUpdateNeeded);
  }

  @Test
  public void onTrialTheFirmwareFloorDecides() throws Exception {
    // An ISO-8601 instant three days ahead, so the user is on trial when loaded.
    server.findUser("ann@example.com").getAsJsonObject("profile")
        .addProperty("trial_end", Instant.now().plus(Duration.ofDays(3)).toString());
    AppRunner.logIn("ann@example.com", "pass1234");
    MainActivity home = (MainActivity) AppRunner.launch();
    // Both calls below must see the trial, so the test waits for the loaded user to report it.
    AppRunner.waitFor(() -> UserRepository.getCurrentUser() != null
        && UserRepository.getCurrentUser().isOnTrial());
    // Porch runs build 30069999, under the floor of 30070000.
    assertNull(openForCamera(home, "KNP05B"));
    assertEquals(1, paywalls.size());
    assertFalse(paywalls.get(0).shouldShowPaywall);
    assertTrue(paywalls.get(0).firmwareUpdateNeeded);
    // Driveway runs build 30070000.
    Intent next = openForCamera(home, "KNP04A");
    assertEquals(CustomGreetingsActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(1, paywalls.size());
  }
}
