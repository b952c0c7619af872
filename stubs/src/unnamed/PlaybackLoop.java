// Stand-in for ExoPlayer 2.9's ExoPlayerImplInternal (not served): the playback thread. It
// delivers renderer messages and, on message 7, marks itself released, wakes the threads waiting
// on it and ends its thread.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class PlaybackLoop implements Handler.Callback {
    public static final int MSG_RELEASE = 7;
    public static final int MSG_CUSTOM = 14;

    public final HandlerThread thread;
    public final Handler handler;
    public boolean released;

    public PlaybackLoop() {
        thread = new HandlerThread("ExoPlayerImplInternal:Handler", android.os.Process.THREAD_PRIORITY_AUDIO);
        thread.start();
        handler = new Handler(thread.getLooper(), this);
    }

    public void deliver(RendererMessage message) {
        synchronized (this) {
            // Dropped silently; the library logs a warning and marks the message as not delivered.
            if (released) {
                return;
            }
        }
        handler.obtainMessage(MSG_CUSTOM, message).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CUSTOM: {
                RendererMessage message = (RendererMessage) msg.obj;
                message.target.handleMessage(message.type, message.payload);
                return true;
            }
            case MSG_RELEASE: {
                synchronized (this) {
                    released = true;
                    notifyAll();
                }
                thread.quit();
                return true;
            }
            default:
                return false;
        }
    }
}
