// Stand-in for StarrySky's setup. Keeps the options; apply() makes the player (StarrySky.with())
// ready, with the global stage listener and, when notifications are on, the app's notification.
package com.lzx.starrysky

import android.app.Application
import com.lzx.starrysky.notification.NotificationConfig
import com.lzx.starrysky.notification.NotificationFactory
import com.lzx.starrysky.notification.imageloader.GlideImageLoader

object StarrySkyInstall {
    internal var application: Application? = null
    internal var globalListener: GlobalPlaybackStageListener? = null
    internal var notificationSwitch = false
    internal var notificationType = 0
    internal var notificationFactory: NotificationFactory? = null
    internal var notificationConfig: NotificationConfig? = null
    internal var imageLoader: GlideImageLoader? = null
    var isDebug = false
        private set
    var openCache = false
        private set
    var cacheMaxBytes = 0L
        private set
    var autoManagerFocus = true
        private set

    @JvmStatic
    fun init(application: Application): StarrySkyInstall {
        this.application = application
        return this
    }

    fun setDebug(debug: Boolean) = also { isDebug = debug }
    /**
     * The flag is dropped in this stub, while StarrySky uses it to choose how its playback service
     * is brought to the foreground.
     */
    fun startForegroundByWorkManager(use: Boolean) = also { }
    /**
     * Only stored: this stub caches nothing, unlike StarrySky, which caches the audio it plays up
     * to the set size.
     */
    fun setOpenCache(open: Boolean) = also { openCache = open }
    /**
     * Only stored: this stub never requests audio focus, which StarrySky manages when this is on.
     */
    fun setAutoManagerFocus(auto: Boolean) = also { autoManagerFocus = auto }
    fun setCacheMaxBytes(bytes: Long) = also { cacheMaxBytes = bytes }
    fun setImageLoader(loader: GlideImageLoader) = also { imageLoader = loader }
    fun setNotificationSwitch(on: Boolean) = also { notificationSwitch = on }
    fun setGlobalPlaybackStageListener(listener: GlobalPlaybackStageListener?) = also { globalListener = listener }
    fun setNotificationType(type: Int) = also { notificationType = type }
    fun setNotificationFactory(factory: NotificationFactory?) = also { notificationFactory = factory }
    fun setNotificationConfig(config: NotificationConfig?) = also { notificationConfig = config }

    fun apply() {
        StarrySky.with().install(this)
    }
}
