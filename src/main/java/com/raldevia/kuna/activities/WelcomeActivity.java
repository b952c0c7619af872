/*
 * Shows the signed-out layout and waits for a tap on its login button, which starts LoginActivity
 * and then finishes this activity.
 */
package com.raldevia.kuna.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;

/**
 * The signed-out screen; its login button opens LoginActivity, whose Back comes back here.
 */
public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // The activity itself is the click listener; onClick tells the button apart by its id.
        findViewById(R.id.loginButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loginButton) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
