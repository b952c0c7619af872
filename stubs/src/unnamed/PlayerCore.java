// Stand-in for ExoPlayer 2.9's ExoPlayerImpl (not served). It renders nothing: it keeps the
// source it is prepared with, loads an HLS source's playlist (off the main thread) and reports
// the states the real player goes through for the calls made (prepare: buffering, then ready
// with the playlist's duration, or idle and a source error when the playlist cannot be loaded;
// stop: idle), with a position clock that runs while ready and playing. Events reach the
// listeners on the player's looper through eventHandler.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

public class PlayerCore {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final CopyOnWriteArraySet<PlayerEvents.Listener> listeners = new CopyOnWriteArraySet<>();
    public final Handler eventHandler;
    public final PlaybackLoop playbackLoop;
    public final PlayerRenderer[] renderers;

    public boolean playWhenReady;
    public int playbackState = 1;
    public boolean isLoading;
    public VideoSource source;
    public MediaTimeline timeline = MediaTimeline.EMPTY;
    public long positionMs;
    public long positionUpdatedAtMs;

    public PlayerCore(PlayerRenderer[] renderers, Looper looper) {
        this.renderers = renderers;
        this.eventHandler = new Handler(looper);
        this.playbackLoop = new PlaybackLoop();
    }

    public RendererMessage createMessage(PlayerRenderer target) {
        return new RendererMessage(target, playbackLoop);
    }

    public boolean isClockRunning() {
        return playWhenReady && playbackState == 3;
    }

    public long getCurrentPosition() {
        if (isClockRunning()) {
            // The clock runs without bound: the position can pass the playlist's duration and the
            // state never becomes 4 (ended), whereas the library ends playback there.
            return positionMs + (SystemClock.elapsedRealtime() - positionUpdatedAtMs);
        }
        return positionMs;
    }

    /** Freezes the running clock into positionMs before a state change. */
    public void syncPosition() {
        positionMs = getCurrentPosition();
        positionUpdatedAtMs = SystemClock.elapsedRealtime();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        syncPosition();
        this.playWhenReady = playWhenReady;
        notifyPlayerState();
    }

    public void prepare(VideoSource source, boolean resetPosition) {
        this.source = source;
        syncPosition();
        if (resetPosition) {
            positionMs = 0;
        }
        setState(2);
        setLoading(true);
        final VideoSource prepared = source;
        // A source other than an HLS one is reported ready with an unset duration and nothing
        // loaded, unlike the library, which prepares the source itself.
        if (!(source instanceof StreamingVideoSource)) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    onPrepared(prepared, TIME_UNSET, null);
                }
            });
            return;
        }
        final StreamingVideoSource hls = (StreamingVideoSource) source;
        new Thread(new Runnable() {
            @Override
            public void run() {
                long duration = TIME_UNSET;
                java.io.IOException error = null;
                try {
                    // The playlist is fetched once with no retries, while the library's loader
                    // retries under its load error policy.
                    duration = hls.playlistTracker.loadDurationMs(hls.uri);
                } catch (java.io.IOException | RuntimeException e) {
                    error = e instanceof java.io.IOException ? (java.io.IOException) e : new java.io.IOException(e);
                }
                final long loaded = duration;
                final java.io.IOException failure = error;
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPrepared(prepared, loaded, failure);
                    }
                });
            }
        }, "PlaylistLoader").start();
    }

    /** On the player's looper: the prepared source's playlist loaded (or failed to). */
    public void onPrepared(VideoSource prepared, long durationMs, java.io.IOException error) {
        // A later prepare or stop replaced this source: nothing to report.
        if (source != prepared || playbackState != 2) {
            return;
        }
        setLoading(false);
        if (error != null) {
            setState(1);
            final PlayerError playerError = new PlayerError(PlayerError.TYPE_SOURCE, error);
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (PlayerEvents.Listener listener : listeners) {
                        listener.onPlayerError(playerError);
                    }
                }
            });
            return;
        }
        timeline = new MediaTimeline(1, durationMs);
        final MediaTimeline current = timeline;
        for (PlayerEvents.Listener listener : listeners) {
            listener.onTimelineChanged(current, null, 0);
        }
        setState(3);
    }

    public void stop(boolean reset) {
        syncPosition();
        if (reset) {
            positionMs = 0;
            source = null;
            timeline = MediaTimeline.EMPTY;
        }
        setLoading(false);
        setState(1);
    }

    public void seekTo(int windowIndex, long positionMs) {
        // windowIndex is ignored and a negative position is clamped to 0; the library checks the
        // window against the timeline and treats TIME_UNSET as the window's default position.
        this.positionMs = Math.max(0, positionMs);
        positionUpdatedAtMs = SystemClock.elapsedRealtime();
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PlayerEvents.Listener listener : listeners) {
                    listener.onPositionDiscontinuity(1);
                }
                for (PlayerEvents.Listener listener : listeners) {
                    listener.onSeekProcessed();
                }
            }
        });
    }

    public void setState(int state) {
        if (playbackState == state) {
            return;
        }
        syncPosition();
        playbackState = state;
        notifyPlayerState();
    }

    public void setLoading(final boolean loading) {
        if (isLoading == loading) {
            return;
        }
        isLoading = loading;
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PlayerEvents.Listener listener : listeners) {
                    listener.onLoadingChanged(loading);
                }
            }
        });
    }

    public void notifyPlayerState() {
        final boolean playWhenReady = this.playWhenReady;
        final int state = this.playbackState;
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PlayerEvents.Listener listener : listeners) {
                    listener.onPlayerStateChanged(playWhenReady, state);
                }
            }
        });
    }
}
