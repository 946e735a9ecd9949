/*
 * Registers AnyLivePlayer and AnyLivePusher with the applet client's native view manager as its
 * live player and pusher classes.
 */
package com.syvonix.mop.plugins.apis.live

import com.syvonix.lib.applet.client.FinAppClient

object AnyRtcLiverSDK {
    private val TAG = AnyRtcLiverSDK::class.java.simpleName

    fun install() {
        FinAppClient.nativeViewManager.setLivePlayer(AnyLivePlayer::class.java)
        FinAppClient.nativeViewManager.setLivePusher(AnyLivePusher::class.java)
    }
}
