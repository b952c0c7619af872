/*
 * Activity that shows and edits one camera's Sight detection settings: Sight on or off, person and
 * vehicle notifications, a confidence seek bar, and links to the person and vehicle area screens.
 * onResume finds the camera from the "camera_id" extra, binds the controls, shows a busy dialog
 * and starts a worker thread running SightLoadRunnable. It then sends requests for the user, the
 * camera's Sight settings and the camera data. The user and subscription callbacks store the
 * shared user and subscription fields and count down loadLatch. Edits go out through
 * saveSightSettings or a SightNotificationRequest, and onSightUpdated closes the busy dialog when
 * the server answers.
 */
package com.raldevia.kuna.activities.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.PremiumPlansActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Subscription;
import com.raldevia.kuna.models.User;

import java.util.concurrent.CountDownLatch;

import unnamed.ApiResponse;
import unnamed.CameraDataRequest;
import unnamed.CameraDataRequest.CameraDataListener;
import unnamed.CameraQueries;
import unnamed.CameraSightRequest;
import unnamed.DetectionRequest;
import unnamed.DetectionRequest.DetectionListener;
import unnamed.DeviceHelper;
import unnamed.DialogUtils;
import unnamed.LoadingDialog;
import unnamed.PremiumPromptDialog;
import unnamed.SightLoadRunnable;
import unnamed.SightNotificationRequest;
import unnamed.SightSettingsListener;
import unnamed.SubscriptionRequest;
import unnamed.SubscriptionRequest.SubscriptionLoadListener;
import unnamed.TaskFactory;
import unnamed.TilesRequest;
import unnamed.TilesRequest.TilesListener;
import unnamed.UserRequest;
import unnamed.UserRequest.UserLoadListener;

/**
 * The activity is its own listener for every request and widget it uses, so all results come back
 * through the callback methods below.
 */
public class AdvancedDetectionSettingsActivity extends AppCompatActivity implements View.OnClickListener, DetectionListener, CameraDataListener, TilesListener, CompoundButton.OnCheckedChangeListener, SubscriptionLoadListener, UserLoadListener, DialogInterface.OnDismissListener, SightSettingsListener, SeekBar.OnSeekBarChangeListener {
	// Confidence thresholds of the Sight levels.
	public static final int[] SIGHT_CONFIDENCE_LEVELS = {45, 55, 59, 60, 65, 75};

	// fields:
	public Switch notifyPersonSwitch;
	public Switch notifyVehicleSwitch;
	public View sightRow;
	public View sightSettingsGroup;
	public Switch sightSwitch;
	public LoadingDialog busyHelper;
	/**
	 * When true, the next dialog dismissal resets it and hides the keyboard.
	 */
	public boolean pendingRefresh;
	public ProgressBar sightLoadingBar;
	public View personAreaButton;
	public ProgressBar aoiLoadingBar;
	public View vehicleAreaButton;
	public TextView infoText;
	public TextView valueText;
	public SeekBar confidenceSeekBar;
	/**
	 * The confidence value (35 + progress) captured when a seek-bar drag starts, compared in
	 * onSightUpdated with the value at the end of the drag.
	 */
	public int trackingValue;
	/**
	 * Set to 1 by seek-bar progress changes and to 2 by notification switch changes;
	 * onSightUpdated shows the threshold warnings only for 1.
	 */
	public int changeSource;

	public Thread workerThread; // Worker thread.
	public User user;
	public Camera camera;
	public Subscription subscription; // Subscription.
	public Handler handler; // Handler.
	/**
	 * Created with a count of 2 in onResume: one count when the user loads, and one when the
	 * subscription loads or at once if the user has no subscriptions.
	 */
	public CountDownLatch loadLatch;

	@Override
	public void onSightUpdated(TilesRequest request, Camera camera) {
		// The busy dialog is closed on both the success and the error path.
		this.busyHelper.dismiss();

		if (((ApiResponse) request).hasError()) {
			// On error the controls are reset from the camera's stored values, so the rejected
			// edit is no longer shown.
			refreshSightSettings();
			DialogUtils.showApiError(this, R.string.updateSightError, request); // show dialog reason.

		} else {
			// If the user changed the confidence level (not the notifications) then show
			// some feedback.
			if (this.changeSource == 1) {
				// Seek-bar progress mapped back to the 35..85 scale. For example, progress 5 gives
				// 40, which is below 45; if the drag began at 50 (progress 15), the "least"
				// warning is shown.
				int newValue = (35 + this.confidenceSeekBar.getProgress());
				if (newValue < AdvancedDetectionSettingsActivity.SIGHT_CONFIDENCE_LEVELS[0]
						&& this.trackingValue >= AdvancedDetectionSettingsActivity.SIGHT_CONFIDENCE_LEVELS[0]) {
					DialogUtils.showMessageDialog(this, R.string.warning, R.string.detectionsWarningLeast, null);
				} else if (newValue > AdvancedDetectionSettingsActivity.SIGHT_CONFIDENCE_LEVELS[5]
						&& this.trackingValue <= AdvancedDetectionSettingsActivity.SIGHT_CONFIDENCE_LEVELS[5]) {
					// The "most" warning only appears when the drag crosses above 75 from at or
					// below it, for example from 75 (progress 40) to 80 (progress 45).
					DialogUtils.showMessageDialog(this, R.string.warning, R.string.detectionsWarningMost, null);
				}
			}
		}
	}

	// Returns if Sight is available.
	public boolean isSightAvailable() {
		// If the user doesn't own the camera
		if (!this.user.isOwnerOf(this.camera)) {
			// A user who does not own the camera never gets Sight, whatever the subscription or
			// camera state.
			return false;
		}

		// If the camera supports Sight
		if (this.camera.isEligibleForSight()) {
			return true;
		}

		// If the user has a subscription.
		if (this.subscription != null && this.subscription.isEligibleForSight()) {
			// If the camera is subscribed for Sight
			Subscription subscription = this.camera.getSubscription();
			// && binds tighter than ||, so a grandfathered camera passes here even when it has no
			// eligible subscription of its own.
			if (subscription != null && subscription.isEligibleForSight() || this.camera.isGrandfathered()) {
				return true;
			}
		} else {

			// If the camera is grandfathered.
			if (this.camera.isGrandfathered()) {
				return true;
			}
		}

		// Reached when the camera is not eligible itself, has no eligible subscription and is not
		// grandfathered.
		return false;
	}

	public void updateConfidenceLabel(int progress) {
		// With a seek-bar maximum of 50, confidence runs from 35 to 85.
		int confidence = (progress + 35);
		// Offset from the seek-bar midpoint, from -25 to 25; for example, progress 25 gives 0 and
		// progress 40 gives 15.
		int rounded = -25 + progress;

		String level;

		// The first threshold that the confidence does not exceed selects the message; for
		// example, progress 22 gives 57, which fails 45 and 55 and passes 59, so message 3 is
		// used.
		if (confidence <= SIGHT_CONFIDENCE_LEVELS[0]) {
			level = getString(R.string.detectionBoundMessage1, rounded);
		} else if (confidence <= SIGHT_CONFIDENCE_LEVELS[1]) {
			level = getString(R.string.detectionBoundMessage2, rounded);
		} else if (confidence <= SIGHT_CONFIDENCE_LEVELS[2]) {
			level = getString(R.string.detectionBoundMessage3, rounded);
		} else if (confidence <= SIGHT_CONFIDENCE_LEVELS[3]) {
			level = getString(R.string.detectionBoundMessage4, rounded);
		} else if (confidence <= SIGHT_CONFIDENCE_LEVELS[4]) {
			level = getString(R.string.detectionBoundMessage5, rounded);
		} else if (confidence <= SIGHT_CONFIDENCE_LEVELS[5]) {
			level = getString(R.string.detectionBoundMessage6, rounded);
		} else {
			// Confidence above 75, which means progress 41 to 50.
			level = getString(R.string.detectionBoundMessage7, rounded);
		}

		DeviceHelper.setHtmlText(this.infoText, level);
		this.valueText.setText(String.valueOf(rounded));

		// At the balanced midpoint the number is hidden; INVISIBLE keeps its layout space, so
		// nearby views do not shift.
		if (rounded == 0) {
			this.valueText.setVisibility(View.INVISIBLE);
		} else {
			this.valueText.setVisibility(View.VISIBLE);
		}
	}

	// Refreshes the Sight controls from the camera.
	public void refreshSightSettings() {
		// The seek bar is inverted from the stored confidence, as a higher confidence gives fewer
		// detections: a stored 85 gives progress 0 (fewest detections) and a stored 35 gives
		// progress 50 (most); a stored 60 gives progress 25, the balanced label.
		int confidence = Math.abs(85 - this.camera.getSightConfidence());
		// setProgress also calls onProgressChanged, which updates the label and sets changeSource
		// to 1.
		this.confidenceSeekBar.setProgress(confidence);

		// setProgress does not notify the listener when the value is unchanged, so the label is
		// updated directly when the result is 0, the seek bar's starting value.
		if (confidence == 0) {
			updateConfidenceLabel(0);
		}

		this.notifyPersonSwitch.setOnCheckedChangeListener(null); // Avoid triggering the listener.
		this.notifyVehicleSwitch.setOnCheckedChangeListener(null); // Avoid triggering the listener.

		// Codes: 0 for person only, 1 for vehicle only, 2 for both. Any other value leaves the
		// switches as they were.
		switch (this.camera.getSightNotification()) {
			case 0:
				this.notifyPersonSwitch.setChecked(true);
				this.notifyVehicleSwitch.setChecked(false);
				break;
			case 1:
				this.notifyPersonSwitch.setChecked(false);
				this.notifyVehicleSwitch.setChecked(true);
				break;
			case 2:
				this.notifyPersonSwitch.setChecked(true);
				this.notifyVehicleSwitch.setChecked(true);
				break;
		}

		// The listeners are attached again so that later user toggles save the settings.
		this.notifyPersonSwitch.setOnCheckedChangeListener(this);
		this.notifyVehicleSwitch.setOnCheckedChangeListener(this);
	}

	// Enables or disables controls relating to Sight notifications (not availability).
	public void setNotificationControlsEnabled(boolean enabled) {
		// Disabled controls are shown at half opacity.
		float alpha = enabled ? 1f : 0.5f;

		sightSettingsGroup.setAlpha(alpha);
		notifyPersonSwitch.setEnabled(enabled);
		notifyVehicleSwitch.setEnabled(enabled);
		confidenceSeekBar.setEnabled(enabled);
	}

	// Enables or disables Sight controls (availability)
	public void setSightEnabled(boolean enabled) {
		float alpha = enabled ? 1f : 0.5f;

		sightRow.setAlpha(alpha);
		// When Sight is unavailable, a click on the row goes to onClick, which explains why or
		// offers a purchase. When it is available, the row has no click handler and the switch
		// handles changes.
		sightRow.setOnClickListener(enabled ? null : this);
		sightSwitch.setOnCheckedChangeListener(enabled ? this : null);
		sightSwitch.setClickable(enabled);

		// The notification controls follow the switch's checked state, not availability.
		setNotificationControlsEnabled(sightSwitch.isChecked());
	}

	@Override
	public void onUserLoaded(UserRequest request, User user) {
		if (((ApiResponse) request).hasError()) {
			// On error the worker thread started in onResume is interrupted and the error is
			// shown; the latch is not counted down.
			this.workerThread.interrupt();
			DialogUtils.showApiError(this, R.string.getUserError, request);
		} else {
			// Cache the user.
			this.user = user;
			// The first of the two latch counts.
			this.loadLatch.countDown();

			// If the user has subscriptions then load them to determine
			// if the user can access the Sight feature.
			if (this.user.isHasSubscriptions()) {
				((ApiResponse) TaskFactory.loadSubscription(this, this)).execute();
			} else {
				// Continue.
				this.loadLatch.countDown();
			}
		}
	}

	// Saves the Sight notification/confidence level.
	public void saveSightSettings() {
		// The dialog is normally created in onResume; this guard covers a call before that.
		if (this.busyHelper == null) {
			this.busyHelper = new LoadingDialog(this);
		}

		this.busyHelper.show();

		// Prepare the parameters.
		int confidence = Math.abs(85 - this.confidenceSeekBar.getProgress());

		// The same encoding that refreshSightSettings reads. 0 (person only) is also the fallback
		// when both switches are off, a state that onCheckedChanged undoes.
		int notify = 0;

		if (this.notifyPersonSwitch.isChecked() && this.notifyVehicleSwitch.isChecked()) {
			notify = 2;
		} else if (!this.notifyPersonSwitch.isChecked() && this.notifyVehicleSwitch.isChecked()) {
			notify = 1;
		}

		((ApiResponse) TaskFactory.applySightSettings(this, this.camera, confidence, notify, this)).execute();
	}

	// Called once the camera data is loaded.
	@Override
	public void onCameraDataLoaded(CameraDataRequest request, Camera camera) {
		// Hide the loading bars.
		this.aoiLoadingBar.setVisibility(View.GONE);
		// Both loading bars are hidden whether or not the request failed.
		this.sightLoadingBar.setVisibility(View.GONE);

		if (((ApiResponse) request).hasError()) {
			DialogUtils.showApiError(this, R.string.getSightError, request); // show reason.
		} else {
			// The area buttons are enabled only on success; otherwise they stay disabled and
			// dimmed as onResume left them.
			this.personAreaButton.setEnabled(true);
			this.personAreaButton.setAlpha(1f);

			this.vehicleAreaButton.setEnabled(true);
			this.vehicleAreaButton.setAlpha(1f);
		}
	}

	// Update the settings once the user toggles a control.
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId()
				!= R.id.activity_advanced_detection_settings_sight_switch) { // NOTE: explicitly check that the source was not the "On/Off" switch.
			// Marks the change as a notification change, so onSightUpdated skips the confidence
			// warnings.
			this.changeSource = 2;

			// Ensure that at least one option is checked.
			if (!this.notifyPersonSwitch.isChecked() && !this.notifyVehicleSwitch.isChecked()) {
				// Checking the switch again fires this listener a second time, now with one switch
				// on, so that nested call saves the restored state.
				buttonView.setChecked(true);
				DialogUtils.showMessageDialog(this, R.string.error, R.string.peopleVehiclesWarning, null);
			} else {
				saveSightSettings();
			}
		} else {
			// Turn Sight on/off
			setNotificationControlsEnabled(isChecked);
			if (busyHelper == null) {
				this.busyHelper = new LoadingDialog(this);
			}

			this.busyHelper.show();
			// sightSwitch.isChecked() equals isChecked here, because the event came from this
			// switch.
			new SightNotificationRequest(this,
					TaskFactory.getToken(this), this.camera, sightSwitch.isChecked(), this).execute();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_advanced_detection_settings_sight:
				// For a shared camera the user gets only an explanation, with no purchase path.
				if (this.camera.isShared(this.user)) {
					DialogUtils.showMessageDialog(this,
							R.string.detectionSharedCameraErrorTitle,
							R.string.detectionSharedCameraErrorMessage, null);
				} else if (!this.user.isOnTrial()
						&& this.subscription != null
						&& this.subscription.isEligibleForSight()) { // un-subscribed feature

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(2131820902);
					builder.setMessage(2131820901);
					builder.setPositiveButton(R.string.changeActiveCameras, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							AdvancedDetectionSettingsActivity.this.startActivity(new Intent(AdvancedDetectionSettingsActivity.this,
									PremiumPlansActivity.class));
						}
					});
					builder.setNegativeButton(R.string.cancel, null);
					builder.show();
				} else {
					// Show the prompt dialog allowing to purchase/upgrade.
					FragmentTransaction t = getSupportFragmentManager().beginTransaction();
					// In every other case a purchase or upgrade prompt is shown.
					new PremiumPromptDialog().show(t, null);
				}
				break;
			case R.id.activity_advanced_detection_settings_person_area: {
				Intent intent = new Intent(this, AreaOfInterestActivity.class);
				intent.putExtra("camera_id", this.camera.getSerialNumber());
				// aoiType 1 asks for the person area; the request code 1 matches it.
				intent.putExtra("aoiType", 1); // Person
				this.startActivityForResult(intent, 1);
			}
			break;
			case R.id.activity_advanced_detection_settings_vehicle_area: {
				Intent intent = new Intent(this, AreaOfInterestActivity.class);
				intent.putExtra("camera_id", this.camera.getSerialNumber());
				// aoiType 2 asks for the vehicle area; the request code 2 matches it.
				intent.putExtra("aoiType", 2); // Vehicle
				this.startActivityForResult(intent, 2);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are bound and data is loaded in onResume, not here, so all of it is rebuilt on
		// each resume.
		this.setContentView(R.layout.activity_advanced_detection_settings);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Selecting this item only hides the keyboard (see onOptionsItemSelected).
		MenuItem item = menu.add(Menu.NONE, R.id.menu_save, 100, R.string.info);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	// Called once a dialog is dismissed.
	@Override
	public void onDismiss(DialogInterface dialog) {
		if (this.pendingRefresh) {
			this.pendingRefresh = false;
			DeviceHelper.hideKeyboard(this);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handledSelection = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar home button acts as back.
				this.onBackPressed();
				break;
			case R.id.menu_save:
				DeviceHelper.hideKeyboard(this);

				break;
			default:

				// Returning false lets other handlers process items this activity does not handle.
				handledSelection = false;
		}

		return handledSelection;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// This also fires for setProgress calls in refreshSightSettings, so changeSource becomes 1
		// then too.
		this.changeSource = 1;

		updateConfidenceLabel(progress);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Cache values.
		this.camera = CameraQueries.findCameraBySerial(this.getIntent().getStringExtra("camera_id"));
		this.handler = new Handler();

		// Cache controls.
		this.aoiLoadingBar = (ProgressBar) findViewById(R.id.activity_advanced_detection_settings_loading_areas);
		this.sightLoadingBar = (ProgressBar) findViewById(R.id.activity_advanced_detection_settings_loading_sight);

		this.aoiLoadingBar.setVisibility(View.VISIBLE);
		this.sightLoadingBar.setVisibility(View.VISIBLE);

		// Cache button controls.
		this.personAreaButton = findViewById(R.id.activity_advanced_detection_settings_person_area);
		this.personAreaButton.setOnClickListener(this);
		this.personAreaButton.setEnabled(false); // disable until areas are loaded.
		this.personAreaButton.setAlpha(0.5f);

		this.vehicleAreaButton = findViewById(R.id.activity_advanced_detection_settings_vehicle_area);
		this.vehicleAreaButton.setOnClickListener(this);
		this.vehicleAreaButton.setEnabled(false); // disable until areas are loaded.
		this.vehicleAreaButton.setAlpha(0.5f);

		// Cache controls
		this.notifyPersonSwitch = (Switch) findViewById(R.id.activity_advanced_detection_settings_notify_person);
		this.notifyVehicleSwitch = (Switch) findViewById(R.id.activity_advanced_detection_settings_notify_vehicle);
		this.confidenceSeekBar = (SeekBar) findViewById(R.id.activity_advanced_detection_settings_sight_confidence);

		Resources res = this.getResources();
		int color = ResourcesCompat.getColor(res, R.color.sightConfidenceBar,
				null);
		// The progress drawable is tinted by multiplying it with the confidence bar color.
		this.confidenceSeekBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
		// A maximum of 50 maps progress 0..50 to confidence 35..85, which updateConfidenceLabel
		// and onSightUpdated rely on.
		this.confidenceSeekBar.setMax(50);

		this.infoText = findViewById(R.id.info);
		this.valueText = findViewById(R.id.activity_advanced_detection_settings_sight_value);
		this.confidenceSeekBar.setOnSeekBarChangeListener(this);
		this.sightSettingsGroup = findViewById(R.id.activity_advanced_detection_settings_sight_title);
		this.sightRow = findViewById(R.id.activity_advanced_detection_settings_sight);
		this.sightSwitch = (Switch) findViewById(R.id.activity_advanced_detection_settings_sight_switch);

		this.sightSwitch.setChecked(this.camera.isSightOn());
		// The notification controls are dimmed while Sight is off.
		setNotificationControlsEnabled(this.camera.isSightOn());

		refreshSightSettings();

		this.notifyPersonSwitch.setOnCheckedChangeListener(this);
		this.notifyVehicleSwitch.setOnCheckedChangeListener(this);

		// Create the busy dialog.
		this.busyHelper = new LoadingDialog(this);
		this.busyHelper.show();

		// Create the latch.
		this.loadLatch = new CountDownLatch(2);

		// Create the worker thread.
		this.workerThread = new Thread(new SightLoadRunnable(this));
		// The worker thread is started before any of the load requests is executed.
		this.workerThread.start();

		// Start the tasks.
		((ApiResponse) TaskFactory.loadUser(this, this)).execute();
		new CameraSightRequest(this,
				TaskFactory.getToken(this), this.camera, this).execute();

		// Load the motion areas.
		((ApiResponse) TaskFactory.loadCameraData(this, this.camera, 7, 7, this)).execute();
	}

	// Called when dragging the Sight confidence seek-bar starts.
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// The start of the drag is stored on the confidence scale so onSightUpdated can tell
		// whether a threshold was crossed.
		this.trackingValue = (35 + seekBar.getProgress());
	}

	/**
	 * Settings are saved once, when the drag ends, not on each progress step.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Send the new value.
		saveSightSettings();
	}

	// Called once the user's subscription is retrieved.
	@Override
	public void onSubscriptionLoaded(SubscriptionRequest request, Subscription subscription) {
		if (((ApiResponse) request).hasError()) {
			// On error the worker thread is interrupted and the second latch count is never given.
			this.workerThread.interrupt();
			DialogUtils.showApiError(this, R.string.getUserError, request);
		} else {
			// Cache the subscription.
			this.subscription = subscription;
			// The second latch count, for users who have subscriptions.
			this.loadLatch.countDown();
		}
	}

	@Override
	public void onSightSettingsLoaded(DetectionRequest request, Camera camera) {
		if (((ApiResponse) request).hasError()) {
			DialogUtils.showApiError(this, R.string.getSightError, request); // show reason.
		} else {
			// Only a successful load refreshes the controls; on error they keep their current
			// values.
			refreshSightSettings();
		}
	}
}
