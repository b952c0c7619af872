/*
 * Receives FCM pushes, drops those from senders other than the two listed or arriving while logged
 * out, and turns the rest into a system notification unless the message's camera is the active or
 * selected one. A per-id counter in shared preferences drives the badge number, and
 * updateNotificationImage later reads it before reposting the notification with a thumbnail. Event
 * type "0" broadcasts a camera-list refresh. A recording label broadcasts a recordings refresh and
 * starts a thumbnail load, through RecordingReasonLoader when the camera's sight flag is on and
 * RecordingDownloader otherwise. onNewToken saves the token and, when logged in, shows an
 * AccountDialog built with it.
 */
package com.raldevia.kuna;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.FcmMessage;

import java.util.Map;

import unnamed.AccountDialog;
import unnamed.AnalyticsTracker;
import unnamed.AppHelper;
import unnamed.AppConfig;
import unnamed.CameraQueries;
import unnamed.DoorbellImageCropper;
import unnamed.DownloadListener;
import unnamed.PreferencesProvider;
import unnamed.RecordingDownloader;
import unnamed.RecordingNotificationCallback;
import unnamed.RecordingReasonLoader;
import unnamed.TaskFactory;
import unnamed.Zoomable;

public class FcmListenerService extends FirebaseMessagingService implements Zoomable.Callback {

  public static final int DEFAULT_ID = 0;

  @Override
  public void onMessageReceived(RemoteMessage fcmMessage) {
    String from = fcmMessage.extras.getString("from");

    // Only String values are kept, and keys starting with "google." or "gcm." plus from,
    // message_type and collapse_key are skipped. For example, extras {from: X, gcm.n.e: 1, serial:
    // A1} yield {serial: A1}.
    if (fcmMessage.data == null) {
      // build the data map from the extras once and cache it on the message
      ArrayMap<String, String> dataMap = new ArrayMap<>();
      Bundle data = fcmMessage.extras;
      for (String key : data.keySet()) {
        Object value = data.get(key);
        if (value instanceof String) {
          String strValue = (String) value;
          if (key.startsWith("google.") || key.startsWith("gcm.")
              || key.equals("from")
              || key.equals("message_type")
              || key.equals("collapse_key")) {
            continue;
          }
          dataMap.put(key, strValue);
        }
      }
      fcmMessage.data = dataMap;
    }
    Map<String, String> rawData = fcmMessage.data;

    // Because && binds tighter than ||, a message is rejected when the sender matches neither ID,
    // or when the user is logged out whatever the sender.
    if (!from.equals("FCM_SENDER_ID_1")
        && !from.equals("FCM_SENDER_ID_2")
        || !AppConfig.getInstance(this).isLoggedIn()) {
      AnalyticsTracker.logEvent("Fcm unknown sender", from);
      return;
    }
    // Message payload
    FcmMessage message = new FcmMessage(rawData);

    String sound = message.getSound();
    if (sound == null) {
      AnalyticsTracker.logEvent("Fcm sound null start", rawData.toString());
    }
    // A null serial in AppConfig never matches, so with no active or selected camera every
    // accepted message is shown.
    boolean notificationFromCurrentSelectedCamera = AppConfig.activeCameraSerial != null
      && AppConfig.activeCameraSerial.equals(message.getCameraSerialNumber());
    boolean notificationFromSelectedCamera = AppConfig.selectedCameraSerial != null
      && AppConfig.selectedCameraSerial.equals(message.getCameraSerialNumber());
    boolean shouldShowNotification = !notificationFromCurrentSelectedCamera
      && !notificationFromSelectedCamera;

    if (shouldShowNotification) {
      // The silent channel with a null sound is the default. Any non-null sound value switches to
      // the general channel and the bundled raw "spring" sound, not the sound named in the
      // message.
      String channelId = "channelSilencedUpdatedId";
      Uri defaultSoundUri = null;

      if (sound != null) {
        defaultSoundUri = Uri.parse(new StringBuilder("android.resource://")
            .append(getPackageName())
            .append("/")
            .append(R.raw.spring)
            .toString());
        channelId = "channelGeneralWithSoundUpdatedId";
      }

      NotificationManager notificationManager =
          (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      // Serial and event type are joined and hashed, so repeats of one event type from one camera
      // reuse one notification and one counter key. For example, serial "A1" with type "2" hashes
      // the string "A12".
      String notificationId = message.getCameraSerialNumber() + message.getEventType();
      int id = notificationId.hashCode();
      String recordingReason = message.getMessageBody();
      NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);
      mBuilder.setColor(ResourcesCompat.getColor(getResources(), R.color.notification_accent, null));

      // setDefaults(0) clears the default sound, vibration and lights, so only the values set
      // explicitly here apply.
      mBuilder.setDefaults(0);
      int color = -16711936;
      int onMs = 1000;
      int offMs = 5000;
      mBuilder.setLights(color, onMs, offMs);

      mBuilder.setSmallIcon(R.drawable.ic_stat_push3);
      mBuilder.setContentTitle(message.getMessage());
      mBuilder.setAutoCancel(true);
      // The value 2 equals NotificationCompat.PRIORITY_MAX.
      mBuilder.setPriority(2);

      int sdkInt = Build.VERSION.SDK_INT;
      // on Oreo and greater sound will be set on the channel
      if (sdkInt < Build.VERSION_CODES.O) {
        mBuilder.setSound(defaultSoundUri);
      }

      Bundle bundle = new Bundle();
      Intent intent;

      // camera_id is added for every event type except "1". recordingEventTime is added only when
      // a recording label is present.
      if (message.getEventType() != null && !message.getEventType().equals("1")) {
        bundle.putString("camera_id", message.getCameraSerialNumber());
      }
      if (message.getRecordingLabel() != null) {
        bundle.putString("recordingEventTime", message.getEventTime());
      }
      bundle.putInt("notificationId", id);

      intent = new Intent(this, MainActivity.class);
      intent.putExtras(bundle);
      // Setting the action to the id makes intents for different ids unequal under
      // Intent.filterEquals. With request code 0 and FLAG_UPDATE_CURRENT, this keeps one
      // notification's extras from overwriting another's.
      intent.setAction(String.valueOf(id));

      // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
      // there.
      int flag = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
          ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
          : PendingIntent.FLAG_UPDATE_CURRENT;

      PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flag);
      // Both branches still fall through to post the text notification below. Any thumbnail
      // arrives later through the loader callbacks, which repost under the same id.
      if (message.getEventType() != null && message.getEventType().equals("0")) {
        Intent camerasRefreshIntent = new Intent();
        camerasRefreshIntent.setAction("com.raldevia.kuna.refresh.cameras");
        sendBroadcast(camerasRefreshIntent);
      } else if (message.getRecordingLabel() != null && !message.getRecordingLabel().isEmpty()
          && message.getCameraSerialNumber() != null) {
        Camera camera = CameraQueries.findCameraBySerial(message.getCameraSerialNumber());
        Intent recordingsRefreshIntent = new Intent();
        recordingsRefreshIntent.setAction("com.raldevia.kuna.refresh.recordings");
        sendBroadcast(recordingsRefreshIntent);
        // A thumbnail is only loaded when the camera is stored locally and has a URL.
        if (camera != null && camera.getUrl() != null) {
          if (camera.isSightOn()) {
            RecordingReasonLoader imageLoader = new RecordingReasonLoader(this,
              TaskFactory.getToken(this), camera,
              message.getRecordingLabel(),
              new RecordingNotificationCallback(this,
                notificationManager, mBuilder, recordingReason, id, camera, message));
            imageLoader.load();
          } else {
            sendRecordingNotification(notificationManager, mBuilder, camera, message,
              recordingReason, id);
          }
        }
      }

      PreferencesProvider preferencesProvider = PreferencesProvider.getInstance(this);
      Intent deleteIntent = new Intent(this, NotificationDeleteReceiver.class);
      deleteIntent.putExtra("notification_id", id);
      deleteIntent.setAction("com.raldevia.kuna.notification.cancel");

      // count the messages shown under this notification id
      SharedPreferences.Editor editor = preferencesProvider.preferences.edit();
      String countKey = String.valueOf(id);
      // The counter rises on every shown message. For example, a third message under the same id
      // stores 3 and shows badge number 3.
      int messageCount = preferencesProvider.preferences.getInt(countKey, 0) + 1;
      editor.putInt(countKey, messageCount);
      editor.apply();

      flag = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
          ? PendingIntent.FLAG_IMMUTABLE
          : 0;

      // Using the id as request code gives each notification its own delete PendingIntent, which
      // carries the id under "notification_id".
      PendingIntent pi = PendingIntent.getBroadcast(this, id, deleteIntent, flag);

      mBuilder.setContentIntent(pendingIntent);
      mBuilder.setDeleteIntent(pi);
      if (messageCount > 1) {
        mBuilder.setNumber(messageCount);
      }
      mBuilder.setOnlyAlertOnce(false);
      mBuilder.setContentText(recordingReason);
      NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
      style.bigText(recordingReason);
      mBuilder.setStyle(style);
      if (sound == null) {
        AnalyticsTracker.logEvent("Fcm sound null end", message.toString());
      }

      // This posts the text version at once. updateNotificationImage may replace it under the same
      // id once a thumbnail loads.
      notificationManager.notify(id, mBuilder.build());
    }
  }

  /**
   * Starts a RecordingDownloader for the message's recording label with the value 4 and an empty
   * DownloadListener.
   */
  public final void sendRecordingNotification(
      final NotificationManager notificationManager,
      final NotificationCompat.Builder mBuilder,
      Camera camera,
      FcmMessage message,
      final String recordingReason,
      final int id) {
    DownloadListener callback = new DownloadListener() {};
    RecordingDownloader imageLoader = new RecordingDownloader(this,
        TaskFactory.getToken(this), camera, message.getRecordingLabel(),
        4,
        callback);
    imageLoader.load();
  }

  @Override
  public void onNewToken(String token) {
    // The token is saved whether or not the user is logged in. It is only passed to the
    // AccountDialog when logged in.
    AnalyticsTracker.logEvent("Fcm token refresh", null);
    AppHelper.saveRegistration(this, token);
    AppConfig appPreferences = AppConfig.getInstance(this);
    if (appPreferences.isLoggedIn()) {
      AccountDialog accountDialog =
          (AccountDialog) TaskFactory.createAccountDialog(this, token, this);
      accountDialog.show();
    }
  }

  /**
   * Reposts notification id with the thumbnail as the large icon and big picture, but only while
   * its counter is above zero. Doorbell images are cropped first. setOnlyAlertOnce(true) keeps the
   * repost from sounding or alerting a second time.
   */
  public void updateNotificationImage(
      NotificationManager notificationManager,
      NotificationCompat.Builder builder,
      byte[] thumbnail,
      String recordingReason,
      int id,
      Camera camera) {
    // Check if the notification is still there, if not abort sending.
    PreferencesProvider preferencesProvider = PreferencesProvider.getInstance(this);
    if (preferencesProvider.preferences.getInt(String.valueOf(id), 0) > 0) {
      Bitmap thumbnailBm = BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length);
      if (camera.isDoorbell()) {
        thumbnailBm = DoorbellImageCropper.crop(thumbnailBm);
      }
      builder.setLargeIcon(thumbnailBm);

      builder.setOnlyAlertOnce(true);
      NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
      style.bigPicture(thumbnailBm);
      style.setSummaryText(recordingReason);
      builder.setStyle(style);

      notificationManager.notify(id, builder.build());
    }
  }

  @Override
  public void onLoaded(Zoomable amazonService) {
  }
}
