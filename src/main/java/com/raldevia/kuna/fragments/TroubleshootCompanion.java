/*
 * Shows the companion troubleshooting screen, with a reset button labelled with the companion's
 * name and an explanation button, both handled in onClick. The host activity, cast to
 * CompanionListener on attach, supplies the name and pet mode and receives the reset request. In
 * pet mode the image and title change, and both the explanation text and the explanation button
 * are hidden, so only reset can still be clicked.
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

public class TroubleshootCompanion extends Fragment implements View.OnClickListener {
    private CompanionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast fails with a clearer message if the host does not implement
            // CompanionListener; every later call in this class depends on it.
            listener = (CompanionListener) context;
        } catch(ClassCastException e) {
            throw new ClassCastException("Must be Companion Listener instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.troubleshoot_companion, container, false);

        Button resetCompanion = (Button) v.findViewById(R.id.companion_reset_btn);
        resetCompanion.setOnClickListener(this);
        // The label takes whatever name the listener returns at view creation.
        resetCompanion.setText(getString(R.string.companion_reset_btn,
                this.listener.getCompanionName()));

        View understandResetCompanion = v.findViewById(R.id.companion_understand_reset_btn);
        understandResetCompanion.setOnClickListener(this);

        //pet mode switch
        if(this.listener.isPetMode()) {
            // The pet text is set and the view is then hidden, so it is not shown in pet mode.
            TextView tv = (TextView) v.findViewById(R.id.troubleshooting_companion_text);
            tv.setText(R.string.pet_troubleshooting_companion_text);
            tv.setVisibility(View.GONE);
            ImageView iv = (ImageView) v.findViewById(R.id.top_image);
            iv.setImageResource(R.drawable.dog_head);
            TextView title = (TextView) v.findViewById(R.id.body_title_main);
            title.setText(R.string.pet_setup_troubleshoot_title);
            understandResetCompanion.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.companion_understand_reset_btn:
                String msg = getString(R.string.alert_dialog_companion_understand_message);
                // This branch needs the button to be visible, and onCreateView hides it in pet
                // mode.
                if(this.listener.isPetMode()) {
                    msg = getString(R.string.alert_dialog_companion_understand_message_pet);
                }

                R.a(getActivity(),getString(R.string.alert_dialog_companion_understand_title), msg,
                        null);
                break;

            case R.id.companion_reset_btn:
                this.listener.onResetCompanion();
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
