/*
 * Runs the companion light test. It animates an image between off and on states, shows
 * instructions naming the companion and the camera, and reacts to the success, fail and
 * blank-camera buttons. The host activity, cast to CompanionListener, supplies pet mode, names and
 * the camera, and receives the results. One Handler, created on attach, carries both the repeating
 * animation and a one-shot timeout. Clicking success or blank camera, or detaching, clears all of
 * that handler's callbacks, which stops both.
 */
package com.raldevia.kuna.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.CompanionListener;

public class TestCompanion extends Fragment implements View.OnClickListener {
    private CompanionListener listener;
    private int meshDeviceId;
    private Handler handler;
    private boolean lightOn;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.handler = new Handler();

        try {
            listener = (CompanionListener) getActivity();
        } catch(ClassCastException e) {
            throw new ClassCastException("Must be Companion Listener instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.test_companion, container,false);
        // getArguments() must not be null. A missing device id reads as 0, and a missing light
        // flag defaults to false.
        this.meshDeviceId = getArguments().getInt("meshDeviceId");
        this.lightOn = getArguments().getBoolean("companionsLightOn", false);

        int companionOffId = R.drawable.companion_welcomed_test_off;
        int companionOnId = R.drawable.companion_welcomed_test_on;

        // Pet mode swaps both drawables for pet images; the layer order is chosen afterwards from
        // lightOn.
        if(listener.isPetMode()) {
            companionOffId = R.drawable.pet_test_off;
            companionOnId = R.drawable.pet_test_on;
        }

        ImageView imageView = (ImageView) v.findViewById(R.id.test_companion_icon);
        Drawable[] layers = new Drawable[2];

        // Layer 0 is the light's current state, so the fade starts on what the light shows now and
        // moves to the opposite state. For example, with lightOn true it goes from on to off.
        if(this.lightOn) {
            layers[0] = new BitmapDrawable(getResources(),
                    BitmapFactory.decodeResource(getResources(), companionOnId));
            layers[1] = new BitmapDrawable(getResources(),
                    BitmapFactory.decodeResource(getResources(), companionOffId));
        } else {
            layers[0] = new BitmapDrawable(getResources(),
                    BitmapFactory.decodeResource(getResources(), companionOffId));
            layers[1] = new BitmapDrawable(getResources(),
                    BitmapFactory.decodeResource(getResources(), companionOnId));
        }

        final TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
        transitionDrawable.setCrossFadeEnabled(true);
        imageView.setImageDrawable(transitionDrawable);
        // The first fade takes 1000 ms, from layer 0 to layer 1.
        transitionDrawable.startTransition(1000);

        // keeps the companion image switching between its on and off states
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                for(int i=0; i<2; i++) {
                    transitionDrawable.reverseTransition(1000);
                }

                // The runnable reposts itself every 5000 ms until the handler's callbacks are
                // removed in onClick or onDetach.
                handler.postDelayed(this, 5000);
            }
        });

        TextView testInstructions = (TextView) v.findViewById(R.id.test_lights_instructions);
        testInstructions.setText(getString(R.string.tutorial_test_lights_instructions_fragment,
                listener.getCompanionName(), listener.getCamera().getName()));

        View testSuccessButton = v.findViewById(R.id.test_camera_success_button);
        testSuccessButton.setOnClickListener(this);

        View testFailButton = v.findViewById(R.id.test_camera_fail_button);
        testFailButton.setOnClickListener(this);

        View newCameraButton = v.findViewById(R.id.camera_blank_camera_btn);
        newCameraButton.setOnClickListener(this);

        // This shares the handler with the animation, so removing all callbacks also cancels this
        // timeout. If neither success nor blank camera is clicked within 5000 ms, and the fragment
        // is not detached, the listener is told the test timed out.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.setTestTimedOut(true);
            }
        }, 5000);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Passing null removes every pending runnable and message, which stops the animation loop
        // and the timeout before the handler and listener are dropped.
        this.handler.removeCallbacksAndMessages(null);
        this.handler = null;
        listener = null;
    }

    @Override
    public void onClick(View view) {
        int msgType;

        switch(view.getId()) {
            case R.id.camera_blank_camera_btn:
                this.handler.removeCallbacksAndMessages(null);
                // Callbacks are cleared first, so the animation and timeout stop whether
                // onBlankCamera runs at once or from the dialog listener below.
                if(this.listener.needsBlankCameraConfirmation()) {
                    R.a(getActivity(), getString(R.string.dialog_blank_camera),
                            getString(R.string.dialog_blank_camera_msg1, listener.getCompanionName()),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    listener.onBlankCamera();
                                }
                    });
                } else {
                    listener.onBlankCamera();
                }
                break;

            case R.id.test_camera_success_button:
                this.handler.removeCallbacksAndMessages(null);
                this.listener.onCompanionTestSucceeded(meshDeviceId);
                break;

            case R.id.test_camera_fail_button:
                // Unlike the other two buttons, fail leaves the handler running, so the animation
                // and timeout continue; pet mode only decides which help message is used.
                msgType = R.string.dialog_blank_need_troubleshooting_help_msg_kuna;
                if(this.listener.isPetMode()) {
                    msgType = R.string.dialog_blank_need_troubleshooting_help_msg_pet;
                }

                R.a(getActivity(), R.string.dialog_blank_need_troubleshooting_help_title,
                        msgType);
                break;
        }
    }
}
