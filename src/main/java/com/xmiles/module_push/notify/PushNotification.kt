package com.xmiles.module_push.notify

/**
 * The push module's notifications: init and register for remote pushes. The push service behind
 * them is not part of this app: nothing to set up or register.
 */
object PushNotification {

    fun init() {
    }

    fun register() {
    }
}
