package com.tools.base.fakeweb.handle.ecpm.model

/** A shown ad's data as the reward report sends it, encrypted: its ids, eCPM, whether it counted, and the server's time. */
class EncryptBean {
    var adId: String? = null
    var ecpm: Double = 0.0
    var sourceId: String? = null
    var ecpmSuccess: Boolean = false
    var timestamp: Long = 0
}
