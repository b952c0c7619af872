/*
 * Help screen with three actions, dispatched by view id in onClick: contacting support by email,
 * opening the help center in an external viewer, and showing the terms in an in-app web dialog.
 * onCreate only fills in the build text.
 */
package com.raldevia.kuna.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;

import java.util.List;

import unnamed.AppHelper;
import unnamed.CameraQueries;

public class GetHelpActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contactButton:
                List<Camera> cameras = CameraQueries.listCamerasByStatus();
                // true only when there is at least one camera and every camera is a Toucan
                boolean supportBridgeOnly = false;
                if (cameras != null && !cameras.isEmpty()) {
                    supportBridgeOnly = true;
                    for (Camera camera : cameras) {
                        if (!camera.isToucan()) {
                            supportBridgeOnly = false;
                            break;
                        }
                    }
                }
                // A null or empty camera list leaves the flag false, so the email goes out with 1.
                AppHelper.sendSupportEmail(this, null, supportBridgeOnly ? 2 : 1, null);
                break;
            case R.id.helpCenterInput:
                // ACTION_VIEW with an https URI hands the page to whatever app handles web links,
                // outside this activity.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://help.vendor.example/hc/en-us"));
                startActivity(intent);
                break;
            case R.id.termsInput:
                // The terms stay inside the app in a web dialog rather than going to an external
                // viewer.
                AppHelper.showWebDialog(this, "https://www.vendor.example/terms/");
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the version text view can be looked up and given the
        // version name and build number.
        setContentView(R.layout.activity_get_help);
        ((TextView) findViewById(R.id.versionText)).setText(getString(R.string.build_text, "2.11.2", String.valueOf(198)));
    }
}
