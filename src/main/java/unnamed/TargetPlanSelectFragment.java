package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.PremiumPlansActivity;
import com.raldevia.kuna.models.Subscription;

/**
 * Tells the user that the detection row needs a plan: with the plan the screen passed
 * ("canToggleSight", null without one) it names the current plan, and offers the plans screen.
 */
public class TargetPlanSelectFragment extends DialogFragment {

    /**
     * Request code the plans screen is started with.
     */
    public static int code = 4;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments or without the key, subscription is null and the title names the plans
        // instead of the current plan.
        Subscription subscription = getArguments() != null ? (Subscription) getArguments().getParcelable("canToggleSight") : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(subscription != null ? R.string.currentPlan : R.string.premiumPlans);
        builder.setMessage(R.string.detectionCameraNotOnPlanErrorMessage);
        builder.setPositiveButton(R.string.seePlans, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Started on the activity, so the result reaches the host activity's
                // onActivityResult under code, not this fragment.
                getActivity().startActivityForResult(new Intent(getActivity(), PremiumPlansActivity.class), code);
            }
        });
        // With a null listener this button only dismisses the dialog.
        builder.setNegativeButton(R.string.close, null);
        return builder.create();
    }
}
