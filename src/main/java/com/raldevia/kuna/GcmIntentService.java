/*
 * Turns push messages from one expected sender into a notification per camera and event type,
 * skipping cameras that match the current or last session serial. A hash of serial plus event type
 * gives the notification id, which is used for the stored message count, the tap and delete
 * intents and the posted notification. For recording events it broadcasts a refresh and starts a
 * picture load, handing over the builder and id. Its callback may later call showDownloadedPicture
 * to repost the same notification with the image.
 */
package com.raldevia.kuna;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.R;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.res.ResourcesCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.GcmMessage;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import unnamed.PictureDownloadCallback;
import unnamed.RecordingDownloader;
import unnamed.RecordingReasonLoader;
import unnamed.SessionLogger;
import unnamed.SightPictureCallback;
import unnamed.ErrorLogger;

public class GcmIntentService  extends GcmListenerService {
	
	private int pendingDownloads;
	
	/**
	 * The callback gets the builder, text and id so a finished download can repost into the
	 * notification already shown for this message.
	 */
	private void startPictureDownload(NotificationManager mNotifyMgr, NotificationCompat.Builder mBuilder, Camera camera, GcmMessage gcmMessage, String text, int notificationId) {
		pendingDownloads = 0;
		final String recordingLabel = gcmMessage.getRecordingLabel();
		RecordingDownloader recordingPictureLoader = new RecordingDownloader(this, R.f(this), camera, recordingLabel, 4, new PictureDownloadCallback(this, mNotifyMgr, mBuilder, text, notificationId, gcmMessage, camera));
		recordingPictureLoader.load();
	}
	
	@Override
	public final void onMessageReceived(String from, final Bundle data) {
				// Messages from any other sender are only logged and never shown.
				if (from.equals("YOUR_GCM_SENDER_ID")) {
			GcmMessage gcmMessage = new GcmMessage(data);
			String soundName = gcmMessage.getSound();
			if(soundName == null) {
				R.c("Gcm sound null start", data.toString());
			}
			String currentSerial = SessionLogger.getCurrentSerial();
			boolean isCurrentCamera = false;
			if (currentSerial != null) {
				isCurrentCamera = currentSerial.equals(gcmMessage.getCameraSerialNumber());
			}

			String lastSerial = SessionLogger.getLastSerial();
			boolean isLastCamera = false;
			if (lastSerial != null) {
				isLastCamera = lastSerial.equals(gcmMessage.getCameraSerialNumber());
			}

			boolean displayMessage = true;

			// No notification at all when the message's serial matches either session serial.
			if (isCurrentCamera || isLastCamera) {
				displayMessage = false;
			}

			if (displayMessage) {

				Uri soundUri = null;
				// Only these two sound names map to bundled sounds; any other name leaves soundUri
				// null, and with setDefaults(0) the notification then has no sound.
				if(soundName != null && soundName.equals("bulletin.caf")) {
					soundUri = Uri.parse("android.resource://" + this.getPackageName() + "/" + com.raldevia.kuna.R.raw.bulletin);
				} else if(soundName != null && soundName.equals("twinkle.caf")) {
					soundUri = Uri.parse("android.resource://" + this.getPackageName() + "/" + com.raldevia.kuna.R.raw.twinkle);
				}
				NotificationManager mNotifyMgr = (NotificationManager) this.getSystemService(Service.NOTIFICATION_SERVICE);
				
				// Serial "ABC" with event type "2" gives "ABC2".hashCode(), so later messages of
				// the same camera and type replace that notification instead of adding another.
				int notificationId = (gcmMessage.getCameraSerialNumber() + gcmMessage.getEventType()).hashCode();
				
				
				String text = gcmMessage.getMessageBody();
				NotificationCompat.Builder mBuilder =
						new NotificationCompat.Builder(this)
				.setColor(ResourcesCompat.getColor(this.getResources(), com.raldevia.kuna.R.color.colorPrimary, null))
				.setDefaults(0)
				.setLights(Color.GREEN, 1000, 5000)
				.setSmallIcon(com.raldevia.kuna.R.drawable.ic_launcher_white)
				.setContentTitle(gcmMessage.getMessage())
				.setSound(soundUri)
				.setAutoCancel(true)
				.setPriority(Notification.PRIORITY_MAX);

				Bundle bundle = new Bundle();
				// A null event type or type "1" leaves camera_id out of the extras.
				if(gcmMessage.getEventType() != null && !gcmMessage.getEventType().equals("1")) {
					bundle.putString("camera_id", gcmMessage.getCameraSerialNumber());
				}
				if(gcmMessage.getRecordingLabel() != null) {
					bundle.putString("recordingEventTime", gcmMessage.getEventTime());
				}
				bundle.putInt("notificationId", notificationId);
				Intent resultIntent = new Intent(this, MainActivity.class);
				resultIntent.putExtras(bundle);

				// PendingIntent matching compares the action but not the extras, so a per-id
				// action keeps each notification's extras from being overwritten through
				// FLAG_UPDATE_CURRENT under the shared request code 0.
				resultIntent.setAction(String.valueOf(notificationId));
				PendingIntent contentIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				// Event type "0" only triggers a camera list refresh and never loads a picture.
				if(gcmMessage.getEventType()!= null && gcmMessage.getEventType().equals("0")) {

					//refresh current cameras list
					Intent intent2 = new Intent();
					intent2.setAction("com.raldevia.kuna.refresh.cameras");
					sendBroadcast(intent2);

				} else {
					// A picture is only fetched when the label is non-empty and a serial exists;
					// otherwise the notification stays text only.
					if(gcmMessage.getRecordingLabel() != null && !gcmMessage.getRecordingLabel().isEmpty() && gcmMessage.getCameraSerialNumber() != null) {

						Camera camera = R.h(gcmMessage.getCameraSerialNumber());
						//refresh recordings list
						Intent intent2 = new Intent();
						intent2.setAction("com.raldevia.kuna.refresh.recordings");
						sendBroadcast(intent2);

						// Without a camera or its URL the recordings refresh still goes out but no
						// picture is loaded.
						if(camera != null && camera.getUrl() != null) {
							if (camera.isSightOn()) {
								SightPictureCallback sightPictureCallback = new SightPictureCallback(this, mNotifyMgr, mBuilder, text, notificationId, camera, gcmMessage);
								final String recordingLabel = gcmMessage.getRecordingLabel();
								RecordingReasonLoader sightPictureLoader = new RecordingReasonLoader(this, R.f(this), camera, recordingLabel, sightPictureCallback);
								sightPictureLoader.load();
							} else {
								startPictureDownload(mNotifyMgr, mBuilder, camera, gcmMessage, text, notificationId);
							}
						}

					}
				}

				R.h(this);


				Intent intent = new Intent(this, NotificationDeleteReceiver.class);
				intent.putExtra("notification_id", notificationId);
				intent.setAction("com.raldevia.kuna.notification.cancel");
				
				// The count under the id's string key is incremented and committed before posting:
				// the first message stores 1 and shows no number, the second stores 2 and shows
				// setNumber(2).
				int notificationCount = R.r.getInt(String.valueOf(notificationId), 0);
				R.s.putInt(String.valueOf(notificationId), ++notificationCount);
				R.s.commit();
				PendingIntent deleteIntent = PendingIntent.getBroadcast(this, notificationId, intent, 0);

				mBuilder.setContentIntent(contentIntent);
				mBuilder.setDeleteIntent(deleteIntent);
				//stack message
				if(notificationCount > 1) {
					mBuilder.setNumber(notificationCount);
				}

				// Reposting under the same id alerts again for each new message;
				// showDownloadedPicture switches this to true so the image update stays silent.
				mBuilder.setOnlyAlertOnce(false);

				String shortMessage = text;

				// The same text serves as the collapsed line and the expanded big text.
				mBuilder.setContentText(shortMessage);

				mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
				if(soundName == null) {
					R.c("Gcm sound null end", gcmMessage.toString());
				}
				// The picture path may repost this id later through showDownloadedPicture with the
				// same builder.
				mNotifyMgr.notify(notificationId, mBuilder.build());
			}
		} else {
					R.c("Gcm unknown sender", data.toString());
				}
	}

	/**
	 * Reuses the caller's builder, so title, sound, intents and number stay; the image becomes the
	 * large icon and big picture, with the text as summary. It only reposts while the stored count
	 * for the id is above zero, and downloadedPicture must not be null since its length is read.
	 */
	public final void showDownloadedPicture(NotificationManager mNotifyMgr, NotificationCompat.Builder mBuilder, byte[] downloadedPicture, String text, int notificationId) {
		R.h(this);

		int notificationCount = R.r.getInt(String.valueOf(notificationId), 0);
		if (notificationCount > 0) {
			Bitmap bmp = BitmapFactory
					.decodeByteArray(downloadedPicture, 0,
							downloadedPicture.length);


			mBuilder.setLargeIcon(bmp).setOnlyAlertOnce(true)
					.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bmp).setSummaryText(text));


			mNotifyMgr.notify(notificationId, mBuilder.build());
		}
	}

	/**
	 * Parses an ISO date-time and compares it with now: 90 seconds ago gives 90000 ms, at most
	 * 120000, so true; a future time gives a negative gap and also true. Any parse failure is
	 * logged and yields false.
	 */
	private static boolean isWithinTwoMinutes(String createdAt) {
		try {
			DateTimeFormatter formatter = ISODateTimeFormat.dateTime();

			DateTime frameTime = formatter.parseDateTime(createdAt);
			DateTime now = new DateTime();    // Current date/time.
			long durationMilliseconds = now.getMillis() - frameTime.getMillis();


			long twoMinutes = 2 * 60 * 1000; // minutes * seconds * milliseconds
			return durationMilliseconds <= twoMinutes;

		} catch (Exception e) {
			ErrorLogger.log(e);
			return false;
		}
	}

}
