package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by key, least recently used evicted first; the size is in kilobytes.
 */
public class ImageCache extends LruCache<String, Bitmap> {

   public ImageCache(int maxSizeKb) {
      super(maxSizeKb);
   }

   @Override
   protected int sizeOf(String key, Bitmap bitmap) {
      // Kilobytes, to match maxSizeKb: a 400x300 ARGB_8888 bitmap is 480000 bytes, counted as 468.
      return bitmap.getByteCount() / 1024;
   }
}
