package com.raldevia.kuna;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import unnamed.PreferencesProvider;

/**
 * Told when the user dismisses a push notification: forgets the count of messages shown under
 * its id, so the next message starts a new count and a late picture no longer updates it.
 */
public class NotificationDeleteReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // Broadcasts with any other action are ignored, leaving the counts untouched.
    if (!"com.raldevia.kuna.notification.cancel".equals(intent.getAction())) {
      return;
    }
    // Without the extra the id is 0, so the count stored under "0" is removed.
    int id = intent.getIntExtra("notification_id", 0);
    SharedPreferences.Editor editor = PreferencesProvider.getInstance(context).preferences.edit();
    editor.remove(String.valueOf(id));
    editor.apply();
  }
}
