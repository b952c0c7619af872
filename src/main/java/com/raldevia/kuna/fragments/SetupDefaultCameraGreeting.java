/*
 * Shows the greeting step of default-camera setup. The host activity, cast to SetupController on
 * attach, supplies the camera whose name fills the title. It also receives the user's choice: done
 * reports the option stored in onCreateView, and skip reports a skip instead.
 */
package com.raldevia.kuna.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldevia.kuna.models.Camera;

import unnamed.SetupController;

public class SetupDefaultCameraGreeting extends Fragment implements View.OnClickListener {
    private SetupController setupController;
    private int selectedOption;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast fails at once if the host does not implement SetupController, and it is
            // rethrown with a clearer message than the raw cast error.
            setupController = (SetupController) context;
        } catch(ClassCastException e) {
            throw new ClassCastException("Must be SetupController instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setup_default_camera_greeting, container, false);
        // This depends on onAttach having set setupController, which the fragment lifecycle does
        // before onCreateView.
        Camera camera = setupController.getCamera();

        View skip = v.findViewById(R.id.setup_default_camera_skip);
        skip.setOnClickListener(this);

        View done = v.findViewById(R.id.setup_default_camera_done);
        done.setOnClickListener(this);

        TextView t1 = (TextView) v.findViewById(R.id.body_title_main);
        R.a(t1, getString(R.string.button_greeting_main, camera.getName()));

        selectedOption = 3;

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the detached fragment keeps no reference to the host activity.
        setupController = null;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.setup_default_camera_done:
                // Passes 3, the value set in onCreateView; nothing else in this class changes it.
                setupController.onGreetingSelected(selectedOption);
                break;
            case R.id.setup_default_camera_skip:
                setupController.onGreetingSkipped();
                break;
        }
    }
}
