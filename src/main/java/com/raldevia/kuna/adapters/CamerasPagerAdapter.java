/*
 * Supplies one Live fragment per camera, in list order, each built from that camera's serial
 * number; the state-saving base adapter may destroy and recreate them as the user swipes.
 * selectedPosition, -1 when unset, marks one page to be built with the offline flag.
 */
package com.raldevia.kuna.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.raldevia.kuna.fragments.Live;
import com.raldevia.kuna.models.Camera;

import java.util.List;

public class CamerasPagerAdapter extends FragmentStatePagerAdapter {

    private List<Camera> cameras;
    public int selectedPosition;

    public CamerasPagerAdapter(FragmentManager fm, List<Camera> cameras) {
        super(fm);
        this.cameras = cameras;
        selectedPosition = -1;
    }

    @Override
    public int getCount() {
        return this.cameras.size(); // number of items
    }

    @Override
    public Fragment getItem(int position) {
        // One-shot: once the marked page is built the mark is reset, so a later rebuild of the
        // same page gets offline false.
        boolean offline = selectedPosition == position;
        if (offline) {
            selectedPosition = -1;
        }
        return Live.newInstance(cameras.get(position).getSerialNumber(), offline);
    }
}
