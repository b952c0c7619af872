package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;

/**
 * Placeholder for the rename dialog's positive button: the button gets RenameCameraClickListener
 * once the dialog is shown, so that a rejected name keeps the dialog open.
 */
public class RenamePositiveClickListener implements DialogInterface.OnClickListener {
    public final SelectCameraInfoActivity activity;

    public RenamePositiveClickListener(SelectCameraInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
