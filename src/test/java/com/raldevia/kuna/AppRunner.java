package com.raldevia.kuna;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.ConnectionManager;
import unnamed.LoginHandler;
import unnamed.SignedLoginRequest;

/** Runs the app as Android starts it: the launcher's activity, then each activity it starts. */
public final class AppRunner {
  /**
   * Only static helpers; there is nothing to construct.
   */
  private AppRunner() {}

  /**
   * Clears the app's static state that outlives one test's Application (Robolectric keeps the
   * classes loaded between tests): the preferences, the cached settings and the main handler.
   */
  public static void reset() {
    // The singleton and each cached field are static, so each one must be cleared or it keeps the
    // previous test's values.
    AppConfig.instance = null;
    AppConfig.prefs = null;
    AppConfig.prefsEditor = null;
    AppConfig.assetProperties = null;
    AppConfig.properties = null;
    AppConfig.cameras = null;
    AppConfig.user = null;
    AppConfig.activeCameraSerial = null;
    // ApiResponse keeps its own static copies, which are cleared the same way.
    ApiResponse.configProperties = null;
    ApiResponse.mainHandler = null;
    unnamed.PreferencesProvider.instance = null;
    // the video server connection of an earlier test (and its reconnect timer) ends here
    ConnectionManager.disconnect();
    // A device has an Android id; the emulated one gets it here.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, "9774d56d682e549c");
  }

  /**
   * Ends a test: the app's requests still under way get their answers and its video connection
   * ends before the server stops, so that no answer of this test reaches the next one.
   */
  public static void stop(cloud.CloudServer server) throws IOException, InterruptedException {
    // The video connection is ended first; settle does not wait for it.
    ConnectionManager.disconnect();
    settle();
    server.stop();
  }

  /** Waits until the app's requests under way have their answers (its video connection aside). */
  public static void settle() throws InterruptedException {
    // The wait is at most 5 s. After that the test goes on even if calls are still running.
    long end = System.currentTimeMillis() + 5000;
    // Calls to the path "/" are left out. Without a client there is nothing to wait for.
    while (ApiResponse.httpClient != null && System.currentTimeMillis() < end
        && ApiResponse.httpClient.dispatcher().runningCalls().stream()
            .anyMatch(call -> !call.request().url().encodedPath().equals("/"))) {
      Thread.sleep(20);
    }
  }

  /** Runs the main looper until the condition holds (network answers arrive on other threads). */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // The deadline is 10 s. The looper is idled before every check, so posted callbacks run before
    // the condition is read.
    long end = System.currentTimeMillis() + 10000;
    while (true) {
      ShadowLooper.idleMainLooper();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting");
      }
      Thread.sleep(20);
    }
  }

  /**
   * Logs in as the login screen does (SignedLoginRequest with LoginHandler, which keeps the token
   * and loads the cameras), without the screen; fails if the server refuses.
   */
  public static void logIn(String email, String password) throws InterruptedException {
    // done[0] means an answer came and done[1] means it was accepted. onSessionExpired is the
    // callback this code counts as success.
    final boolean[] done = {false, false};
    LoginHandler handler = new LoginHandler(RuntimeEnvironment.getApplication(), email,
        new LoginHandler.Listener() {
          @Override
          public void onLoginFailed() {
            done[0] = true;
          }

          @Override
          public void onSessionExpired() {
            done[0] = true;
            done[1] = true;
          }
        });
    new SignedLoginRequest(RuntimeEnvironment.getApplication(), email, password, handler).execute();
    // If neither callback is called, waitFor fails after its 10 s.
    waitFor(() -> done[0]);
    if (!done[1]) {
      throw new AssertionError("log-in refused for " + email);
    }
  }

  /** Starts the manifest's launcher and follows the activities it hands on to; returns the last. */
  public static Activity launch() throws Exception {
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Activity activity = start(intent);
    Intent next;
    // Activities are followed only while the current one finishes itself. One that stays open ends
    // the chain even if it started another.
    while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
      activity = start(next);
    }
    return activity;
  }

  /** Creates, starts, resumes and shows the activity that the intent names. */
  @SuppressWarnings("unchecked")
  public static Activity start(Intent intent) throws Exception {
    // The intent must name a component. An implicit intent makes getComponent() return null and
    // this throws.
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    // visible() attaches the window, so isShown and drawing work on the returned activity.
    Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
    // Work the lifecycle posted to the main looper runs before the caller looks at the screen.
    ShadowLooper.idleMainLooper();
    return activity;
  }

  /** Writes the activity's screen to dir/screen.png and the text it shows to dir/screen.txt. */
  public static void saveScreen(Activity activity, File dir) throws IOException {
    dir.mkdirs();
    View root = activity.getWindow().getDecorView();
    // The decor view must already have a size, because createBitmap throws on a zero width or
    // height.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    StringBuilder text = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
    collectText(root, text);
    Files.write(new File(dir, "screen.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
  }

  private static void collectText(View view, StringBuilder text) {
    // A hidden view's whole subtree is skipped, as it is on screen.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Empty text adds no blank lines. Buttons are TextViews, so their labels are collected too.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      text.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectText(((ViewGroup) view).getChildAt(i), text);
      }
    }
  }
}
