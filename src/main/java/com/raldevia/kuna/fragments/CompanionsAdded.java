/*
 * Shows one of five companion setup outcomes, chosen by the companionsAdded integer argument, by
 * filling the title, message, image and single button for that outcome. Names, counts, the camera
 * and the mesh flag all come from the hosting CompanionFlowListener, held from attach to detach.
 * Outcome 0 is success and reports itself to the listener; outcomes 1 to 4 give the button a
 * listener object built with this fragment, which can reach the host through getListener.
 */
package com.raldevia.kuna.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;

import unnamed.CompanionFlowListener;
import unnamed.CompanionHelpListener;
import unnamed.CompanionRetryListener;
import unnamed.OpenCompanionSetupListener;
import unnamed.RetryCompanionListener;

public class CompanionsAdded extends Fragment {

    private CompanionFlowListener listener;
    private int companionsState;

    // Accessor used by the button listeners outside this package
    public static CompanionFlowListener getListener(CompanionsAdded fragment) {
        // Static so button listener classes outside the package can reach the host through this
        // fragment.
        return fragment.listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement CompanionFlowListener, otherwise attach fails with a
            // ClassCastException.
            listener = (CompanionFlowListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be Companion Listener instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_companions_added,
                container, false);

        // Arguments must be present; a value outside 0 to 4 keeps the default title and message
        // set below and leaves the button as inflated.
        companionsState = getArguments().getInt("companionsAdded");

        TextView title = (TextView) view
                .findViewById(R.id.title);
        TextView message = (TextView) view
                .findViewById(R.id.message);
        ImageView image = (ImageView) view
                .findViewById(R.id.image);
        Button button = (Button) view.findViewById(R.id.button);

        title.setText(R.string.title_companions_added);
        message.setText(R.string.message_companions_added);

        Camera camera = listener.getCamera();

        // In mesh flow the companion image is swapped for the mesh drawing, whatever the state.
        if (listener.isMeshFlow()) {
            ImageView imageCompanions = (ImageView) view
                    .findViewById(R.id.companion);
            imageCompanions.setImageResource(R.drawable.companion_mesh);
        }

        switch (companionsState) {
            case 0:
                // The plural resource picks its form from count and is then given count and the
                // camera name, so a count of 1 selects the one-item form; mesh and non-mesh flow
                // use different plural resources.
                int count = listener.getAddedCompanionsCount();
                // Pass correct param if we are in mesh flow
                boolean isMeshFlow = listener.isMeshFlow();
                int meshResId = isMeshFlow ? R.plurals.message_companion_success
                        : R.plurals.message_companion_success_without_mesh;
                String messageSuccess = getResources().
                        getQuantityString(meshResId, count, count, camera.getName());
                title.setText(messageSuccess);
                message.setText(getString(R.string.label_mesh_device_found,
                        listener.getCompanionNamePlural(), listener.getCompanionName()));
                image.setImageResource(R.drawable.icon_wizard_lighting);
                // INVISIBLE hides the button but keeps its space in the layout.
                button.setVisibility(View.INVISIBLE);
                // Only the success state reports to the listener.
                listener.reportCompanionsAdded();
                break;
            case 1:
                // In progress: a red stop button wired to OpenCompanionSetupListener.
                title.setText(getString(R.string.title_companions_added,
                        listener.getCompanionNamePlural()));
                message.setText(R.string.message_companions_added);
                image.setImageResource(R.drawable.progress_lights);
                button.setText(R.string.label_stop);
                button.setOnClickListener(new OpenCompanionSetupListener(this));
                button.setBackgroundResource(R.drawable.btn_red);
                break;
            case 2:
                // Failure naming a single companion, with retry through RetryCompanionListener.
                title.setText(getString(R.string.title_companions_added_fail,
                        listener.getCompanionName()));
                message.setText(R.string.message_companions_added_fail);
                image.setImageResource(R.drawable.progress_lights);
                button.setText(R.string.label_retry);
                button.setOnClickListener(new RetryCompanionListener(this));
                button.setBackgroundResource(R.drawable.btn_gradient);
                break;
            case 3:
                // No Wi-Fi: a green button wired to CompanionHelpListener.
                title.setText(R.string.title_no_wifi);
                message.setText(R.string.message_no_wifi);
                image.setImageResource(R.drawable.progress_lights);
                button.setText(R.string.label_check_wifi_status);
                button.setOnClickListener(new CompanionHelpListener(this));
                button.setBackgroundResource(R.drawable.btn_green);
                break;
            case 4:
                // Same title as state 3 but with the camera error message, and retry through
                // CompanionRetryListener.
                title.setText(R.string.title_no_wifi);
                message.setText(R.string.message_error_camera);
                image.setImageResource(R.drawable.progress_lights);
                button.setText(R.string.label_retry);
                button.setOnClickListener(new CompanionRetryListener(this));
                button.setBackgroundResource(R.drawable.btn_gradient);
                break;
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; onAttach sets it again.
        listener = null;
    }
}
