/*
 * Announces companions found during setup, using singular or plural text from the companionsCount
 * argument, and continues the flow when the button is pressed. The selected flag starts false and
 * changes only through the static setSelected, which helper classes outside the package use
 * together with the other static accessors; its current value is passed to continueWithCompanions
 * on click. A CompanionsFoundDelayRunnable is posted when the view is created, and pending handler
 * work is removed on detach.
 */
package com.raldevia.kuna.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldevia.kuna.R;

import unnamed.CompanionFlowListener;
import unnamed.CompanionsFoundDelayRunnable;

public class CompanionsFound extends Fragment implements View.OnClickListener {

    private CompanionFlowListener listener;
    private Handler handler;
    private int meshDeviceId;
    private boolean selected;

    // Accessors used by the helper classes outside this package
    public static int getMeshDeviceId(CompanionsFound fragment) {
        return fragment.meshDeviceId;
    }

    /**
     * Returns the value it stores, so a caller can set the flag and use it in one expression.
     */
    public static boolean setSelected(CompanionsFound fragment, boolean selected) {
        fragment.selected = selected;
        return selected;
    }

    public static CompanionFlowListener getListener(CompanionsFound fragment) {
        return fragment.listener;
    }

    public static Handler getHandler(CompanionsFound fragment) {
        return fragment.handler;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host comes from getActivity, not from the passed context; a host that is not a
            // CompanionFlowListener fails attach with a ClassCastException.
            listener = (CompanionFlowListener) getActivity();
            handler = new Handler();
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be Companion Listener instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_companions_found,
                container, false);

        // Both values come from the arguments, which must be present; a missing key reads as 0.
        meshDeviceId = getArguments().getInt("meshDeviceId");
        int companionsCount = getArguments().getInt("companionsCount");

        TextView title = (TextView) view
                .findViewById(R.id.found_title);
        TextView message = (TextView) view
                .findViewById(R.id.found_message);

        // More than one companion uses the plural strings with the count; 1, and also 0, use the
        // singular strings.
        if (companionsCount > 1) {
            title.setText(getString(R.string.title_companions_found_multiple,
                    companionsCount, listener.getCompanionNamePlural()));
            message.setText(getString(R.string.message_companions_found_multiple,
                    listener.getCompanionNamePlural()));
        } else {
            title.setText(getString(R.string.title_companions_found,
                    listener.getCompanionName()));
            message.setText(getString(R.string.message_companions_found));
        }

        if (listener.isMeshFlow()) {
            ImageView image = (ImageView) view
                    .findViewById(R.id.found_image);
            image.setImageResource(R.drawable.icon_wizard_mesh);
        }

        view.findViewById(R.id.found_button).setOnClickListener(this);

        handler.post(new CompanionsFoundDelayRunnable(this));

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Passing null removes every pending callback and message, so a runnable still queued from
        // onCreateView is dropped.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        listener = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.found_button:
                listener.continueWithCompanions(selected);
                break;
        }
    }
}
