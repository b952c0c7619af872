/*
 * Builds one page of the add-device carousel. newInstance stores the device item's image resource
 * and a scale factor in the fragment's argument bundle. onCreateView reads both back to inflate
 * the page, scale its root layout and set the picture.
 */
package com.raldevia.kuna.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.setup.AddNewDeviceActivity;
import com.raldevia.kuna.views.ScalableLayout;

import unnamed.DeviceItem;

/**
 * One page of the add-device carousel: the device's picture, drawn at the scale the carousel
 * gives it.
 */
public class DeviceSlide extends Fragment {
    private static final String ARG_IMAGE = "image";
    private static final String ARG_SCALE = "scale";

    /**
     * Kept public and empty because the system re-creates fragments through it; each page's data
     * travels only in the arguments bundle.
     */
    public DeviceSlide() {
    }

    public static DeviceSlide newInstance(AddNewDeviceActivity activity, DeviceItem item,
                                          float scale, boolean isFrontView) {
        DeviceSlide slide = new DeviceSlide();
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE, item.imageRes);
        args.putFloat(ARG_SCALE, scale);
        slide.setArguments(args);
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // getArguments is read without a null check, so a slide must come from newInstance rather
        // than from the bare constructor.
        View view = inflater.inflate(R.layout.device_slide, container, false);
        ScalableLayout root = (ScalableLayout) view.findViewById(R.id.root);
        root.setScaleBoth(getArguments().getFloat(ARG_SCALE));
        ((ImageView) view.findViewById(R.id.image)).setImageResource(getArguments().getInt(ARG_IMAGE));
        return view;
    }
}
