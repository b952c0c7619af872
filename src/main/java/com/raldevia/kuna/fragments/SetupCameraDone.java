/*
 * The final setup screen whose host must implement SetupController. In normal setup, the primary
 * button shows configuration text with the product name and the secondary button stays visible.
 * When a camera is being moved, it shows move text, hides the secondary button and names the
 * selected camera in the body. Both buttons forward their taps to the controller's primary and
 * secondary actions.
 */
package com.raldevia.kuna.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.R;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import unnamed.SetupController;

public class SetupCameraDone extends Fragment implements View.OnClickListener {
    private SetupController controller;

    public SetupCameraDone() {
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
        View view = inflater.inflate(R.layout.fragment_setup_done, container, false);
        view.findViewById(2131690027).setOnClickListener(this);
        Button primaryButton = (Button) view.findViewById(R.id.button_primary);
        // This is the same view given a click listener at 782, fetched again so it can be hidden
        // below.
        Button secondaryButton = (Button) view.findViewById(2131690027);
        TextView bodyText = (TextView) view.findViewById(R.id.text_body);

        if (!controller.isMovingCamera()) {
            primaryButton.setText(getString(R.string.button_setup_configuration,controller.getProductName()));
        } else {
            primaryButton.setText(getString(R.string.button_setup_move_camera));
            secondaryButton.setVisibility(View.GONE);
            // In the moving case getSelectedCamera() must return a camera, because its name goes
            // into the body text.
            R.a(bodyText, getString(R.string.setup_done_body_move, controller.getSelectedCamera().getName()));
        }


        primaryButton.setOnClickListener(this);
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
            // Both buttons are routed through the one listener by view id; any other id is
            // ignored.
            case 2131690026:
                controller.onPrimaryAction();
                break;
            case 2131690027:
                controller.onSecondaryAction();
                break;
            default:
                break;
        }
    }
}
