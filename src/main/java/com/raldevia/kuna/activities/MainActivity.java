/*
 * Hosts the main screen: a three-tab pager whose tabs sit in the action bar, plus the routing that
 * a notification tap triggers. onCreate builds the tab strip and the pager. Each onResume sends a
 * logged-out user to the splash screen. Otherwise it refreshes the user, then reads the current
 * intent's extras to either switch tabs or open a camera's live view. The MainController methods
 * open the other screens. onStop releases the LibVLC instance held in VlcPlayerHolder.
 */
package com.raldevia.kuna.activities;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.setup.AddNewDeviceActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.User;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.CameraLookupTask;
import unnamed.CameraQueries;
import unnamed.GreetingUtils;
import unnamed.LoadingDialog;
import unnamed.MainController;
import unnamed.MainPagerAdapter;
import unnamed.PreferencesProvider;
import unnamed.TaskFactory;
import unnamed.UserRepository;
import unnamed.UserRequest;
import unnamed.VlcPlayerHolder;

public class MainActivity extends AppCompatActivity implements MainController, UserRequest.UserLoadListener {
    /**
     * Icons indexed by tab position, so the tab count set up below must not exceed this array's
     * length. The length also sets how many pager pages are kept alive.
     */
    public static final int[] tabIcons = {
            R.drawable.timeline_active,
            R.drawable.ic_subscriptions,
            R.drawable.gift_border,
    };
    /**
     * Shown only while the camera list is fetched for a notification whose camera isn't cached
     * locally.
     */
    public LoadingDialog loadingDialog;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            // The tabs, pager and icons are only set up when an action bar exists, because the tab
            // strip is installed as the action bar's custom view. Later methods that use tabLayout
            // and viewPager rely on this setup.
            tabLayout = new TabLayout(this);
            tabLayout.setSelectedTabIndicatorHeight(0);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            // The second argument is true only for the first tab added, so the first tab starts
            // selected.
            tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
            tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
            tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(tabLayout);

            viewPager = (ViewPager) findViewById(R.id.viewpager);
            if (viewPager != null) {
                MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
                // A limit equal to the tab count keeps every page attached while switching tabs,
                // instead of rebuilding them.
                viewPager.setOffscreenPageLimit(tabIcons.length);
                viewPager.setAdapter(adapter);
                // setupWithViewPager rebuilds the tabs from the adapter's pages, which drops any
                // icons. That is why the icons are set afterwards.
                tabLayout.setupWithViewPager(viewPager);
            }

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    // Throws if the adapter yields more pages than tabIcons has entries.
                    tab.setIcon(tabIcons[i]);
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the onResume that follows reads its extras rather than the old
        // ones.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is the only code this class passes to requestPermissions.
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        }

        boolean isLoggedIn = AppConfig.getInstance(MainActivity.this).isLoggedIn();

        if (!isLoggedIn) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
            // The flags clear the task, and return skips the rest of onResume for a logged-out
            // user.
            finish();
            return;
        }

        // Resets the static cached cameras and user on every resume, before a new user request is
        // started.
        AppConfig.cameras = null;
        AppConfig.user = null;

        User user = UserRepository.getCurrentUser();
        // First shows the icon for the locally stored user. onUserLoaded then repeats this with
        // the user fetched from the server.
        updateTabIcon(user);
        ((ApiResponse) TaskFactory.createUserRequest(MainActivity.this, this)).execute();

        Bundle extras = getIntent().getExtras();
        // Without a camera id or a notification id, this is an ordinary resume with nothing to
        // route.
        if (extras == null || (!extras.containsKey("camera_id") && !extras.containsKey("notificationId"))) {
            return;
        }

        if (extras.containsKey("notificationId")) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            int notificationId = extras.getInt("notificationId");
            mNotificationManager.cancel(notificationId);

            SharedPreferences.Editor editor = PreferencesProvider.getInstance(getApplicationContext()).preferences.edit();
            // Preferences are keyed by the notification id as a string; for example, id 42 removes
            // key "42".
            editor.remove(String.valueOf(notificationId));
            editor.apply();

            extras.remove("notificationId");
        }
        boolean goToLiveFeed = false;
        if (extras.containsKey("recordingEventTime")) {
            String recordingEventTime = extras.getString("recordingEventTime");
            try {
                long recordingMillis = DateTime.parse(recordingEventTime).getMillis();
                long nowMillis = (new DateTime(DateTimeZone.UTC)).getMillis();
                // Example: an event at 12:00:00Z checked at 12:00:20Z gives 20000 ms, which is at
                // least 15000, so the flag becomes true. A parse failure is recorded and leaves
                // the flag false.
                goToLiveFeed = (nowMillis - recordingMillis) >= (15 * 1000);
            } catch (Exception e) {
                GreetingUtils.recordException(e);
            }
        }
        if (goToLiveFeed) {
            // The event is at least 15 seconds old, so switch to
            // the second tab instead of opening the live view.
            viewPager.setCurrentItem(1);
            // Removing the extras keeps a later resume with the same intent from routing again.
            getIntent().removeExtra("camera_id");
            getIntent().removeExtra("recordingEventTime");

        } else if (extras.containsKey("camera_id")) {
            String serial = extras.getString("camera_id");
            Camera camera = CameraQueries.findCameraBySerial(serial);

            // With no usable local camera, the camera list is fetched and CameraLookupTask handles
            // the serial once it arrives, with the loading dialog showing meanwhile.
            if (camera == null || camera.getSerialNumber() == null || camera.getSerialNumber().isEmpty()) {
                loadingDialog = new LoadingDialog(MainActivity.this);
                loadingDialog.show();

                ((ApiResponse) TaskFactory.createCameraListRequest(this, new CameraLookupTask(this, serial))).execute();
            } else {
                openLiveFromNotification(camera);
            }

            getIntent().removeExtra("camera_id");
        } else if (viewPager.getCurrentItem() == 0) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onStop() {
        // Release the shared LibVLC instance
        synchronized (VlcPlayerHolder.class) {
            if (VlcPlayerHolder.sharedLibVlc != null) {
                // Nulling the field after release leaves no released instance reachable through
                // the holder.
                VlcPlayerHolder.sharedLibVlc.release();
                VlcPlayerHolder.sharedLibVlc = null;
            }
        }

        super.onStop();
    }

    @Override
    public void openCameraLive(Camera camera) {
        // An offline camera only gets a toast; the live view is never opened for it.
        if (camera.isOffline()) {
            Toast.makeText(this, R.string.live_camera_offline, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, LiveActivity.class);
        intent.putExtra("camera_id", camera.getSerialNumber());
        startActivity(intent);
    }

    @Override
    public void openAccountInfo() {
        startActivity(new Intent(this, AccountInformationActivity.class));
    }

    @Override
    public void openReferral() {
        startActivity(new Intent(this, ReferralLinkActivity.class));
    }

    @Override
    public void openGetHelp() {
        startActivity(new Intent(this, GetHelpActivity.class));
    }

    @Override
    public void openAddDevice() {
        startActivity(new Intent(this, AddNewDeviceActivity.class));
    }

    @Override
    public void openAlerts() {
        startActivity(new Intent(this, AlertsActivity.class));
    }

    @Override
    public void openNewsList() {
        startActivity(new Intent(this, NewsListActivity.class));
    }

    public final void openLiveFromNotification(Camera camera) {
        Intent activity = new Intent(MainActivity.this, LiveActivity.class);
        // Only this path sets the boolean "notification_id" extra, which separates a notification
        // launch from a plain openCameraLive.
        activity.putExtra("notification_id", true);
        activity.putExtra("camera_id", camera.getSerialNumber());
        startActivity(activity);
    }

    public void updateTabIcon(User user) {
        // With a null user the gift icon is kept; otherwise AppConfig decides from the user's
        // promo id.
        int promoIcon = R.drawable.gift_border;
        if (user != null) {
            promoIcon = AppConfig.getInstance(this).shouldShowNewsPromo(user.getPromoId())
                ? R.drawable.ic_premium_subscriptions_tab_border
                : R.drawable.gift_border;
        }

        // Index 2 is the third tab; getTabAt returns null if it doesn't exist.
        TabLayout.Tab promoTab = tabLayout.getTabAt(2);
        if (promoTab != null) {
            promoTab.setIcon(promoIcon);
        }
    }

    @Override
    public void onUserLoaded(UserRequest request, User user) {
        updateTabIcon(user);
    }

    @Override
    public int getToolbarHeight() {
        if (getSupportActionBar() != null) {
            return getSupportActionBar().getHeight();
        }
        // Returns 0 when there is no action bar.
        return 0;
    }
}
