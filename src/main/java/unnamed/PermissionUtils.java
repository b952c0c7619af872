package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permission checks. When a permission is missing it is requested, and the caller's
 * onRequestPermissionsResult runs the pending action on a grant.
 */
public final class PermissionUtils {

    /**
     * Saving a recording writes to shared storage. Request code 1 is what the screens handle in
     * onRequestPermissionsResult.
     */
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Static helpers only; no instances.
     */
    private PermissionUtils() {
    }

    /**
     * Returns true when storage can be written; otherwise asks through the fragment with
     * request code 1 and returns false.
     */
    public static boolean hasPermissions(Fragment fragment) {
        // A fragment that is not attached has no activity, so it counts as not granted and a
        // request follows.
        if (isGranted(fragment.getActivity(), STORAGE_PERMISSIONS)) {
            return true;
        }
        // Asked through the fragment, so the answer reaches the fragment's own
        // onRequestPermissionsResult.
        fragment.requestPermissions(STORAGE_PERMISSIONS, 1);
        return false;
    }

    /**
     * Returns true when storage can be written; otherwise asks through the activity with request
     * code 1 and returns false.
     */
    public static boolean checkPermissions(Activity activity) {
        if (isGranted(activity, STORAGE_PERMISSIONS)) {
            return true;
        }
        // The answer comes to the activity's onRequestPermissionsResult with code 1.
        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 1);
        return false;
    }

    /**
     * Returns true when the permission is granted; otherwise asks through the fragment with the
     * given request code and returns false.
     */
    public static boolean checkPermission(Fragment fragment, int requestCode, String permission) {
        if (isGranted(fragment.getActivity(), new String[]{permission})) {
            return true;
        }
        fragment.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    /**
     * Every permission must be granted. A null activity gives false, and an empty array gives
     * true.
     */
    public static boolean isGranted(Activity activity, String[] permissions) {
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
