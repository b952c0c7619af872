// Stands in for libVLC's native player (org.videolan.libvlc, 3.1): the served artifact's native
// code cannot load on the JVM. A media item keeps the location it was built from; nothing is
// opened or fetched.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {
    private final LibVLC mLibVLC;
    private final Uri mUri;
    private final List<String> mOptions = new ArrayList<>();
    private boolean mReleased;

    public Media(LibVLC libVLC, Uri uri) {
        if (libVLC == null || libVLC.isReleased()) {
            throw new IllegalStateException("LibVLC is null or released");
        }
        mLibVLC = libVLC;
        mUri = uri;
    }

    public Media(LibVLC libVLC, String path) {
        this(libVLC, Uri.parse(path));
    }

    public Uri getUri() {
        return mUri;
    }

    public void addOption(String option) {
        // Only kept; libVLC passes options to the native media.
        mOptions.add(option);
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
