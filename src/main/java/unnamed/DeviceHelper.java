/*
 * Static helpers for Android views and bitmaps: fitting a bitmap to the screen width, blurring,
 * slide, fade and move animations, visibility toggles, hiding the keyboard, orientation checks,
 * HTML text, tinted drawables and emoji strings chosen by API level. The class keeps no state of
 * its own.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

public class DeviceHelper {

    /**
     * Scales the bitmap to the screen width, keeping its aspect ratio; a bitmap already that wide
     * is returned as it is.
     */
    public static Bitmap scaleBitmap(Activity activity, Bitmap bitmap) {
        int width = AppHelper.getScreenWidth(activity);
        // A null bitmap or a screen width of zero or less returns the input unchanged.
        if (bitmap == null || width <= 0 || bitmap.getWidth() == width) {
            return bitmap;
        }
        // Height follows the width ratio: a 540x960 bitmap on a 1080-wide screen gives factor 2.0
        // and height 1920. It is at least 1 pixel, so a very flat image still gives a valid
        // bitmap.
        int height = Math.max(1, Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        // The blur runs on a 40% copy and the result stays at that reduced size: 1000x500 in gives
        // 400x200 out.
        float scalingFactor = 0.4f;
        float blurRadius = 7.5f;

        //Scale the blur image to get it faster blurred
        Bitmap outputBitmap = Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * scalingFactor),
                Math.round(bitmap.getHeight() * scalingFactor),
                false);

        Bitmap blurredBitmap = Bitmap.createBitmap(outputBitmap);

        RenderScript renderScript = RenderScript.create(context);
        // The intrinsic blur works on 8-bit RGBA pixels, and a radius of 7.5 lies inside the range
        // it accepts, above 0 and up to 25.
        ScriptIntrinsicBlur renderEffect = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        Allocation tmpIn = Allocation.createFromBitmap(renderScript, outputBitmap);
        // The input and output allocations are backed by separate bitmaps, so the blur reads from
        // one and writes to the other.
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, blurredBitmap);

        //Set blur params
        renderEffect.setRadius(blurRadius);

        renderEffect.setInput(tmpIn);
        renderEffect.forEach(tmpOut);

        //Back blurred image to bitmap
        tmpOut.copyTo(blurredBitmap);

        return blurredBitmap;
    }

    public static void toggleFade(final View v) {
        // INVISIBLE and GONE both count as collapsed, so the view slides open; a VISIBLE view
        // slides shut.
        boolean collapsed = (v.getVisibility() != View.VISIBLE);
        if (collapsed) {
            ViewSlideAnimations.expand(v);
        } else {
            ViewSlideAnimations.collapse(v);
        }
    }

    public static void toggleFadeWithRotation(final View v, final ImageView view) {
        boolean collapsed = (v.getVisibility() != View.VISIBLE);
        // The rotation is set to an absolute angle, 180 when opening and 0 when closing, so
        // repeated toggles keep the arrow in step with the view instead of adding up.
        float rotation = collapsed ? 180f : 0f;
        if (collapsed) {
            ViewSlideAnimations.expand(v);
        } else {
            ViewSlideAnimations.collapse(v);
        }
        view.animate().rotation(rotation).start();
    }

    public static void fadeOutThenRun(final View view, final Runnable action) {
        // Fades out over 500 ms, runs the optional action at the end, then fades back in over 500
        // ms.
        view.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (action != null) {
                    action.run();
                }

                // A view's animator keeps its listener for later animations. Clearing it here
                // stops the end of the fade-in from running the action a second time.
                view.animate().alpha(1f).setDuration(500).setListener(null);
            }
        });
    }

    public static String getSymbolEmoji() {
        // Each of the first three emoji getters returns one string from API 23 (M) onward and a
        // different fallback below that. The last three return the same string on every API level.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "\uD83D\uDD4E" : "\u2721";
    }

    public static String getCandleEmoji() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "\uD83D\uDD6F" : "\u2728";
    }

    public static String getBirdEmoji() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "\uD83E\uDD83" : "\uD83D\uDC14";
    }

    public static String getGrandmaEmoji() {
        return "\uD83D\uDC75";
    }

    public static String getGrandpaEmoji() {
        return "\uD83D\uDC74";
    }

    public static String getBirthdayEmoji() {
        return "\uD83C\uDF82";
    }

    public static void hideIfVisible(View v) {
        if (v.getVisibility() == View.VISIBLE) {
            v.setVisibility(View.GONE);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void moveTo(PointF point, View view, boolean animate, long duration) {
        // A null point is ignored. x and y place the view within its parent, either animated over
        // the given milliseconds or set at once.
        if (point != null) {
            if (animate) {
                view.animate().x(point.x).y(point.y).setDuration(duration).start();
            } else {
                view.setX(point.x);
                view.setY(point.y);
                view.requestLayout();
            }
        }
    }

    public static void setHtmlText(TextView textView, String text) {
        textView.setText(Html.fromHtml(text));
    }

    public static void setTintedDrawable(Context context, ImageView view, int drawable, int color) {
        Object lock = ColorResolver.LOCK;
        // mutate gives this view its own drawable state, so the tint does not reach other places
        // that use the same resource. The color resource id is resolved through ColorResolver
        // before tinting.
        Drawable _drawable = context.getDrawable(drawable).mutate();
        _drawable.setTint(ColorResolver.getColor(context, color));
        view.setImageDrawable(_drawable);
    }

    /**
     * Runs the action on the view's UI thread, after the view's pending work.
     */
    public static void runOnView(View view, Runnable action) {
        view.post(action);
    }

    public static void showIfHidden(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void toggleVisibilityAnimated(View view) {
        int visibility = view.getVisibility();
        float alpha = visibility != View.VISIBLE ? 1f : 0f;

        // To show the view, it is made VISIBLE before alpha fades to 1, so the fade can be seen.
        // To hide it, alpha fades to 0 and GONE is passed to VisibilityAnimatorListener, so the
        // view stays on screen while it fades.
        visibility = visibility != View.VISIBLE ? View.VISIBLE : View.GONE;
        if (visibility == View.VISIBLE) {
            view.setVisibility(visibility);
        }
        view.animate().alpha(alpha).setDuration(500).setListener(new VisibilityAnimatorListener(visibility, view));
    }
}
