package com.bellalix.template.lpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.Utils;

import unnamed.NotificationScheduler;

/**
 * Once started, and until stopped, asks the scheduler to try its notifications again when the day changes on the
 * device's clock (the daily limits start afresh).
 */
public class LocalNotificationReceiver extends BroadcastReceiver {

    public void start() {
        Utils.getApp().registerReceiver(this, new IntentFilter(Intent.ACTION_DATE_CHANGED));
    }

    public void stop() {
        Utils.getApp().unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationScheduler.refresh(false);
    }
}
