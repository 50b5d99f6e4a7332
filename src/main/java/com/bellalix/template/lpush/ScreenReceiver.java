/*
 * Turns the system's screen broadcasts into calls on a single listener. register stores the
 * listener, then registers this receiver with the application context for screen off, screen on
 * and user present. onReceive maps each of those actions to its listener method, and unregister
 * removes the receiver and drops the listener. Calls must pair, register before unregister, since
 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
 */
package com.bellalix.template.lpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.Utils;

/** Tells its listener when the screen goes off, comes on, and when the user unlocks it. */
public class ScreenReceiver extends BroadcastReceiver {

    public interface Listener {
        void onScreenOff();

        void onScreenOn();

        void onUserPresent();
    }

    private Listener listener;

    public void register(Listener listener) {
        this.listener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        Utils.getApp().registerReceiver(this, filter);
    }

    public void unregister() {
        Utils.getApp().unregisterReceiver(this);
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            listener.onScreenOff();
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            listener.onScreenOn();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            listener.onUserPresent();
        }
    }
}
