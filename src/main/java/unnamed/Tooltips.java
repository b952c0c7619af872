/*
 * Installs a TooltipClickListener, replacing any click listener the view already had.
 */
package unnamed;

import android.view.View;

public class Tooltips {
    public static void attachTooltip(View view) {
        view.setOnClickListener(new TooltipClickListener());
    }
}
