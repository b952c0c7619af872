package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Google Cloud Messaging's listener service (play-services-gcm is not served). The
 * push service delivers a message as GCM does: an intent with the action {@link #ACTION_MESSAGE}
 * whose extras are the message, the sender under "from".
 */
public abstract class GcmListenerService extends Service {
  public static final String ACTION_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION_MESSAGE.equals(intent.getAction()) && intent.getExtras() != null) {
      Bundle data = new Bundle(intent.getExtras());
      String from = data.getString("from");
      data.remove("from");
      onMessageReceived(from, data);
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public void onMessageReceived(String from, Bundle data) {}
}
