package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fetches a camera image (the last thumbnail, or a new snapshot) from the camera's URL and keeps
 * the bytes in the camera.
 */
public class ThumbnailRequest extends CameraRequest implements ImageRequest {

    public interface ThumbnailListener {
        void onThumbnailResult(ThumbnailRequest request, Camera camera);
    }

    public static final String THUMBNAIL = "thumbnail/";
    public static final String SNAPSHOT = "snapshot/";

    public ThumbnailListener listener;
    public ImageRequest.Callback callback;

    public ThumbnailRequest(Context context, String token, Camera camera, String path, ThumbnailListener listener) {
        super(context, token, camera);
        this.listener = listener;
        // The path constants end in a slash, so the URL is the camera's URL followed by
        // "thumbnail/" or "snapshot/".
        this.fullUrl = camera.getUrl() + path;
        // The body here is image bytes, not camera data.
        this.parseCamera = false;
    }

    public ThumbnailRequest(Context context, String token, Camera camera, String path, ImageRequest.Callback callback) {
        super(context, token, camera);
        this.callback = callback;
        this.fullUrl = camera.getUrl() + path;
        this.parseCamera = false;
    }

    /**
     * The body is an image, so it is read as bytes instead of text.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                setErrorCodeFromStatus(response.code());
            } else {
                byte[] bytes = response.body().bytes();
                // An empty body keeps the previous image and its timestamp.
                if (bytes.length > 0) {
                    camera.setImageBytes(bytes);
                    // A new picture: the list shows it sharp until it is old (Camera.isThumbnailOld).
                    camera.setDateThumbnailUpdated(System.currentTimeMillis());
                }
            }
        } catch (IOException e) {
            GreetingUtils.recordException(e);
            errorCode = -5;
        } finally {
            response.body().close();
        }
        // Runs once after every response, success or error, so the listener is always told.
        deliverResult();
    }

    @Override
    public void onResultDelivered() {
        // Each constructor sets only one of listener and callback; the null one is skipped.
        if (listener != null) {
            listener.onThumbnailResult(this, camera);
        }
        if (callback != null) {
            callback.onImageResult(this, camera);
        }
    }
}
