package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Downloads the picture of a camera's recording (camera URL + "recordings/LABEL/thumbnail/"),
 * asking again up to the given number of times while the server has none yet (a push can come
 * before the picture is ready).
 */
public class RecordingDownloader extends ApiResponse {
    public final DownloadListener listener;
    public byte[] image;

    public RecordingDownloader(Context context, String token, Camera camera, String recordingLabel, int maxRetries, DownloadListener listener) {
        super(context, token);
        this.listener = listener;
        // Caps the 404 retries; with 0, a missing picture fails at once.
        this.maxRetries = maxRetries;
        this.fullUrl = camera.getUrl() + "recordings/" + recordingLabel + "/" + ThumbnailRequest.THUMBNAIL;
        this.httpMethod = "get";
    }

    public void load() {
        execute();
    }

    @Override
    public void prepare() {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.isSuccessful()) {
                // bytes() reads the whole picture into memory.
                image = response.body().bytes();
                // Clears any earlier error, so the picture counts as the result.
                errorCode = 0;
            } else if (response.code() == 404 && attempts < maxRetries) {
                // Returning skips deliverResult, so the listener hears only the final outcome; the
                // finally still closes this response's body.
                retry();
                return;
            } else {
                setErrorCodeFromStatus(response.code());
            }
        } finally {
            // Runs on every path, the retry return included, so each attempt's body is released.
            response.body().close();
        }
        deliverResult();
    }

    @Override
    public void onResultDelivered() {
        // A failed download hands over null, never an image left from before.
        listener.onImageDownloaded(this, hasError() ? null : image);
    }
}
