/*
 * Plays an RTSP stream through a libVLC MediaPlayer and renders it into either a SurfaceTexture or
 * a SurfaceView. The constructor takes a LibVLC from VlcPlayerHolder, creates the player, and
 * attaches its video output. play, stop, release and restart each run on a new thread under a lock
 * on the class object. A null libvlc field marks a released wrapper. MediaPlayer events go through
 * PlayerEventHandler to a weakly held PlayerListener, and errors reach it after a delay through
 * DelayedNotifier. mute and unmute save and restore the music stream volume.
 */
package com.raldevia.kuna.models;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.ref.WeakReference;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import unnamed.VlcPlayerHolder;
import unnamed.VideoPlayer;

public class VlcPlayerWrapper implements VideoPlayer, IVLCVout.Callback {
    /**
     * Delay in milliseconds that postDelayed waits between an EncounteredError event and the
     * onPlaybackError callback.
     */
    private static final int ERROR_REPORT_INTERVAL = 500;
    private Activity context;
    /**
     * isMuted and volume work as a pair: mute saves the level only when not already muted, so a
     * second mute cannot overwrite the saved level with zero.
     */
    private boolean isMuted;
    private MediaPlayer mediaPlayer;
    /**
     * release sets this to null, and play, pause, stop, release, isPlaying and clearDisplay then
     * do nothing; restart uses it to decide whether to rebuild this player.
     */
    private LibVLC libvlc;
    private PlayerEventHandler eventHandler;
    private String rtspUri;
    private int volume;
    private SurfaceView surfaceView;
    private SurfaceTexture surfaceTexture;
    private static final int DOORBELL_TOP_VIDEO_WIDTH = 1280;
    private static final int DOORBELL_TOP_VIDEO_HEIGHT = 720;
    private static final int DOORBELL_TOTAL_VIDEO_WIDTH = 1280;
    private static final int DOORBELL_TOTAL_VIDEO_HEIGHT = 1200;

    /**
     * Fixed size given to the SurfaceView holder in both constructor branches.
     */
    private static final int VIDEO_WIDTH = 1280;
    private static final int VIDEO_HEIGHT = 720;

    public VlcPlayerWrapper(Activity context, String rtspUri, SurfaceView surfaceView,
                            final SurfaceTexture surfaceTexture, PlayerListener listener) {
        super();
        this.context = context;
        libvlc = VlcPlayerHolder.obtainLibVlc(context);
        this.rtspUri = rtspUri;
        this.surfaceView = surfaceView;

        // The handler's no-argument Handler constructor binds it to the Looper of the calling
        // thread, so the wrapper must be built on a thread that has one; delayed error reports run
        // there.
        this.eventHandler = new PlayerEventHandler(listener);
        this.mediaPlayer = new MediaPlayer(libvlc);
        this.mediaPlayer.setEventListener(eventHandler);

        final IVLCVout ivlcVout = this.mediaPlayer.getVLCVout();

        // A non-null texture takes priority: video is drawn into it, and the SurfaceView only gets
        // its holder size fixed.
        if (surfaceTexture != null) {
            surfaceView.getHolder().setFixedSize(VIDEO_WIDTH, VIDEO_HEIGHT);

            this.surfaceTexture = surfaceTexture;
            // The texture buffer is 1280x1200 while the view holder stays at 1280x720;
            // setVideoDimensions later resizes whichever of the two is in use.
            surfaceTexture.setDefaultBufferSize(DOORBELL_TOTAL_VIDEO_WIDTH, DOORBELL_TOTAL_VIDEO_HEIGHT);
            ivlcVout.setVideoSurface(surfaceTexture);
        } else {
            surfaceView.getHolder().setFixedSize(VIDEO_WIDTH, VIDEO_HEIGHT);
            ivlcVout.setVideoView(surfaceView);
        }
        // Views are attached before the callback is added; release and restart undo this in
        // reverse, removing the callback before detaching.
        ivlcVout.attachViews();
        ivlcVout.addCallback(this);
    }

    /**
     * Detaches the video output without stopping or releasing the player, and does nothing once
     * the wrapper is released.
     */
    public void clearDisplay() {
        if (libvlc != null) {
            final IVLCVout ivlcVout = mediaPlayer.getVLCVout();
            ivlcVout.detachViews();
        }
    }

    @Override
    public boolean isPlaying() {
        return libvlc != null && mediaPlayer.isPlaying();
    }

    @Override
    public synchronized void mute() {
        if (!isMuted) {
            isMuted = true;
            // setStreamVolume changes the device-wide music stream, so mute silences all music
            // audio, not only this player.
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Flag 0 sets the volume without showing the system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }
    }

    /**
     * Pauses at once on the caller's thread, without the class lock that play and stop take.
     */
    public void pause() {
        if (libvlc != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void play() {
        // Setting the media and starting run on a new thread, so play returns at once and progress
        // reaches the listener only through events.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The lock is on the class object, so play, stop, release and restart are
                // serialized across every wrapper instance, not just this one.
                synchronized (VlcPlayerWrapper.class) {
                    if (libvlc != null) {
                        // Each call builds a fresh Media from the stored URI and replaces the
                        // player's current media with it.
                        final Media media = new Media(libvlc, Uri.parse(rtspUri));
                        mediaPlayer.setMedia(media);
                        mediaPlayer.play();
                    }
                }
            }
        }).start();
    }

    @Override
    public void prepare() {
        // prepare does no separate buffering; it starts playback exactly as play does.
        this.play();
    }

    @Override
    public void release() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (VlcPlayerWrapper.class) {
                    if (libvlc != null) {
                        // The event listener is detached first, so stopping sends no events to the
                        // listener during teardown.
                        mediaPlayer.setEventListener(null);
                        mediaPlayer.stop();
                        final IVLCVout ivlcVout = mediaPlayer.getVLCVout();
                        ivlcVout.removeCallback(VlcPlayerWrapper.this);
                        ivlcVout.detachViews();
                        libvlc.release();
                        // Setting this to null turns later play, stop and pause calls into no-ops
                        // and stops restart from rebuilding this player.
                        libvlc = null;
                    }
                }
            }
        }).start();
    }

    /**
     * Replaces the shared LibVLC in VlcPlayerHolder with a new one built from the same options.
     * The outer lock keeps this from running at the same time as play, stop or release; the inner
     * lock guards the holder's fields. A wrapper that has not been released rebuilds its player on
     * the new instance.
     */
    public void restart() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locks are taken wrapper class first, holder class second; code that takes both
                // must keep this order to avoid deadlock.
                synchronized (VlcPlayerWrapper.class) {
                    Activity context = VlcPlayerWrapper.this.context;
                    synchronized (VlcPlayerHolder.class) {
                        LibVLC libvlc = VlcPlayerHolder.sharedLibVlc;
                        if (libvlc != null) {
                            // Read before anything is released. For a wrapper that has already
                            // been released, only the shared instance is replaced and this player
                            // is left alone.
                            final boolean rebind = VlcPlayerWrapper.this.libvlc != null;
                            if (rebind) {
                                mediaPlayer.setEventListener(null);
                                mediaPlayer.stop();
                                final IVLCVout oldVout = mediaPlayer.getVLCVout();
                                oldVout.removeCallback(VlcPlayerWrapper.this);
                                oldVout.detachViews();
                                // The old player is released before its LibVLC, so no player
                                // outlives the library it was built on.
                                mediaPlayer.release();
                            }
                            libvlc.release();
                            VlcPlayerHolder.sharedLibVlc = new LibVLC(context, VlcPlayerHolder.libVlcOptions);
                            if (rebind) {
                                VlcPlayerWrapper.this.libvlc = VlcPlayerHolder.sharedLibVlc;
                                // The same eventHandler is reused, so its playbackStarted flag
                                // carries over and onVideoStarted does not fire a second time
                                // after a restart.
                                mediaPlayer = new MediaPlayer(VlcPlayerWrapper.this.libvlc);
                                mediaPlayer.setEventListener(eventHandler);
                                final IVLCVout ivlcVout = mediaPlayer.getVLCVout();
                                // Output is rebound to the same texture or view the constructor
                                // chose.
                                if (surfaceTexture != null) {
                                    ivlcVout.setVideoSurface(surfaceTexture);
                                } else {
                                    ivlcVout.setVideoView(surfaceView);
                                }
                                ivlcVout.attachViews();
                                ivlcVout.addCallback(VlcPlayerWrapper.this);
                            }
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    public void setVideoDimensions(final int videoWidth, final int videoHeight) {
        // Resizes the target the constructor chose: the texture's buffer, or the view holder's
        // fixed size.
        if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(videoWidth, videoHeight);
        } else {
            surfaceView.getHolder().setFixedSize(videoWidth, videoHeight);
        }
    }

    @Override
    public void stop() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (VlcPlayerWrapper.class) {
                    if (libvlc != null) {
                        // Only stops playback; the views and LibVLC stay, so a later play can
                        // start again.
                        mediaPlayer.stop();
                    }
                }
            }
        }).start();
    }

    @Override
    public synchronized void unmute() {
        if (isMuted) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            isMuted = false;
        }
    }

    /**
     * With a holder, its surface becomes the output and is attached; with null, the view is
     * cleared and detached. Unlike clearDisplay, this does not check whether the wrapper was
     * released.
     */
    public void updateDisplay(SurfaceHolder surfaceHolder) {
        final IVLCVout ivlcVout = this.mediaPlayer.getVLCVout();
        if (surfaceHolder != null) {
            ivlcVout.setVideoSurface(surfaceHolder.getSurface(), surfaceHolder);
            ivlcVout.attachViews();
        } else {
            ivlcVout.setVideoView((SurfaceView) null);
            ivlcVout.detachViews();
        }
    }

    /**
     * The wrapper registers for these output callbacks but takes no action on them.
     */
    @Override
    public void onSurfacesCreated(IVLCVout ivlcVout) {
    }

    @Override
    public void onSurfacesDestroyed(IVLCVout ivlcVout) {
    }

    /**
     * Turns MediaPlayer events into PlayerListener calls. Because the listener is held weakly,
     * each branch reads it afresh and skips the call if it has been collected.
     */
    public static class PlayerEventHandler extends Handler implements MediaPlayer.EventListener {
        /**
         * Set on the first PositionChanged and never cleared, so onVideoStarted fires at most once
         * per handler.
         */
        public boolean playbackStarted;
        public WeakReference<PlayerListener> listener;

        public PlayerEventHandler(PlayerListener listener) {
            super();
            this.listener = new WeakReference<PlayerListener>(listener);
        }

        @Override
        public void onEvent(MediaPlayer.Event event) {
            final MediaPlayer.Event mediaEvent = event;
            switch (mediaEvent.type) {
                // onPlaying is sent on every Playing event, not only the first.
                case MediaPlayer.Event.Playing:
                    final PlayerListener playingListener = listener.get();
                    if (playingListener != null) {
                        playingListener.onPlaying();
                    }
                    break;
                // Each error posts its own DelayedNotifier, so several errors in a row produce
                // several onPlaybackError calls, each run on the handler's Looper.
                case MediaPlayer.Event.EncounteredError:
                    // errors are reported to the listener after a short delay
                    this.postDelayed(new DelayedNotifier(this), ERROR_REPORT_INTERVAL);
                    break;
                case MediaPlayer.Event.PositionChanged:
                    if (!playbackStarted) {
                        playbackStarted = true;
                        final PlayerListener playListener = listener.get();
                        if (playListener != null) {
                            playListener.onVideoStarted();
                        }
                    }
                    break;
            }
        }
    }
}
