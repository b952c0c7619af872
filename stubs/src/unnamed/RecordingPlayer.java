// Stand-in for ExoPlayer 2.9's SimpleExoPlayer (not served), which the recording screen builds
// and drives. It renders nothing: the output surface is handed to the video renderer, and the
// states are reported by PlayerCore.
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class RecordingPlayer implements SurfaceHolder.Callback {
    public static final String TAG = "SimpleExoPlayer";

    public final PlayerRenderer[] renderers;
    public final PlayerCore core;
    public final CopyOnWriteArraySet<AudioAttrsListener> audioListeners = new CopyOnWriteArraySet<>();
    public final AudioFocusHelper audioFocus;
    public final PlaybackAnalytics analytics;
    public final BandwidthEstimator bandwidthMeter;
    public final VideoTrackSelector trackSelector;
    public final PlayerLoadControl loadControl;
    public final Looper applicationLooper;

    public AudioAttrs audioAttributes;
    public Surface surface;
    public boolean ownsSurface;
    public SurfaceHolder surfaceHolder;
    public VideoSource mediaSource;
    public List<Object> currentCues = Collections.emptyList();

    public RecordingPlayer(Context context, RendererFactory rendererFactory, VideoTrackSelector trackSelector,
                           PlayerLoadControl loadControl, Object drmSessionManager, BandwidthEstimator bandwidthMeter,
                           PlaybackAnalytics.Factory analyticsFactory, Looper looper) {
        // The drmSessionManager argument is ignored here, while SimpleExoPlayer passes it, with
        // its own listeners, to the renderers factory when it creates the renderers.
        this.renderers = rendererFactory.createRenderers();
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        this.bandwidthMeter = bandwidthMeter;
        this.applicationLooper = looper;
        this.core = new PlayerCore(renderers, looper);
        this.analytics = analyticsFactory.createAnalyticsCollector();
        bandwidthMeter.addEventListener(analytics);
        this.audioFocus = new AudioFocusHelper(context);
    }

    /** The library only warns when the player is used off its looper. */
    public void verifyThread() {
        if (Looper.myLooper() != applicationLooper) {
            Log.w(TAG, "Player is accessed on the wrong thread.", new IllegalStateException());
        }
    }

    public boolean getPlayWhenReady() {
        verifyThread();
        return core.playWhenReady;
    }

    public int getPlaybackState() {
        verifyThread();
        return core.playbackState;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyThread();
        int focusResult = playWhenReady && audioFocus.audioManager != null && core.playbackState != 1
                ? audioFocus.requestFocus() : 1;
        updatePlayWhenReady(playWhenReady, focusResult);
    }

    /** focusResult -1 keeps the player from playing even when playing is wanted. */
    public void updatePlayWhenReady(boolean playWhenReady, int focusResult) {
        core.setPlayWhenReady(playWhenReady && focusResult != -1);
    }

    public void prepare(VideoSource source) {
        verifyThread();
        if (mediaSource != null) {
            mediaSource.releaseSource(analytics);
        }
        mediaSource = source;
        source.addEventListener(analytics);
        int focusResult = core.playWhenReady && audioFocus.audioManager != null ? audioFocus.requestFocus() : 1;
        updatePlayWhenReady(core.playWhenReady, focusResult);
        core.prepare(source, true);
    }

    public void stop(boolean reset) {
        verifyThread();
        if (mediaSource != null && reset) {
            mediaSource.releaseSource(analytics);
            mediaSource = null;
        }
        core.stop(reset);
        currentCues = Collections.emptyList();
    }

    public void seekToWindow(int windowIndex, long positionMs) {
        verifyThread();
        core.seekTo(windowIndex, positionMs);
    }

    public int getCurrentWindowIndex() {
        // This stub always returns 0 and skips the thread check, whereas SimpleExoPlayer checks
        // the thread and returns the current window index of the underlying player.
        return 0;
    }

    public long getCurrentPosition() {
        verifyThread();
        return core.getCurrentPosition();
    }

    /** Nothing is loaded ahead, so the buffered position is the playing position. */
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    public long getDuration() {
        // No thread check is made here, whereas SimpleExoPlayer's getDuration checks the thread
        // before it reads the duration.
        return core.timeline.isEmpty() ? PlayerCore.TIME_UNSET : core.timeline.durationMs;
    }

    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        verifyThread();
        removeSurfaceCallbacks();
        surfaceHolder = holder;
        if (holder == null) {
            setVideoSurfaceInternal(null, false);
        } else {
            holder.addCallback(this);
            Surface holderSurface = holder.getSurface();
            setVideoSurfaceInternal(holderSurface != null && holderSurface.isValid() ? holderSurface : null, false);
        }
    }

    public void setVideoSurface(Surface surface) {
        verifyThread();
        removeSurfaceCallbacks();
        setVideoSurfaceInternal(surface, false);
    }

    public void setVideoSurfaceInternal(Surface surface, boolean ownsSurface) {
        for (PlayerRenderer renderer : renderers) {
            if (renderer.getTrackType() == 2) {
                core.createMessage(renderer).setType(1).setPayload(surface).send();
            }
        }
        if (this.surface != null && this.surface != surface && this.ownsSurface) {
            this.surface.release();
        }
        this.surface = surface;
        this.ownsSurface = ownsSurface;
    }

    public void removeSurfaceCallbacks() {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
            surfaceHolder = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setVideoSurfaceInternal(holder.getSurface(), false);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        setVideoSurfaceInternal(null, false);
    }
}
