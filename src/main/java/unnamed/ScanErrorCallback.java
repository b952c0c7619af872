package unnamed;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;
import com.raldevia.kuna.models.Companion;
import com.raldevia.kuna.models.MeshDevice;

import java.util.List;

/**
 * Results of a scan made after a failure: a new failure is shown as a scan error (once, then the
 * summary), anything else is handled like the first scan's results.
 */
public class ScanErrorCallback implements MeshCallback {

    public final AddCompanionsActivity activity;

    public ScanErrorCallback(AddCompanionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showDevice(MeshDevice device) {
        activity.showDevice(device);
    }

    @Override
    public void onCompanionsScanned(List<Companion> newCompanions, List<MeshDevice> newDevices, int error) {
        if (activity.isDestroyed())
            return;
        activity.dismissProgress();
        if (error != 0)
            activity.showScanError(null);
        else
            activity.handleScanResult(newCompanions, newDevices, error, activity, null);
    }

    @Override
    public void showCompanionDialog(int meshId, boolean lightOn) {
        activity.showCompanionDialog(meshId, lightOn);
    }
}
