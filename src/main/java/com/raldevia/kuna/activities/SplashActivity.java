package com.raldevia.kuna.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppConfig;
import unnamed.AppHelper;

/**
 * The entry screen: a logged-in user goes on to the start screen (AppHelper.openStartActivity),
 * anyone else to WelcomeActivity.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppConfig.getInstance(this).isLoggedIn()) {
            AppHelper.openStartActivity(this);
        } else {
            startActivity(new Intent(this, WelcomeActivity.class));
        }
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return to it.
        finish();
    }
}
