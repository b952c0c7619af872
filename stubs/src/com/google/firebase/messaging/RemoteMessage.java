package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for Firebase Messaging's message (firebase-messaging is not served): the delivered
 * extras, and the data payload that the receiver builds from them once and keeps here.
 */
public class RemoteMessage {
  public final Bundle extras;
  public Map<String, String> data;

  public RemoteMessage(Bundle extras) {
    this.extras = extras;
  }
}
