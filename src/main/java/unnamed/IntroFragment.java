package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.deleteDevice.DeleteDeviceFirstScreenPresentationModel;
import com.raldevia.kuna.models.deleteDevice.DeleteDeviceFirstScreenTransformer;

/**
 * First page of the delete flow: asks about the named camera, tells whether it is online, and offers to delete it or to cancel. The
 * buttons are handled by the hosting screen.
 */
public class IntroFragment extends Fragment {
    public Camera camera;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_device_intro, container, false);
        // The host activity must implement View.OnClickListener or this cast throws. Both buttons
        // go to the same listener and are told apart by their ids.
        View.OnClickListener host = (View.OnClickListener) getActivity();
        view.findViewById(R.id.continueDeleteSecondScreen).setOnClickListener(host);
        view.findViewById(R.id.cancelDeleteFirstScreen).setOnClickListener(host);
        // The host sets camera before the view is built. When it is null, the layout's own texts
        // stay.
        if (camera != null) {
            // The question naming the camera, and whether it is online (or how long it is offline).
            DeleteDeviceFirstScreenPresentationModel model = DeleteDeviceFirstScreenTransformer.transform(camera, getActivity());
            ((TextView) view.findViewById(R.id.deviceName)).setText(model.getTitle());
            TextView subtitle = view.findViewById(R.id.subtitleFirstScreen);
            subtitle.setText(model.getSubTitle());
            // The subtitle colour comes from the same model as its text, so the two always change
            // together.
            subtitle.setTextColor(model.getColorSubTitle());
        }
        return view;
    }

    @Override
    public void onResume() {
        // The host must also be a ToolbarHost. It is told false on every resume of this page.
        super.onResume();
        ((ToolbarHost) getActivity()).onHomeIndicatorChanged(false);
    }
}
