/*
 * Turns a loaded recording reason into the picture of an already shown notification. The base64
 * image is decoded and handed, with the stored manager, builder, text and id, to the service's
 * showDownloadedPicture. A null reason, a null or empty image, or text that is not valid base64
 * leaves the notification unchanged; only the last case is recorded.
 */
package unnamed;

import android.app.NotificationManager;
import android.support.v4.app.NotificationCompat;
import android.util.Base64;

import com.raldevia.kuna.GcmIntentService;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.GcmMessage;
import com.raldevia.kuna.models.RecordingReason;

/**
 * Adds the annotated frame of a recording's reason (its base64 image) to the GCM notification
 * that announced the recording; a failed load or a reason without an image leaves it as it is.
 */
public class SightPictureCallback implements RecordingReasonRequest.ReasonLoadListener {
    public final GcmIntentService service;
    public final NotificationManager notificationManager;
    public final NotificationCompat.Builder builder;
    public final String text;
    public final int notificationId;
    public final Camera camera;
    public final GcmMessage message;

    public SightPictureCallback(GcmIntentService service, NotificationManager notificationManager,
            NotificationCompat.Builder builder, String text, int notificationId, Camera camera, GcmMessage message) {
        this.service = service;
        this.notificationManager = notificationManager;
        this.builder = builder;
        this.text = text;
        this.notificationId = notificationId;
        this.camera = camera;
        this.message = message;
    }

    @Override
    public void onReasonLoaded(RecordingReasonRequest request, RecordingReason reason) {
        // Empty is rejected along with null, since decoding it would give no bytes to show.
        if (reason == null || reason.getImageB64() == null || reason.getImageB64().isEmpty()) {
            return;
        }
        try {
            byte[] image = Base64.decode(reason.getImageB64(), Base64.DEFAULT);
            service.showDownloadedPicture(notificationManager, builder, image, text, notificationId);
        } catch (IllegalArgumentException e) {
            GreetingUtils.recordException(e);
        }
    }
}
