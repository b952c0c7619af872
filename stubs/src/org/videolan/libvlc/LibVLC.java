// Stands in for libVLC's native player (org.videolan.libvlc, 3.1): the served artifact's native
// code cannot load on the JVM. Keeps the context and options it is built with; no native code.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    private final Context mAppContext;
    private final List<String> mOptions;
    private boolean mReleased;

    public LibVLC(Context context, List<String> options) {
        mAppContext = context != null ? context.getApplicationContext() : null;
        // Options are only kept; libVLC applies them when built.
        mOptions = options != null ? new ArrayList<>(options) : new ArrayList<String>();
    }

    public LibVLC(Context context) {
        this(context, null);
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public List<String> getOptions() {
        return mOptions;
    }

    public boolean isReleased() {
        return mReleased;
    }

    public void release() {
        mReleased = true;
    }
}
