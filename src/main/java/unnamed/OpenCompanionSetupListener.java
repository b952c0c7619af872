package unnamed;

import android.view.View;

import com.raldevia.kuna.fragments.CompanionsAdded;

/**
 * Nothing was found yet: opens the troubleshooting steps (reset and scan again).
 */
public class OpenCompanionSetupListener implements View.OnClickListener {

    public final CompanionsAdded fragment;

    public OpenCompanionSetupListener(CompanionsAdded fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When no flow listener is returned, the tap does nothing rather than failing.
        CompanionFlowListener listener = CompanionsAdded.getListener(fragment);
        if (listener != null)
            listener.onTroubleshoot();
    }
}
