package unnamed;

import android.view.View;

import com.raldevia.kuna.fragments.CompanionsAdded;

/**
 * The camera reported an error: asks it for its mesh network again.
 */
public class CompanionRetryListener implements View.OnClickListener {

    public final CompanionsAdded fragment;

    public CompanionRetryListener(CompanionsAdded fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The listener may be null; then the click does nothing.
        CompanionFlowListener listener = CompanionsAdded.getListener(fragment);
        if (listener != null)
            listener.loadCompanions(true);
    }
}
