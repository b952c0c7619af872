/*
 * Shows two notification switches for one camera, looked up by the serial in the "camera_id"
 * extra, and sends an update whenever either one is flipped. onCheckedChanged shows the loading
 * dialog and starts a request that carries both flags. onRequestComplete writes the camera's
 * returned flags back into the switches, reports any error and dismisses the dialog. Every
 * programmatic switch change goes through setSwitchCheckedSilently, so none of them starts a
 * request of its own.
 */
package com.raldevia.kuna.activities;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;

import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.CameraQueries;
import unnamed.CameraRequest;
import unnamed.DialogUtils;
import unnamed.LoadingDialog;
import unnamed.RetryHandler;
import unnamed.TaskFactory;

public class DoorbellNotificationsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, CameraRequest.CameraLoadListener {
    public Switch notificationsSwitch, doorPressSwitch;
    public Camera camera;
    public LoadingDialog presenter;
    public AppConfig settings;
    public RetryHandler cameraController;

    @Override
    public void onRequestComplete(CameraRequest request, Camera camera) {
        // Both switches are reset from the camera passed back, whether or not the request reported
        // an error.
        setSwitchCheckedSilently(doorPressSwitch, camera.isDoorPressNotificationsEnabled());
        setSwitchCheckedSilently(notificationsSwitch, camera.isNotificationsEnabled());
        if (((ApiResponse) request).hasError()) {
            // A conflict response gets the update dialog from the retry handler; every other error
            // gets the generic API error dialog.
            if (((ApiResponse) request).isConflict()) cameraController.showUpdateDialog();
            else
                DialogUtils.showApiError(this, R.string.response_error_message, request);
        }

        presenter.dismiss();
    }

    /**
     * Detaches the listener around setChecked so the change does not re-enter onCheckedChanged and
     * send another update, then reattaches this activity; this is also the only place the listener
     * gets attached.
     */
    public void setSwitchCheckedSilently(Switch switchView, boolean checked) {
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(checked);
        switchView.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
        presenter.show();
        String token = settings.getAuthToken();
        switch (switchView.getId()) {
            // The toggled flag comes from isChecked while the other flag is read from its own
            // switch, so each request sends the full pair.
            case R.id.doorPressSwitch:
                ((ApiResponse) TaskFactory.updateNotifications(this, token, camera, notificationsSwitch.isChecked(), isChecked, this)).execute();
                break;
            case R.id.notificationsSwitch:
                ((ApiResponse) TaskFactory.updateNotifications(this, token, camera, isChecked, doorPressSwitch.isChecked(), this)).execute();
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_doorbell);
        doorPressSwitch = findViewById(R.id.doorPressSwitch);
        notificationsSwitch = findViewById(R.id.notificationsSwitch);
        presenter = new LoadingDialog(this);
        settings = AppConfig.getInstance(getApplicationContext());
        camera = CameraQueries.findCameraBySerial(getIntent().getStringExtra("camera_id"));
        cameraController = new RetryHandler(camera, this);
        // Listeners exist only after these two calls, so the initial state loads without a network
        // request.
        setSwitchCheckedSilently(notificationsSwitch, camera.isNotificationsEnabled());
        setSwitchCheckedSilently(doorPressSwitch, camera.isDoorPressNotificationsEnabled());
    }
}
