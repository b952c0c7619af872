/*
 * getView reuses a recycled row or builds a new one: a horizontal layout with a 48dp square image,
 * then a text view taking the remaining width. It then fills the text with the object's label and
 * rounded percentage. cropObject cuts the object's box out of the shared frame, with the corners
 * ordered and clamped to the frame's size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldevia.kuna.models.RecordingReasonObject;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the objects detected in a recording's frame: the object cut out of the frame, its label
 * and the detection confidence in percent.
 */
public class DetectedObjectAdapter extends BaseAdapter {
    public final List<RecordingReasonObject> objects;
    public final Bitmap image;
    public final ObjectSelectListener listener;

    public DetectedObjectAdapter(List<RecordingReasonObject> objects, Bitmap image, ObjectSelectListener listener) {
        this.objects = objects;
        this.image = image;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is ever requested from it.
        return objects == null ? 0 : objects.size();
    }

    @Override
    public RecordingReasonObject getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout row;
        ImageView crop;
        TextView text;
        // A recycled row keeps the image as child 0 and the text as child 1, the order the else
        // branch adds them in; changing that order breaks these casts.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
            crop = (ImageView) row.getChildAt(0);
            text = (TextView) row.getChildAt(1);
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            int padding = AppHelper.dpToPx(8.0F, context);
            row.setPadding(padding, padding, padding, padding);
            int size = AppHelper.dpToPx(48.0F, context);
            crop = new ImageView(context);
            crop.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(crop, new LinearLayout.LayoutParams(size, size));
            text = new TextView(context);
            text.setPadding(padding, 0, 0, 0);
            // Zero width with weight 1 lets the text fill whatever space the image leaves.
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        RecordingReasonObject object = getItem(position);
        // Confidence is a fraction: 0.874 becomes 87.4 and rounds to 87, shown as "person (87%)";
        // "%%" prints the literal percent sign.
        text.setText(String.format(Locale.getDefault(), "%s (%d%%)", object.getLabel(),
                Math.round(object.getConfidence() * 100)));
        // A new crop bitmap is made on every bind, recycled rows included.
        crop.setImageBitmap(cropObject(object));
        return row;
    }

    /**
     * The part of the frame inside the object's box, or null without a frame or with an empty box.
     */
    public Bitmap cropObject(RecordingReasonObject object) {
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // The corners can come in either order, so min and max find the edges, which are then
        // clamped to the frame. With x1 700 and x2 300 in a 640-wide frame, left is 300 and right
        // is 640.
        int left = Math.max(0, Math.min(object.getX1(width), object.getX2(width)));
        int right = Math.min(width, Math.max(object.getX1(width), object.getX2(width)));
        int top = Math.max(0, Math.min(object.getY1(height), object.getY2(height)));
        int bottom = Math.min(height, Math.max(object.getY1(height), object.getY2(height)));
        // A box lying outside the frame, or of zero width or height, ends here, because
        // Bitmap.createBitmap rejects a size of zero.
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(image, left, top, right - left, bottom - top);
    }

    /**
     * Implemented by the screen that shows the list.
     */
    public interface ObjectSelectListener {
    }
}
