package com.tools.base.shortcut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.EventTracker;
import unnamed.StringDecoder;

/**
 * Told by the launcher when the shortcut that unnamed.PinShortcutManager asked to pin has been
 * pinned; reports it with the shortcut's text, which the request put under its (hidden) key.
 */
public class PinShortcutCallBackReceiver extends BroadcastReceiver {

    /** The key PinShortcutManager puts the shortcut's text under: a hidden string, "". */
    private static final String EXTRA_TEXT = StringDecoder.decode("");

    @Override
    public void onReceive(Context context, Intent intent) {
        EventTracker.trackEvent("pin_shortcut_added", "added", null, null, intent.getStringExtra(EXTRA_TEXT), null, null);
    }
}
