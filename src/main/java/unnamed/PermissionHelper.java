/*
 * Requests runtime permissions for an activity on any API level. From API 23 the activity's own
 * requestPermissions is used, after an optional request code check. On older levels the results
 * are computed and delivered to the activity, but only if it implements PermissionResultListener;
 * otherwise it gets no result.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class PermissionHelper extends ColorResolver {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    public static void requestPermissions(@NonNull final Activity activity,
                                          @NonNull final String[] permissions,
                                          final int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity instanceof RequestCodeValidator) {
                ((RequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
            }
            activity.requestPermissions(permissions, requestCode);
        } else if (activity instanceof PermissionResultListener) {

            // Results go through a main-looper post, so they arrive later rather than during this
            // call; each entry is the PackageManager check for the permission at the same index.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    int[] grantResults = new int[permissions.length];
                    PackageManager packageManager = activity.getPackageManager();
                    String packageName = activity.getPackageName();
                    for (int i = 0, permissionCount = permissions.length; i < permissionCount; i++) {
                        grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                    }
                    ((PermissionResultListener) activity).onRequestPermissionsResult(requestCode,
                            permissions, grantResults);
                }
            });

        }
    }

    public interface PermissionResultListener {
        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                        @NonNull int[] grantResults);
    }

    public interface RequestCodeValidator {
        void validateRequestPermissionsRequestCode(int requestCode);
    }
}
