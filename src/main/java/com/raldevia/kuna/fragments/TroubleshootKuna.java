/*
 * Shows the camera troubleshooting screen, with a single reset button whose click goes to
 * CompanionListener.onResetCamera. The host activity, cast to the listener on attach, decides pet
 * mode. Pet mode swaps the top image and title and changes the word formatted into the reset
 * button label.
 */
package com.raldevia.kuna.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.CompanionListener;

public class TroubleshootKuna extends Fragment implements View.OnClickListener {
    private CompanionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            listener = (CompanionListener) context;
        } catch(ClassCastException e) {
            throw new ClassCastException("Must be Companion Listener instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.troubleshoot_kuna, container, false);

        Button reset = (Button) v.findViewById(R.id.kuna_reset_btn);
        // The lookup runs on the button itself, which matches its own id, so the listener is set
        // on the same button.
        reset.findViewById(R.id.kuna_reset_btn).setOnClickListener(this);

        // The camera label is the default. Pet mode replaces it with the pet label before it is
        // formatted into the button text, which reuses the companion reset string.
        String i = getString(R.string.alert_dialog_camera);
        //pet mode switch
        if(this.listener.isPetMode()) {
            ImageView iv = (ImageView) v.findViewById(R.id.top_image);
            iv.setImageResource(R.drawable.dog_head);
            TextView title = (TextView) v.findViewById(R.id.body_title_main);
            title.setText(R.string.pet_setup_troubleshoot_title);
            i = getString(R.string.alert_dialog_pet);
        }

        reset.setText(getString(R.string.companion_reset_btn, i));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            // Only the reset button registers this listener, so this case is the only one.
            case R.id.kuna_reset_btn:
                this.listener.onResetCamera();
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to the host.
        listener = null;
    }
}
