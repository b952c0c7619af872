/*
 * On click, shows the view's content description in a custom toast placed near the view: centred
 * horizontally on it and placed two view heights above its top, measured from the visible window
 * frame. Views without a description do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.raldevia.kuna.R;

public class TooltipClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        CharSequence s = v.getContentDescription();

        if (TextUtils.isEmpty(s)) {
            return;
        }

        int[] screenPos = new int[2]; // origin is device display
        Rect displayFrame = new Rect();
        v.getLocationOnScreen(screenPos);
        v.getWindowVisibleDisplayFrame(displayFrame);

        final Context context = v.getContext();
        final int width = v.getWidth();
        final int height = v.getHeight();
        final int midx = screenPos[0] + width / 2;
        final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        Toast cheatSheet = Toast.makeText(context, s, Toast.LENGTH_SHORT);

        View rootView = LayoutInflater.from(context).inflate(R.layout.toast_tooltip, null);

        TextView textView = (TextView) rootView.findViewById(R.id.message);

        textView.setText(v.getContentDescription());


        cheatSheet.setView(rootView);

        // Example: a 100 px wide view at screen x 300 on a 1080 px display gives midx 350 and an x
        // offset of 350 - 540 = -190 from centre.
        cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, midx - screenWidth / 2, screenPos[1] - displayFrame.top - height * 2);

        cheatSheet.show();
    }
}
