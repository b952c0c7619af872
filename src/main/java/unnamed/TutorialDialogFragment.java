package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.raldevia.kuna.R;

/**
 * Introduces the light's motion sensitivity setting. When it closes, a host activity that
 * listens for dismissals is told (the light settings screen then shows its tutorial overlay).
 */
public class TutorialDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.motion_sensitivity_tutorial_title);
        builder.setMessage(R.string.motion_sensitivity_tutorial_text);
        // The OK button has no listener and only closes the dialog; the host learns of the close
        // through onDismiss.
        builder.setPositiveButton(R.string.ok, null);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A host that does not implement the listener is not told. instanceof is false for a null
        // activity, so a detached fragment tells no one.
        if (getActivity() instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) getActivity()).onDismiss(dialog);
        }
    }
}
