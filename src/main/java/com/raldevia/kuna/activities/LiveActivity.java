/*
 * Full-screen live view that pages through every camera not offline, opening on the camera whose
 * serial matches the "camera_id" extra. Volume keys adjust the media stream with the system volume
 * UI shown, and the LiveController callbacks let pages close the view or turn paging on and off.
 */
package com.raldevia.kuna.activities;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.views.CustomViewPager;

import java.util.List;

import unnamed.AppConfig;
import unnamed.CameraQueries;
import unnamed.LiveController;
import unnamed.LivePagerAdapter;

public class LiveActivity extends AppCompatActivity implements LiveController {
    public CustomViewPager viewPager;
    public AudioManager audioManager;

    @Override
    public void closeLiveView() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        // 1024 is the window's full-screen flag, given as both value and mask.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_live);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        boolean cameraNotification = getIntent().getBooleanExtra("notification_id", false);
        String cameraId = getIntent().getStringExtra("camera_id");
        viewPager = findViewById(R.id.liveViewPager);
        // Stays 0 when the extra is missing or no serial matches, so the first camera is shown.
        int startIndex = 0;
        viewPager.setEnabled(true);

        List<Camera> cameras = CameraQueries.listNotOfflineCameras();
        for (int i = 0; i < cameras.size(); i++) {
            if (cameras.get(i).getSerialNumber().equals(cameraId)) {
                startIndex = i;
                break;
            }
        }
        LivePagerAdapter pagerAdapter = new LivePagerAdapter(getSupportFragmentManager(), CameraQueries.listNotOfflineCameras());
        // startPosition is handed to the adapter only when the "notification_id" extra is true;
        // setCurrentItem runs either way.
        if (cameraNotification) pagerAdapter.startPosition = startIndex;
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // 25 and 24 are the volume down and up key codes; each lowers or raises stream 3 by
            // one step with the volume UI shown, and the key is consumed.
            case 25:
                audioManager.adjustStreamVolume(3, -1, 1);
                return true;
            case 24:
                audioManager.adjustStreamVolume(3, 1, 1);
                return true;
            default:
                // Every other key keeps the default handling.
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the shared configuration instance each time this screen stops.
        AppConfig.instance = null;
    }

    @Override
    public void setPagingEnabled(boolean enabled) {
        // The enabled state of the view pager is what pages toggle to lock or unlock swiping.
        viewPager.setEnabled(enabled);
    }
}
