// Stands in for libVLC's native player (org.videolan.libvlc, 3.1): the served artifact's native
// code cannot load on the JVM. It keeps the state it is given (media, surfaces, volume) and reports
// to the registered listener the events the real player sends for each call: MediaChanged on
// setMedia, Opening/Buffering/Playing on play, Paused on pause, Stopped on stop. It decodes and
// fetches nothing, so no position or time events follow Playing.
package org.videolan.libvlc;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayer {

    public static class Event extends VLCEvent {
        public static final int MediaChanged = 0x100;
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int PositionChanged = 0x10c;
        public static final int SeekableChanged = 0x10d;
        public static final int PausableChanged = 0x10e;
        public static final int LengthChanged = 0x111;
        public static final int Vout = 0x112;
        public static final int ESAdded = 0x114;
        public static final int ESDeleted = 0x115;
        public static final int ESSelected = 0x116;

        protected Event(int type) {
            super(type);
        }

        protected Event(int type, long arg1) {
            super(type, arg1, 0, 0f);
        }

        protected Event(int type, float argf) {
            super(type, 0, 0, argf);
        }

        public long getTimeChanged() {
            return arg1;
        }

        public long getLengthChanged() {
            return arg1;
        }

        public float getPositionChanged() {
            return argf1;
        }

        public int getVoutCount() {
            return (int) arg1;
        }

        public float getBuffering() {
            return argf1;
        }

        public boolean getPausable() {
            return arg1 != 0;
        }

        public boolean getSeekable() {
            return arg1 != 0;
        }
    }

    public interface EventListener extends VLCEvent.Listener<MediaPlayer.Event> {
    }

    private final LibVLC mLibVLC;
    private final VideoOutput mVout = new VideoOutput();
    private Media mMedia;
    private EventListener mEventListener;
    private Handler mHandler;
    private boolean mPlaying;
    private boolean mReleased;
    private int mVolume = 100;
    private long mTime;
    private float mPosition;

    public MediaPlayer(LibVLC libVLC) {
        mLibVLC = libVLC;
    }

    public MediaPlayer(Media media) {
        mLibVLC = null;
        setMedia(media);
    }

    public synchronized void setEventListener(EventListener listener) {
        mEventListener = listener;
        if (listener != null && mHandler == null) {
            Looper looper = Looper.myLooper();
            mHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
        }
    }

    public IVLCVout getVLCVout() {
        return mVout;
    }

    public synchronized void setMedia(Media media) {
        mMedia = media;
        mTime = 0;
        mPosition = 0f;
        dispatch(new Event(Event.MediaChanged));
    }

    public synchronized Media getMedia() {
        return mMedia;
    }

    public synchronized void play() {
        if (mReleased || mMedia == null) {
            return;
        }
        if (!mPlaying) {
            mPlaying = true;
            dispatch(new Event(Event.Opening));
            dispatch(new Event(Event.Buffering, 100f));
            dispatch(new Event(Event.Playing));
        }
    }

    public synchronized void pause() {
        if (mPlaying) {
            mPlaying = false;
            dispatch(new Event(Event.Paused));
        }
    }

    public synchronized void stop() {
        if (mMedia != null && !mReleased) {
            mPlaying = false;
            mTime = 0;
            mPosition = 0f;
            dispatch(new Event(Event.Stopped));
        }
    }

    public synchronized boolean isPlaying() {
        return mPlaying;
    }

    public synchronized boolean isReleased() {
        return mReleased;
    }

    public synchronized int getVolume() {
        return mVolume;
    }

    public synchronized int setVolume(int volume) {
        mVolume = volume;
        return 0;
    }

    public synchronized long getTime() {
        return mTime;
    }

    public synchronized float getPosition() {
        return mPosition;
    }

    public synchronized void release() {
        mEventListener = null;
        mPlaying = false;
        mVout.detachViews();
        mReleased = true;
    }

    private void dispatch(final Event event) {
        final EventListener listener = mEventListener;
        final Handler handler = mHandler;
        if (listener == null || handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // a listener removed or replaced after posting no longer receives the event
                if (mEventListener == listener) {
                    listener.onEvent(event);
                }
            }
        });
    }

    /** The player's video output: remembers the surfaces and tells callbacks on attach/detach. */
    private static class VideoOutput implements IVLCVout {
        private final List<Callback> mCallbacks = new ArrayList<>();
        private Object mVideoTarget;
        private SurfaceHolder mSurfaceHolder;
        private boolean mAttached;
        private int mWidth;
        private int mHeight;

        @Override
        public void setVideoView(SurfaceView videoSurfaceView) {
            mVideoTarget = videoSurfaceView;
            mSurfaceHolder = videoSurfaceView != null ? videoSurfaceView.getHolder() : null;
        }

        @Override
        public void setVideoView(TextureView videoTextureView) {
            mVideoTarget = videoTextureView;
            mSurfaceHolder = null;
        }

        @Override
        public void setVideoSurface(Surface videoSurface, SurfaceHolder surfaceHolder) {
            mVideoTarget = videoSurface;
            mSurfaceHolder = surfaceHolder;
        }

        @Override
        public void setVideoSurface(SurfaceTexture videoSurfaceTexture) {
            mVideoTarget = videoSurfaceTexture;
            mSurfaceHolder = null;
        }

        @Override
        public void setSubtitlesView(SurfaceView subtitlesSurfaceView) {
        }

        @Override
        public synchronized void attachViews() {
            if (mAttached || mVideoTarget == null) {
                return;
            }
            mAttached = true;
            for (Callback callback : new ArrayList<>(mCallbacks)) {
                callback.onSurfacesCreated(this);
            }
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener onNewVideoLayoutListener) {
            attachViews();
        }

        @Override
        public synchronized void detachViews() {
            if (!mAttached) {
                return;
            }
            mAttached = false;
            for (Callback callback : new ArrayList<>(mCallbacks)) {
                callback.onSurfacesDestroyed(this);
            }
        }

        @Override
        public synchronized boolean areViewsAttached() {
            return mAttached;
        }

        @Override
        public synchronized void addCallback(Callback callback) {
            if (!mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }

        @Override
        public synchronized void removeCallback(Callback callback) {
            mCallbacks.remove(callback);
        }

        @Override
        public void setWindowSize(int width, int height) {
            mWidth = width;
            mHeight = height;
        }
    }
}
