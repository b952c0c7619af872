package unnamed;

/**
 * What a live view needs from its host: closing the live view and switching the pager's swiping
 * on or off, plus callbacks for playback progress and for changes in buffering state, which a
 * host may leave at their defaults (nothing happens).
 */
public interface LiveController {

    void closeLiveView();

    void setPagingEnabled(boolean enabled);

    default void onProgress() {
    }

    default void onBufferingChanged(boolean isBuffering) {
    }
}
