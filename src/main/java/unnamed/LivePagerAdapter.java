package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.raldevia.kuna.models.Camera;

import java.util.List;

/**
 * The pages of LiveActivity: one CameraLiveFragment per camera, found by its "camera_id"
 * argument. The page at startPosition is the one opened from a notification, so it gets the
 * "notification_id" flag that marks its session as a notification session.
 */
public class LivePagerAdapter extends FragmentStatePagerAdapter {
    public List<Camera> cameras;
    /**
     * -1 matches no position, so no page is flagged as opened from a notification.
     */
    public int startPosition = -1;

    public LivePagerAdapter(FragmentManager fm, List<Camera> cameras) {
        super(fm);
        // The list is kept as given. Changes to it need notifyDataSetChanged.
        this.cameras = cameras;
    }

    @Override
    public Fragment getItem(int position) {
        CameraLiveFragment fragment = new CameraLiveFragment();
        Bundle args = new Bundle();
        args.putString("camera_id", cameras.get(position).getSerialNumber());
        // The flag is worked out on every getItem, so a page rebuilt by the state adapter still
        // gets it.
        args.putBoolean("notification_id", position == startPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return cameras == null ? 0 : cameras.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return cameras.get(position).getName();
    }
}
