/*
 * Shows the already-covered coupon screen of the setup flow, whose only action is a done button
 * that hands control back to the hosting SetupController through continueSetup. The host reference
 * is taken on attach and cleared on detach.
 */
package com.raldevia.kuna.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldevia.kuna.R;

import unnamed.SetupController;

public class AlreadyCoveredCameraCoupon extends Fragment implements
        View.OnClickListener {

    private SetupController listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement SetupController; any other host fails attach with a
        // ClassCastException.
        try {
            listener = (SetupController) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be SetupController instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_already_covered_camera_coupon,
                container, false);

        view.findViewById(R.id.doneButton).setOnClickListener(this);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Clicks on any other id are ignored.
            case R.id.doneButton:
                listener.continueSetup();
                break;
        }
    }
}
