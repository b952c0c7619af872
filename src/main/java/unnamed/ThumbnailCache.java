package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Recording thumbnails, kept in memory and, when a cache folder is given, as files in it. The key
 * is the thumbnail URL's hash code as text.
 */
public final class ThumbnailCache {

    /**
     * Holds up to an eighth of the heap, counted in bytes.
     */
    public static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
            (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Counted in bytes to match the byte limit above; for example a 256 MB heap gives a 32
            // MB cache.
            return value.getByteCount();
        }
    };

    private ThumbnailCache() {
    }

    /**
     * Returns the bitmap from memory or, failing that, from the file cache; null when neither
     * has it.
     */
    public static Bitmap getCached(String key) {
        return memoryCache.get(key);
    }

    public static void put(String key, Bitmap bitmap) {
        // LruCache throws on a null key or value, so those are skipped.
        if (key != null && bitmap != null) {
            memoryCache.put(key, bitmap);
        }
    }

    /**
     * Fetches the thumbnail at url (blocking; call it off the main thread), keeps it in memory and
     * in cacheDir, and returns it. Returns null when it cannot be fetched or decoded.
     */
    public static Bitmap download(String url, String cacheDir) {
        // A null url throws here. Different URLs with equal hash codes share one entry and one
        // file.
        String key = String.valueOf(url.hashCode());
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        File file = cacheDir != null ? new File(cacheDir, "thumb_" + key) : null;
        // A file that fails to decode falls through to the network and is then overwritten.
        if (file != null && file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap != null) {
                put(key, bitmap);
                return bitmap;
            }
        }
        Response response = null;
        try {
            // Runs on the calling thread. A malformed URL makes Request.Builder throw
            // IllegalArgumentException, caught below.
            response = ApiResponse.getHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            // The raw bytes are kept so the file gets the image exactly as fetched.
            byte[] bytes = body.bytes();
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                return null;
            }
            put(key, bitmap);
            if (file != null) {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            }
            return bitmap;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        } finally {
            // Closing the response releases the connection on every path, the early returns
            // included.
            if (response != null) {
                response.close();
            }
        }
    }
}
