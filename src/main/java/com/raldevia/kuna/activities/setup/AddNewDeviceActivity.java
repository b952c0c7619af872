package com.raldevia.kuna.activities.setup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.raldevia.kuna.R;
import com.raldevia.kuna.adapters.CarouselPagerAdapter;
import com.raldevia.kuna.views.ClickableViewPager;

import java.util.Arrays;
import java.util.List;

import unnamed.DeviceItem;

/**
 * Entry to adding a device: a carousel of the kinds of device the app sets up, with the name and
 * description of the one in front. A tap on the carousel sets up that kind of device; the doorbell
 * shows its install tutorial first.
 */
public class AddNewDeviceActivity extends AppCompatActivity implements ClickableViewPager.OnItemClickListener {

    /** Device types as Camera.getBrandCameraIdentifier() gives them. */
    public static final int DEVICE_KUNA = 1;
    public static final int DEVICE_TOUCAN = 3;
    public static final int DEVICE_FLOODLIGHT = 5;
    public static final int DEVICE_DOORBELL = 6;

    public ClickableViewPager pager;
    public TextView nameText;
    public TextView descriptionText;
    public List<DeviceItem> devices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_device);
        pager = (ClickableViewPager) findViewById(R.id.pager);
        nameText = (TextView) findViewById(R.id.nameText);
        descriptionText = (TextView) findViewById(R.id.descriptionText);

        // The list's order is the carousel's order, and onConnectToDeviceClicked indexes it by
        // position. Page 1, the start page, is DEVICE_KUNA.
        devices = Arrays.asList(
                new DeviceItem(getString(nameOf(DEVICE_TOUCAN)), getString(R.string.toucanLightInfo),
                        R.drawable.device_toucan, DEVICE_TOUCAN),
                new DeviceItem(getString(nameOf(DEVICE_KUNA)), getString(R.string.kunaLightInfo),
                        R.drawable.device_kuna, DEVICE_KUNA),
                new DeviceItem(getString(nameOf(DEVICE_FLOODLIGHT)), getString(R.string.smslInfo),
                        R.drawable.device_floodlight, DEVICE_FLOODLIGHT),
                new DeviceItem(getString(nameOf(DEVICE_DOORBELL)), getString(R.string.doorbellInfo),
                        R.drawable.device_doorbell, DEVICE_DOORBELL));
        CarouselPagerAdapter adapter = new CarouselPagerAdapter(this, getSupportFragmentManager(), devices);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(adapter);
        pager.setOnItemClickListener(this);
        // The carousel starts on page 1, which the adapter draws enlarged.
        pager.setCurrentItem(1);
    }

    /** The name of a kind of device; the app's name for a kind the carousel does not list. */
    public static int nameOf(int deviceType) {
        switch (deviceType) {
            case DEVICE_KUNA:
                return R.string.kunaLight;
            case DEVICE_TOUCAN:
                return R.string.toucan;
            case DEVICE_FLOODLIGHT:
                return R.string.smslName;
            case DEVICE_DOORBELL:
                return R.string.doorbell;
            default:
                // SetupCameraActivity reads "deviceType" as 0 when it is missing, which lands
                // here.
                return R.string.app_name;
        }
    }

    /**
     * Starts the setup of the device at this carousel position; the doorbell's goes through its
     * install tutorial first.
     */
    public void onConnectToDeviceClicked(int position) {
        // The position must lie in 0..3, the size of the list.
        int deviceType = devices.get(position).deviceType;
        Class<?> next = deviceType == DEVICE_DOORBELL ? DoorbellInstallTutorialActivity.class
                : SetupCameraActivity.class;
        // The tutorial passes the device type on to SetupCameraActivity when it finishes.
        startActivity(new Intent(this, next).putExtra(SetupCameraActivity.EXTRA_DEVICE_TYPE, deviceType));
    }
}
