/*
 * Holder for an abstract nested listener that is passed the VolumeListener.
 */
package unnamed;

public abstract class VolumeListener {
    public abstract static class Listener {
        public abstract void onVolumeChanged(VolumeListener volumeListener);
    }
}
