/*
 * Inflates the page that asks why a device is being deleted. Its continue and cancel buttons go to
 * the host activity, and its five reason buttons come back to this fragment. The fragment keeps
 * the picked reason in public fields. onClick checks the pressed button and unchecks the others
 * itself. The host activity must implement View.OnClickListener and ToolbarHost, or the casts
 * throw ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;

/**
 * Reason page of the delete flow: the user picks one reason; "other" takes a free text. The
 * chosen reason is the choice's text, or "OTHER_REASON" for the free text choice.
 */
public class ReasonFragment extends Fragment implements View.OnClickListener {
    public Camera camera;
    public String selectedReason = "";
    public String otherReasonText = "";
    public EditText otherReasonInput;
    public RadioButton[] choices;
    public RadioButton otherChoice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_device_reason, container, false);
        // The host handles continue and cancel, so it can read selectedReason from here when they
        // are pressed.
        View.OnClickListener host = (View.OnClickListener) getActivity();
        view.findViewById(R.id.continueDeleteEnterPassScreen).setOnClickListener(host);
        view.findViewById(R.id.cancelDeleteEnterPassScreen).setOnClickListener(host);
        otherReasonInput = view.findViewById(R.id.otherReasonEditText);
        choices = new RadioButton[]{
                view.findViewById(R.id.deleteDeviceFirstChoice),
                view.findViewById(R.id.deleteDeviceSecondChoice),
                view.findViewById(R.id.deleteDeviceThirdChoice),
                view.findViewById(R.id.deleteDeviceFourthChoice)};
        otherChoice = view.findViewById(R.id.deleteDeviceOtherChoice);
        for (RadioButton choice : choices) {
            choice.setOnClickListener(this);
        }
        otherChoice.setOnClickListener(this);
        return view;
    }

    /**
     * Keeps exactly one choice checked and remembers it.
     */
    @Override
    public void onClick(View clicked) {
        for (RadioButton choice : choices) {
            // Buttons are compared by reference. For example, clicking the third choice leaves the
            // other three choices and otherChoice unchecked.
            choice.setChecked(choice == clicked);
        }
        otherChoice.setChecked(otherChoice == clicked);
        if (clicked == otherChoice) {
            selectedReason = "OTHER_REASON";
            otherReasonInput.setVisibility(View.VISIBLE);
        } else {
            // Only the four choices and otherChoice get this listener, so clicked is always a
            // RadioButton. The stored reason is whatever label that button shows.
            selectedReason = ((RadioButton) clicked).getText().toString();
            otherReasonInput.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Each time the page comes back to the front, the host is asked to show the home
        // indicator.
        super.onResume();
        ((ToolbarHost) getActivity()).onHomeIndicatorChanged(true);
    }
}
