/*
 * Click handler for the retry control shown after adding companions failed; it asks the fragment's
 * flow listener to scan the mesh again.
 */
package unnamed;

import android.view.View;

import com.raldevia.kuna.fragments.CompanionsAdded;

/**
 * Adding companions failed: scans the mesh again.
 */
public class RetryCompanionListener implements View.OnClickListener {

    public final CompanionsAdded fragment;

    public RetryCompanionListener(CompanionsAdded fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no listener attached (null) the click does nothing.
        CompanionFlowListener listener = CompanionsAdded.getListener(fragment);
        if (listener != null)
            listener.onRetryScan();
    }
}
