/*
 * Shows a screen offering to pair a device with a camera or swap it, talking to its host activity
 * through CompanionListener. onCreateView reads the device id and light state from the fragment
 * arguments, cross-fades between the light-on and light-off images, fills the description from the
 * listener, and after five seconds flips the description panel. A Handler created in onAttach
 * carries the delayed work; the pair and swap buttons and onDetach clear its queue so pending
 * posts do not fire after the user moves on.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

public class CompanionFragment3 extends Fragment implements View.OnClickListener {
    public Handler handler;
    public CompanionListener listener;
    /**
     * Read from the fragment arguments in onCreateView and passed back to the listener when
     * pairing.
     */
    public int meshDeviceId;
    public boolean companionsLightOn;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        handler = new Handler();
        try {
            // The host activity must implement CompanionListener; any other host fails here with a
            // clearer message, before any view is built.
            listener = (CompanionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be Companion Listener instance");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pair_button:
                // Clears pending posts, including the five-second flip, before handing control to
                // the listener.
                handler.removeCallbacksAndMessages(null);
                listener.onPairDevice(meshDeviceId);
                break;

            case R.id.swap_button:
                handler.removeCallbacksAndMessages(null);
                // A device already in use needs confirmation: the dialog's runnable calls
                // onReuseDevice, while a free device is swapped straight away.
                if (listener.isDeviceInUse()) {
                    DialogUtils.showTextDialog(getActivity(),
                            getString(2131821768),
                            getString(2131821767, listener.getDeviceName()),
                            new Runnable() {
                                @Override
                                public void run() {
                                    listener.onReuseDevice();
                                }
                            });
                } else {
                    listener.onSwapDevice();
                }
                break;

            case R.id.ask_help_text_view:
                // EU devices get a different help message string from other devices.
                int msgId = listener.isEuDevice() ? 2131821339 : 2131821337;
                DialogUtils.showMessageDialog(getActivity(), 2131821338, msgId, null);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493045, container, false);
        // getArguments must not be null; a missing meshDeviceId reads as 0, and companionsLightOn
        // defaults to false.
        meshDeviceId = getArguments().getInt("meshDeviceId");
        companionsLightOn = getArguments().getBoolean("companionsLightOn", false);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

        int resourceLightOn, resourceLightOff;
        // Relies on listener having been set in onAttach, which runs before onCreateView.
        if (listener.isEuDevice()) {
            resourceLightOn = 2131231147;
            resourceLightOff = 2131231148;
        } else {
            resourceLightOn = 2131230896;
            resourceLightOff = 2131230898;
        }

        Resources resources = getResources();

        Drawable[] layers = new Drawable[2];

        // Layers are ordered so the transition ends on the current state: with companionsLightOn
        // true it fades from the off image to the on image, and the reverse when false.
        if (companionsLightOn) {
            layers[0] = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, resourceLightOff));
            layers[1] = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, resourceLightOn));
        } else {
            layers[0] = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, resourceLightOn));
            layers[1] = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, resourceLightOff));
        }
        final TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
        transitionDrawable.setCrossFadeEnabled(true);
        imageView.setImageDrawable(transitionDrawable);
        // Runs a 1000 ms transition from layer 0 to layer 1; with cross-fade on, the first layer
        // fades out as the second fades in.
        transitionDrawable.startTransition(1000);

        // TransitionRunnable receives this fragment and the drawable and runs on the handler's
        // next pass.
        handler.post(new TransitionRunnable(this, transitionDrawable));
        TextView descriptionTextView = (TextView) view.findViewById(R.id.description_text_view);
        String descriptionText = getString(2131820913,
                listener.getDeviceName(),
                listener.getCamera().getName()
        );
        descriptionTextView.setText(descriptionText);

        view.findViewById(R.id.pair_button).setOnClickListener(this);
        view.findViewById(R.id.swap_button).setOnClickListener(this);
        view.findViewById(R.id.ask_help_text_view).setOnClickListener(this);


        // After 5000 ms the flipper moves to its next child with fade animations; the getView null
        // check skips the work once the view is gone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                View rootView = getView();
                if (rootView != null) {
                    ViewFlipper viewFlipper = (ViewFlipper) rootView.findViewById(R.id.description_flipper);
                    viewFlipper.setInAnimation(getActivity(), android.R.anim.fade_in);
                    viewFlipper.setOutAnimation(getActivity(), android.R.anim.fade_out);
                    viewFlipper.showNext();
                }
            }
        }, 5000);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops every pending post on this handler, including the delayed flip, before the handler
        // and listener references are released.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
