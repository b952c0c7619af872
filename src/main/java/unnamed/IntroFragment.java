package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;

/**
 * First page of the delete flow: names the camera and offers to delete it or to cancel. The
 * buttons are handled by the hosting screen.
 */
public class IntroFragment extends Fragment {
    public Camera camera;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_device_intro, container, false);
        View.OnClickListener host = (View.OnClickListener) getActivity();
        view.findViewById(R.id.continueDeleteSecondScreen).setOnClickListener(host);
        view.findViewById(R.id.cancelDeleteFirstScreen).setOnClickListener(host);
        if (camera != null) {
            ((TextView) view.findViewById(R.id.deviceName)).setText(camera.getName());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarHost) getActivity()).onHomeIndicatorChanged(false);
    }
}
