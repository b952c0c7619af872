/*
 * Bitmap helpers that desaturate an image or cut it into a top or bottom half. Two loaders push a
 * resource into an ImageView through the image request builder, one as an animated GIF and one as
 * a plain drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.Objects;

public class ImageHelper {
    /**
     * Draws bt through a saturation-0 color matrix onto a new ARGB_8888 bitmap of the same size.
     */
    public static Bitmap toGrayscale(Bitmap bt) {
        try {
            Bitmap grayscaleBitmap = Bitmap.createBitmap(bt.getWidth(), bt.getHeight(), Bitmap.Config.ARGB_8888);
            try {
                Canvas c = new Canvas(grayscaleBitmap);
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0.0f);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(cm));
                c.drawBitmap(bt, 0.0f, 0.0f, paint);
                return grayscaleBitmap;
            } catch (OutOfMemoryError e) {
                LowMemory.onOutOfMemory();
                ApiOnError.recordException(e);
                return grayscaleBitmap;
            }
        } catch (OutOfMemoryError e2) {
            LowMemory.onOutOfMemory();
            ApiOnError.recordException(e2);
            return bt;
        }
    }

    public static Bitmap topHalf(Bitmap bt) {
        // With an odd height the last row is in neither half: a height of 5 gives rows 0-1 here
        // and rows 2-3 in bottomHalf, leaving row 4 out.
        return Bitmap.createBitmap(bt, 0, 0, bt.getWidth(), bt.getHeight() / 2);
    }

    public static Bitmap bottomHalf(Bitmap bt) {
        return Bitmap.createBitmap(bt, 0, bt.getHeight() / 2, bt.getWidth(), bt.getHeight() / 2);
    }

    public static void loadGif(Context context, int res, ImageView imageView) {
        ImageRequests requests = ImageLoading.forContext(context);
        Objects.requireNonNull(requests);
        ((ImageRequest) requests.asType(GifImage.class).apply(ImageRequests.GIF_OPTIONS).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).load(res).into(imageView);
    }

    public static void loadDrawable(Context context, int res, ImageView imageView) {
        ImageRequests requests = ImageLoading.forContext(context);
        Objects.requireNonNull(requests);
        requests.asType(Drawable.class).load(res).into(imageView);
    }
}
