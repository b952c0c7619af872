/*
 * Shows one setup step whose title names the current camera, and routes its back and close buttons
 * to the hosting activity through SetupCallbacks. onAttach casts the host to SetupCallbacks,
 * onCreateView reads the camera from it and wires both buttons to this fragment, and onDetach
 * clears the reference.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.setup.SetupCallbacks;
import com.raldevia.kuna.models.Camera;

public class CameraSetupFragment2 extends Fragment implements View.OnClickListener {

    public SetupCallbacks controller;
    public int pageIndex;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a SetupCallbacks fails attachment with a ClassCastException
            // carrying this message.
            controller = (SetupCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be SetupController instance");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                controller.goBack();
                break;
            case R.id.back:
                // Back asks the host to show step pageIndex, which onCreateView sets to 3.
                controller.showStep(pageIndex);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setup_ephemeral, container, false);

        // controller is already set here because the fragment is attached before its view is
        // created.
        final Camera camera = controller.getCamera();

        rootView.findViewById(R.id.back).setOnClickListener(this);
        rootView.findViewById(R.id.close).setOnClickListener(this);

        // The title comes from a string resource formatted with the camera name and is rendered as
        // HTML.
        DeviceHelper.setHtmlText((TextView) rootView.findViewById(R.id.title), getString(R.string.setup_ephemeral_title_html, camera.getName()));

        pageIndex = 3;
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        controller = null;
    }
}
