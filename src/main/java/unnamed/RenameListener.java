/*
 * Handles the naming dialog's button for a companion. It trims the typed text and falls back to
 * defaultName when only spaces were entered. Then it closes the dialog, stores the name on the
 * companion and asks the activity to pair it by its mesh id.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;
import com.raldevia.kuna.models.Companion;

/**
 * Keeps the name typed for the companion (the suggested one when left empty), then pairs it with
 * the camera.
 */
public class RenameListener implements DialogInterface.OnClickListener {

    public final AddCompanionsActivity activity;
    public final EditText nameView;
    public final String defaultName;
    public final Companion companion;

    public RenameListener(AddCompanionsActivity activity, EditText nameView, String defaultName, Companion companion) {
        this.activity = activity;
        this.nameView = nameView;
        this.defaultName = defaultName;
        this.companion = companion;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameView.getText().toString().trim();
        if (name.isEmpty())
            name = defaultName;
        dialog.dismiss();
        // A null companion only closes the dialog; no name is stored and no pairing starts.
        if (companion != null) {
            companion.setName(name);
            activity.pairCompanion(companion.getMeshId());
        }
    }
}
