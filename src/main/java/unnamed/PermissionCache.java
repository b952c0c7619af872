/*
 * Process-wide singleton that checks the wake lock and network state permissions once each and
 * then reuses the answers. It also holds a queue of pending intents and a last-action string.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.Queue;

public class PermissionCache {

    public static PermissionCache instance;

    public String lastAction = null;

    public Boolean wakeLockGranted = null;
    public Boolean networkStateGranted = null;

    public final Queue<Intent> pendingIntents = new ArrayDeque<>();

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PermissionCache getInstance() {

        if (instance == null) {
            instance = new PermissionCache();
        }

        return instance;
    }

    public boolean hasNetworkStatePermission(Context context) {
        // null means not yet checked. After the first call the cached Boolean is returned without
        // asking again, even if a different context is passed.
        if (networkStateGranted == null) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED.
            networkStateGranted =
                    context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }

        return networkStateGranted;
    }

    public boolean hasWakeLockPermission(Context context) {
        if (wakeLockGranted == null) {
            wakeLockGranted =
                context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }

        wakeLockGranted.booleanValue();
        return wakeLockGranted;
    }
}
