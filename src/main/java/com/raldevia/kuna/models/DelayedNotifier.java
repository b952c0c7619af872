/*
 * Runnable that, when run, reports a playback error to the handler's listener, and does nothing if
 * that weakly held listener has already been collected.
 */
package com.raldevia.kuna.models;

import unnamed.VideoPlayer;

public class DelayedNotifier implements Runnable {
    public final VlcPlayerWrapper.PlayerEventHandler handler;

    public DelayedNotifier(VlcPlayerWrapper.PlayerEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        final VideoPlayer.PlayerListener listener = this.handler.listener.get();
        if (listener != null) {
            listener.onPlaybackError();
        }
    }
}
