package unnamed;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;
import com.raldevia.kuna.models.Companion;
import com.raldevia.kuna.models.MeshDevice;

import java.util.List;

/**
 * Results of a repeated scan: handled like the first scan's, but finding nothing runs the
 * given failure task instead of moving on.
 */
public class RetryScanCallback implements MeshCallback {

    public final AddCompanionsActivity activity;
    public final Runnable failureTask;

    public RetryScanCallback(AddCompanionsActivity activity, Runnable failureTask) {
        this.activity = activity;
        this.failureTask = failureTask;
    }

    @Override
    public void showDevice(MeshDevice device) {
        activity.showDevice(device);
    }

    @Override
    public void onCompanionsScanned(List<Companion> newCompanions, List<MeshDevice> newDevices, int error) {
        // A result that arrives after the activity is destroyed is dropped, and the progress
        // dialog is left as it is.
        if (activity.isDestroyed())
            return;
        activity.dismissProgress();
        // failureTask may be null, because ScanErrorCallback passes null. The activity is passed
        // as an argument and is also the receiver.
        activity.handleScanResult(newCompanions, newDevices, error, activity, failureTask);
    }

    @Override
    public void showCompanionDialog(int meshId, boolean lightOn) {
        activity.showCompanionDialog(meshId, lightOn);
    }
}
