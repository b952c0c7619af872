package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.raldevia.kuna.R;

/**
 * Introduces the light's motion sensitivity setting, shown once (the settings screen records it).
 */
public class LightMotionIntroDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // OK has no listener, so it only dismisses. This dialog records nothing about having been
        // shown.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.lightMotionSensitivity)
                .setMessage(R.string.motionSensitivityTutorial)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
