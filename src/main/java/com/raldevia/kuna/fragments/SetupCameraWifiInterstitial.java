/*
 * Shows progress while Wi-Fi is being checked. onCreateView stores the title, prompt and progress
 * views in public fields, and setStatus updates them, so it must be called only after the view
 * exists. A failed status hides the progress and shows a fixed failure hint under the title.
 */
package com.raldevia.kuna.fragments;

import android.os.Bundle;
import android.support.design.R;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SetupCameraWifiInterstitial extends Fragment {
    public TextView titleView;
    public TextView messageView;
    public View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_setup_wifi_interstitial, container, false);
        //title text view
        titleView = (TextView) view.findViewById(R.id.textTitle);
        //prompt text
        messageView = (TextView) view.findViewById(R.id.textPrompt);
        //progress section
        progressView = view.findViewById(R.id.progressBar);
        return view;
    }

    //update the text in the title and prompt
    public final void setStatus(String statusText, boolean failed) {
        // On failure, the progress bar is hidden, the prompt is made visible with the failure
        // hint, and the status text is handed to R.a for the title.
        if (failed) {
            progressView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            R.a(titleView, statusText);
            messageView.setText(R.string.find_camera_wifi_check_in_progress_failed_hint);
            return;
        }
        // Without failure, the progress view goes to R.b and the title takes the status text
        // directly; the prompt is left as it is.
        R.b(progressView);
        titleView.setText(statusText);
    }
}
