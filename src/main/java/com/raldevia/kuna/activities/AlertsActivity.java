/*
 * Lets the user switch notifications on or off for the whole account and shows per-camera
 * notification settings in a list. onCreate requests the camera list from the server, and onResume
 * binds the locally stored cameras. The server result is then merged into that stored list by
 * serial number. A switch change sends an update request, whose callback either applies the new
 * flag to the adapter or reverts the switch. The loading dialog is dismissed when an account or
 * camera update completes.
 */
package com.raldevia.kuna.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.User;

import java.util.List;

import unnamed.ApiResponse;
import unnamed.CameraListRequest;
import unnamed.CameraNotificationAdapter;
import unnamed.CameraNotificationRequest;
import unnamed.CameraQueries;
import unnamed.DialogUtils;
import unnamed.LoadingDialog;
import unnamed.NotificationUpdateRequest;
import unnamed.TaskFactory;
import unnamed.UserRepository;
import unnamed.UserRequest;

public class AlertsActivity extends AppCompatActivity implements
        NotificationUpdateRequest.NotificationsListener,
        CameraNotificationAdapter.CameraAdapterListener, CameraNotificationRequest.CameraNotificationListener, CompoundButton.OnCheckedChangeListener, CameraListRequest.CamerasLoadListener
{
    public Switch notificationSwitch;
    public List<Camera> cameras;
    public LoadingDialog progressHelper;
    public CameraNotificationAdapter cameraAdapter;
    public User user;
    public ProgressBar progressBar;

    @Override
    public void onNotificationsLoaded(UserRequest userRequest, User result)
    {
        // On success the adapter's account-wide flag follows the server; on failure the switch is
        // set back to the value in result.
        if (!((ApiResponse) userRequest).hasError()) {
            cameraAdapter.notificationsEnabled = (result.hasEnabledNotifications());
        } else {
            // The listener is detached while the switch is reset; otherwise setChecked would call
            // onCheckedChanged and send another update request.
            notificationSwitch.setOnCheckedChangeListener(null);
            notificationSwitch.setChecked(result.hasEnabledNotifications());
            notificationSwitch.setOnCheckedChangeListener(this);
            // show error message
            DialogUtils.showApiError(this, R.string.updateNotificationsError,
                    userRequest);
        }

        cameraAdapter.notifyDataSetChanged();
        progressHelper.dismiss();
    }

    @Override
    public void onCameraNotificationUpdated(CameraNotificationRequest request, Camera camera)
    {
        if (((ApiResponse) request).hasError()) {
            DialogUtils.showApiError(this, R.string.updateNotificationsError, request);
        }
        progressHelper.dismiss();
    }

    /**
     * Handles {@link Switch} check toggle events
     *
     * @param compoundButton Source of click event
     * @param isChecked      <code>true</code> if switch is enabled
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        if (compoundButton.getId() == R.id.switch_notifications) {
            progressHelper.show();
            ApiResponse notificationUpdateTask = (ApiResponse) TaskFactory
                    .createNotificationUpdateTask(this, user, isChecked, null, this);
            notificationUpdateTask.execute();
        }
    }

    /**
     * Called when the activity is starting.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down then this
     *                           Bundle contains the data it most recently supplied in
     *                           {@link #onSaveInstanceState(Bundle)}. <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);

        progressBar = findViewById(R.id.progress_bar_notification);
        progressBar.setVisibility(View.VISIBLE);
        // The server request starts once per creation, while onResume rebuilds the list from local
        // storage on every resume.
        ApiResponse task = (ApiResponse) TaskFactory.createCamerasTask(this, this);
        task.execute();

        user = UserRepository.getCurrentUser();
        progressHelper = new LoadingDialog(this);

        notificationSwitch = (Switch) findViewById(R.id.switch_notifications);
        // Same detach-and-restore as in onNotificationsLoaded, so setting the initial state from
        // the cached user does not send an update.
        notificationSwitch.setOnCheckedChangeListener(null);
        notificationSwitch.setChecked(user.hasEnabledNotifications());
        notificationSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Reloads the stored cameras and binds them to the list.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        // Each resume rebuilds the list and a new adapter from locally stored cameras, seeded with
        // the cached user's account-wide notification flag.
        cameras = CameraQueries.listCamerasByName();
        cameraAdapter = new CameraNotificationAdapter(this, cameras, user.hasEnabledNotifications(), this
        );
        ListView cameraListView = (ListView) findViewById(R.id.camera_list);
        cameraListView.setAdapter(cameraAdapter);
    }

    @Override
    public void onCamerasLoaded(CameraListRequest request, List<Camera> resultCameras)
    {
       if (!((ApiResponse) request).hasError())
        {
            Camera updateCamera;

            // Merges by serial number. A match keeps the stored camera and only copies its
            // notification flag, while an unmatched camera is appended. For example, stored A, B
            // plus server B (on), C gives A, B with notifications on, then C. Stored cameras
            // absent from the server list are kept.
            for (Camera cam : resultCameras) {
                updateCamera = null;
                String targetSerial = cam.getSerialNumber();
                for (Camera existingCam : cameras) {
                    if (existingCam.getSerialNumber()
                            .equals(targetSerial)) {
                        updateCamera = existingCam;
                        break;
                    }
                }

                if (updateCamera != null) {
                    updateCamera.setNotificationsEnabled(cam.isNotificationsEnabled());
                } else {
                    cameras.add(cam);
                }
            }
                cameraAdapter.notifyDataSetChanged();
        }

        // The progress bar is hidden whether or not the request failed; a failed load leaves the
        // stored list unchanged.
        progressBar.setVisibility(View.GONE);

    }
}
