// Stands in for libVLC's native player (org.videolan.libvlc, 3.1): the served artifact's native
// code cannot load on the JVM. It keeps the state it is given (media, surfaces, volume) and, for an
// rtsp:// media, speaks RTSP to that address as the real player does: OPTIONS, DESCRIBE, SETUP of
// the first track (RTP to a local UDP port) and PLAY. It reports the events the real player sends:
// MediaChanged on setMedia, Opening on play, Buffering and Playing once PLAY is answered,
// Vout and PositionChanged when the first RTP packet arrives, EncounteredError when the connection
// or an answer fails or the server ends the connection (the playing ends), Paused on pause,
// Stopped on stop. It decodes nothing.
package org.videolan.libvlc;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    private RtspSession mSession;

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
        endSession();
        mPlaying = false;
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
        if (mPlaying || mSession != null) {
            return;
        }
        dispatch(new Event(Event.Opening));
        if ("rtsp".equalsIgnoreCase(mMedia.getUri().getScheme())) {
            mSession = new RtspSession(mMedia.getUri().toString());
            mSession.start();
        } else {
            started(null);
        }
    }

    /** PLAY was answered (or there is nothing to open): the player plays. */
    private synchronized void started(RtspSession session) {
        if (session != mSession || mReleased) {
            return;
        }
        mPlaying = true;
        dispatch(new Event(Event.Buffering, 100f));
        dispatch(new Event(Event.Playing));
    }

    /** The first video packet arrived. */
    private synchronized void firstFrame(RtspSession session) {
        if (session != mSession || mReleased) {
            return;
        }
        // Sent whether or not a surface is attached to getVLCVout(), and getPosition() still
        // returns 0 after this PositionChanged of 0.01.
        dispatch(new Event(Event.Vout, 1));
        dispatch(new Event(Event.PositionChanged, 0.01f));
    }

    /** The session failed: the playing ends with an error. */
    private synchronized void failed(RtspSession session) {
        if (session != mSession) {
            return;
        }
        mSession = null;
        mPlaying = false;
        dispatch(new Event(Event.EncounteredError));
    }

    private synchronized void endSession() {
        RtspSession session = mSession;
        mSession = null;
        if (session != null) {
            session.close();
        }
    }

    /**
     * Closes the RTSP session, so a later play() opens a new one from the start, while the real
     * player keeps the media paused and resumes it.
     */
    public synchronized void pause() {
        if (mPlaying) {
            mPlaying = false;
            endSession();
            dispatch(new Event(Event.Paused));
        }
    }

    public synchronized void stop() {
        if (mMedia != null && !mReleased) {
            endSession();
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

    /**
     * Stores any value and always returns 0, while libVLC returns -1 for a volume it rejects.
     */
    public synchronized int setVolume(int volume) {
        mVolume = volume;
        return 0;
    }

    /**
     * Nothing advances mTime or mPosition, so both read 0 while playing, unlike the real player,
     * whose time follows playback.
     */
    public synchronized long getTime() {
        return mTime;
    }

    public synchronized float getPosition() {
        return mPosition;
    }

    public synchronized void release() {
        endSession();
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

    /** One RTSP session with the media's server, run on its own thread. */
    private class RtspSession extends Thread {
        private final Pattern mStatus = Pattern.compile("^RTSP/1\\.0 (\\d+)");
        private final String mUrl;
        private final Socket mSocket = new Socket();
        private DatagramSocket mRtp;
        private volatile boolean mClosed;
        private int mCSeq;

        RtspSession(String url) {
            super("rtsp-player");
            setDaemon(true);
            mUrl = url;
        }

        @Override
        public void run() {
            try {
                java.net.URI uri = java.net.URI.create(mUrl);
                mSocket.connect(new InetSocketAddress(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 554), 5000);
                mSocket.setSoTimeout(10000);
                mRtp = new DatagramSocket(0);
                int port = mRtp.getLocalPort();
                request("OPTIONS", mUrl, "");
                String sdp = request("DESCRIBE", mUrl, "Accept: application/sdp\r\n")[1];
                Matcher control = Pattern.compile("a=control:(\\S+)").matcher(sdp);
                String track = mUrl;
                if (control.find()) {
                    track = control.group(1).contains("://") ? control.group(1) : mUrl + "/" + control.group(1);
                }
                // Sends one SETUP, to the first a=control in the SDP, asking only for RTP over
                // UDP; options given to LibVLC or Media such as --rtsp-tcp are never read, and
                // there is no TCP fallback as VLC's client has.
                String[] setup = request("SETUP", track,
                        "Transport: RTP/AVP;unicast;client_port=" + port + "-" + (port + 1) + "\r\n");
                Matcher session = Pattern.compile("Session:\\s*([^;\\r\\n]+)", Pattern.CASE_INSENSITIVE).matcher(setup[0]);
                request("PLAY", mUrl, session.find() ? "Session: " + session.group(1).trim() + "\r\n" : "");
                started(this);
                watchConnection();
                mRtp.setSoTimeout(10000);
                mRtp.receive(new DatagramPacket(new byte[2048], 2048));
                firstFrame(this);
                // the session stays open (and the stream flowing) until stopped
                byte[] buffer = new byte[2048];
                while (!mClosed) {
                    try {
                        mRtp.receive(new DatagramPacket(buffer, buffer.length));
                    } catch (java.net.SocketTimeoutException e) {
                        // no packet for a while: keep waiting while the RTSP connection is up
                    }
                }
            } catch (IOException | RuntimeException e) {
                if (!mClosed) {
                    failed(this);
                }
            } finally {
                close();
            }
        }

        /** The server ending the RTSP connection ends the playing with an error. */
        private void watchConnection() {
            Thread watch = new Thread("rtsp-player-watch") {
                @Override
                public void run() {
                    try {
                        mSocket.setSoTimeout(0);
                        // No keep-alive is sent while playing, unlike VLC's client, so a server
                        // that times the session out closes it and the player reports
                        // EncounteredError.
                        while (mSocket.getInputStream().read() >= 0) {
                            // nothing more is asked during the playing
                        }
                    } catch (IOException e) {
                        // closed either way
                    }
                    if (!mClosed) {
                        failed(RtspSession.this);
                        close();
                    }
                }
            };
            watch.setDaemon(true);
            watch.start();
        }

        /** Sends one request; returns the answer's headers and body, or throws unless 200. */
        private String[] request(String method, String url, String headers) throws IOException {
            String text = method + " " + url + " RTSP/1.0\r\nCSeq: " + (++mCSeq)
                    + "\r\nUser-Agent: LibVLC/3.0 (stand-in)\r\n" + headers + "\r\n";
            OutputStream out = mSocket.getOutputStream();
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = mSocket.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int matched = 0;
            while (matched < 4) {
                int b = in.read();
                if (b < 0) {
                    throw new IOException("connection closed");
                }
                head.write(b);
                matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            String header = new String(head.toByteArray(), StandardCharsets.UTF_8);
            Matcher status = mStatus.matcher(header);
            // A 401 fails like any other non-200 answer, so no credentials are sent, whereas VLC
            // authenticates and retries.
            if (!status.find() || !status.group(1).equals("200")) {
                throw new IOException(method + " refused: " + header.split("\r\n")[0]);
            }
            Matcher length = Pattern.compile("Content-Length:\\s*(\\d+)", Pattern.CASE_INSENSITIVE).matcher(header);
            byte[] body = new byte[length.find() ? Integer.parseInt(length.group(1)) : 0];
            int read = 0;
            while (read < body.length) {
                int n = in.read(body, read, body.length - read);
                if (n < 0) {
                    throw new IOException("connection closed");
                }
                read += n;
            }
            return new String[] {header, new String(body, StandardCharsets.UTF_8)};
        }

        /**
         * Closes the sockets without sending TEARDOWN, which VLC sends when it stops a session.
         */
        void close() {
            mClosed = true;
            try {
                mSocket.close();
            } catch (IOException e) {
                // already closed
            }
            if (mRtp != null) {
                mRtp.close();
            }
        }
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

        /**
         * Ignored: no subtitles surface is kept.
         */
        @Override
        public void setSubtitlesView(SurfaceView subtitlesSurfaceView) {
        }

        @Override
        public synchronized void attachViews() {
            // Returns silently when already attached or when no video target is set, where libVLC
            // throws IllegalStateException; callbacks run at once on the calling thread.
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
            // The listener is dropped, so onNewVideoLayout is never called.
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
            // Only stored; nothing here reads the size.
            mWidth = width;
            mHeight = height;
        }
    }
}
