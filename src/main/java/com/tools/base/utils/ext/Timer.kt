package com.tools.base.utils.ext

/** Time checks on millisecond clocks. */
object Timer {

    /** Whether less than [interval] ms went by from [start] to [end]. */
    fun isInInterval(start: Long, end: Long, interval: Long): Boolean = end - start < interval
}
