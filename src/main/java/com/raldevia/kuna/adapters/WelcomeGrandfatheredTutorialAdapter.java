/*
 * Provides the two-page welcome pager, the welcome detection dialog and then the grandfathered
 * dialog, both as FullscreenDialog fragments. FragmentPagerAdapter keeps pages it has created in
 * the fragment manager instead of saving their state and dropping them.
 */
package com.raldevia.kuna.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldevia.kuna.fragments.DialogGrandfathered;
import com.raldevia.kuna.fragments.DialogWelcomeDetection;
import com.raldevia.kuna.fragments.FullscreenDialog;

public class WelcomeGrandfatheredTutorialAdapter extends FragmentPagerAdapter {

    public WelcomeGrandfatheredTutorialAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        FullscreenDialog fragment;
        switch (position) {
            case 0:
                fragment = DialogWelcomeDetection.newInstance();
                break;
            case 1:
                fragment = DialogGrandfathered.newInstance();
                break;
            // A getCount of 2 rules this branch out for valid positions; anything else falls back
            // to the welcome page.
            default:
                fragment = DialogWelcomeDetection.newInstance();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
