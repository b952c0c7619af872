package com.raldevia.kuna.activities.setup;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Entry to adding a device: hands over to the camera setup wizard.
 */
public class AddNewDeviceActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onConnectToDeviceClicked(0);
    }

    /**
     * Starts the setup of the chosen device and leaves this screen.
     */
    public void onConnectToDeviceClicked(int position) {
        startActivity(new Intent(this, SetupCameraActivity.class));
        finish();
    }
}
