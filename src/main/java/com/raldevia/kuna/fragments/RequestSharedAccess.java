/*
 * Shows a full-screen dialog with two controls. One closes the dialog, and the other opens a help
 * article about sharing in whatever app handles web links.
 */
package com.raldevia.kuna.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RequestSharedAccess extends FullscreenDialog implements View.OnClickListener {

    public static RequestSharedAccess newInstance() {

        RequestSharedAccess fragment = new RequestSharedAccess();

        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903137, container, false);

        View closeButton = view.findViewById(2131689896);
        closeButton.setOnClickListener(this);

        View learnButton = view.findViewById(2131689904);
        learnButton.setOnClickListener(this);

        return view;

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case 2131689896:
                dismiss();

                break;

            case 2131689904:
                String url = "https://help.example/hc/en-us/articles/205686239-Sharing-with-Another-User";

                // ACTION_VIEW with the parsed link lets the system choose the app that opens it.
                // The dialog itself stays open behind it.
                Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getActivity().startActivity(openUrl);

                break;

        }

    }

}
