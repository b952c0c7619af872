/*
 * A custom greeting step whose host must implement SetupController. The title names the selected
 * camera. A switch shows or hides a details view holding the current greeting text. Tapping the
 * details opens a GreetingDialog that starts at selectedIndex and reports back through
 * GreetingDialogListener. Turning the switch off sets selectedIndex to 10, which makes the next
 * switch-on reload the greeting through updateGreeting.
 */
package com.raldevia.kuna.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.raldevia.kuna.models.Camera;

import unnamed.GreetingDialog;
import unnamed.GreetingDialogListener;
import unnamed.SetupController;

public class SetupCameraGreeting extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView greetingText;
    private View detailsView;

    /**
     * This is passed to GreetingDialog as the current choice and is also used to index the list
     * returned by R.e.
     */
    public int selectedIndex;
    public SetupController controller;

    public SetupCameraGreeting() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            controller = (SetupController) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be SetupController instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_setup_greeting, container, false);
        // getSelectedCamera() must return a camera here, because its name fills the title.
        Camera camera = controller.getSelectedCamera();
        TextView bodyText = (TextView) view.findViewById(R.id.text_title);
        R.a(bodyText, getString(R.string.custom_greeting, camera.getName()));
        detailsView = view.findViewById(R.id.notifications_details);
        detailsView.setOnClickListener(this);
        greetingText = (TextView) view.findViewById(R.id.notifications_message);
        // This fills the greeting and sets selectedIndex before the switch listener is attached at
        // 870.
        updateGreeting();
        ((CompoundButton) view.findViewById(R.id.switch_show_hide)).setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131689800:
                new GreetingDialog().show(getActivity(), new GreetingDialogListener(this), selectedIndex);
                break;
            default:
                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The value 10 is only set when the switch goes off, and it leads back to the greeting
            // chosen in updateGreeting.
            if (selectedIndex == 10) {
                updateGreeting();
            } else {
                // Any other index reads that position from the list R.e returns, so the index must
                // be inside that list.
                String greeting = R.e(getActivity()).get(selectedIndex);
                greetingText.setText(greeting);
            }

            detailsView.setVisibility(View.VISIBLE);
        } else {
            detailsView.setVisibility(View.GONE);
            // The index is set only when the switch turns off, so the next switch-on takes the
            // updateGreeting path.
            selectedIndex = 10;
        }
    }

    private void updateGreeting() {
        // This always takes entry 3, so the list must have at least four items. selectedIndex then
        // comes from R.b for that greeting.
        String greeting = R.e(getActivity()).get(3);
        selectedIndex = R.b(getActivity(), greeting);
        greetingText.setText(greeting);
    }
}
