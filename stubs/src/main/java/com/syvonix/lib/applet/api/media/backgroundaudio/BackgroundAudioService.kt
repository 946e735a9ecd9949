// Stand-in for the mini-program SDK's background-audio service. No audio is played: it keeps the last
// action it was sent ("action" extra, e.g. "stop") and stops itself on "stop".
package com.syvonix.lib.applet.api.media.backgroundaudio

import android.app.Service
import android.content.Intent
import android.os.IBinder

class BackgroundAudioService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.getStringExtra("action")
        lastAction = action
        if (action == "stop") stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        @JvmStatic
        @Volatile
        var lastAction: String? = null
            private set
    }
}
