package com.raldevia.kuna.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A dialog fragment that covers the whole screen, without a title bar; subclasses give its view
 * in onCreateView.
 */
public class FullscreenDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is built, which is why it is set in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
    }
}
