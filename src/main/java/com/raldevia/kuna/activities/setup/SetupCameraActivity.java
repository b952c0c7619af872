package com.raldevia.kuna.activities.setup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen that sets up a camera, or with "changeWifi" moves a set-up camera to another Wi-Fi
 * network. Callers pass the kind of device in "deviceType" (Camera.getBrandCameraIdentifier()).
 * The wizard's steps are not part of this class yet.
 */
public class SetupCameraActivity extends AppCompatActivity {

    public static final String EXTRA_DEVICE_TYPE = "deviceType";
    public static final String EXTRA_CHANGE_WIFI = "changeWifi";

    public int deviceType;
    public boolean changeWifi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            deviceType = extras.getInt(EXTRA_DEVICE_TYPE, 0);
            changeWifi = extras.getBoolean(EXTRA_CHANGE_WIFI, false);
        }
    }
}
