package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;

/**
 * The rename dialog's negative button: closes the dialog and keeps the name.
 */
public class RenameNegativeClickListener implements DialogInterface.OnClickListener {
    public final SelectCameraInfoActivity activity;

    public RenameNegativeClickListener(SelectCameraInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel rather than dismiss, so any cancel listener of the dialog also runs.
        dialog.cancel();
    }
}
