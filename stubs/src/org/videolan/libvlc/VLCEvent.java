// Stands in for libVLC's native player (org.videolan.libvlc, 3.1): the served artifact's native
// code cannot load on the JVM. Base class of the events a VLC object reports to its listener.
package org.videolan.libvlc;

public abstract class VLCEvent {
    public final int type;
    protected final long arg1;
    protected final long arg2;
    protected final float argf1;

    protected VLCEvent(int type) {
        this(type, 0, 0, 0f);
    }

    protected VLCEvent(int type, long arg1, long arg2, float argf1) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.argf1 = argf1;
    }

    public interface Listener<T extends VLCEvent> {
        void onEvent(T event);
    }
}
