/*
 * Lets the user give a doorbell camera a custom chime duration. onCreate loads the camera named by
 * the "camera_id" extra and shows its duration. When that duration is not the default, it turns
 * the switch on and shows the options before any listener is attached. Releasing the seek bar
 * saves through TaskFactory.updateChimeDuration behind a loading dialog, and onChimeDurationSaved
 * closes that dialog and reports failures. Turning the switch off also saves, but only if a
 * non-default duration was set.
 */
package com.raldevia.kuna.activities.settings;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;

import unnamed.ApiResponse;
import unnamed.CameraQueries;
import unnamed.ChimeTask;
import unnamed.DialogUtils;
import unnamed.LoadingDialog;
import unnamed.TaskFactory;

public class DoorbellPressActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, ChimeTask.Callback {
    public Camera camera;
    public Switch enableSwitch;
    public SeekBar durationSeekBar;
    public TextView durationLabel;
    public LinearLayout optionsLayout;
    public LoadingDialog progressDialog;
    public RelativeLayout durationContainer;

    /**
     * Detaching the listener while progress is set from code keeps onProgressChanged from
     * rewriting the label, so the label shows the camera's stored value. Progress is truncated to
     * int: 1.5 s gives 3.0 - 0.5 = 2.5, which becomes 2, and 2 / 2.0 + 0.5 maps back to 1.5 in
     * saveChimeDuration and onProgressChanged.
     */
    public final void refreshDuration() {
        this.durationSeekBar.setOnSeekBarChangeListener(null);
        double chimeDuration = this.camera.getChimeDuration();
        this.durationLabel.setText(getString(R.string.chime_duration_label, new Object[]{String.valueOf(chimeDuration)}));
        // Each seek bar step is half a second, starting at 0.5 seconds
        this.durationSeekBar.setProgress((int) ((chimeDuration * 2.0d) - 0.5d));
        this.durationSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Creates the loading dialog on the first save and reuses it after that; onChimeDurationSaved
     * dismisses it, so every save starts here. The duration sent is rebuilt from the seek bar,
     * e.g. progress 4 gives 4 / 2.0 + 0.5 = 2.5 seconds, and the flag passed is the negation of
     * enabled.
     */
    public void saveChimeDuration(boolean enabled) {
        if (this.progressDialog == null) {
            this.progressDialog = new LoadingDialog(this);
        }
        this.progressDialog.show();
        ((ApiResponse) TaskFactory.updateChimeDuration(this, this.camera, !enabled, (((double) this.durationSeekBar.getProgress()) / 2.0d) + 0.5d, this)).execute();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // 0 is View.VISIBLE and 8 is View.GONE. When switching on, the bar is refreshed from the
        // camera so it shows the stored duration again.
        this.durationContainer.setVisibility(isChecked ? 0 : 8);
        if (isChecked) {
            refreshDuration();
        }
        TransitionManager.beginDelayedTransition(this.optionsLayout);
        // Switching off sends a save only when the camera currently has a non-default duration;
        // switching on sends nothing until the user releases the seek bar.
        if (!isChecked && !this.camera.getHasDefaultChimeDuration()) {
            saveChimeDuration(isChecked);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_doorbell_press);
        this.camera = CameraQueries.findCameraBySerial(getIntent().getStringExtra("camera_id"));
        this.enableSwitch = (Switch) findViewById(R.id.chime_switch_option);
        this.durationSeekBar = (SeekBar) findViewById(R.id.duration_seek_bar);
        this.durationLabel = (TextView) findViewById(R.id.duration_label);
        this.optionsLayout = (LinearLayout) findViewById(R.id.options_layout);
        this.durationContainer = (RelativeLayout) findViewById(R.id.duration_container);
        refreshDuration();
        // The switch is set here, before its listener is attached at the end of onCreate, so this
        // setup neither runs onCheckedChanged nor sends a save.
        if (!this.camera.getHasDefaultChimeDuration()) {
            this.enableSwitch.setChecked(true);
            this.optionsLayout.setVisibility(0);
            this.durationContainer.setVisibility(0);
        }
        this.enableSwitch.setOnCheckedChangeListener(this);
        this.durationSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.durationLabel.setText(getString(R.string.chime_duration_label, new Object[]{String.valueOf((progress / 2.0d) + 0.5d)}));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Saving happens when a drag ends rather than on each progress step, so one gesture sends
        // one request.
        saveChimeDuration(this.enableSwitch.isChecked());
    }

    @Override
    public void onChimeDurationSaved(ApiResponse apiResponse, Camera camera) {
        // progressDialog is non-null here because saveChimeDuration created it before starting the
        // request. Success shows nothing further; an error gets a dialog.
        this.progressDialog.dismiss();
        if (apiResponse.hasError()) {
            DialogUtils.showApiError(this, R.string.error_unable_to_save_setting, apiResponse);
        }
    }
}
