package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;

/**
 * Location services are off: opens the system location settings so the user can turn them on.
 */
public class PermissionDeniedListener implements DialogInterface.OnClickListener {

    public final AddCompanionsActivity activity;

    public PermissionDeniedListener(AddCompanionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismiss first so the dialog is gone when the user comes back from settings.
        dialog.dismiss();
        // Starts from the activity so the settings screen opens on top of it.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
