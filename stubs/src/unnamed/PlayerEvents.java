// Stand-in for ExoPlayer 2.9's Player.EventListener (not served).
package unnamed;

public interface PlayerEvents {

    interface Listener {
        void onTimelineChanged(MediaTimeline timeline, Object manifest, int reason);

        void onTracksChanged(TrackGroupList trackGroups, TrackSelectionList trackSelections);

        void onLoadingChanged(boolean isLoading);

        /** States: 1 idle, 2 buffering, 3 ready, 4 ended. */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onRepeatModeChanged(int repeatMode);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onPlayerError(PlayerError error);

        void onPositionDiscontinuity(int reason);

        void onPlaybackSettingsChanged(PlaybackSettings playbackParameters);

        void onSeekProcessed();
    }
}
