package unnamed;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.csr.mesh.MeshService;
import com.raldevia.kuna.models.Companion;
import com.raldevia.kuna.models.MeshDevice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the mesh service for the companion flow: binds to it, opens the camera's mesh network,
 * finds the devices that are in no network yet and associates them (connect), and puts a
 * companion in the camera's group (associate). Everything is reported to the MeshCallback.
 */
public class PairingManager implements Handler.Callback {

    /** How long devices are looked for before they are associated. */
    public static final long DISCOVERY_TIME_MS = 10000L;
    /** How long a device may take to join the camera's group. */
    public static final long GROUP_TIMEOUT_MS = 30000L;
    /**
     * A failed device is retried until its attempt count reaches this; then it is skipped and the
     * scan ends with ERROR_ASSOCIATION.
     */
    public static final int MAX_ASSOCIATION_ATTEMPTS = 3;

    /**
     * Error codes passed to onCompanionsScanned.
     */
    public static final int ERROR_NONE = 0;
    public static final int ERROR_MESH_UNREACHABLE = 1;
    public static final int ERROR_ASSOCIATION = 2;

    public MeshService meshService;
    public Handler handler;
    public MeshCallback meshCallback;
    public ProgressDialog progressDialog;
    public WeakReference<Context> contextReference;
    public ServiceConnection serviceConnection;
    /** Toucan flow: the companions join the Toucan camera's mesh. */
    public final boolean toucan;

    public String passPhrase;
    public int nextDeviceId;
    public boolean useGroupProvision;
    public boolean bound;
    public boolean scanning;
    public boolean associationFailed;
    public final List<MeshDevice> discovered = new ArrayList<>();
    public final List<MeshDevice> associated = new ArrayList<>();
    public MeshDevice associating;
    /**
     * -1 means no group change is pending; group replies and MESSAGE_TIMEOUT are matched against
     * it.
     */
    public int groupDeviceId = -1;
    public int groupId;

    /**
     * Runs DISCOVERY_TIME_MS after the LE connection: discovery stops and the found devices are
     * associated. finishScan cancels it.
     */
    private final Runnable endDiscovery = new Runnable() {
        @Override
        public void run() {
            if (meshService != null)
                meshService.setDeviceDiscoveryFilterEnabled(false);
            associateNext();
        }
    };

    private final Runnable groupTimeout = new Runnable() {
        @Override
        public void run() {
            onGroupFailed();
        }
    };

    public PairingManager(Context context, boolean toucan) {
        // A weak reference does not keep the context alive; if it has been collected, connect
        // reports ERROR_MESH_UNREACHABLE.
        this.contextReference = new WeakReference<>(context);
        this.toucan = toucan;
        // Service messages, the delayed runnables and the service connection callbacks all run on
        // the main thread.
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                meshService = binder instanceof MeshService.LocalBinder
                        ? ((MeshService.LocalBinder) binder).getService() : MeshService.obtain();
                // If connect ran before binding finished, the network is opened here once the
                // service arrives.
                if (scanning)
                    openNetwork();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Losing the service mid-scan ends the scan with the devices associated so far.
                meshService = null;
                if (scanning)
                    finishScan(ERROR_MESH_UNREACHABLE);
            }
        };
    }

    public void setCallback(MeshCallback callback) {
        this.meshCallback = callback;
    }

    /**
     * Opens the network (uuid and passphrase from the camera's mesh info), then finds and
     * associates new devices, giving them the server's mesh ids from nextDeviceId on.
     */
    public void connect(String networkUuid, int nextDeviceId, PairingKey key, boolean useGroupProvision, MeshCallback callback, ProgressDialog dialog) {
        // Resets all scan state, so a second connect starts from empty lists even if devices were
        // found before.
        this.meshCallback = callback;
        this.progressDialog = dialog;
        this.passPhrase = PairingKey.resolve(key, networkUuid);
        this.nextDeviceId = nextDeviceId;
        this.useGroupProvision = useGroupProvision;
        this.discovered.clear();
        this.associated.clear();
        this.associating = null;
        this.associationFailed = false;
        // Must be set before binding, since onServiceConnected opens the network only while
        // scanning.
        this.scanning = true;

        if (meshService != null) {
            openNetwork();
            return;
        }
        Context context = contextReference.get();
        if (context == null) {
            finishScan(ERROR_MESH_UNREACHABLE);
            return;
        }
        // Binds only once. If already bound but not yet connected, onServiceConnected opens the
        // network.
        if (!bound)
            bound = context.bindService(new Intent(context, MeshService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        // bindService returning false means the service cannot be reached, so the scan ends at
        // once.
        if (!bound)
            finishScan(ERROR_MESH_UNREACHABLE);
    }

    /**
     * Puts the companion with this mesh id in the camera's group; on success the callback is
     * asked to have the camera switch it on.
     */
    public void associate(int meshId, int groupId, MeshCallback callback, ProgressDialog dialog) {
        this.meshCallback = callback;
        this.progressDialog = dialog;
        this.groupDeviceId = meshId;
        this.groupId = groupId;
        // Without a service there is nothing to group, so this is reported as a group failure
        // right away.
        if (meshService == null) {
            onGroupFailed();
            return;
        }
        meshService.a = handler;
        // Cancelled when the matching group reply or device timeout arrives; otherwise
        // onGroupFailed runs after 30 s.
        handler.postDelayed(groupTimeout, GROUP_TIMEOUT_MS);
        meshService.setModelGroupId(meshId, groupId);
    }

    /**
     * Needs meshService and passPhrase set. For example, nextDeviceId 5 gives the next mesh device
     * id 32773.
     */
    private void openNetwork() {
        meshService.a = handler;
        meshService.setNetworkPassPhrase(passPhrase);
        // The server counts mesh ids from 0; on the mesh they are offset by 0x8000.
        meshService.setNextDeviceId(nextDeviceId + 32768);
        meshService.connectBridge();
    }

    @Override
    public boolean handleMessage(Message message) {
        Bundle data = message.getData();
        switch (message.what) {
            case MeshService.MESSAGE_LE_CONNECTED:
                // Discovery starts only on a connection during a scan: the filter is turned on and
                // the fixed DISCOVERY_TIME_MS window begins.
                if (scanning) {
                    meshService.setDeviceDiscoveryFilterEnabled(true);
                    handler.postDelayed(endDiscovery, DISCOVERY_TIME_MS);
                }
                break;

            case MeshService.MESSAGE_LE_DISCONNECTED:
                if (scanning)
                    finishScan(ERROR_MESH_UNREACHABLE);
                break;

            case MeshService.MESSAGE_DEVICE_DISCOVERED: {
                MeshDevice device = new MeshDevice(data.getString(MeshService.EXTRA_UUID),
                        data.getInt(MeshService.EXTRA_UUIDHASH_31), data.getInt(MeshService.EXTRA_RSSI));
                // A device reported again is kept once, matched by uuid hash; reports outside a
                // scan are ignored.
                if (scanning && !holds(discovered, device.getUuidHash()))
                    discovered.add(device);
                break;
            }

            case MeshService.MESSAGE_ASSOCIATING_DEVICE:
                // Only the progress dialog is updated; the association state is unchanged.
                if (progressDialog != null)
                    progressDialog.setProgress(data.getInt(MeshService.EXTRA_PROGRESS_INFORMATION));
                break;

            case MeshService.MESSAGE_DEVICE_ASSOCIATED:
                // Only the device being associated counts; a report for another hash is ignored.
                if (associating != null && associating.getUuidHash() == data.getInt(MeshService.EXTRA_UUIDHASH_31)) {
                    MeshDevice device = associating;
                    associating = null;
                    device.setDeviceId(data.getInt(MeshService.EXTRA_DEVICE_ID));
                    device.setIsCompanion(true);
                    associated.add(device);
                    associateNext();
                }
                break;

            case MeshService.MESSAGE_ASSOCIATION_FAILED:
                // Retries the same device while it has attempts left and a service exists.
                // Otherwise the scan is marked failed and moves on, so one bad device does not
                // stop the others.
                if (associating != null) {
                    MeshDevice device = associating;
                    device.setAssociationAttempts(device.getAssociationAttempts() + 1);
                    if (device.getAssociationAttempts() < MAX_ASSOCIATION_ATTEMPTS && meshService != null) {
                        meshService.associateWithDevice(device.getUuidHash());
                    } else {
                        associating = null;
                        associationFailed = true;
                        associateNext();
                    }
                }
                break;

            case MeshService.MESSAGE_GROUP_MODEL_GROUPID:
                // Only the reply for the pending device ends the group step. groupDeviceId is
                // reset before the callback, so a later timeout no longer matches.
                if (data.getInt(MeshService.EXTRA_DEVICE_ID) == groupDeviceId) {
                    handler.removeCallbacks(groupTimeout);
                    int meshId = groupDeviceId;
                    groupDeviceId = -1;
                    if (meshCallback != null)
                        meshCallback.showCompanionDialog(meshId, true);
                }
                break;

            case MeshService.MESSAGE_TIMEOUT:
                // The >= 0 check ignores device timeouts once no group step is pending.
                if (groupDeviceId >= 0 && data.getInt(MeshService.EXTRA_DEVICE_ID) == groupDeviceId) {
                    handler.removeCallbacks(groupTimeout);
                    onGroupFailed();
                }
                break;

            default:
                // Unhandled messages return false, so the Handler's own handleMessage still runs.
                return false;
        }
        return true;
    }

    /**
     * Associates the next found device; when none is left the scan is over.
     */
    private void associateNext() {
        // One association at a time; the ASSOCIATED and FAILED paths call this again after each
        // device.
        if (!scanning || associating != null)
            return;
        for (MeshDevice device : discovered) {
            // A device that reached its attempt limit is skipped and not tried again in this scan.
            if (!holds(associated, device.getUuidHash()) && device.getAssociationAttempts() < MAX_ASSOCIATION_ATTEMPTS) {
                associating = device;
                meshService.associateWithDevice(device.getUuidHash());
                return;
            }
        }
        // One device given up makes the whole scan ERROR_ASSOCIATION, even if others joined.
        finishScan(associationFailed ? ERROR_ASSOCIATION : ERROR_NONE);
    }

    /**
     * Found devices have no device id yet, so they are told apart by their uuid hash only.
     */
    private static boolean holds(List<MeshDevice> devices, int uuidHash) {
        for (MeshDevice device : devices)
            if (device.getUuidHash() == uuidHash)
                return true;
        return false;
    }

    private void finishScan(int error) {
        // Cleared first, so later service messages no longer change the lists.
        scanning = false;
        handler.removeCallbacks(endDiscovery);
        // Copies are handed out, so the callback keeps them even when a new connect clears the
        // lists.
        List<MeshDevice> newDevices = new ArrayList<>(associated);
        List<Companion> newCompanions = new ArrayList<>();
        for (MeshDevice device : newDevices)
            newCompanions.add(new Companion(device));
        // Without a callback the results are dropped.
        if (meshCallback == null)
            return;
        // After a failed scan the devices that did join the network are registered with the
        // camera one by one; after a good one the callback registers them all at once.
        if (error != ERROR_NONE)
            for (MeshDevice device : newDevices)
                meshCallback.showDevice(device);
        meshCallback.onCompanionsScanned(newCompanions, newDevices, error);
    }

    private void onGroupFailed() {
        // Cleared so any later reply or timeout for this device is ignored.
        groupDeviceId = -1;
        // Only a callback that is also an ErrorListener hears of the failure; others are not told.
        if (meshCallback instanceof ErrorListener) {
            ErrorListener listener = (ErrorListener) meshCallback;
            listener.dismissProgress();
            listener.showPairError(null);
        }
    }
}
