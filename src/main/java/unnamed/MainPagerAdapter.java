package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Provides the pages of the main view pager.
 */
public class MainPagerAdapter extends androidx.fragment.app.h {
    public MainPagerAdapter(androidx.fragment.app.d fm) {
        super(fm);
    }

    @Override
    public int f() {
        // Must match the three positions handled in m.
        return 3;
    }

    @Override
    public Fragment m(int position) {
        Fragment fragment;

        Bundle bundle = new Bundle();
        // Each page receives its position under "ARG_PAGE". Positions outside 0 to 2 fall back to
        // CameraListFragment.
        bundle.putInt("ARG_PAGE", position);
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
        fragment.setArguments(bundle);

        return fragment;
    }
}
