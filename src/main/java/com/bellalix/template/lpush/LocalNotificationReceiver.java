package com.bellalix.template.lpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.Utils;

/** Listens, once started, for the day changing on the device's clock. */
public class LocalNotificationReceiver extends BroadcastReceiver {

    public void start() {
        Utils.getApp().registerReceiver(this, new IntentFilter(Intent.ACTION_DATE_CHANGED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
