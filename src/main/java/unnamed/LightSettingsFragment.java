/*
 * Runs the light-settings step of a camera setup flow. It fills its views from the camera that the
 * host supplies in onAttach, and lets the user edit a weekday schedule and an optional weekend
 * schedule, dawn and dusk offsets and a motion timeout. It keeps the dependent controls enabled or
 * dimmed to match the schedules. updateControls is the one place that derives this enablement, and
 * it runs after the view is built, on every schedule edit and when the weekend switch changes. The
 * chosen timeout is held in motionTimeout in seconds, while the seekbar listeners only refresh
 * their labels.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.setup.SetupCallbacks;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.views.IconSeekbarView;
import com.raldevia.kuna.views.LightScheduleView;

public class LightSettingsFragment extends Fragment implements
        CompoundButton.OnCheckedChangeListener, View.OnClickListener,
        LightScheduleView.ScheduleChangeListener {

    /**
     * The host activity, cast to SetupCallbacks in onAttach and cleared in onDetach; onAttach
     * throws if the host does not implement it.
     */
    public SetupCallbacks controller;
    /**
     * The camera under setup, fetched from the controller in onAttach; onCreateView reads it and
     * may write to it, so it must be set before the view is created.
     */
    public Camera camera;

    /**
     * This and the view references below are set in onCreateView and nulled in onDestroyView, so
     * they are valid only between those two calls.
     */
    public View scheduleContainer;
    public Switch scheduleSwitch;
    public LightScheduleView weekdaySchedule;
    public LightScheduleView weekendSchedule;
    public TextView modeLabel;
    public TextView timeoutLabel;
    public IconSeekbarView dawnSeekbar;
    public IconSeekbarView duskSeekbar;
    /**
     * The chosen motion timeout in seconds: 30, 300, or a custom value of 1 to 60 minutes stored
     * as 60 to 3600.
     */
    public int motionTimeout;

    public View motionPanel;

    public View weekdayHelpButton;
    public View weekendHelpButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_setup_light_settings, container, false);

        DeviceHelper.setHtmlText(root.findViewById(R.id.title),
                getString(R.string.whenLightOnOff, camera.getName()));

        //--------------- Light Schedule ---------------------------------------------------------//
        scheduleSwitch = (Switch) root.findViewById(R.id.weekendSwitch);
        // The state of this switch decides both whether the weekend schedule is shown and whether
        // it counts in updateControls.
        scheduleSwitch.setOnCheckedChangeListener(this);

        // Kept only as a local; onCheckedChanged recognises it by its id and toggles motionPanel.
        Switch motionSwitch = (Switch) root.findViewById(R.id.advancedSettingsSwitch);
        motionSwitch.setOnCheckedChangeListener(this);

        scheduleContainer = root.findViewById(R.id.weekendScheduleWrapper);

        weekdaySchedule = (LightScheduleView) root.findViewById(R.id.weekdaySchedule);
        // Both schedules report edits here, so onScheduleChanged can recompute which controls are
        // enabled.
        weekdaySchedule.setListener(this);
        weekendSchedule = (LightScheduleView) root.findViewById(R.id.weekendSchedule);
        weekendSchedule.setListener(this);
        weekdaySchedule.showSchedule(camera.getWeekdaySchedule());
        weekendSchedule.showSchedule(camera.getWeekendSchedule());

        modeLabel = (TextView) root.findViewById(R.id.weekdayTitleText);
        // Help buttons
        weekdayHelpButton = root.findViewById(R.id.duskOffsetWrapper);
        weekendHelpButton = root.findViewById(R.id.dawnOffsetWrapper);

        //--------------- Motion timeout ---------------------------------------------------------//
        timeoutLabel = (TextView) root.findViewById(R.id.motionTimeout);
        // A stored timeout of 0 counts as unset and is replaced on the camera with 30 seconds
        // before the field is copied.
        if (camera.getMotionTimeout() == 0) {
            camera.setMotionTimeout(30);
        }
        motionTimeout = camera.getMotionTimeout();
        updateTimeoutLabel();

        //--------------- Dawn offset ------------------------------------------------------------//
        dawnSeekbar = (IconSeekbarView) root.findViewById(R.id.dawnOffset);
        // offsetToLevel turns the stored offset into a seekbar level on a 0 to 24 range, and
        // formatOffset turns a level back into the text that is shown.
        int min = UserRepository.offsetToLevel(camera.getDawnOffset());
        dawnSeekbar.seekBar.setMax(24);
        // The listener is attached only after setProgress, so the first label is written by hand
        // on the next lines.
        dawnSeekbar.seekBar.setProgress(min);
        String time = getString(R.string.lightTurnsOffSunrise, UserRepository.formatOffset(getActivity(), min));
        dawnSeekbar.setText(time);
        // Dragging only rewrites the label; this listener does not write the level back to the
        // camera.
        dawnSeekbar.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String time = getString(R.string.lightTurnsOffSunrise, UserRepository.formatOffset(getActivity(), progress));
                dawnSeekbar.setText(time);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //--------------- Dusk offset ------------------------------------------------------------//
        duskSeekbar = (IconSeekbarView) root.findViewById(R.id.duskOffset);
        duskSeekbar.seekBar.setMax(24);
        min = UserRepository.offsetToLevel(camera.getDuskOffset());
        time = getString(R.string.lightTurnsOnSunset, UserRepository.formatOffset(getActivity(), min));
        duskSeekbar.setText(time);
        // As with dawn, the label is set before the listener exists, so setting the progress here
        // triggers no callback.
        duskSeekbar.seekBar.setProgress(min);
        duskSeekbar.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String time = getString(R.string.lightTurnsOnSunset, UserRepository.formatOffset(getActivity(), progress));
                duskSeekbar.setText(time);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        motionPanel = root.findViewById(R.id.advancedSettingsWrapper);
        // Runs last because it reads both schedules, the switch, both help views and both
        // seekbars.
        updateControls(root);

        return root;
    }

    /**
     * root must be this fragment's view; the timeout views are looked up in it on every call,
     * while the other controls come from fields.
     */
    public void updateControls(View root) {
        // True when the weekday schedule records no motion and the weekend schedule is either
        // switched off or also records none. For example, weekday none, switch on and weekend
        // recording gives false, so the timeout controls stay active.
        boolean recordNothing = weekdaySchedule.isMotionNone()
                && (!scheduleSwitch.isChecked() || weekendSchedule.isMotionNone());

        // The warning is shown and the timeout picker dimmed when no schedule records motion
        if (!recordNothing) {
            // With the overlay hidden and full alpha, taps on the wrapper open the timeout
            // chooser. In the else branch the overlay is shown and takes the taps, opening only
            // the info dialog, and the wrapper is dimmed with its listener removed.
            root.findViewById(R.id.motionTimeoutBackground).setVisibility(View.GONE);
            root.findViewById(R.id.motionTimeoutBackground).setOnClickListener(null);
            root.findViewById(R.id.motionTimeoutWrapper).setAlpha(1f);
            root.findViewById(R.id.motionTimeoutWrapper).setOnClickListener(this);
        } else {
            root.findViewById(R.id.motionTimeoutBackground).setVisibility(View.VISIBLE);
            root.findViewById(R.id.motionTimeoutBackground).setOnClickListener(this);
            root.findViewById(R.id.motionTimeoutWrapper).setAlpha(0.5f);
            root.findViewById(R.id.motionTimeoutWrapper).setOnClickListener(null);
        }

        // && binds tighter than ||, so a weekday on-time at dusk is enough on its own, while the
        // weekend schedule counts only when the switch is checked.
        boolean showDuskSeekbar = weekdaySchedule.isOnTimeDusk()
                || scheduleSwitch.isChecked() && weekendSchedule.isOnTimeDusk();
        // When the seekbar is usable, its help view is fully opaque and ignores taps; when it is
        // not, the dimmed view opens an explanation dialog instead.
        if (showDuskSeekbar) {
            weekdayHelpButton.setOnClickListener(null);
            weekdayHelpButton.setAlpha(1f);
        } else {
            weekdayHelpButton.setOnClickListener(this);
            weekdayHelpButton.setAlpha(0.5f);
        }

        boolean showDawnSeekbar = weekdaySchedule.isOffTimeDawn()
                || scheduleSwitch.isChecked() && weekendSchedule.isOffTimeDawn();
        if (showDawnSeekbar) {
            weekendHelpButton.setOnClickListener(null);
            weekendHelpButton.setAlpha(1f);
        } else {
            weekendHelpButton.setOnClickListener(this);
            weekendHelpButton.setAlpha(0.5f);
        }

        // The seekbars follow the same flags as the help views, so a disabled seekbar always has a
        // tappable help view.
        duskSeekbar.seekBar.setEnabled(showDuskSeekbar);
        dawnSeekbar.seekBar.setEnabled(showDawnSeekbar);
    }

    @Override
    public void onScheduleChanged() {
        // A schedule edit can change which controls apply, so enablement is recomputed against the
        // current view.
        updateControls(getView());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once these are dropped after detach, any later call that touches camera or controller
        // sees null.
        controller = null;
        camera = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails here, at attach time, if the host does not implement SetupCallbacks; the
        // rethrow only replaces the message.
        try {
            // Save handle to the controller
            controller = (SetupCallbacks) context;
            // Get the camera being set up
            camera = controller.getCamera();
        } catch (ClassCastException e) {
            // Catch block will only run if the activity does not implement SetupController
            throw new ClassCastException("Must be SetupController instance");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.weekendSwitch:
                // Visibility follows isChecked and the title follows visibility, so the title
                // reads as a weekday schedule only while the weekend schedule is shown.
                scheduleContainer.setVisibility(scheduleSwitch.isChecked() ? View.VISIBLE : View.GONE);
                if (scheduleContainer.getVisibility() == View.VISIBLE) {
                    modeLabel.setText(R.string.weekdaySchedule);
                } else {
                    modeLabel.setText(R.string.schedule);
                }
                // The weekend schedule now enters or leaves the motion, dusk and dawn checks.
                updateControls(getView());
                break;
            case R.id.advancedSettingsSwitch:
                // The panel is flipped from its current visibility rather than from isChecked, so
                // each change of the switch toggles it.
                if (motionPanel.getVisibility() != View.VISIBLE) {
                    motionPanel.setVisibility(View.VISIBLE);
                } else {
                    motionPanel.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Only views given this listener in updateControls reach here, so the help and info dialogs
     * open only while their control is disabled.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dawnOffsetWrapper:
                DialogUtils.showMessageDialog(getActivity(), R.string.dawnOffset, R.string.dawnOffsetInfo, null);
                break;
            case R.id.duskOffsetWrapper:
                DialogUtils.showMessageDialog(getActivity(), R.string.duskOffset, R.string.duskOffsetInfo, null);
                break;
            case R.id.motionTimeoutBackground:
                DialogUtils.showMessageDialog(getActivity(), R.string.motionTimeout, R.string.motionTimeoutInfo, null);
                break;
            case R.id.motionTimeoutWrapper:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.motionTimeout);
                // The preselected choice is recovered from the label text. Text that contains the
                // thirty-second string gives 0, text that starts with the five-minute string gives
                // 1, and anything else gives 2, with the custom entry showing the current minutes.
                // For example, motionTimeout 900 labels the third option with 15.
                String s = timeoutLabel.getText().toString();
                String otherString = getString(R.string.custom);
                int checkedItem = 0;
                if (s.contains(getString(R.string.thirtySec))) {
                    checkedItem = 0;
                } else if (s.startsWith(getString(R.string.fiveMin))) {
                    checkedItem = 1;
                } else {
                    otherString = getString(R.string.customMinutes, motionTimeout / 60);
                    checkedItem = 2;
                }
                // The option order must match the which values handled below: 0 is thirty seconds,
                // 1 is five minutes and 2 is custom.
                final String[] options = {getString(R.string.thirtySec),
                        getString(R.string.fiveMin), otherString};

                builder.setSingleChoiceItems(new ArrayAdapter<>(getActivity(),
                                R.layout.item_setup_timeout_choice, options), checkedItem,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String string;
                                switch (which) {
                                    case 0:
                                        // Each branch dismisses the list first; the custom branch
                                        // then opens a second dialog.
                                        dialog.dismiss();
                                        motionTimeout = 30;
                                        string = getString(R.string.lightTurnsOffAfter,
                                                getString(R.string.thirtySec));
                                        timeoutLabel.setText(string);
                                        break;
                                    case 1:
                                        dialog.dismiss();
                                        // Stored as 300 seconds, and the 5 minutes derived from it
                                        // select the plural form.
                                        motionTimeout = 5 * 60;
                                        int minutes = motionTimeout / 60;
                                        String duration = getResources().getQuantityString(
                                                R.plurals.setup_timeout_minutes, minutes, minutes);
                                        string = getString(R.string.lightTurnsOffAfter, duration);
                                        timeoutLabel.setText(string);
                                        break;
                                    case 2:
                                        dialog.dismiss();

                                        final NumberPicker picker = new NumberPicker(getActivity());
                                        // Custom choices span 1 to 60 minutes, so motionTimeout
                                        // ends up between 60 and 3600 seconds.
                                        picker.setMinValue(1);
                                        picker.setMaxValue(60);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                                getActivity());
                                        builder.setView(picker);
                                        // The dialog is not cancelable, so it ends only through OK
                                        // or Cancel.
                                        builder.setCancelable(false);
                                        builder.setTitle(R.string.chooseMotionTimeoutTitle);
                                        builder.setPositiveButton(R.string.ok,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        String s = getResources().getQuantityString(
                                                                R.plurals.setup_timeout_minutes, picker.getValue(), picker.getValue());
                                                        // The picker value is read when OK is pressed; for
                                                        // 15, the timeout becomes 900 and the label shows
                                                        // the plural for 15 minutes.
                                                        motionTimeout = picker.getValue() * 60;
                                                        final String string = getString(R.string.lightTurnsOffAfter, s);
                                                        // The new text is set only after the label has faded
                                                        // out.
                                                        DeviceHelper.fadeOutThenRun(timeoutLabel,
                                                                new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        timeoutLabel.setText(string);
                                                                    }
                                                                });
                                                    }
                                                });
                                        builder.setNegativeButton(R.string.cancel,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Cancel leaves motionTimeout unchanged and redraws
                                                        // the label from it.
                                                        updateTimeoutLabel();
                                                    }
                                                });
                                        builder.show();
                                        break;
                                }
                            }
                        }
                );
                builder.show();
                break;

        }
    }

    /**
     * Rebuilds the timeout label. A value of 30 uses literal text and 300 uses the plural for 5
     * minutes. Any other value shows the camera's stored timeout divided by 60, which truncates,
     * so 90 gives 1.
     */
    public void updateTimeoutLabel() {
        String timeout;
        switch (motionTimeout) {
            case 30:
                timeout = getString(R.string.lightTurnsOffAfter, "30 seconds");
                timeoutLabel.setText(timeout);
                break;
            case 5 * 60:
                int min = motionTimeout / 60;
                String duration = getResources().getQuantityString(R.plurals.setup_timeout_minutes, min, min);
                timeout = getString(R.string.lightTurnsOffAfter, duration);
                timeoutLabel.setText(timeout);
                break;
            default:
                min = camera.getMotionTimeout() / 60;
                duration = getResources().getQuantityString(R.plurals.setup_timeout_minutes, min, min);
                timeout = getString(R.string.lightTurnsOffAfter, duration);
                timeoutLabel.setText(timeout);
                break;
        }
    }

    /**
     * Only view references are cleared here; camera and controller stay until onDetach, and
     * motionTimeout is kept.
     */
    public void onDestroyView() {
        super.onDestroyView();
        scheduleSwitch = null;
        weekdaySchedule = null;
        weekendSchedule = null;
        scheduleContainer = null;
        modeLabel = null;
        timeoutLabel = null;
        dawnSeekbar = null;
        duskSeekbar = null;
        weekdayHelpButton = null;
        weekendHelpButton = null;
        motionPanel = null;
    }
}
