/*
 * Provides the two pages of the light intro tutorial, the light trigger tutorial first and then
 * the sensitivity tutorial, through the state-saving pager adapter.
 */
package com.raldevia.kuna.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.raldevia.kuna.fragments.IntroSensitivityTutorial;
import com.raldevia.kuna.fragments.LightTriggerTutorial;

public class LightIntroTutorialAdapter extends FragmentStatePagerAdapter {

    public LightIntroTutorialAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = LightTriggerTutorial.newInstance();
                break;
            case 1:
                fragment = IntroSensitivityTutorial.newInstance();
                break;
            // getCount returns 2, so this branch is reached only with an out-of-range position,
            // which falls back to the first page.
            default:
                fragment = LightTriggerTutorial.newInstance();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
