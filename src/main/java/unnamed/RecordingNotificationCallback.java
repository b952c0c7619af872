/*
 * Callback for the reason request made for a recording push. It keeps the service, manager,
 * builder, id, camera and message that announced the recording. Once the reason loads, it decodes
 * the base64 frame and hands the bytes to FcmListenerService.updateNotificationImage together with
 * that same builder and id.
 */
package unnamed;

import android.app.NotificationManager;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import com.raldevia.kuna.FcmListenerService;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.FcmMessage;
import com.raldevia.kuna.models.RecordingReason;

/**
 * Adds the annotated frame of a recording's reason (its base64 image) to the push notification
 * that announced the recording; a failed load or a reason without an image leaves it as it is.
 */
public class RecordingNotificationCallback implements RecordingReasonRequest.ReasonLoadListener {
    public final FcmListenerService service;
    public final NotificationManager notificationManager;
    public final NotificationCompat.Builder builder;
    public final String recordingReason;
    /**
     * The id the notification was posted under; it is passed on so the update reaches that same
     * notification.
     */
    public final int id;
    public final Camera camera;
    public final FcmMessage message;

    public RecordingNotificationCallback(FcmListenerService service, NotificationManager notificationManager,
            NotificationCompat.Builder builder, String recordingReason, int id, Camera camera, FcmMessage message) {
        this.service = service;
        this.notificationManager = notificationManager;
        this.builder = builder;
        this.recordingReason = recordingReason;
        this.id = id;
        this.camera = camera;
        this.message = message;
    }

    @Override
    public void onReasonLoaded(RecordingReasonRequest request, RecordingReason reason) {
        if (reason == null || reason.getImageB64() == null || reason.getImageB64().isEmpty()) {
            return;
        }
        byte[] image;
        try {
            // Base64.DEFAULT accepts line breaks and padding. Malformed input throws
            // IllegalArgumentException, which is logged here instead of escaping the push
            // callback.
            image = Base64.decode(reason.getImageB64(), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            GreetingUtils.recordException(e);
            return;
        }
        service.updateNotificationImage(notificationManager, builder, image, recordingReason, id, camera);
    }
}
