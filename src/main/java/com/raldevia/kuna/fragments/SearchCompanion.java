/*
 * A companion search screen whose host activity must implement CompanionListener. onCreateView
 * fills its text from the listener's name and id. When the companion is already registered, it
 * swaps an image and hides two views. Tapping the body text asks the listener to start a search,
 * and tapping the other wired view opens an information dialog.
 */
package com.raldevia.kuna.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.CompanionListener;

public class SearchCompanion extends Fragment implements View.OnClickListener {
    private CompanionListener listener;

    public SearchCompanion() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A failed cast is rethrown with a message naming CompanionListener.
            this.listener = (CompanionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be Companion Listener instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(2130903160, container, false);
        TextView bodyText = (TextView) view.findViewById(2131690000);
        bodyText.setOnClickListener(this);
        view.findViewById(2131690003).setOnClickListener(this);
        TextView titleText = (TextView) view.findViewById(2131690001);

        // In the registered state, the view given a click listener at 242 is hidden, so its dialog
        // can't be opened.
        if (this.listener.isCompanionRegistered()) {
            ((ImageView) view.findViewById(2131689813)).setImageResource(2130837713);
            view.findViewById(2131690002).setVisibility(View.GONE);
            view.findViewById(2131690003).setVisibility(View.GONE);
        }

        // listener is read without a null check here, so this only works between onAttach and
        // onDetach.
        bodyText.setText(getString(R.string.setup_companion_searching, this.listener.getCompanionName()));
        titleText.setText(getString(R.string.setup_companion_label, this.listener.getCompanionId()));
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the two views wired in onCreateView reach this method; any other id is ignored.
        switch (view.getId()) {
            case 2131690000:
                // The null check covers clicks that arrive after onDetach has cleared listener.
                if (this.listener != null) {
                    this.listener.onStartSearch();
                }
                break;
            case 2131690003:
                R.a(this.getActivity(), R.string.search_companion_dialog_title, R.string.search_companion_dialog_message);
                break;
            default:
                break;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
