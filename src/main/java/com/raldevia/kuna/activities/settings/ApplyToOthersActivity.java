package com.raldevia.kuna.activities.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.LocationWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import unnamed.AlertRequest;
import unnamed.AlertRequest.AlertListener;
import unnamed.ApiResponse;
import unnamed.ApplyCallback;
import unnamed.ApplyPatchRequest;
import unnamed.CameraDataRequest;
import unnamed.CameraDataRequest.CameraDataListener;
import unnamed.CameraListener;
import unnamed.CameraListener.CameraCallback;
import unnamed.CameraQueries;
import unnamed.CameraSelectAdapter;
import unnamed.CameraSightRequest;
import unnamed.ChooserDialog;
import unnamed.ChooserDialog.ChooserListener;
import unnamed.DetectionRequest;
import unnamed.DetectionRequest.DetectionListener;
import unnamed.LoadingDialog;
import unnamed.MotionRequest;
import unnamed.MotionRequest.MotionListener;
import unnamed.OffsetRequest;
import unnamed.OptionRequest;
import unnamed.OptionRequest.OptionListener;
import unnamed.QualityRequest;
import unnamed.QualityRequest.QualityListener;
import unnamed.ScheduleRequest;
import unnamed.ScheduleRequest.ScheduleListener;
import unnamed.SensitivityRequest;
import unnamed.TaskFactory;
import unnamed.TilesRequest;
import unnamed.TilesRequest.TilesListener;
import unnamed.VolumeRequest;

// Handles applying camera-specific settings to other Cameras.
public class ApplyToOthersActivity extends AppCompatActivity implements ChooserListener, MotionListener, CameraCallback, QualityListener, ScheduleListener, AlertListener, ApplyCallback, DetectionListener, CameraDataListener, TilesListener, OptionListener {
	// fields.
	public Camera sourceCamera; // Camera based on settings.
	public CameraSelectAdapter cameraAdapter; // Adapter.
	public List<Camera> cameras; // List of cameras to present.
	public int settingsAction; // Included settings.
	public Thread workerThread; // Worker thread
	public CountDownLatch doneLatch;
	public LoadingDialog busyHelper; // Busy helper.
	public List<Camera> targetCameras; // List of selected cameras to update.
	public Handler mainHandler;

	@Override
	public void onMotionApplied(MotionRequest request, Camera camera) {
		this.doneLatch.countDown();
	}

	@Override
	public void onLabelApplied(ChooserDialog sender, String propertyName, Camera camera) {
		this.doneLatch.countDown();
	}

	@Override
	public void onQualityApplied(QualityRequest request, Camera camera) {
		this.doneLatch.countDown();
	}

	@Override
	public void onCameraEvent(CameraListener request, Camera camera) {
		this.doneLatch.countDown();
	}

	@Override
	public void onOptionApplied(OptionRequest request, Camera camera) {
		this.doneLatch.countDown();
	}

	@Override
	public void onCameraDataLoaded(CameraDataRequest request, Camera camera) {
		if (((ApiResponse) request).hasError()) {
			// Update the latch.
			for (int i = 0; i < this.targetCameras.size(); i++) {
				this.doneLatch.countDown();
			}

		} else {
			// Apply Sight Confidence Level & Notifications.

			for (Camera acamera : this.targetCameras) {
				((ApiResponse) TaskFactory.applySightSettings(this, acamera, this.sourceCamera.getSightConfidence(),
						this.sourceCamera.getSightNotification(), this)).execute();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set the content view.
		this.setContentView(R.layout.activity_camera_filter);

		if (this.getSupportActionBar() != null) {
			// The worker thread is created once here but started inside onOptionsItemSelected. A
			// second apply on the same activity is ignored once it has been started.
			this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// Create the handler.
		this.mainHandler = new Handler(this.getMainLooper());

		// Create the worker thread.
		this.workerThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Blocks until every expected callback has counted down. After that the busy
					// dialog is dismissed and the activity closes on the main thread.
					ApplyToOthersActivity.this.doneLatch.await();

					// Dismiss dialog.
					busyHelper.dismiss();

					// Complete activity.
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							onBackPressed();
						}
					});
				} catch (InterruptedException ignored) {

				}
			}
		});

		// Create the busy helper.
		this.busyHelper = new LoadingDialog(this);

		// Obtain data from the intent.
		Bundle data = this.getIntent().getExtras();

		// Obtain the camera and settings action.
		this.sourceCamera = CameraQueries.findCameraBySerial(data.getString("camera_id"));
		this.settingsAction = data.getInt("applyToOthersAction");

		// Query/cache data.
		this.cameras = CameraQueries.listCamerasByStatus();

		// Cache controls.
		ListView list = findViewById(R.id.activity_advanced_apply_to_others_cameras);
		this.cameraAdapter = new CameraSelectAdapter(this, this.cameras, this.sourceCamera, list);
		this.cameraAdapter.multiSelect = true; // enable multi-select.
		list.setAdapter(this.cameraAdapter); // multi-select.
		list.setOnItemClickListener(this.cameraAdapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handledSelection = true;
		switch (item.getItemId()) {
			case R.id.menu_apply:
				if (this.workerThread.getState() != Thread.State.NEW) {
					break;
				}
				// Build target cameras.
				this.targetCameras = new ArrayList<>();

				// Obtain selected cameras.
				for (int i = 0; i < this.cameraAdapter.getCount(); i++) {
					Camera camera = this.cameraAdapter.getItem(i).camera;
					// This item is skipped if it's not selected (Only for multi-select).
					// This item is skipped if it's the original source camera (for applying settings).
					if (this.cameraAdapter.selections.get(i).selected && !camera.equals(this.sourceCamera)) {
						this.targetCameras.add(this.cameraAdapter.getItem(i).camera);
					}
				}

				// Validate we have selections.
				if (this.targetCameras.size() > 0) {
					this.busyHelper.show();
					// Obtain the value based on settings.
					switch (this.settingsAction) {
						case 0: // Location
							LocationWrapper location = new LocationWrapper(this.sourceCamera.getLocation(), this.sourceCamera.getLocationAddress());

							// Number of callbacks to wait for.
							this.doneLatch = new CountDownLatch(this.targetCameras.size());

							this.workerThread.start(); // start the worker
							// Apply settings to all cameras.
							for (Camera camera : this.targetCameras) {
								new ApplyPatchRequest(this,
										TaskFactory.getToken(this),
										camera, location, this.sourceCamera.getTimezone(), this).execute();
							}
							break;
						case 1: { // Sight and motion sensitivity
							// Number of callbacks to wait for.
							this.doneLatch = new CountDownLatch(this.targetCameras.size() * 2);

							this.workerThread.start(); // start the worker

							// Start by loading the Sight settings of the source camera.
							new CameraSightRequest(this,
									TaskFactory.getToken(this), this.sourceCamera, this).execute();

							// Apply settings to all cameras.
							for (Camera camera : this.targetCameras) {
								new SensitivityRequest(this,
										TaskFactory.getToken(this),
										camera, this.sourceCamera.getSensitivity(), this).execute();
							}
							break;
						}
						case 2: { // Offsets, motion timeout and schedule

							// Number of callbacks to wait for.
							this.doneLatch = new CountDownLatch(this.targetCameras.size() * 2);

							this.workerThread.start(); // start the worker

							((ApiResponse) TaskFactory.applyOffsets(this, this.sourceCamera, this)).execute();

							// Apply settings to all cameras.
							for (Camera camera : this.targetCameras) {
								// Offsets and timeout are copied onto the target objects before
								// the request sends them.
								camera.setDawnOffset(this.sourceCamera.getDawnOffset());
								camera.setDuskOffset(this.sourceCamera.getDuskOffset());
								camera.setMotionTimeout(this.sourceCamera.getMotionTimeout());
								new OffsetRequest(this,
										TaskFactory.getToken(this),
										camera, this).execute();
							}
							break;
						}
						case 3: { // Volume
							// Number of callbacks to wait for.
							this.doneLatch = new CountDownLatch(this.targetCameras.size());

							this.workerThread.start(); // start the worker

							// Apply settings to all cameras.
							for (Camera camera : this.targetCameras) {
								int volume = this.sourceCamera.getVolume();
								new VolumeRequest(this,
										TaskFactory.getToken(this),
										camera, volume, this).execute();
							}

							break;
						}
					}
				}
				break;
			default:

				handledSelection = false;
		}

		return handledSelection;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, R.id.menu_apply, 100, R.string.save)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSightSettingsLoaded(DetectionRequest request, Camera camera) {
		if (((ApiResponse) request).hasError()) {
			// Update the latch.
			for (int i = 0; i < this.targetCameras.size(); i++) {
				this.doneLatch.countDown();
			}
		} else {
			// Query the camera data to obtain both the person and vehicle tiles.
			((ApiResponse) TaskFactory.loadCameraData(this, camera, 7, 7, this)).execute();
		}
	}

	@Override
	public void onScheduleApplied(ScheduleRequest request, Camera camera) {
		if (((ApiResponse) request).hasError()) {
			// Update the latch.
			for (int i = 0; i < this.targetCameras.size(); i++) {
				this.doneLatch.countDown();
			}
		} else {
			// Apply the weekday/weekend schedule.
			for (Camera acamera : this.targetCameras) {
				// The schedule is copied from the camera returned in the callback, which is the
				// source camera's response.
				acamera.setWeekdaySchedule(camera.getWeekdaySchedule());
				acamera.setWeekendSchedule(camera.getWeekendSchedule());
				((ApiResponse) TaskFactory.applySchedule(this, acamera, this)).execute();
			}
		}
	}

	@Override
	public void onAlertApplied(AlertRequest request, Camera camera) {
		this.doneLatch.countDown();
	}

	@Override
	public void onSightUpdated(TilesRequest request, Camera camera) {
		// Apply the person and vehicle tiles.
		((ApiResponse) TaskFactory.applyTiles(this,
				camera,
				7, 7,
				this.sourceCamera.getPersonTiles(),
				this.sourceCamera.getVehicleTiles(),
				this)).execute();
	}
}
