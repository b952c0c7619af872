package unnamed;

import android.graphics.Bitmap;

/**
 * A doorbell's image holds two pictures one above the other: the main view on top and the
 * downward (doorstep) view below. These split it.
 */
public class DoorbellImageCropper {
    /**
     * Widest bitmap handed to an image view for previewing.
     */
    public static final int MAX_PREVIEW_WIDTH = 1280;

    /**
     * The top half: the doorbell's main view.
     */
    public static Bitmap crop(Bitmap bitmap) {
        // Integer halving: a 1200-high image gives a 600-row main view.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() / 2);
    }

    /**
     * The bottom half: the doorbell's downward view.
     */
    public static Bitmap cropSecondary(Bitmap bitmap) {
        // The bottom takes any odd row, e.g. 1201 rows split into 600 on top and 601 below.
        int top = bitmap.getHeight() / 2;
        return Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), bitmap.getHeight() - top);
    }

    /**
     * Scales the bitmap down, keeping its proportions, when it is wider than MAX_PREVIEW_WIDTH.
     */
    public static Bitmap prepareForPreview(Bitmap bitmap) {
        // Narrow images are returned as they are, not copied.
        if (bitmap.getWidth() <= MAX_PREVIEW_WIDTH) {
            return bitmap;
        }
        // Height follows the same scale, e.g. 1920x1080 becomes 1280x720.
        int height = Math.round(bitmap.getHeight() * (MAX_PREVIEW_WIDTH / (float) bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, MAX_PREVIEW_WIDTH, height, true);
    }

    /**
     * Shows the drawable resource in the view.
     */
    public static void setImage(android.content.Context context, int drawableId, android.widget.ImageView view) {
        view.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, drawableId));
    }
}
