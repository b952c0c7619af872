/*
 * Slides a view open or closed by changing its layout height on each animation frame. The duration
 * scales with height in dp: a 300 px view at density 2 is 150 dp and takes 300 ms.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewSlideAnimations {

    public static void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The target height comes from measuring the view now.
        final int targetHeight = v.getMeasuredHeight();

        float dpHeight = v.getContext().getResources().getDisplayMetrics().density;

        // Height is set to zero before the view becomes visible, so it does not appear at full
        // size before the first frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT, so the view can still resize when its
                // content changes.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 2 ms per dp of height
        a.setDuration(((int) (targetHeight / dpHeight)) * 2);
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        // Collapse starts from the last measured height and does not measure again.
        final int initialHeight = v.getMeasuredHeight();

        float dpHeight = v.getContext().getResources().getDisplayMetrics().density ;

        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden with GONE, and its height keeps the value
                // from the previous frame.
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    // For an initial height of 200 px at time 0.25, the height becomes 150 px.
                    v.getLayoutParams().height = (int) (initialHeight * (1 - interpolatedTime));
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 2 ms per dp of height
        a.setDuration(((int) (initialHeight / dpHeight)) * 2);
        v.startAnimation(a);
    }
}
