/*
 * Holds what the service needs to finish a recording notification until the picture download
 * returns, then passes the picture bytes, the notification builder, text and id on to the service.
 */
package unnamed;

import android.app.NotificationManager;
import android.support.v4.app.NotificationCompat;

import com.raldevia.kuna.GcmIntentService;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.GcmMessage;

/**
 * Adds a downloaded recording picture to the GCM notification that announced the recording; a
 * failed download leaves it as it is.
 */
public class PictureDownloadCallback implements DownloadListener {
    public final GcmIntentService service;
    public final NotificationManager notificationManager;
    public final NotificationCompat.Builder builder;
    public final String text;
    public final int notificationId;
    public final GcmMessage message;
    public final Camera camera;

    public PictureDownloadCallback(GcmIntentService service, NotificationManager notificationManager,
            NotificationCompat.Builder builder, String text, int notificationId, GcmMessage message, Camera camera) {
        this.service = service;
        this.notificationManager = notificationManager;
        this.builder = builder;
        this.text = text;
        this.notificationId = notificationId;
        this.message = message;
        this.camera = camera;
    }

    @Override
    public void onImageDownloaded(RecordingDownloader loader, byte[] image) {
        // A null or zero-length array is how a failed download arrives, so nothing is passed on
        // and the notification already shown stays as it was.
        if (image != null && image.length > 0) {
            // The builder, text and id captured at construction go with the bytes, so the service
            // can update the notification it posted earlier.
            service.showDownloadedPicture(notificationManager, builder, image, text, notificationId);
        }
    }
}
