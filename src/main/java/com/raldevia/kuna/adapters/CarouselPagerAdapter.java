/*
 * Drives the device carousel of the add-device screen: each page is a DeviceSlide for one
 * DeviceItem, and the adapter also listens to the pager's scrolling to fade and resize the slides
 * around the current one. Page layouts are looked up through the fragment manager by the tag the
 * base pager adapter gives each page, so only pages already added and inflated are animated.
 * Selecting a page copies that device's name and description into the host activity's text fields.
 */
package com.raldevia.kuna.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.setup.AddNewDeviceActivity;
import com.raldevia.kuna.fragments.DeviceSlide;
import com.raldevia.kuna.views.ScalableLayout;

import java.util.List;

import unnamed.DeviceItem;

public class CarouselPagerAdapter extends FragmentPagerAdapter implements
        ViewPager.OnPageChangeListener {

    private AddNewDeviceActivity activity;
    private FragmentManager fragmentManager;
    private List<DeviceItem> devices;
    private ScalableLayout currentLayout;

    public CarouselPagerAdapter(AddNewDeviceActivity activity,
                                FragmentManager fm, List<DeviceItem> devices) {
        super(fm);
        this.activity = activity;
        this.fragmentManager = fm;
        this.devices = devices;

    }

    @Override
    public Fragment getItem(int position) {
        float scale;
        boolean isFrontView;
        // Position 1 starts large (1.4) and not front-facing; every other position starts at 0.8
        // and front-facing, the two ends of the scale range used in onPageScrolled.
        if (position == 1) {
            scale = 1.4f;
            isFrontView = false;
        } else {
            scale = 0.8f;
            isFrontView = true;
        }
        DeviceItem item = devices.get(position);
        Fragment fragment = DeviceSlide.newInstance(activity, item, scale,
                isFrontView);
        currentLayout = findPageLayout(position);
        return fragment;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public void onPageScrolled(int position, float offset, int arg2) {
        // The offset is squared so motion starts slowly: at 0.5 it becomes 0.25, giving the
        // current slide alpha 0.875 and scale 1.25, its neighbours alpha 0.725, and the next slide
        // scale 0.95. Over a full swipe the current and next slides swap sizes, while the previous
        // slide's scale is left alone.
        if (offset >= 0 && offset <= 1) {
            offset = offset * offset; // Apply slower animation curve

            // Find pager slides and cast to our layout
            currentLayout = findPageLayout(position);
            ScalableLayout nextLayout = findPageLayout(position + 1);
            ScalableLayout previousLayout = findPageLayout(position - 1);

            // Animate transparency
            if (currentLayout != null)
                currentLayout.setAlpha(1.0f - (offset * 0.5f));
            if (nextLayout != null)
                nextLayout.setAlpha(0.6f + (offset * 0.5f));
            if (previousLayout != null)
                previousLayout.setAlpha(0.6f + (offset * 0.5f));

            // Animate scale
            if (currentLayout != null)
                currentLayout.setScaleBoth(1.4f - (offset * 0.59999996f));
            if (nextLayout != null)
                nextLayout.setScaleBoth(0.8f + (offset * 0.59999996f));
        }

        // When scrolling has ended, make sure the central one is fully visible
        if (offset >= 1f) {
            // This only holds when the offset was exactly 1, which squaring keeps at 1; the block
            // above has just set the current slide's alpha to 0.5, and this restores it to 1.
            if (currentLayout != null)
                currentLayout.setAlpha(1f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageSelected(int arg0) {

        activity.nameText.setText(devices.get(arg0).name);
        activity.descriptionText.setText(devices.get(arg0).description);

    }

    private ScalableLayout findPageLayout(int position) {
        // The tag has the form android:switcher:<pager id>:<position>, which FragmentPagerAdapter
        // uses for its pages; null comes back for positions with no added fragment, such as -1 or
        // one past the end, or for a fragment without a view.
        Fragment fragment = fragmentManager.findFragmentByTag("android:switcher:"
                + activity.pager.getId() + ":" + position);
        if (fragment == null) return null;

        View view = fragment.getView();
        if (view == null) return null;

        return (ScalableLayout) view.findViewById(R.id.root);
    }
}
