/*
 * Supplies the three fragments of the main pager. Each call to getItem builds a new fragment for
 * the requested position and stores that position in its arguments under ARG_PAGE.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Provides the pages of the main view pager.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must match the three positions handled in getItem.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        Bundle bundle = new Bundle();
        bundle.putInt("ARG_PAGE", position);
        // Positions 0, 1 and 2 give the camera list, recordings and notifications pages. Any other
        // position falls back to a camera list, so it still yields a page instead of failing.
        switch (position) {
            case 0:
                fragment = new CameraListFragment();
                break;
            case 1:
                fragment = new RecordingsFragment();
                break;
            case 2:
                fragment = new NotificationsFragment();
                break;
            default:
                fragment = new CameraListFragment();
                break;
        }
        // The fragment can read its page index from ARG_PAGE; for example, position 2 stores 2.
        fragment.setArguments(bundle);

        return fragment;
    }
}
