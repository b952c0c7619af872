package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance serves every dialog; it holds no state.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
