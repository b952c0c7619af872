/*
 * Runs the flow that finds companion mesh devices for one camera and pairs them with it. Each step
 * is a full-screen fragment swapped into a single container: search, found, test, troubleshoot and
 * added. onCreate reads the camera and device type from the intent. It then either starts a timed
 * connect sequence for an offline or URL-less toucan camera, or loads companions at once. Scan,
 * pairing and status results return through the implemented listener interfaces; they merge
 * companions into the shared list, move the displayed position and counters, and pick the next
 * screen. Work that needs Bluetooth is kept in pendingAction so it can run once the user turns
 * Bluetooth on.
 */
package com.raldevia.kuna.activities.companion;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.csr.mesh.MeshService;
import com.raldevia.kuna.fragments.CompanionsAdded;
import com.raldevia.kuna.fragments.CompanionsFound;
import com.raldevia.kuna.fragments.SearchCompanion;
import com.raldevia.kuna.fragments.TestCompanion;
import com.raldevia.kuna.fragments.ToucanConnecting;
import com.raldevia.kuna.fragments.TroubleshootCompanion;
import com.raldevia.kuna.fragments.TroubleshootKuna;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Companion;
import com.raldevia.kuna.models.MeshDevice;
import com.raldevia.kuna.models.MeshNetwork;

import java.util.ArrayList;
import java.util.List;

import unnamed.CameraEventTask;
import unnamed.CompanionsListener;
import unnamed.ConfirmListener;
import unnamed.ConnectingView;
import unnamed.ErrorInfo;
import unnamed.ErrorListener;
import unnamed.ErrorLogger;
import unnamed.MeshCallback;
import unnamed.PairingKey;
import unnamed.PairingManager;
import unnamed.PermissionChecker;
import unnamed.ResultListener;
import unnamed.ScanListener;
import unnamed.StatusListener;
import unnamed.ConnectionTimeout;
import unnamed.ConnectingCallback;
import unnamed.ConnectingTask;
import unnamed.PermissionCallback;
import unnamed.PermissionTask;
import unnamed.RetryScanCallback;
import unnamed.RetryScanRequest;
import unnamed.ScanErrorCallback;
import unnamed.ScanRequest;
import unnamed.ScanRunnable;
import unnamed.ScanRetryRunnable;
import unnamed.PairCallback;
import unnamed.NextCompanionListener;
import unnamed.SkipListener;
import unnamed.CancelListener;
import unnamed.LeaveListener;
import unnamed.RenameListener;
import unnamed.ConfirmPairListener;
import unnamed.PermissionDeniedListener;
import unnamed.PermissionRunnable;

public class AddCompanionsActivity extends AppCompatActivity implements CompanionsListener, MeshCallback, ScanListener, ConfirmListener, ResultListener, StatusListener, ErrorListener
{
	/**
	 * Request code for the system prompt to enable Bluetooth; onActivityResult matches on it to
	 * run pendingAction or to report a refusal.
	 */
	private static final int REQUEST_ENABLE_BT = 1;

	/**
	 * Companions not yet attached to a camera
	 */
	private List<Companion> companions;

	/**
	 * Set only by a successful onSearchResult; startPairing reads its uuid and sequence mesh id,
	 * so pairing must not start before that.
	 */
	private MeshNetwork meshNetwork;

	/**
	 * Set once in onCreate from the intent's camera_id extra; its toucan, offline and url state
	 * choose the first screen, and its name and mesh group id feed pairing.
	 */
	private Camera camera;

	/**
	 * Currently displayed companion
	 */
	private int companionPosition = 0;

	/**
	 * Incremented in onPairResult before the task's error is checked; showNextOrFinish and
	 * getCompanionIndex read it.
	 */
	private int failureCount = 0;

	/**
	 * Limits the pair error dialog to once; the next pair error goes straight to the added screen
	 * with status 2.
	 */
	private boolean pairErrorShown;

	/**
	 * Same one-time guard as pairErrorShown, for scan errors.
	 */
	private boolean errorShown;

	/**
	 * Runs at once when ensureBluetooth returns true, otherwise from onActivityResult after the
	 * enable prompt returns RESULT_OK; each new request replaces the previous action.
	 */
	private Runnable pendingAction;

	private ProgressDialog progressDialog;

	/**
	 * True only for device type 4; selects the alternative companion name strings, the pairing
	 * manager mode and some error messages.
	 */
	public boolean toucan;

	/**
	 * Allows restartToucan to start only one extra connect sequence per activity instance.
	 */
	private boolean toucanRestarted;

	private ConnectingView connectingView;

	/**
	 * True from startToucanConnecting until a search result arrives; while set, onBackPressed asks
	 * for confirmation instead of leaving.
	 */
	private boolean connecting;

	/**
	 * Created lazily by startPairing and reused; onDestroy tears it down.
	 */
	private PairingManager pairingManager;

	/**
	 * The first onTroubleshoot call shows the troubleshooting screen; after that, it makes later
	 * calls and showNextScreen use status 2.
	 */
	private boolean troubleshootShown;

	/**
	 * Counts delayed retries scheduled by onSearchResult after an errored search; once it reaches
	 * 8, the next error disables the scan button instead.
	 */
	private int scanRetries = 0;

	/**
	 * Created by startToucanConnecting or on the first search retry; onDestroy clears all its
	 * callbacks, cancelling the timeout and any pending retry.
	 */
	private Handler handler;

	private String companionName;
	private String companionNamePlural;

	/**
	 * Set by showMenu; until then onPrepareOptionsMenu adds nothing and returns false, so no menu
	 * shows.
	 */
	private boolean menuVisible;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		overridePendingTransition(2130968599, 2130968597);

		setContentView(2130903068);

		this.camera = R.h(getIntent().getStringExtra("camera_id"));
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Type 4 selects the toucan strings; 2 and any other value, including the default 0 when
		// the extra is absent, keep the generic ones.
		int deviceType = getIntent().getIntExtra("deviceType", 0);

		companionName = getResources().getQuantityString(2131755009, 1);
		companionNamePlural = getResources().getQuantityString(2131755009, 2);

		String title = getString(2131230786);

		switch (deviceType)
		{
			case 4:
				toucan = true;
				companionName = getResources().getQuantityString(2131755018, 1);
				companionNamePlural = getResources().getQuantityString(2131755018, 2);
				title = getString(2131230788);
			break;
			case 2:
			default:
				toucan = false;
				break;
		}

		setTitle(title);

		// A toucan camera that is offline or has no URL must connect first; every other camera
		// loads companions at once behind a spinner.
		if (this.camera.isToucan() && (this.camera.isOffline() || this.camera.getUrl() == null))
			startToucanConnecting();
		else
			loadCompanions(true);
	}

	public final void loadCompanions(boolean showProgress)
	{
		if (showProgress)
			showProgress(null, getString(2131231134), false);

		R.a(this, this.camera, this).show();
	}

	/**
	 * Posts the connect task immediately and the timeout after 180000 ms, which is three minutes,
	 * on one new Handler that replaces any earlier one.
	 */
	private void startToucanConnecting()
	{
		this.connecting = true;
		ToucanConnecting fragment = new ToucanConnecting();
		connectingView = fragment;
		showFragment(fragment, true);
		handler = new Handler();
		ConnectionTimeout timeoutCallback = new ConnectionTimeout(this);
		ConnectingCallback callback = new ConnectingCallback(this, timeoutCallback);
		scanRunnable = new ConnectingTask(this, callback);
		handler.postDelayed(timeoutCallback, 180000L);
		handler.post(scanRunnable);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	private Runnable scanRunnable;

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Teardown happens only if pairing ever started. The manager's queued handler work is
		// cleared before the service call, and the finally block drops the callback and progress
		// dialog references even when that call throws; such a failure is logged rather than
		// rethrown.
		if (pairingManager != null)
		{
			// Stop the mesh service and unbind from it
			PairingManager manager = this.pairingManager;
			if (manager.meshService != null)
			{
				manager.handler.removeCallbacksAndMessages(null);
				try
				{
					MeshService.a();
				}
				catch (Exception e)
				{
					ErrorLogger.logException(e);
				}
				finally
				{
					manager.meshService.a = null;
					manager.meshCallback = null;
					manager.progressDialog = null;
				}
			}
			// Unbinding happens whenever the manager's context reference still yields a context,
			// whether or not a mesh service was set.
			Context context = manager.contextReference.get();
			if (context != null)
				context.unbindService(manager.serviceConnection);
		}

		// Stops the connect timeout and search retries from firing on a destroyed activity.
		if (handler != null)
			handler.removeCallbacksAndMessages(null);
	}

	@Override
	public final void showDevice(final MeshDevice device)
	{
		R.a(this, this.camera, device, null).show();
	}

	@Override
	public final void onCompanionsScanned(List<Companion> newCompanions, List<MeshDevice> newDevices, int error)
	{
		// Results arrive asynchronously, so they are ignored once the activity is destroyed.
		if (!isDestroyed())
		{
			dismissProgress();
			handleScanResult(newCompanions, newDevices, error, this, null);
		}
	}

	/**
	 * Matching companions replace the stored entry in place and new ones go to the front. For
	 * example, list [A,B] with scan [C,B'] becomes [C,A,B] and then [C,A,B']. Error codes 1 and 2
	 * each show their own message; any other code proceeds with the results.
	 */
	public final void handleScanResult(List<Companion> newCompanions, List<MeshDevice> newDevices, int error, ResultListener listener, Runnable failureTask)
	{
		for (Companion c : newCompanions)
		{
			int index = this.companions.indexOf(c);
			if (index >= 0)
				this.companions.set(index, c);
			else
				this.companions.add(0, c);
		}

		switch (error)
		{
			case 1:
			{
				dismissProgress();
				R.a(AddCompanionsActivity.this, getString(2131231091, companionName),
						getString(2131231090, companionName), null);
			}
			break;

			case 2:
			{
				dismissProgress();
				R.a(AddCompanionsActivity.this, getString(2131230923, companionName),
						getString(2131230922), null);
			}
			break;

			default:
			{
				// New mesh devices take precedence over the found screen, and this branch does not
				// dismiss progress itself.
				if (!newDevices.isEmpty())
				{
					R.a(AddCompanionsActivity.this, this.camera, newDevices, listener).show();
				}
				else
				{
					dismissProgress();

					if (!companions.isEmpty())
						showCompanionsFound();
					else
					{
						// With nothing found, a caller-supplied failure task replaces the default
						// next screen.
						if (failureTask != null)
							failureTask.run();
						else
							showNextScreen();
					}
				}
			}
			break;
		}
	}

	private void showCompanionsFound()
	{
		Bundle args = new Bundle();
		// Keys the found screen on the first entry, which is the most recently added new companion
		// because new ones are inserted at index 0.
		args.putInt("meshDeviceId", companions.get(0).getMeshId());
		args.putInt("companionsCount", companions.size());
		CompanionsFound fragment = new CompanionsFound();
		fragment.setArguments(args);
		showFragment(fragment, true);
	}

	/**
	 * Lets the user name the companion, or asks to confirm pairing for a bluetooth companion
	 */
	@Override
	public final void renameCompanion(final int meshId, final boolean isBluetooth)
	{
		if (!isDestroyed())
		{
			Companion companion = findCompanion(meshId);

			// findCompanion yields null when no companion has this mesh id, and that null is
			// passed on to the listener.
			if (!isBluetooth)
			{
				dismissProgress();
				AlertDialog.Builder e = new AlertDialog.Builder(this);
				e.setCancelable(false);
				e.setTitle(2131231046);
				// The companion number is the mesh id offset by 0x8000
				final String defaultName = getString(2131230897, companionName, meshId - 32768);
				View layout = getLayoutInflater().inflate(2130903132, null);
				EditText nameView = ((EditText) layout.findViewById(2131689858));
				nameView.setHint(2131231245);
				nameView.setText(defaultName);
				e.setView(layout);

				e.setPositiveButton(2131231299, new RenameListener(this, nameView, defaultName, companion));

				e.show();
			}
			else
			{
				dismissProgress();
				R.a(AddCompanionsActivity.this, getString(2131231154, companionName),
						getString(2131231153), new ConfirmPairListener(this, companion));
			}
		}
	}

	/**
	 * Callers pass 0 when any pair result was counted, 1 after a run without troubleshooting, and
	 * 2 after troubleshooting or a repeated error.
	 */
	public final void showCompanionsAdded(int status)
	{
		CompanionsAdded fragment = new CompanionsAdded();
		Bundle args = new Bundle();
		args.putInt("companionsAdded", status);
		fragment.setArguments(args);
		showFragment(fragment, true);
	}

	private void showTestCompanion(int meshId, boolean lightOn)
	{
		TestCompanion fragment = new TestCompanion();
		Bundle args = new Bundle();
		args.putInt("meshDeviceId", meshId);
		args.putBoolean("companionsLightOn", lightOn);
		fragment.setArguments(args);
		showFragment(fragment, true);
	}

	public final void showTroubleshootCompanion()
	{
		showFragment(new TroubleshootCompanion(), true);
	}

	private void showNextScreen()
	{
		dismissProgress();
		// Status 2 once troubleshooting was shown, otherwise 1.
		showCompanionsAdded(troubleshootShown ? 2 : 1);
	}

	public final void showCompanionsAddedSummary()
	{
		showCompanionsAdded(2);
	}

	@Override
	public final void checkPermissionsAndScan()
	{
		// On API 23 and above, a failed PermissionChecker check shows an explanation and stops.
		// Otherwise the call with request code 3 decides whether to go on, and
		// onRequestPermissionsResult re-enters here for that code. Below API 23 there is no
		// runtime check.
		boolean haveLocationAccess = false;
		if (Build.VERSION.SDK_INT >= 23)
		{
			if (!PermissionChecker.check(this))
				R.a(this, getString(2131231211), getString(2131231210, companionNamePlural),
						new PermissionDeniedListener(this));
			else
				haveLocationAccess = R.a(this, 3, Manifest.permission.ACCESS_COARSE_LOCATION);
		}
		else
			haveLocationAccess = true;

		if (haveLocationAccess)
		{
			// Stored before the Bluetooth check so onActivityResult can run it after the user
			// turns Bluetooth on.
			pendingAction = new PermissionRunnable(this);
			if (ensureBluetooth())
				pendingAction.run();
		}
	}

	@Override
	public final void showNextCompanion()
	{
		// With three companions the position goes 0, 1, 2; at 2 hasNextCompanion is false, so
		// showNextOrFinish runs.
		if (hasNextCompanion())
		{
			this.companionPosition++;
			showTestCompanion(this.companions.get(this.companionPosition).getMeshId(), false);
		}
		else
			showNextOrFinish();
	}

	@Override
	public final void showCompanionDialog(int meshId, boolean isBluetooth)
	{
		Companion companion = findCompanion(meshId);
		R.a(this, camera, companion, isBluetooth, this).show();
	}

	@Override
	public final void pairCompanion(int meshId)
	{
		// Uses a determinate 0 to 100 bar. If a dialog is already open, showProgress keeps it and
		// that dialog is passed to the manager instead. Requires startPairing to have created
		// pairingManager.
		showProgress(null, getString(2131230789, companionName, this.camera.getName()), true);
		this.pairingManager.associate(meshId, this.camera.getMeshGroupId(), this, progressDialog);
	}

	@Override
	public final void onTroubleshoot()
	{
		if (!troubleshootShown)
		{
			troubleshootShown = true;
			showFragment(new TroubleshootKuna(), true);
		}
		else
			showCompanionsAdded(2);
	}

	@Override
	public final void onRetryScan()
	{
		// Detaches the current pairing callback before chaining the permission callback, retry
		// callback and retry request into the pending task.
		this.pairingManager.setCallback(null);
		PermissionCallback permissionCallback = new PermissionCallback(this);
		RetryScanCallback retryCallback = new RetryScanCallback(this, permissionCallback);
		RetryScanRequest retryRequest = new RetryScanRequest(this, retryCallback);
		pendingAction = new PermissionTask(this, retryRequest);
		if (ensureBluetooth())
			this.pendingAction.run();
	}

	public final void showScanError(ErrorInfo errorInfo)
	{
		if (errorShown)
			showCompanionsAdded(2);
		else
		{
			errorShown = true;
			// This local shadows the field, so these messages use toucan or generic strings rather
			// than the plural-aware name from onCreate.
			String companionName = getString(toucan ? 2131231516 : 2131231175);
			if (errorInfo == null)
				R.a(this, getString(2131231095, companionName), getString(2131231094, companionName), null);
			else
				R.a(this, getString(2131231095, companionName), errorInfo);
		}
	}

	@Override
	public final void onScanFailed()
	{
		// Same pattern as onRetryScan, but the scan request gets its own fresh Handler.
		this.pairingManager.setCallback(null);
		ScanErrorCallback callback = new ScanErrorCallback(this);
		ScanRequest request = new ScanRequest(this, new Handler(), callback);
		pendingAction = new ScanRunnable(this, request);
		if (ensureBluetooth())
			this.pendingAction.run();
	}

	public final void showPairError(ErrorInfo errorInfo)
	{
		if (pairErrorShown)
			showCompanionsAdded(2);
		else
		{
			pairErrorShown = true;
			// A null errorInfo falls back to a fixed message chosen by the toucan flag.
			if (errorInfo == null)
				R.a(this, getString(2131231095, companionName),
						getString(toucan ? 2131231096 : 2131231092), null);
			else
				R.a(this, getString(2131231095, companionName), errorInfo);
		}
	}

	@Override
	public final boolean hasNextCompanion()
	{
		// True while the position is before the last index: with size 3, positions 0 and 1 give
		// true and 2 gives false. An empty list gives false, since 0 < -1 fails.
		return this.companionPosition < this.companions.size() - 1;
	}

	@Override
	public final void showNextOrFinish()
	{
		// Any counted pair result leads to status 0; otherwise the usual next screen.
		if (this.failureCount > 0)
			showCompanionsAdded(0);
		else
			showNextScreen();
	}

	@Override
	public final void restartToucan()
	{
		// Later calls do nothing.
		if (!toucanRestarted)
		{
			toucanRestarted = true;
			startToucanConnecting();
		}
	}

	@Override
	public final void showMenu()
	{
		menuVisible = true;
		supportInvalidateOptionsMenu();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		if (menuVisible)
			menu.add(Menu.NONE, 2131689916, 100, 2131231027).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return menuVisible;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result = false;
		switch (item.getItemId())
		{
			// The item added in onPrepareOptionsMenu closes the activity; other ids return false.
			case 2131689916:
				finish();
				result = true;
			break;

			default:
			break;
		}

		return result;
	}

	@Override
	public final void onSearchResult(CameraEventTask cet, MeshNetwork meshNetwork, Camera camera, List<Companion> companions)
	{
		if (!isDestroyed())
		{
			dismissProgress();
			// On success the connecting phase ends, the search screen appears without animation,
			// and only companions with no camera are kept. The permission warning here has no
			// listener, so the flow continues.
			if (!cet.hasError())
			{
				connecting = false;

				showFragment(new SearchCompanion(), false);

				this.meshNetwork = meshNetwork;
				this.companions = new ArrayList<>();
				for (Companion comp : companions)
					if (comp.getCamera() == null)
						this.companions.add(comp);

				if (!PermissionChecker.check(this) && Build.VERSION.SDK_INT > 22)
				{
					R.a(this, getString(2131231211), getString(2131231210, companionNamePlural), null);
				}
			}
			else if (scanRetries < 8)
			{
				scanRetries++;

				if (handler == null)
					handler = new Handler();
				handler.postDelayed(new ScanRetryRunnable(this), 5000L);
			}
			else
			{
				connecting = false;
				showFragment(new SearchCompanion(), true);
				Button scanButton;
				if ((scanButton = (Button) findViewById(2131690000)) != null)
					scanButton.setEnabled(false);
				R.a(this, 2131231126, cet);
			}
		}
	}

	@Override
	public final void onStatusError(CameraEventTask cet)
	{
		if (!isDestroyed())
		{
			// With no error, shows the found screen if companions remain and the next screen
			// otherwise; an error goes to the error display with the task.
			if (!cet.hasError())
			{
				if (!companions.isEmpty())
					showCompanionsFound();
				else
					showNextScreen();
			}
			else
				R.a(this, 2130230809 + 1000000, cet);
		}
	}

	@Override
	public final void testCompanion(boolean lightOn)
	{
		// Always tests the first companion, matching companionPosition's start at 0;
		// showNextCompanion advances from there.
		showTestCompanion(this.companions.get(0).getMeshId(), lightOn);
	}

	@Override
	public final void onPairResult(CameraEventTask task, Companion companion)
	{
		if (!isDestroyed())
		{
			// Counted before dismissing progress and checking the error, so every delivered result
			// raises the count.
			this.failureCount++;
			dismissProgress();
			if (!task.hasError())
			{
				R.a(this, this.camera, companion, camera.isLight(), new PairCallback(this)).show();

				// More companions remain, so a non-cancelable prompt offers to continue with the
				// next one or skip.
				if (hasNextCompanion())
				{
					AlertDialog.Builder dialog = new AlertDialog.Builder(this);
					String title = getString(2131230896, companionName, this.camera.getName());
					String message = getString(2131230895, companionNamePlural, this.camera.getName());
					dialog.setTitle(title);
					dialog.setMessage(message);
					dialog.setCancelable(false);
					dialog.setPositiveButton(2131231638, new NextCompanionListener(this));
					dialog.setNegativeButton(2131231267, new SkipListener(this));
					dialog.show();
				}
				else
					showNextOrFinish();
			}
			else
				R.a(this, getString(2131231154, companionName), task);
		}
	}

	public final void startPairing(MeshCallback meshCallback, PairingKey pairingKey, boolean useGroupProvision)
	{
		// Created once and reused on later calls; connect uses the stored mesh network and
		// whatever progress dialog is current, which may be null.
		if (this.pairingManager == null)
			this.pairingManager = new PairingManager(this, toucan);

		this.pairingManager.connect(this.meshNetwork.getUuid(), this.meshNetwork.getSeqMeshId(), null, useGroupProvision, meshCallback, progressDialog);
	}

	private Companion findCompanion(int meshId)
	{
		Companion companion = null;
		// Linear search returning the first match, or null when none matches.
		for (Companion c : this.companions)
		{
			if (c.getMeshId() == meshId)
			{
				companion = c;
				break;
			}
		}
		return companion;
	}

	public final void showProgress(String title, String message, boolean horizontal)
	{
		// Does nothing if a dialog is already open, so the earlier title, message and style stay.
		// Non-cancelable so the user cannot dismiss it during asynchronous work.
		if (progressDialog == null)
		{
			progressDialog = new ProgressDialog(this);
			progressDialog.setTitle(title);
			progressDialog.setCancelable(false);
			if (horizontal)
			{
				progressDialog.setProgress(0);
				progressDialog.setMax(100);
				progressDialog.setIndeterminate(false);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			}
			else
			{
				progressDialog.setIndeterminate(true);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			}
			progressDialog.setMessage(message);
			progressDialog.show();
		}
	}

	public final void dismissProgress()
	{
		if (progressDialog != null)
		{
			// Clearing the field lets the next showProgress build a fresh dialog.
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	private boolean ensureBluetooth()
	{
		boolean proceed;
		BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
		// A device with no adapter, or a disabled adapter, launches the system enable request and
		// returns false; the flow continues in onActivityResult.
		if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled())
		{
			Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
			proceed = false;
		}
		else
			proceed = true;
		return proceed;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK for request 1 runs pendingAction. Any other result for that request shows
		// a message instead and leaves the action stored for a later attempt.
		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
				case REQUEST_ENABLE_BT:
					if (pendingAction != null)
						pendingAction.run();
				break;

				default:
				break;
			}
		}
		else if (requestCode == REQUEST_ENABLE_BT)
			R.a(this, 2131230835, 2131230834, null);
	}

	@Override
	public final int getCompanionIndex()
	{
		return this.failureCount;
	}

	@Override
	public final Camera getCamera()
	{
		return this.camera;
	}

	@Override
	public final String getCompanionName()
	{
		// Falls back to a generic string when null or empty and stores it in the field for later
		// calls.
		if (companionName == null || companionName.isEmpty())
			companionName = getString(2131230893);
		return companionName;
	}

	@Override
	public final String getCompanionNamePlural()
	{
		if (companionNamePlural == null || companionNamePlural.isEmpty())
			companionNamePlural = getString(2131230904);
		return companionNamePlural;
	}

	@Override
	public final boolean isToucanType()
	{
		return toucan;
	}

	private void showFragment(Fragment fragment, boolean animated)
	{
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// Without animation the fragment simply replaces the container's content.
		if (animated)
			fragmentTransaction.setCustomAnimations(2130968593, 2130968596, 2130968594, 2130968595);

		fragmentTransaction.replace(2131689605, fragment);

		// Many transitions are triggered by asynchronous callbacks that may arrive after state is
		// saved; this commit does not throw then, but the change can be lost on restore.
		fragmentTransaction.commitAllowingStateLoss();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		switch (requestCode)
		{
			case 3:
			{
				// Code 3 matches the request made in checkPermissionsAndScan; if the grant results
				// pass the check, the flow re-enters it.
				if (R.a(grantResults))
					checkPermissionsAndScan();
			}
			break;

			default:
			break;
		}
	}

	@Override
	public void onBackPressed()
	{
		// While connecting, back asks for confirmation with cancel and leave actions instead of
		// closing.
		if (this.connecting)
		{
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setMessage(2131231525);
			dialog.setNegativeButton(2131230868, new CancelListener(this));
			dialog.setPositiveButton(2131231067, new LeaveListener(this));
			dialog.show();
		}
		else
			super.onBackPressed();
	}

	@Override
	public void finish()
	{
		super.finish();
		// Overriding finish applies the exit transition on every close path, including the menu
		// item.
		overridePendingTransition(2130968598, 2130968600);
	}
}
