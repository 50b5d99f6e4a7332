package com.noah.tool.launch

/**
 * The launch module's push service, started once the SDK's push client is there. The remote push
 * service it started is not part of this app: nothing to start.
 */
object PushServiceImpl {

    fun start() {
    }
}
