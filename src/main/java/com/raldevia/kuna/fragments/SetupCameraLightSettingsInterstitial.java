/*
 * Shows an intermediate setup screen whose title names the controller's camera and whose button
 * moves setup forward. The step indicator image is chosen from the controller's first-step or
 * second-step flags; if neither is set, the layout's own image stays. Pressing the button rewrites
 * the title and prompt, shows a progress bar, hides the content, and then calls
 * controller.advance(). The host must implement SetupController.
 */
package com.raldevia.kuna.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.R;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.SetupController;

public class SetupCameraLightSettingsInterstitial extends Fragment implements View.OnClickListener {
    public SetupController controller;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails with ClassCastException when the host is not a SetupController; it is
            // rethrown with a clearer message.
            controller = (SetupController) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be SetupController instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_setup_light_settings_interstitial, container, false);
        //title
        TextView findViewById;
        findViewById = (TextView) view.findViewById(R.id.textTitle);
        R.a(findViewById, getString(R.string.find_camera_light_intro_interstitial_title, controller.getCamera().getName()));

        // The checks are tried in order, so first-step wins if the controller reports both.
        if (controller.isFirstStep()) {
            ((ImageView) view.findViewById(R.id.topBlip)).setImageResource(R.drawable.ic_blip_after_done);
        }
        else if (controller.isSecondStep()) {
            ((ImageView) view.findViewById(R.id.topBlip)).setImageResource(R.drawable.ic_blip_after_active);
        }

        view.findViewById(R.id.btnAdvance).setOnClickListener(this);
        return view;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdvance:
                View view = getView();
                // If the view is already gone, the click does nothing and advance is not called.
                if (view != null) {
                    TextView findViewById;
                    findViewById = (TextView) view.findViewById(R.id.textTitle);
                    R.a(findViewById, getString(R.string.find_camera_light_intro_interstitial_title, controller.getCamera().getName()));
                    findViewById = (TextView) view.findViewById(R.id.textPrompt);
                    findViewById.setText(R.string.find_camera_light_intro_interstitial_description);
                    // INVISIBLE keeps the content's space in the layout while the progress bar
                    // shows.
                    view.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.contentContainer).setVisibility(View.INVISIBLE);
                    // Called after the screen is switched to its waiting state.
                    controller.advance();
                    return;
                }
                break;
        }
    }
}
