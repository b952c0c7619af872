/*
 * Runs the light-settings step of default-camera setup by editing the camera object that the
 * SetupController host hands over on attach. When the view is built, it titles the screen with the
 * camera name and gives the camera fresh weekday and weekend LightSchedule objects. It also sets a
 * motion timeout of 30 if none was set. These defaults are therefore in place before the user taps
 * done or skip, and both taps are forwarded to the controller.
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
import com.raldevia.kuna.models.LightSchedule;

import unnamed.SetupController;

public class SetupDefaultCameraLightSettings extends Fragment implements View.OnClickListener {
    private SetupController setupController;
    private Camera camera;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            setupController = (SetupController) context;
            // The camera is fetched once here, before onCreateView edits it.
            this.camera = setupController.getCamera();
        } catch(ClassCastException e) {
            throw new ClassCastException("Must be SetupController instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setup_default_camera_light_settings, container, false);

        View skip = v.findViewById(R.id.setup_default_light_skip);
        skip.setOnClickListener(this);

        View done = v.findViewById(R.id.setup_default_light_done);
        done.setOnClickListener(this);

        TextView t = (TextView) v.findViewById(R.id.body_title_main);
        R.a(t, getString(R.string.menu_settings_homesetup_arm, camera.getName()));

        // Each time the view is created, both schedules are replaced with new LightSchedule
        // objects, so any schedules the camera already had are dropped.
        this.camera.setWeekdaySchedule(new LightSchedule());
        this.camera.setWeekendSchedule(new LightSchedule());

        // Zero counts as unset: a camera with timeout 0 gets 30, while any non-zero value, such as
        // 60, is kept.
        if(this.camera.getMotionTimeout() == 0) {
            this.camera.setMotionTimeout(30);
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setupController = null;
        // Both references are cleared so the detached fragment keeps neither the host nor its
        // camera.
        camera = null;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.setup_default_light_done:
                setupController.onLightSettingsDone();
                break;
            case R.id.setup_default_light_skip:
                setupController.onLightSettingsSkipped();
                break;
        }
    }
}
