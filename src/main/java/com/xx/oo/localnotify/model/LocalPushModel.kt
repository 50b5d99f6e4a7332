package com.xx.oo.localnotify.model

import unnamed.PrefsStore

/**
 * Spacing of the app's local notifications: the time a notification was last posted is recorded
 * under its key (in [PrefsStore]); another may be posted once the count-down has gone by since.
 */
object LocalPushModel {

    private const val KEY_PREFIX = "local_push_time_"

    /** The shortest time between two posts under one key. */
    private const val COUNT_DOWN_TIME = 30_000L

    fun isReady(key: String): Boolean = System.currentTimeMillis() - getRecordTime(key) >= getCountDownTime()

    fun recordTime(key: String) {
        PrefsStore.putLong(KEY_PREFIX + key, System.currentTimeMillis())
    }

    fun getRecordTime(key: String): Long = PrefsStore.getLong(KEY_PREFIX + key, 0L)

    fun getCountDownTime(): Long = COUNT_DOWN_TIME
}
