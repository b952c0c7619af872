package unnamed;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;
import com.raldevia.kuna.models.Companion;
import com.raldevia.kuna.models.MeshDevice;

import java.util.List;

/**
 * Results of a scan made after a failure: a new failure is shown as a scan error (once, then the
 * summary), anything else is handled like the first scan's results (RetryScanCallback with no
 * failure task).
 */
public class ScanErrorCallback extends RetryScanCallback {

    public ScanErrorCallback(AddCompanionsActivity activity) {
        super(activity, null);
    }

    @Override
    public void onCompanionsScanned(List<Companion> newCompanions, List<MeshDevice> newDevices, int error) {
        // Success goes to the parent, where the null failure task is never needed. A destroyed
        // activity also goes to the parent, which ignores the result.
        if (error == 0 || activity.isDestroyed()) {
            super.onCompanionsScanned(newCompanions, newDevices, error);
            return;
        }
        activity.dismissProgress();
        // Unlike the parent, a failure here shows a scan error instead of running a task.
        activity.showScanError(null);
    }
}
