package com.raldevia.kuna.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import unnamed.HeadphoneEvent;

/**
 * Receives ACTION_HEADSET_PLUG and posts a HeadphoneEvent: "state" is 1 when a headset is in.
 */
public class HeadphoneMonitor extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            // A missing "state" extra reads as 0, and any value other than 1 also counts as
            // unplugged.
            boolean pluggedIn = intent.getIntExtra("state", 0) == 1;
            EventBus.getDefault().post(new HeadphoneEvent(pluggedIn));
        }
    }
}
