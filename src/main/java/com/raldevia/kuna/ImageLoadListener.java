/*
 * Holds the service, notification manager, builder, text and id a thumbnail update needs. When the
 * loader, cast to AccountDialog, is not dismissed and the camera has image bytes, it hands them to
 * FcmListenerService.updateNotificationImage and then marks the camera's thumbnail dirty.
 */
package com.raldevia.kuna;

import android.app.NotificationManager;

import com.raldevia.kuna.models.Camera;

import unnamed.AccountDialog;
import unnamed.ImageLoader;
import unnamed.NotificationBuilder;

public class ImageLoadListener implements ImageLoader.Listener {
  public final FcmListenerService service;
  public final NotificationManager notificationManager;
  public final NotificationBuilder builder;
  public final String recordingReason;
  public final int id;

  public ImageLoadListener(FcmListenerService service, NotificationManager notificationManager,
      NotificationBuilder builder, String recordingReason, int id) {
    this.service = service;
    this.notificationManager = notificationManager;
    this.builder = builder;
    this.recordingReason = recordingReason;
    this.id = id;
  }

  @Override
  public void onImageLoaded(ImageLoader loader, Camera camera) {
    // The loader must really be an AccountDialog, or this cast throws ClassCastException.
    boolean isDismissed = ((AccountDialog) loader).isDismissed();
    if (!isDismissed && camera.getImageBytes() != null) {
      service.updateNotificationImage(notificationManager, builder,
          camera.getImageBytes(),
          recordingReason,
          id,
          camera);
      camera.setIsThumbnailDirty(true);
    }
  }
}
