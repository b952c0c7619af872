/*
 * Makes the wrapper Checkable by casting its inherited field a to Checkable and forwarding the
 * checked state to it, so an a that is not Checkable throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.widget.Checkable;

import se.emilsjolander.stickylistheaders.WrapperView;

public class CheckableWrapperView extends WrapperView implements Checkable {

    public CheckableWrapperView(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return ((Checkable) a).isChecked();
    }

    @Override
    public void setChecked(final boolean checked) {
        ((Checkable) a).setChecked(checked);
    }

    @Override
    public void toggle() {
        // Flips whatever state a reports, through the two forwarding methods.
        this.setChecked(!this.isChecked());
    }
}
