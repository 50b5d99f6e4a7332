package unnamed

/** Counts of things done, by key, each with the time it was last done; kept in [PrefsStore]. */
object CounterStore {

    private const val COUNT = "counter_count_"
    private const val TIME = "counter_time_"

    fun getCount(key: String): Int = PrefsStore.getInt(COUNT + key, 0)

    /** One more, done at [time]. */
    fun record(key: String, time: Long) {
        PrefsStore.putInt(COUNT + key, getCount(key) + 1)
        PrefsStore.putLong(TIME + key, time)
    }

    fun clear(key: String) {
        PrefsStore.putInt(COUNT + key, 0)
        PrefsStore.putLong(TIME + key, 0L)
    }
}
