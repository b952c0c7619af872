/*
 * Edits how a camera's light behaves: weekday and weekend schedules, dusk and dawn offsets, motion
 * timeout and motion sensitivity. onCreate shows schedules cached in LightSchedules when both are
 * present and otherwise shows the loading dialog. In either case it requests fresh schedules, and
 * onLightSchedulesLoaded fills the views with them. The Save action copies the schedule views into
 * the camera and sends them with saveLightSchedules. On a successful CameraListener result,
 * onCameraEvent copies the slider and timeout values into the camera and sends a
 * SettingsUpdateTask, whose outcome onTaskResult reports. updateControls recomputes which rows are
 * active whenever a schedule or the custom-schedule switch changes, and conflict errors go to the
 * RetryHandler's update dialog.
 */
package com.raldevia.kuna.activities.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.LightSchedule;
import com.raldevia.kuna.views.IconSeekbarView;
import com.raldevia.kuna.views.LightScheduleView;

import java.util.Objects;

import unnamed.AppConfig;
import unnamed.AppHelper;
import unnamed.ApiResponse;
import unnamed.CameraListener;
import unnamed.CameraQueries;
import unnamed.CameraTask;
import unnamed.DeviceHelper;
import unnamed.DialogUtils;
import unnamed.GreetingUtils;
import unnamed.LightSchedules;
import unnamed.LightTask;
import unnamed.LoadingDialog;
import unnamed.RetryHandler;
import unnamed.SettingsUpdateTask;
import unnamed.TaskFactory;
import unnamed.ThemeColors;
import unnamed.TutorialDialogFragment;
import unnamed.TutorialOverlay;
import unnamed.UserRepository;

public class LightSettingsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, LightTask.Callback, CameraListener.CameraCallback, View.OnClickListener, CameraTask.Callback, LightScheduleView.ScheduleChangeListener, SeekBar.OnSeekBarChangeListener, DialogInterface.OnDismissListener {
    public Switch customScheduleSwitch;
    public Camera camera;
    public LoadingDialog progressDialog;
    public LightScheduleView weekdaySchedule;
    public LightScheduleView weekendSchedule;
    public TextView statusText;
    public View scheduleContainer;
    public Switch lightOnByDefaultSwitch;
    public View scheduleSwitchRow;
    public IconSeekbarView duskSeekBar;
    public IconSeekbarView dawnSeekBar;
    public View duskRow;
    public View dawnRow;
    public View sensitivityRow;
    public SeekBar sensitivitySeekBar;
    public TextView sensitivityText;
    public TextView motionTimeoutText;
    /**
     * Motion timeout in seconds as edited here: 30, 300, or a custom 1 to 60 minutes times 60. It
     * starts from the camera's value and is copied back into the camera only in onCameraEvent.
     */
    public int motionTimeout;
    public AppConfig preferences;
    /**
     * Shows the update dialog when a request comes back with a conflict; it is created at the end
     * of onCreate.
     */
    public RetryHandler settingsSync;

    /**
     * Closes the loading dialog opened when Save was pressed, then shows either a success message
     * or the API error.
     */
    @Override
    public void onTaskResult(CameraTask cameraTask, Camera camera) {
        this.progressDialog.dismiss();
        if (!((ApiResponse) cameraTask).hasError()) {
            DialogUtils.showMessageDialog(this, R.string.chime_settings_save_success, R.string.success, null);
        } else {
            DialogUtils.showApiError(this, R.string.error_update_camera_settings, cameraTask);
        }
    }

    @Override
    public void onScheduleChanged() {
        updateControls();
    }

    /**
     * Recomputes from the two schedule views which rows are active. The weekend schedule counts
     * only while the custom-schedule switch is on; otherwise the weekday schedule alone decides.
     * Inactive rows are dimmed to 0.5 alpha and get this activity as click listener, so tapping
     * them opens an explanation in onClick. Active rows lose that listener.
     */
    public void updateControls() {
        boolean motionEnabled;
        // Motion is off only if the weekday schedule has no motion and the weekend schedule is
        // either ignored or also has none. For example, weekday with no motion, weekend with
        // motion and the switch on gives motionEnabled = true.
        if (this.weekdaySchedule.isMotionNone() && (!this.customScheduleSwitch.isChecked() || this.weekendSchedule.isMotionNone())) {
            motionEnabled = false;
        } else {
            motionEnabled = true;
        }
        View infoButton = findViewById(R.id.infoScheduleButton);
        if (motionEnabled) {
            infoButton.setVisibility(8);
            infoButton.setOnClickListener(null);
            findViewById(R.id.motionTimeoutLayout).setAlpha(1.0f);
            findViewById(R.id.motionTimeoutLayout).setOnClickListener(this);
            this.sensitivitySeekBar.setEnabled(true);
            this.sensitivityText.setVisibility(0);
            this.sensitivityRow.setAlpha(1.0f);
            this.sensitivityRow.setOnClickListener(null);
            // The intro is recorded as seen in preferences and committed before the
            // TutorialDialogFragment is shown.
            if (GreetingUtils.shouldShowLightMotionIntro(this.preferences, this.camera.isSightOn(), motionEnabled, this.camera.isDoorbell())) {
                Objects.requireNonNull(this.preferences);
                AppConfig.prefsEditor.putBoolean("introducedToLightMotionSensitivityKey", true);
                AppConfig.prefsEditor.commit();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                new TutorialDialogFragment().show(transaction, null);
            }
        } else {
            // The info button is visible only while motion is off; tapping it opens the always-on
            // tutorial message in onClick.
            infoButton.setVisibility(0);
            infoButton.setOnClickListener(this);
            findViewById(R.id.motionTimeoutLayout).setAlpha(0.5f);
            this.sensitivitySeekBar.setEnabled(false);
            this.sensitivityText.setVisibility(8);
            this.sensitivityRow.setAlpha(0.5f);
            this.sensitivityRow.setOnClickListener(this);
        }
        // Dusk is usable when the weekday schedule turns on at dusk, or when the custom switch is
        // on and the weekend schedule does; the ternary gives false only if neither holds.
        boolean duskEnabled = (!this.weekdaySchedule.isOnTimeDusk() && !(this.customScheduleSwitch.isChecked() && this.weekendSchedule.isOnTimeDusk())) ? false : true;
        if (duskEnabled) {
            this.duskRow.setOnClickListener(null);
            this.duskRow.setAlpha(1.0f);
        } else {
            this.duskRow.setOnClickListener(this);
            this.duskRow.setAlpha(0.5f);
        }
        // Same rule for the dawn row, using each schedule's off time.
        boolean dawnEnabled = (!this.weekdaySchedule.isOffTimeDawn() && !(this.customScheduleSwitch.isChecked() && this.weekendSchedule.isOffTimeDawn())) ? false : true;
        if (dawnEnabled) {
            this.dawnRow.setOnClickListener(null);
            this.dawnRow.setAlpha(1.0f);
        } else {
            this.dawnRow.setOnClickListener(this);
            this.dawnRow.setAlpha(0.5f);
        }
        // Only the inner seek bars are disabled; the row views stay clickable so they can show the
        // explanation dialog.
        this.duskSeekBar.seekBar.setEnabled(duskEnabled);
        this.dawnSeekBar.seekBar.setEnabled(dawnEnabled);
        // When both schedules are light-on-by-default, the schedule views are hidden and the
        // custom switch is disabled. If lightOnByDefaultSwitch was off, checking it here runs
        // onCheckedChanged, because its listener is attached in onCreate.
        if (this.weekdaySchedule.isLightOnByDefault() && this.weekendSchedule.isLightOnByDefault()) {
            setScheduleVisibility(8);
            this.customScheduleSwitch.setEnabled(false);
            this.scheduleSwitchRow.setAlpha(0.5f);
            this.lightOnByDefaultSwitch.setChecked(true);
        }
        // Doorbells hide the light-on-by-default row and the schedule chevrons.
        if (this.camera.isDoorbell()) {
            findViewById(R.id.light_on_by_default_row).setVisibility(8);
            this.weekdaySchedule.findViewById(R.id.chevron).setVisibility(8);
            this.weekendSchedule.findViewById(R.id.chevron).setVisibility(8);
        }
    }

    /**
     * On success, reloads the schedules from the returned camera and copies dusk, dawn, timeout
     * and sensitivity from the controls into it before sending SettingsUpdateTask, so these values
     * travel together with the schedules. On error the loading dialog closes; a conflict opens the
     * RetryHandler update dialog, and any other error shows an API error.
     */
    @Override
    public void onCameraEvent(CameraListener cameraListener, Camera camera) {
        if (!((ApiResponse) cameraListener).hasError()) {
            loadSchedules(camera);
            int progress = this.duskSeekBar.seekBar.getProgress();
            int progress2 = this.dawnSeekBar.seekBar.getProgress();
            camera.setDuskOffset(UserRepository.levelToOffset(progress));
            camera.setDawnOffset(UserRepository.levelToOffset(progress2));
            camera.setMotionTimeout(this.motionTimeout);
            // The seek bar shows sensitivity as a percentage, the camera stores an inverted 0-255 value
            camera.setSensitivity(((100 - this.sensitivitySeekBar.getProgress()) * 255) / 100);
            new SettingsUpdateTask(this, TaskFactory.getToken(this), camera, this).execute();
            return;
        }
        this.progressDialog.dismiss();
        if (((ApiResponse) cameraListener).isConflict()) {
            this.settingsSync.showUpdateDialog();
        } else {
            DialogUtils.showApiError(this, R.string.error_update_camera_settings, cameraListener);
        }
    }

    /**
     * The custom switch is turned on only when the weekday and weekend schedules differ. When its
     * state changes, setChecked runs onCheckedChanged, and that calls updateControls before the
     * views below are filled. For this reason the callers call updateControls again afterwards.
     */
    public final void loadSchedules(Camera camera) {
        if (camera.getWeekdaySchedule().equals(camera.getWeekendSchedule())) {
            this.customScheduleSwitch.setChecked(false);
        } else {
            this.customScheduleSwitch.setChecked(true);
        }
        this.weekdaySchedule.showSchedule(camera.getWeekdaySchedule());
        this.weekendSchedule.showSchedule(camera.getWeekendSchedule());
    }

    /**
     * Called from onCreate, from onDismiss and after schedules load; GreetingUtils decides whether
     * the tutorial applies. motionEnabled uses the same rule as updateControls. The flag is
     * committed first and the sensitivity row is scrolled into view with requestChildFocus. The
     * overlay starts only if addTarget left at least one target.
     */
    public void showSensitivityTutorial() {
        boolean motionEnabled = !this.weekdaySchedule.isMotionNone() || (this.customScheduleSwitch.isChecked() && !this.weekendSchedule.isMotionNone());
        if (GreetingUtils.shouldShowLightMotionTutorial(this.preferences, this.camera.isSightOn(), motionEnabled, this.camera.isDoorbell())) {
            Objects.requireNonNull(this.preferences);
            AppConfig.prefsEditor.putBoolean("lightMotionSensitivityTutorial", true);
            AppConfig.prefsEditor.commit();
            View sensitivityLayout = findViewById(R.id.motionSensitivityLayout);
            sensitivityLayout.getParent().requestChildFocus(sensitivityLayout, sensitivityLayout);
            String string = getString(R.string.done);
            ThemeColors themeColors = new ThemeColors();
            TutorialOverlay tutorialOverlay = new TutorialOverlay(this);
            tutorialOverlay.colors = themeColors;
            tutorialOverlay.addTarget(findViewById(R.id.statusImage), getString(R.string.scroll_up_tutorial), string);
            if (tutorialOverlay.targets.size() > 0) {
                tutorialOverlay.start();
            }
        }
    }

    /**
     * Listener order matters here. The sensitivity listener is attached before setProgress so that
     * its label gets filled. The dusk and dawn listeners are attached only after their first text
     * and progress are set.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_light_settings);
        this.camera = CameraQueries.findCameraBySerial(getIntent().getStringExtra("camera_id"));
        this.preferences = AppConfig.getInstance(getApplicationContext());
        this.lightOnByDefaultSwitch = (Switch) findViewById(R.id.light_on_by_default);
        this.lightOnByDefaultSwitch.setOnCheckedChangeListener(this);
        this.sensitivityRow = findViewById(R.id.motionSensitivityLayout);
        this.sensitivitySeekBar = (SeekBar) findViewById(R.id.motionSensitivity);
        this.sensitivityText = (TextView) findViewById(R.id.motionSensitivityLabel);
        // The sensitivity row is shown only for cameras that are sight-on and not doorbells, and
        // only those get this listener on the seek bar.
        if (this.camera.isSightOn() && !this.camera.isDoorbell()) {
            this.sensitivityRow.setVisibility(0);
            this.sensitivitySeekBar.setOnSeekBarChangeListener(this);
        } else {
            this.sensitivityRow.setVisibility(8);
        }
        // Runs after the listener is attached, so onProgressChanged writes the starting value into
        // sensitivityText.
        this.sensitivitySeekBar.setProgress(AppHelper.brightnessToPercent(this.camera.getSensitivity()));
        this.duskRow = findViewById(R.id.duskLabel);
        this.dawnRow = findViewById(R.id.dawnLabel);
        this.motionTimeoutText = (TextView) findViewById(R.id.motionTimeoutLabel);
        this.motionTimeout = this.camera.getMotionTimeout();
        updateMotionTimeoutText();
        this.duskSeekBar = (IconSeekbarView) findViewById(R.id.seekBarDusk);
        // Both offset sliders have 25 positions, 0 to 24, converted to and from camera offsets by
        // UserRepository.
        this.duskSeekBar.seekBar.setMax(24);
        int duskLevel = UserRepository.offsetToLevel(this.camera.getDuskOffset());
        String string = getString(R.string.turn_light_on_at, new Object[]{UserRepository.formatOffset(this, duskLevel)});
        this.duskSeekBar.setText(string);
        this.duskSeekBar.seekBar.setProgress(duskLevel);
        // Only the label follows the slider here; the offset is read from the progress when the
        // settings are sent in onCameraEvent.
        this.duskSeekBar.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Activity activity = LightSettingsActivity.this;
                String string = activity.getString(R.string.turn_light_on_at, new Object[]{UserRepository.formatOffset(activity, progress)});
                LightSettingsActivity.this.duskSeekBar.setText(string);
            }
        });
        this.dawnSeekBar = (IconSeekbarView) findViewById(R.id.seekBarDawn);
        this.dawnSeekBar.seekBar.setMax(24);
        int dawnLevel = UserRepository.offsetToLevel(this.camera.getDawnOffset());
        this.dawnSeekBar.seekBar.setProgress(dawnLevel);
        String string2 = getString(R.string.turn_light_off_at, new Object[]{UserRepository.formatOffset(this, dawnLevel)});
        this.dawnSeekBar.setText(string2);
        this.dawnSeekBar.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Activity activity = LightSettingsActivity.this;
                String string = activity.getString(R.string.turn_light_off_at, new Object[]{UserRepository.formatOffset(activity, progress)});
                LightSettingsActivity.this.dawnSeekBar.setText(string);
            }
        });
        this.statusText = (TextView) findViewById(R.id.statusLabel);
        this.progressDialog = new LoadingDialog(this);
        this.scheduleContainer = findViewById(R.id.scheduleContainer);
        this.customScheduleSwitch = (Switch) findViewById(R.id.scheduleSwitch);
        this.customScheduleSwitch.setOnCheckedChangeListener(this);
        this.scheduleSwitchRow = findViewById(R.id.scheduleSwitchRow);
        this.weekdaySchedule = (LightScheduleView) findViewById(R.id.weekdayScheduleView);
        this.weekendSchedule = (LightScheduleView) findViewById(R.id.weekendScheduleView);
        this.weekdaySchedule.setListener(this);
        this.weekendSchedule.setListener(this);
        // Cached schedules 1 and 2 fill the weekday and weekend views at once. If either is
        // missing, the loading dialog stays up until onLightSchedulesLoaded closes it.
        LightSchedule schedule = LightSchedules.getSchedule(this.camera.getSerialNumber(), 1);
        LightSchedule schedule2 = LightSchedules.getSchedule(this.camera.getSerialNumber(), 2);
        if (schedule == null || schedule2 == null) {
            this.progressDialog.show();
        } else {
            this.camera.setWeekdaySchedule(schedule);
            this.camera.setWeekendSchedule(schedule2);
            loadSchedules(this.camera);
            updateControls();
        }
        showSensitivityTutorial();
        ((ApiResponse) TaskFactory.fetchLightSchedules(this, this.camera, this)).execute();
        // Used by the conflict branches of onLightSchedulesLoaded and onCameraEvent.
        this.settingsSync = new RetryHandler(this.camera, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the Save action; 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
        menu.add(0, R.id.actionSave, 100, R.string.save_settings).setShowAsAction(1);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this activity from both schedule views so that they no longer call
        // onScheduleChanged on it after destruction.
        this.weekdaySchedule.setListener(null);
        this.weekendSchedule.setListener(null);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Gives the sensitivity tutorial another chance whenever a dialog reporting to this
        // listener closes.
        showSensitivityTutorial();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returns false for any other item so the default handling applies.
        if (menuItem.getItemId() != R.id.actionSave) {
            return false;
        }
        this.progressDialog.show();
        // saveSchedule stores the view's edits in its schedule field, which is then copied to the
        // camera.
        this.weekdaySchedule.saveSchedule();
        this.camera.setWeekdaySchedule(this.weekdaySchedule.schedule);
        // The weekend gets the weekday schedule when custom schedules are off or the weekend view
        // is light-on-by-default. For example, with the switch off both days send the weekday
        // schedule and any weekend edits are dropped.
        if (!this.customScheduleSwitch.isChecked() || this.weekendSchedule.isLightOnByDefault()) {
            this.camera.setWeekendSchedule(this.weekdaySchedule.schedule);
        } else {
            this.weekendSchedule.saveSchedule();
            this.camera.setWeekendSchedule(this.weekendSchedule.schedule);
        }
        ((ApiResponse) TaskFactory.saveLightSchedules(this, this.camera, this)).execute();
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The dusk and dawn bars have their own listeners, so only the sensitivity bar reaches
        // here; its label shows the raw progress.
        if (seekBar.getId() == R.id.motionSensitivity) {
            this.sensitivityText.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Closes the loading dialog first. On success it may show the sensitivity tutorial, then fills
     * the views and recomputes the controls. A conflict opens the update dialog, and any other
     * error shows an API error dialog.
     */
    @Override
    public void onLightSchedulesLoaded(LightTask lightTask, Camera camera) {
        this.progressDialog.dismiss();
        ApiResponse response = (ApiResponse) lightTask;
        if (!response.hasError()) {
            showSensitivityTutorial();
            loadSchedules(camera);
            updateControls();
        } else if (response.isConflict()) {
            this.settingsSync.showUpdateDialog();
        } else {
            DialogUtils.showApiError(this, R.string.error_update_camera_settings, lightTask);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The dusk, dawn, sensitivity and info views have this listener only while updateControls
     * marks their feature inactive, and each shows a message. The motion timeout row opens a
     * chooser instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dawnLabel:
                DialogUtils.showMessageDialog(this, R.string.why_use_dawn, R.string.why_use_dawn_text, null);
                break;

            case R.id.duskLabel:
                DialogUtils.showMessageDialog(this, R.string.why_use_dusk, R.string.why_use_dusk_text, null);
                break;

            case R.id.motionSensitivity:
            case R.id.motionSensitivityLayout:
                DialogUtils.showMessageDialog(this, R.string.motion_sensitivity_tutorial_title, R.string.motion_sensitivity_tutorial_text, null);
                break;

            case R.id.infoScheduleButton:
                DialogUtils.showMessageDialog(this, R.string.always_on_tutorial_title, R.string.always_on_tutorial_text, null);
                break;

            case R.id.motionTimeoutLayout:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.always_on_tutorial_title);

                String currentMotionTimeoutText = this.motionTimeoutText.getText().toString();
                String string = getString(R.string.custom);
                // Index 2 is the custom entry; it stays preselected unless the shown text matches
                // 30 seconds or 5 minutes.
                int checkedItem = 2;

                // Preselect the option matching the currently shown timeout
                if (currentMotionTimeoutText.contains(getString(R.string.seconds30))) {
                    checkedItem = 0;
                } else if (currentMotionTimeoutText.startsWith(getString(R.string.minutes5))) {
                    checkedItem = 1;
                } else {
                    // For a custom timeout, the third entry shows its minutes, e.g. motionTimeout
                    // 600 gives 600 / 60 = 10.
                    string = getString(R.string.minutes, new Object[]{Integer.valueOf(this.motionTimeout / 60)});
                }

                builder.setSingleChoiceItems(
                        new ArrayAdapter<>(this, R.layout.select_dialog_item_material,
                                new String[]{getString(R.string.seconds30),
                                        getString(R.string.minutes5), string}),
                        checkedItem, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Each choice dismisses the chooser and sets motionTimeout in
                                // seconds; nothing is sent to the camera until Save.
                                if (which == 0) {
                                    dialog.dismiss();
                                    LightSettingsActivity.this.motionTimeout = 30;
                                    String formatted = LightSettingsActivity.this.getString(R.string.timeout_formatted, LightSettingsActivity.this.getString(R.string.seconds30));
                                    LightSettingsActivity.this.motionTimeoutText.setText(formatted);
                                } else if (which == 1) {
                                    dialog.dismiss();
                                    // 300 seconds is 5 minutes, and the label uses the plural
                                    // resource for 5.
                                    LightSettingsActivity.this.motionTimeout = 300;
                                    int minutes = 300 / 60;
                                    String minutesText = LightSettingsActivity.this.getResources().getQuantityString(R.plurals.frequency_minutes, minutes, Integer.valueOf(minutes));
                                    String formatted = LightSettingsActivity.this.getString(R.string.timeout_formatted, minutesText);
                                    LightSettingsActivity.this.motionTimeoutText.setText(formatted);
                                } else if (which == 2) {
                                    dialog.dismiss();

                                    // The custom picker offers 1 to 60 minutes.
                                    final NumberPicker picker = new NumberPicker(LightSettingsActivity.this);
                                    picker.setMinValue(1);
                                    picker.setMaxValue(60);

                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(LightSettingsActivity.this);
                                    builder1.setView(picker);
                                    // The picker dialog can't be closed by back or outside taps,
                                    // so it ends only through OK or Cancel.
                                    builder1.setCancelable(false);
                                    builder1.setTitle(R.string.select_custom_timeout);
                                    builder1.setPositiveButton(R.string.ok,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    String minutesText = LightSettingsActivity.this.getResources().getQuantityString(R.plurals.frequency_minutes, picker.getValue(), Integer.valueOf(picker.getValue()));
                                                    // Stored in seconds, e.g. picking 15 gives 900.
                                                    LightSettingsActivity.this.motionTimeout = picker.getValue() * 60;

                                                    final String formatted = LightSettingsActivity.this.getString(R.string.timeout_formatted, minutesText);
                                                    Runnable runnable = new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            LightSettingsActivity.this.motionTimeoutText.setText(formatted);
                                                        }
                                                    };
                                                    // The label update is handed to
                                                    // DeviceHelper.runOnView together with the label
                                                    // view.
                                                    DeviceHelper.runOnView(LightSettingsActivity.this.motionTimeoutText, runnable);
                                                }
                                            });
                                    builder1.setNegativeButton(R.string.cancel,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Cancel leaves motionTimeout unchanged and rebuilds
                                                    // the label from the stored values.
                                                    LightSettingsActivity.this.updateMotionTimeoutText();
                                                }
                                            });
                                    builder1.show();
                                }
                            }
                        });
                builder.show();
                break;
        }
    }

    /**
     * Builds the timeout label. The values 30 and 300 get fixed texts, the 30-second one from a
     * literal string. Any other value is shown from the camera's stored timeout rather than from
     * motionTimeout, e.g. a stored 600 shows 10 minutes. Integer division drops leftover seconds,
     * so 90 shows 1 minute.
     */
    public void updateMotionTimeoutText() {
        if (this.motionTimeout == 30) {
            String formatted = getString(R.string.timeout_formatted, "30 seconds");
            this.motionTimeoutText.setText(formatted);
        } else if (this.motionTimeout == 300) {
            final int minutes = this.motionTimeout / 60;
            String minutesText = getResources().getQuantityString(R.plurals.frequency_minutes, minutes, Integer.valueOf(minutes));
            final String formatted = getString(R.string.timeout_formatted, minutesText);
            this.motionTimeoutText.setText(formatted);
        } else {
            final int minutes = this.camera.getMotionTimeout() / 60;
            String minutesText = getResources().getQuantityString(R.plurals.frequency_minutes, minutes, Integer.valueOf(minutes));
            final String formatted = getString(R.string.timeout_formatted, minutesText);
            this.motionTimeoutText.setText(formatted);
        }
    }

    /**
     * Light-on-by-default applies to both schedule views at once. Turning it on unchecks and
     * disables the custom switch, and if that switch was on, the uncheck runs the scheduleSwitch
     * case below. Toggling the custom switch shows or hides the weekend schedule and recomputes
     * the controls.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.light_on_by_default:
                this.weekdaySchedule.setLightOnByDefault(isChecked);
                this.weekendSchedule.setLightOnByDefault(isChecked);
                if (isChecked) {
                    this.customScheduleSwitch.setChecked(false);
                    this.customScheduleSwitch.setEnabled(false);
                    this.scheduleSwitchRow.setAlpha(0.5f);
                } else {
                    this.customScheduleSwitch.setEnabled(true);
                    this.scheduleSwitchRow.setAlpha(1.0f);
                }
                break;
            case R.id.scheduleSwitch:
                setScheduleVisibility(!this.customScheduleSwitch.isChecked() ? 8 : 0);
                updateControls();
                break;
        }
    }

    /**
     * 0 (View.VISIBLE) shows the weekend schedule with the two-schedules status. Any other value,
     * such as 8 (View.GONE) from the callers, hides it and shows the one-schedule status.
     */
    public final void setScheduleVisibility(int visibility) {
        this.scheduleContainer.setVisibility(visibility);
        if (visibility == 0) {
            this.statusText.setText(R.string.two_schedules);
        } else {
            this.statusText.setText(R.string.one_schedule);
        }
    }
}
