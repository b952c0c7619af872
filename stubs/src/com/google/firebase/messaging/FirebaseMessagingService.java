package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Messaging's service (firebase-messaging is not served). The push service
 * delivers to it as Firebase does: an intent with the action {@link #ACTION_MESSAGE} whose extras
 * are the message (the sender under "from", the data payload as string extras), or the action
 * {@link #ACTION_NEW_TOKEN} with the new registration token under "token".
 */
public class FirebaseMessagingService extends Service {
  public static final String ACTION_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
  public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION_MESSAGE.equals(intent.getAction()) && intent.getExtras() != null) {
      // Main thread here; Firebase calls it on a background thread.
      onMessageReceived(new RemoteMessage(intent.getExtras()));
    } else if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
      onNewToken(intent.getStringExtra("token"));
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public void onMessageReceived(RemoteMessage message) {}

  public void onNewToken(String token) {}
}
