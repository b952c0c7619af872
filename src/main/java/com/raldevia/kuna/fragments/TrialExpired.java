/*
 * Shows a full-screen notice that the trial has ended, with its title text built from the current
 * TrialStatus. The renew button closes the dialog, and the learn-more button hands the activity to
 * a separate call while leaving the dialog open.
 */
package com.raldevia.kuna.fragments;

import android.os.Bundle;
import android.support.design.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.TrialStatus;

public class TrialExpired extends FullscreenDialog implements View.OnClickListener {
    /**
     * Each call builds a fresh instance with no arguments Bundle set.
     */
    public static TrialExpired newInstance() {
        return new TrialExpired();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trial_expired, container, false);

        View btnTrialExpired = view.findViewById(R.id.renew_credits_btn);
        btnTrialExpired.setOnClickListener(this);

        View btnLearnMore = view.findViewById(R.id.learn_more_btn);
        btnLearnMore.setOnClickListener(this);

        TextView tvTrialEnded = (TextView) view.findViewById(R.id.body_title_main);
        tvTrialEnded.setText(R.a(getActivity(), TrialStatus.current(), false));

        return view;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.renew_credits_btn:
                // On this click, renew only dismisses the dialog; this class takes no other
                // action.
                dismiss();
                break;

            case R.id.learn_more_btn:
                R.b(getActivity());

                break;
        }
    }
}
