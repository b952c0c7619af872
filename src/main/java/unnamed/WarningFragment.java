package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;

/**
 * Second page of the delete flow: warns what deleting the camera removes, and offers to go on to
 * the reasons or to keep the camera. The buttons are handled by the hosting screen.
 */
public class WarningFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_device_warning, container, false);
        // The host activity must implement View.OnClickListener, or this cast throws
        // ClassCastException.
        View.OnClickListener host = (View.OnClickListener) getActivity();
        view.findViewById(R.id.continueDeleteChooseReasonScreen).setOnClickListener(host);
        view.findViewById(R.id.cancelDeleteSecondScreen).setOnClickListener(host);
        return view;
    }

    /**
     * Each time the page comes back into view, the host is told with true; the host must be a
     * ToolbarHost.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarHost) getActivity()).onHomeIndicatorChanged(true);
    }
}
