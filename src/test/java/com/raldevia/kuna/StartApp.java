package com.raldevia.kuna;

import android.app.Activity;

import cloud.CloudServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as Android does and leaves the screen it shows in
 * target/start/screen.png and its text in target/start/screen.txt (README: "Start the app").
 * With -Dcloud.data=FILE the stand-in cloud server runs with that state; with
 * -Dlogin=EMAIL:PASSWORD the app first logs in as that user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    AppRunner.reset();
    String data = System.getProperty("cloud.data");
    // Without cloud.data no server is started.
    CloudServer server = data == null ? null : CloudServer.startWithFile(data);
    try {
      String login = System.getProperty("login");
      if (login != null) {
        // The password is everything after the first colon, so it may itself hold colons. A value
        // with no colon makes substring throw.
        AppRunner.logIn(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
      }
      Activity shown = AppRunner.launch();
      AppRunner.saveScreen(shown, new File("target/start"));
    } finally {
      // The server is stopped directly here, so requests still under way are not awaited.
      if (server != null) {
        server.stop();
      }
    }
  }
}
