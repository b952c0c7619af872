package com.raldevia.kuna;

import com.google.firebase.messaging.FirebaseMessagingService;

import unnamed.AccountDialog;
import unnamed.AnalyticsTracker;
import unnamed.AppHelper;
import unnamed.AppConfig;
import unnamed.TaskFactory;
import unnamed.Zoomable;

/**
 * Handles token refresh only; incoming messages are left to the base service.
 */
public class RegistrationListenerService
  extends FirebaseMessagingService implements Zoomable.Callback {
  /**
   * Called when a new FCM token is issued; saves it and, if the user is logged in,
   * sends it to the server.
   */
  @Override
  public void onNewToken(String token) {
    // The token is saved locally before it is sent, so it stays stored even when no user is logged
    // in.
    AnalyticsTracker.logEvent("Fcm token refresh", null);
    AppHelper.saveRegistration(this, token);

    AppConfig prefs = AppConfig.getInstance(this);
    if (prefs.isLoggedIn()) {
      // This service is passed as the callback, whose onLoaded does nothing.
      AccountDialog mAccountDialog =
          (AccountDialog) TaskFactory.createAccountDialog(this, token, this);
      mAccountDialog.show();
    }
  }


  @Override
  public void onLoaded(Zoomable zoomable) {
  }
}
