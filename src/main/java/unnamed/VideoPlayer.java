package unnamed;

/**
 * A live video player as the live screen drives it. The player reports to a PlayerListener: that
 * it is playing, that the first frame position arrived, that playback failed, and the stream
 * state changes it sees.
 */
public interface VideoPlayer {

    boolean isPlaying();

    void mute();

    void unmute();

    void play();

    void prepare();

    void stop();

    void release();

    void setVideoDimensions(int videoWidth, int videoHeight);

    /**
     * The first three callbacks concern playback; the onStream ones report changes in the stream's
     * state.
     */
    interface PlayerListener {
        void onPlaying();

        void onVideoStarted();

        void onPlaybackError();

        void onStreamStopped();

        void onStreamPaused();

        void onStreamResume();

        void onStreamError();

        void onStreamBuffered();
    }
}
