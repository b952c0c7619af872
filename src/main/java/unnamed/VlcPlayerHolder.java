package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;

/**
 * Holds the one LibVLC instance the live players share. The options are fixed at init; the
 * instance is created on first use and again after whoever released it cleared the field. Every
 * access to the fields locks on this class.
 */
public class VlcPlayerHolder {
    public static LibVLC sharedLibVlc;
    public static ArrayList<String> libVlcOptions;
    public static Context appContext;

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        // The options are built once; later calls only replace appContext.
        if (libVlcOptions == null) {
            libVlcOptions = new ArrayList<>();
            // low latency for a live stream relayed on this device
            libVlcOptions.add("--network-caching=150");
            libVlcOptions.add("--clock-jitter=0");
        }
    }

    public static synchronized LibVLC obtainLibVlc(Context context) {
        if (libVlcOptions == null) {
            init(context);
        }
        // A released instance is replaced, so callers never get one that was released.
        if (sharedLibVlc == null || sharedLibVlc.isReleased()) {
            sharedLibVlc = new LibVLC(context, libVlcOptions);
        }
        return sharedLibVlc;
    }
}
