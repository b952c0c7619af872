package unnamed;

import android.view.View;

import com.raldevia.kuna.fragments.CompanionsAdded;

/**
 * The Toucan camera did not come online: waits for it again while the user checks its Wi-Fi.
 */
public class CompanionHelpListener implements View.OnClickListener {

    public final CompanionsAdded fragment;

    public CompanionHelpListener(CompanionsAdded fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The listener may be null; then the click does nothing.
        CompanionFlowListener listener = CompanionsAdded.getListener(fragment);
        if (listener != null)
            listener.restartToucan();
    }
}
