// Stand-in for the mini-program SDK's native-view registry: which host classes draw the live-player
// and live-pusher components.
package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.interfaces.INativeView

class NativeViewManager internal constructor() {
    var livePlayerClass: Class<*>? = null
        private set
    var livePusherClass: Class<*>? = null
        private set

    fun setLivePlayer(clazz: Class<*>) {
        livePlayerClass = clazz
    }

    fun setLivePusher(clazz: Class<*>) {
        livePusherClass = clazz
    }

    /** A new view for a component type ("live-player" or "live-pusher"), or null if none is set. */
    fun create(type: String): INativeView? {
        val clazz = when (type) {
            TYPE_LIVE_PLAYER -> livePlayerClass
            TYPE_LIVE_PUSHER -> livePusherClass
            else -> null
        } ?: return null
        return clazz.getDeclaredConstructor().newInstance() as? INativeView
    }

    companion object {
        const val TYPE_LIVE_PLAYER = "live-player"
        const val TYPE_LIVE_PUSHER = "live-pusher"
    }
}
