package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;

/**
 * Last page of the delete flow: an optional comment and the final delete button. progressView is
 * the page's content, hidden while the feedback and the delete are sent.
 */
public class ConfirmFragment extends Fragment {
    public Camera camera;
    public EditText commentInput;
    public View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_device_confirm, container, false);
        // The host activity must implement View.OnClickListener, or this cast throws when the view
        // is made.
        view.findViewById(R.id.finishDelete).setOnClickListener((View.OnClickListener) getActivity());
        commentInput = view.findViewById(R.id.deleteComment);
        progressView = view.findViewById(R.id.deleteConfirmContent);
        return view;
    }

    @Override
    public void onResume() {
        // The host activity must also implement ToolbarHost; the home indicator is set again every
        // time the page comes back.
        super.onResume();
        ((ToolbarHost) getActivity()).onHomeIndicatorChanged(true);
    }
}
