package unnamed;

/**
 * Callbacks for playback progress and for changes in buffering state.
 */
public interface LiveController {

    void onProgress();

    void onBufferingChanged(boolean isBuffering);
}
