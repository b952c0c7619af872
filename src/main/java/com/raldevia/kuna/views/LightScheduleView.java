/*
 * Lets the user edit a LightSchedule's on time, off time and motion mode through three tappable
 * rows. showSchedule copies the model into the row texts, and from then on those texts are the
 * working state. Dialogs change them, text watchers keep the off time in step with the on time and
 * notify the listener, and saveSchedule maps the texts back onto the model's flags by comparing
 * them with cached labels. Every constructor runs initView first, which inflates the rows and
 * loads the labels and motion options the other methods rely on.
 */
package com.raldevia.kuna.views;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.LightSchedule;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.DateFormatter;
import unnamed.TimeSetListener;

public class LightScheduleView extends LinearLayout implements View.OnClickListener {
    /**
     * Model being edited; showSchedule replaces it, and it stays null in the layout preview
     * because initView skips creating it there.
     */
    public LightSchedule schedule;

    public View onTimeRow;
    public TextView onTimeText;

    public View offTimeRow;
    public TextView offTimeText;

    public View motionRow;
    public TextView motionText;

    /**
     * Motion labels from R.array.motion_arrays; a label's position in this list is the motion
     * value, read with get in showSchedule and with indexOf in saveSchedule.
     */
    public ArrayList<String> motionOptions;

    public String getString2(int id) {
        return getContext().getString(id);
    }

    public String formatString(int id, Object... args) {
        return getContext().getString(id, args);
    }

    /**
     * Builds the child views and caches strings; every constructor calls it, so the rows are wired
     * before showSchedule or onClick can run.
     */
    public final void initView() {
        inflate(getContext(), R.layout.view_light_schedule, this);

        // isInEditMode is true in the layout editor preview, where no model is built.
        if (!isInEditMode())
            schedule = new LightSchedule();


        onTimeRow = findViewById(R.id.onTimeRow);
        onTimeRow.setOnClickListener(this);

        onTimeText = (TextView)findViewById(R.id.onTimeText);
        onTimeText.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so clickability is switched off again right
        // after; taps on the text then reach the enclosing row, whose id is what onClick switches
        // on.
        onTimeText.setClickable(false);

        offTimeRow = findViewById(R.id.offTimeRow);
        offTimeRow.setOnClickListener(this);

        offTimeText = (TextView)findViewById(R.id.offTimeText);
        offTimeText.setOnClickListener(this);
        offTimeText.setClickable(false);

        motionRow = findViewById(R.id.motionRow);
        motionRow.setOnClickListener(this);

        motionText = (TextView)findViewById(R.id.motionText);
        motionText.setOnClickListener(this);
        motionText.setClickable(false);

        // The row texts are compared with these cached labels to tell none, dawn and dusk apart
        // from a formatted custom time.
        noneLabel = getString2(R.string.none);
        dawnLabel = getString2(R.string.dawn);
        duskLabel = getString2(R.string.dusk);
        customLabel = getString2(R.string.custom_2);

        motionOptions = new ArrayList<>();

        Collections.addAll(motionOptions, getResources().getStringArray(R.array.motion_arrays));

    }

    public LightScheduleView(Context context) {
        super(context);

        initView();
    }

    public LightScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public LightScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Renders the model into the three texts: no schedule, or light on by default, shows none for
     * both times and greys out the off row; otherwise each time shows dusk or dawn, or its
     * formatted time of day.
     */
    public void showSchedule(LightSchedule schedule) {
        this.schedule = schedule;

        if (this.schedule.isNoSchedule() || this.schedule.isLightOnByDefault()) {
            onTimeText.setText(R.string.none);
            offTimeText.setText(R.string.none);
            offTimeRow.setEnabled(false);
            offTimeRow.setAlpha(0.5f);
        } else {
            if (this.schedule.isUseDusk()) {
                onTimeText.setText(R.string.dusk);
            } else {
                onTimeText.setText(formatString(R.string.timeFormatted, DateFormatter.formatTimeOfDay(this.schedule.getOnTime())));
            }

            if (this.schedule.isUseDawn()) {
                offTimeText.setText(R.string.dawn);
            } else {
                offTimeText.setText(formatString(R.string.timeFormatted, DateFormatter.formatTimeOfDay(this.schedule.getOffTime())));
            }
        }

        // The watchers are attached only after the texts are set, so the first fill does not
        // trigger them or the listener.
        onTimeText.addTextChangedListener(onTimeWatcher);
        offTimeText.addTextChangedListener(offTimeWatcher);

        // getMotion is used as an index into motionOptions, so it must lie within the array's
        // bounds.
        motionText.setText(motionOptions.get(this.schedule.getMotion()));
    }

    /**
     * Writes the row texts back into the model's flags; a custom time only clears the dusk or dawn
     * and no-schedule flags, the time values themselves are not read from the text.
     */
    public void saveSchedule() {
        if (schedule.isLightOnByDefault()) {
            // Returning here also skips the motion update at the end, so a light-on-by-default
            // schedule keeps its stored motion.
            return;
        } else {
            // On time
            String onTimeString = onTimeText.getText().toString();
            if (onTimeString.equals(noneLabel)) {
                schedule.setUseDusk(false);
                schedule.setNoSchedule(true);
            } else if (onTimeString.equals(duskLabel)) {
                schedule.setUseDusk(true);
                schedule.setNoSchedule(false);
            } else {
                schedule.setUseDusk(false);
                schedule.setNoSchedule(false);
            }

            // Off time
            String offTimeString = offTimeText.getText().toString();

            // The off-time branch sets noSchedule last, so its result wins: on time none with off
            // time dawn ends with noSchedule false.
            if (offTimeString.equals(noneLabel)) {
                schedule.setUseDawn(false);
                schedule.setNoSchedule(true);
            } else if (offTimeString.equals(dawnLabel)) {
                schedule.setUseDawn(true);
                schedule.setNoSchedule(false);
            } else {
                schedule.setUseDawn(false);
                schedule.setNoSchedule(false);
            }
        }

        // A text matching no option gives -1 from indexOf, and that value is passed to setMotion
        // as is.
        int motion = motionOptions.indexOf(motionText.getText().toString());

        schedule.setMotion(motion);
    }

    public boolean isLightOnByDefault() {
        return schedule.isLightOnByDefault();
    }

    public boolean isOnTimeDusk() {
        return onTimeText.getText().toString().equals(duskLabel);
    }

    public boolean isOffTimeDawn() {
        return offTimeText.getText().toString().equals(dawnLabel);
    }

    public boolean isMotionNone() {
        return motionText.getText().toString().equals(noneLabel);
    }

    /**
     * Updates the model flag, disables all three rows and fades them to half alpha when the light
     * is on by default (full alpha and enabled otherwise), then re-renders through showSchedule,
     * which shows none for both times in that case.
     */
    public void setLightOnByDefault(boolean lightOnByDefault) {
        schedule.setLightOnByDefault(lightOnByDefault);

        boolean isEnabled = !lightOnByDefault;
        float newAlpha = isEnabled ? 1.0f : 0.5f;

        // enable or disable clicking
        onTimeRow.setEnabled(isEnabled);
        onTimeRow.setAlpha(newAlpha);

        offTimeRow.setEnabled(isEnabled);
        offTimeRow.setAlpha(newAlpha);

        motionRow.setEnabled(isEnabled);
        motionRow.setAlpha(newAlpha);

        showSchedule(schedule);
    }

    /**
     * Single callback, held in listener, fired after on or off text changes and after a motion
     * pick; listener may be null, and each caller checks for that.
     */
    public interface ScheduleChangeListener {
        public void onScheduleChanged();
    }

    public ScheduleChangeListener listener;

    public void setListener(ScheduleChangeListener listener) {
        this.listener = listener;
    }

    /**
     * time is read as seconds into the day: 45900 gives hours 45900 / 3600 = 12 and minutes 765 %
     * 60 = 45, so the picker opens at 12:45 in 12-hour mode; on is handed to TimeSetListener
     * together with the view.
     */
    public static void showTimePicker(final LightScheduleView view, int time, final boolean on) {
        int hours = time / 3600;
        int minutes = time/60 % 60;

        TimePickerDialog picker = new TimePickerDialog(view.getContext(), new TimeSetListener(view, on), hours, minutes, false);

        picker.show();
    }

    // watches for updates to the on time to keep the off time in step with it.
    // no on time means no off time; a dusk or custom on time needs an off time

    public TextWatcher onTimeWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Runs after every on-time text change, including the ones made by the on-time dialog.
        @Override
        public void afterTextChanged(Editable editable) {
            // get the on/off time
            String onTime = onTimeText.getText().toString();
            String offTime = offTimeText.getText().toString();

            // check if on time is none

            if (onTime.equals(noneLabel)) {

                // set the off time to none and disable the off time
                offTimeText.setText(onTime);
                // The preceding setText has already forced the off time to none, so its row is
                // disabled; that setText also fires offTimeWatcher, so the listener is called
                // twice for this change.
                offTimeRow.setEnabled(false);
                offTimeRow.setAlpha(0.5f);

            } else if (onTime.equals(duskLabel) || onTime.contains(getString2(R.string.custom_2))) {

                // if the on time is dusk or is a custom time and the off time is none,
                // then set the off time to dawn and enable the off time row

                if (offTime.equals(noneLabel)) {
                    // An existing dawn or custom off time is kept; only a none off time is
                    // replaced with dawn, so a dusk or custom on time gets an off time.
                    offTimeText.setText(dawnLabel);

                    offTimeRow.setEnabled(true);
                    offTimeRow.setAlpha(1.0f);
                }
            }

            if (listener != null)
                listener.onScheduleChanged();

        }
    };

    /**
     * Off-time changes need no follow-up here; they only notify the listener.
     */
    public TextWatcher offTimeWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (listener != null)
                listener.onScheduleChanged();

        }
    };

    public String noneLabel;
    public String dawnLabel;
    public String duskLabel;
    public String customLabel;

    /**
     * Clicks arrive from the three rows, since the texts inside them are not clickable; each case
     * opens a single-choice dialog preselected on the current value.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // get a list of options, then get the current selected choice
            case R.id.motionRow: {
                String currentValue = motionText.getText().toString();
                // If the text matches no option, indexOf gives -1 and the dialog opens with
                // nothing checked.
                int currentIndex = motionOptions.indexOf(currentValue);

                ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.row_single_choice_dialog, motionOptions);

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setSingleChoiceItems(adapter, currentIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                        // The motion text has no watcher, so the listener is notified here
                        // directly.
                        motionText.setText(motionOptions.get(i));

                        if (listener != null)
                            listener.onScheduleChanged();

                    }
                });

                builder.setTitle(R.string.change_motion_mode);
                builder.show();
            } break;

            // get a list of options, then get the current selected choice
            case R.id.offTimeRow: {

                String currentValue = offTimeText.getText().toString();
                int currentIndex;
                String customOffTime;

                // Maps the current text to a dialog position: none 0, dawn 1, anything else 2;
                // only in that last case does the third entry show the formatted off time instead
                // of the custom label.
                if (currentValue.equals(noneLabel))
                {
                    currentIndex = 0;
                    customOffTime = customLabel;
                } else if (currentValue.equals(dawnLabel)) {
                    currentIndex = 1;
                    customOffTime = customLabel;
                } else {
                    currentIndex = 2;
                    customOffTime = formatString(R.string.timeFormatted, DateFormatter.formatTimeOfDay(schedule.getOffTime()));
                }

                final String[] items = new String[] { noneLabel, dawnLabel, customOffTime };

                ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), R.layout.row_single_choice_dialog, items) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);

                        if (isEnabled(position)) {
                            view.setAlpha(1.0f);
                        } else {
                            view.setAlpha(0.5f);
                        }

                        return view;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        // Position 0 (none) can't be picked for the off time, and getView fades it
                        // to match; areAllItemsEnabled returning false makes the list check
                        // isEnabled for each item.
                        return position > 0; // disable NONE
                    }

                    @Override
                    public boolean areAllItemsEnabled() {
                        return false;
                    }

                };

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setSingleChoiceItems(adapter, currentIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                        // The third entry opens the time picker instead of setting text; false
                        // marks it as the off time.
                        if (i == 2) {
                            showTimePicker(LightScheduleView.this, schedule.getOffTime(), false);
                        } else {
                            offTimeText.setText(items[i]);
                        }
                    }
                });

                builder.setTitle(R.string.change_off_time);
                builder.show();
            } break;

            // get a list of options, then get the current selected choice
            case R.id.onTimeRow: {

                String currentValue = onTimeText.getText().toString();
                int currentIndex;
                String customOnTime;

                // Same mapping as for the off time, with dusk at 1; here none stays selectable,
                // and picking it sets the off time to none through onTimeWatcher.
                if (currentValue.equals(noneLabel))
                {
                    currentIndex = 0;
                    customOnTime = customLabel;

                } else if (currentValue.equals(duskLabel)) {
                    currentIndex = 1;
                    customOnTime = customLabel;

                } else {
                    currentIndex = 2;
                    customOnTime = formatString(R.string.timeFormatted, DateFormatter.formatTimeOfDay(schedule.getOnTime()));
                }

                final String[] items = new String[] { noneLabel, duskLabel, customOnTime };

                ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), R.layout.row_single_choice_dialog, items);

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setSingleChoiceItems(adapter, currentIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                        if (i == 2) {
                            showTimePicker(LightScheduleView.this, schedule.getOnTime(), true);
                        } else {
                            // Setting the text triggers onTimeWatcher, which adjusts the off time
                            // and notifies the listener.
                            onTimeText.setText(items[i]);
                        }
                    }
                });

                builder.setTitle(R.string.change_on_time);
                builder.show();
            } break;
        }
    }
}
