/*
 * Lets the user set a camera's lights during setup: a weekly schedule switch, weekday and weekend
 * schedule views, dawn and dusk offset seek bars, and a motion timeout picker. The host activity
 * must be a SetupController, and onAttach takes the camera from it. onCreateView loads the
 * camera's schedules, timeout and offsets into the views, then updateScheduleState enables or dims
 * the timeout item, help buttons and seek bars according to what the schedules use. Schedule views
 * call back through refreshSchedule, and the seek bars and timeout dialog report to listener
 * objects built with this fragment. View fields are cleared in onDestroyView; the controller and
 * camera are cleared in onDetach.
 */
package com.raldevia.kuna.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.views.IconSeekbarView;
import com.raldevia.kuna.views.LightScheduleView;

import unnamed.DawnOffsetSeekListener;
import unnamed.DuskOffsetSeekListener;
import unnamed.MotionTimeoutChoiceListener;
import unnamed.ScheduleChangeListener;
import unnamed.SetupController;

/**
 * The fragment is the single listener for both switches, for the clickable items wired in
 * updateScheduleState, and for changes from both schedule views.
 */
public class SetupCameraLightSettings extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ScheduleChangeListener {
    /**
     * Set in onAttach and nulled in onDetach, so it is only usable while the fragment is attached;
     * onCreateView writes a default timeout back into it.
     */
    public Camera camera;
    //controller service
    private SetupController controller;
    //schedule switches
    public Switch scheduleSwitch;
    /**
     * Changing this switch toggles secondaryContainer's visibility whether the switch is turned on
     * or off.
     */
    private Switch secondarySwitch;
    //larger switch container
    private View scheduleContainer;
    //schedule info text
    private TextView scheduleStatusText;
    //motion timeout text
    private TextView motionTimeoutText;
    //relivant values
    public int motionTimeout;
    //relivant seek bar for store value later
    public IconSeekbarView dawnOffsetSeekbar;
    public IconSeekbarView duskOffsetSeekbar;
    //schedules
    public LightScheduleView weekdaySchedule;
    public LightScheduleView weekendSchedule;
    //help buttons
    private View weekdayHelpButton;
    private View weekendHelpButton;
    //secondary light schedule container
    private View secondaryContainer;
    //title text
    private TextView cameraTitleText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast throws if the host does not implement SetupController; the exception is
            // rethrown with a plainer message.
            controller = (SetupController) context;
            // The camera is read at attach time so that onCreateView can use it straight away.
            camera = controller.getCamera();
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be SetupController instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_setup_light_settings, container, false);
        //title of the camera finder
        cameraTitleText = (TextView) view.findViewById(R.id.textTitle);
        // The title text is a format string that includes the camera's name.
        R.a(cameraTitleText, getString(R.string.find_camera_light_intro_title, camera.getName()));
        //main on off light switch
        scheduleSwitch = (Switch) view.findViewById(R.id.switchSchedule);
        scheduleSwitch.setOnCheckedChangeListener(this);
        //subschedule switch
        secondarySwitch = (Switch) view.findViewById(R.id.switchSchedule2);
        secondarySwitch.setOnCheckedChangeListener(this);
        //larger switch container
        scheduleContainer = view.findViewById(R.id.scheduleContainer);
        //time schedulers
        weekdaySchedule = (LightScheduleView) view.findViewById(R.id.weekdaySchedule);
        weekdaySchedule.setListener(this);
        weekendSchedule = (LightScheduleView) view.findViewById(R.id.weekendSchedule);
        weekendSchedule.setListener(this);
        //load current schedule
        weekdaySchedule.setSchedule(camera.getWeekdaySchedule());
        weekendSchedule.setSchedule(camera.getWeekendSchedule());
        //schedule info text
        scheduleStatusText = (TextView) view.findViewById(R.id.textScheduleStatus);
        //big help buttons
        weekdayHelpButton = view.findViewById(R.id.weekdayHelpBtn);
        weekendHelpButton = view.findViewById(R.id.weekendHelpBtn);
        //time out text
        motionTimeoutText = (TextView) view.findViewById(R.id.textMotionTimeoutRight);
        // A stored timeout of zero is treated as unset: 30 is written into the camera model
        // itself, not only into this screen.
        if (camera.getMotionTimeout() == 0){
            camera.setMotionTimeout(30);
        }
        //get timeout value
        motionTimeout = camera.getMotionTimeout();
        // Must run after motionTimeoutText and motionTimeout are both set, because it writes into
        // that view.
        updateMotionTimeoutText();
        // relivant seek bar for the dawn
        dawnOffsetSeekbar = (IconSeekbarView) view.findViewById(R.id.dawnSeekBar);
        int dawnHours = R.b(camera.getDawnOffset());
        // Progress runs from 0 to 24; the converted camera offset is used directly as the progress
        // value.
        dawnOffsetSeekbar.seekBar.setMax(24);
        dawnOffsetSeekbar.seekBar.setProgress(dawnHours);
        //update dawn offset text
        String text;
        text = getString(R.string.find_camera_light_dawn_text, R.b(getActivity(), dawnHours));
        dawnOffsetSeekbar.setText(text);
        // The listener is attached after the initial setProgress, so loading the stored value does
        // not reach DawnOffsetSeekListener.
        dawnOffsetSeekbar.seekBar.setOnSeekBarChangeListener(new DawnOffsetSeekListener(this));

        // relivant offset seek bar for the dusk
        duskOffsetSeekbar = (IconSeekbarView) view.findViewById(R.id.duskSeekBar);
        duskOffsetSeekbar.seekBar.setMax(24);
        int duskHours = R.b(camera.getDuskOffset());
        String text2;
        text2 = getString(R.string.find_camera_light_dusk_text, R.b(getActivity(), duskHours));
        duskOffsetSeekbar.setText(text2);
        duskOffsetSeekbar.seekBar.setProgress(duskHours);
        // Attached last for the same reason as the dawn listener: the initial progress is not
        // reported.
        duskOffsetSeekbar.seekBar.setOnSeekBarChangeListener(new DuskOffsetSeekListener(this));
        //additional containers find
        secondaryContainer = view.findViewById(R.id.secondaryContainer);
        // The new view is passed in because getView() still returns null until onCreateView
        // returns; every field this method reads is assigned above.
        updateScheduleState(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the views here means the fragment holds no old hierarchy between onDestroyView
        // and the next onCreateView.
        scheduleSwitch = null;
        secondarySwitch = null;
        weekdaySchedule = null;
        weekendSchedule = null;
        scheduleContainer = null;
        scheduleStatusText = null;
        motionTimeoutText = null;
        dawnOffsetSeekbar = null;
        duskOffsetSeekbar = null;
        weekdayHelpButton = null;
        weekendHelpButton = null;
        secondaryContainer = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
        camera = null;
    }



    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share this callback, so the id chooses the branch.
        switch (buttonView.getId()) {
            case R.id.switchSchedule:
                // Reads the field rather than the isChecked argument; for this case both give the
                // same value.
                boolean on = scheduleSwitch.isChecked();
                //on or off main schedule if used
                scheduleContainer.setVisibility(on ? View.VISIBLE : View.GONE);
                //set text
                if (on) {
                    scheduleStatusText.setText(R.string.find_camera_light_weekly_schedule_status_on);
                } else {
                    scheduleStatusText.setText(R.string.find_camera_light_weekly_schedule_status_off);
                }
                // The weekend schedule only counts while this switch is on, so the enabled states
                // are recomputed.
                updateScheduleState(getView());
                break;
            case R.id.switchSchedule2:
                //is schedule container on or off
                if (secondaryContainer.getVisibility() != View.VISIBLE) {
                    secondaryContainer.setVisibility(View.VISIBLE);
                    return;
                }
                secondaryContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // These ids only reach here while updateScheduleState has set this fragment as their click
        // listener.
        switch (v.getId()) {
            case R.id.motionTimeoutItem:
            {
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.camera_setting_motion_timeout);
                String s;
                int checkedItem;
                // The preselected row comes from the displayed text, not from motionTimeout: text
                // containing the "always" string gives 0, text starting with the "on" string gives
                // 1, and anything else gives 2.
                s = motionTimeoutText.getText().toString();
                String on1 = getString(R.string.find_camera_light_motion_timeout_on);
                if (s.contains(getString(R.string.timeout_always))) {
                    checkedItem = 0;
                }
                else if (s.startsWith(getString(R.string.timeout_on))){
                    checkedItem = 1;
                } else {
                    checkedItem = 2;
                    // Only when the current value is numeric does the third item show the value,
                    // as 30 seconds or as minutes using integer division (300 gives 5).
                    on1 = motionTimeout == 30 ? getString(R.string.thirtySec) : getString(R.string.timeout_sec, motionTimeout / 60);
                }
                //text values
                String[] items = {getString(R.string.timeout_always), getString(R.string.timeout_on), on1};
                // The list items are the always, on and timeout strings in that order, matching
                // the checkedItem indexes 0, 1 and 2; the choice listener receives this fragment.
                builder.setSingleChoiceItems(new ArrayAdapter(getActivity(), 2130903183, items), checkedItem, new MotionTimeoutChoiceListener(this));
                builder.show();
                return;
            }
            // Clickable only while the dusk flag in updateScheduleState is false.
            case R.id.weekdayHelpBtn:
                R.a(getActivity(), R.string.camera_setting_schedule_primary, R.string.find_camera_category_schedule_help);
                return;
            // Clickable only while the dawn flag in updateScheduleState is false.
            case R.id.weekendHelpBtn:
                R.a(getActivity(), R.string.camera_setting_schedule_secondary, R.string.find_camera_category_schedule_help_extra);
                break;
            // Clickable only while no schedule in use relies on motion, the case in which the
            // timeout item is disabled.
            case R.id.errorInfo:
                R.a(getActivity(), R.string.camera_setting_motion_timeout, R.string.find_camera_category_light_info);
                return;
        }
    }

    @Override
    public final void refreshSchedule() {
        updateScheduleState(getView());
    }

    //update the timeout item, help buttons and seek bars from the current schedules
    private void updateScheduleState(View view) {
        boolean zx;
        boolean zy;
        // Motion flag: true if the weekday schedule uses motion, or if the switch is on and the
        // weekend schedule uses motion. For example, with the weekday schedule unused and the
        // switch off, it is false even if the weekend schedule uses motion.
        boolean on = false;
        zx = !weekdaySchedule.isMotionUnused();
        zy = scheduleSwitch.isChecked();
        if(zx) {
            on = true;
        } else {
            if(zy){
                if (!weekendSchedule.isMotionUnused()){
                    on = true;
                } else {
                    on = false;
                }
            } else {
                on = false;
            }
        }
        View findViewById = view.findViewById(R.id.errorInfo);
        // With motion in use, the error info is hidden and the timeout item is clickable at full
        // alpha; otherwise the error info is shown and clickable (0 is View.VISIBLE) and the
        // timeout item is dimmed to 0.5 and ignores taps.
        if (on) {
            findViewById.setVisibility(View.GONE);
            findViewById.setOnClickListener(null);
            view.findViewById(R.id.motionTimeoutItem).setAlpha(1.0f);
            view.findViewById(R.id.motionTimeoutItem).setOnClickListener(this);
        } else {
            findViewById.setVisibility(0);
            findViewById.setOnClickListener(this);
            view.findViewById(R.id.motionTimeoutItem).setAlpha(0.5f);
            view.findViewById(R.id.motionTimeoutItem).setOnClickListener(null);
        }
        //---------------
        boolean anotherbool = false;
        zx = weekdaySchedule.usesDusk();
        zy = scheduleSwitch.isChecked();
        if(zx) {
            anotherbool = true;
        } else {
            if(zy){
                if (weekendSchedule.usesDusk()){
                    anotherbool = true;
                } else {
                    anotherbool = false;
                }
            } else {
                anotherbool = false;
            }
        }
        //------
        if (anotherbool) {
            weekdayHelpButton.setOnClickListener(null);
            weekdayHelpButton.setAlpha(1.0f);
        } else {
            weekdayHelpButton.setOnClickListener(this);
            weekdayHelpButton.setAlpha(0.5f);
        }
        // Dawn flag, written with a negation but equal to the same rule: true if the weekday
        // schedule uses dawn, else true only when the switch is on and the weekend schedule uses
        // dawn.
        boolean andanotherbool = false;
        zx = !weekdaySchedule.usesDawn();
        zy = scheduleSwitch.isChecked();
        if(zx) {
            if(zy){
                if (!weekendSchedule.usesDawn()){
                    andanotherbool = false;
                } else {
                    andanotherbool = true;
                }
            } else {
                andanotherbool = false;
            }
        } else {
            andanotherbool = true;
        }
        // The weekend help button follows the dawn flag, not a weekend-only check.
        if (andanotherbool) {
            weekendHelpButton.setOnClickListener(null);
            weekendHelpButton.setAlpha(1.0f);
        } else {
            weekendHelpButton.setOnClickListener(this);
            weekendHelpButton.setAlpha(0.5f);
        }

        // Each offset bar can be dragged only while some schedule that counts uses its event.
        dawnOffsetSeekbar.seekBar.setEnabled(andanotherbool);
        duskOffsetSeekbar.seekBar.setEnabled(anotherbool);
    }



    /**
     * Turns the timeout into "30 seconds" or a plural minutes phrase and puts it into the timeout
     * format string; motionTimeoutText must already exist.
     */
    public final void updateMotionTimeoutText() {
        String sencsText = "";
        int minutes;
        String teststring;
        switch (motionTimeout) {
            case 30:
                sencsText = "30 seconds";
                teststring = getString(R.string.find_camera_light_motion_timeout_text, sencsText);
                motionTimeoutText.setText(teststring);
                return;
            // 300 / 60 gives 5, and the plural resource chooses the form for that count.
            case 300:
                minutes = motionTimeout / 60;
                sencsText = getResources().getQuantityString(R.plurals.recording_max_duration_minutes, minutes, minutes);
                teststring = getString(R.string.find_camera_light_motion_timeout_text, sencsText);
                motionTimeoutText.setText(teststring);
                return;
            default:
                // This branch divides the camera's stored timeout, not the field, using integer
                // division: 600 gives 10 and 90 gives 1.
                minutes = camera.getMotionTimeout() / 60;
                sencsText = getResources().getQuantityString(R.plurals.recording_max_duration_minutes, minutes, minutes);
                teststring = getString(R.string.find_camera_light_motion_timeout_text, sencsText);
                motionTimeoutText.setText(teststring);
                return;
        }
    }


}
