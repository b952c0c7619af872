/*
 * Shows a connecting screen whose message line can be updated through StatusMessageDisplay.
 */
package com.raldevia.kuna.fragments;

import android.os.Bundle;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.StatusMessageDisplay;

public class ToucanConnecting extends Fragment implements StatusMessageDisplay {
    private TextView messageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.toucan_connecting, container, false);
        this.messageView = (TextView) v.findViewById(R.id.toucan_connecting_message);
        return v;
    }

    @Override
    public final void setMessage(String message) {
        // messageView is assigned only in onCreateView, so setMessage must be called after the
        // view has been created.
        this.messageView.setText(message);
    }
}
