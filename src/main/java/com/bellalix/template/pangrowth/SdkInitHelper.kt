package com.bellalix.template.pangrowth

/**
 * Starts the drama SDK, which is not part of this app: it does not start, and the
 * callback, when given, hears so.
 */
object SdkInitHelper {

    fun init(callback: ((Boolean) -> Unit)?) {
        callback?.invoke(false)
    }
}
