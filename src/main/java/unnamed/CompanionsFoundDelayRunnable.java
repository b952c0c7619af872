package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.raldevia.kuna.fragments.CompanionsFound;
import com.raldevia.kuna.models.Companion;

/**
 * Switches on the light of the found companion, so the user can see which light was found; the
 * screen is marked selected once the camera has done it.
 */
public class CompanionsFoundDelayRunnable implements Runnable {

    public final CompanionsFound fragment;

    public CompanionsFoundDelayRunnable(CompanionsFound fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CompanionFlowListener listener = CompanionsFound.getListener(fragment);
        Activity activity = fragment.getActivity();
        // Nothing to do once the screen is gone.
        if (listener == null || activity == null)
            return;

        // A bare companion carrying only the found mesh id is enough to address its light.
        Companion companion = new Companion();
        companion.setMeshId(CompanionsFound.getMeshDeviceId(fragment));
        android.support.design.R.a(activity, listener.getCamera(), companion, true, new ConfirmListener() {
            @Override
            public void onPairResult(CameraEventTask task, Companion result) {
                // No handler means the screen is gone, so its selected state is not updated.
                Handler handler = CompanionsFound.getHandler(fragment);
                if (handler != null)
                    CompanionsFound.setSelected(fragment, !task.hasError());
            }
        }).show();
    }
}
