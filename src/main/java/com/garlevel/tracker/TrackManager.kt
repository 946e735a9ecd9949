/*
 * A process-wide registry that forwards tracking calls to registered ITrackHandler instances, each
 * keyed by its runtime class. Handlers are registered first, then preInit and init are called,
 * then events and sign-in changes are sent. Each call either broadcasts to every handler in
 * registration order or routes to the handler for one class key. A call that reaches no handler
 * only writes a warning to the log.
 */
package com.garlevel.tracker

import android.util.Log
import kotlin.jvm.JvmStatic

object TrackManager {

    @JvmStatic
    fun registerTrackHandler(handler: ITrackHandler) {
        // The key is the handler's concrete class. Registering a second instance of the same class
        // replaces the first. Lookups must pass exactly that class, not an interface or a
        // superclass.
        handlerMap[handler.javaClass] = handler
    }

    @JvmStatic
    fun getTrackHandler(key: Class<*>): ITrackHandler? {
        return handlerMap[key]
    }

    @JvmStatic
    fun preInit() {
        // An empty map only produces a warning, and the forEach below then does nothing.
        if (handlerMap.isEmpty()) {
            Log.w(TAG, "No ITrackHandler registered, preInit")
        }
        handlerMap.forEach {
            it.value.preInit()
        }
    }

    @JvmStatic
    fun init() {
        if (handlerMap.isEmpty()) {
            Log.w(TAG, "No ITrackHandler registered, init")
        }
        handlerMap.forEach {
            it.value.init()
        }
    }

    @JvmStatic
    fun trackEvent(
        eventId: String,
        page: String? = null,
        block: (MutableMap<String, Any?>.() -> Unit)? = null
    ) {
        // The builder block runs once on a new map, and the same map instance is passed to every
        // handler, so a change made by one handler is seen by the handlers after it. For example,
        // the block put("amount", 5) yields {amount=5}. With no block, null is passed rather than
        // an empty map.
        val params = if (block != null) mutableMapOf<String, Any?>().apply(block) else null

        if (handlerMap.isEmpty()) {
            Log.w(
                TAG,
                "No ITrackHandler registered, trackEvent --> " +
                        "eventId: $eventId, page: $page, params: $params"
            )
        }
        handlerMap.forEach {
            it.value.trackEvent(eventId, page, params)
        }
    }

    @Deprecated("泛用性不高，可指定单个 key，循环调用即可，已废弃，后续会移除")
    @JvmStatic
    fun trackEvent(
        keys: List<Class<*>>,
        eventId: String,
        page: String? = null,
        block: (MutableMap<String, Any?>.() -> Unit)? = null
    ) {
        val params = if (block != null) mutableMapOf<String, Any?>().apply(block) else null

        // Keys are processed in list order. A key with no handler is logged and skipped while the
        // other keys still get the event, and a duplicate key sends the event twice.
        keys.forEach {
            val trackHandler = handlerMap[it]
            if (trackHandler != null) {
                trackHandler.trackEvent(eventId, page, params)
            } else {
                Log.w(
                    TAG,
                    "TrackHandlerType $it not register ITrackHandler, trackEvent --> " +
                            "eventId: $eventId, page: $page, params: $params"
                )
            }
        }
    }

    @JvmStatic
    fun trackEvent(
        key: Class<*>,
        eventId: String,
        page: String? = null,
        block: (MutableMap<String, Any?>.() -> Unit)? = null
    ) {
        val params = if (block != null) mutableMapOf<String, Any?>().apply(block) else null

        // This reaches exactly one handler. Unlike the broadcast overload, a missing handler is
        // logged together with the key that was not found.
        val trackHandler = handlerMap[key]
        if (trackHandler != null) {
            trackHandler.trackEvent(eventId, page, params)
        } else {
            Log.w(
                TAG,
                "TrackHandlerType $key not register ITrackHandler, trackEvent --> " +
                        "eventId: $eventId, page: $page, params: $params"
            )
        }
    }

    @JvmStatic
    fun signIn(userId: String?) {
        if (handlerMap.isEmpty()) {
            Log.w(TAG, "No ITrackHandler registered, signIn --> userId: $userId")
        }
        handlerMap.forEach {
            // userId is passed through unchanged, including null.
            it.value.signIn(userId)
        }
    }

    @JvmStatic
    fun signIn(key: Class<*>, userId: String?) {
        val trackHandler = handlerMap[key]
        if (trackHandler != null) {
            trackHandler.signIn(userId)
        } else {
            Log.w(
                TAG,
                "TrackHandlerType $key not register ITrackHandler, signIn --> userId: $userId"
            )
        }
    }

    @JvmStatic
    fun signOut() {
        if (handlerMap.isEmpty()) {
            Log.w(TAG, "No ITrackHandler registered, signOut")
        }
        handlerMap.forEach {
            it.value.signOut()
        }
    }

    @JvmStatic
    fun signOut(key: Class<*>) {
        // Only the handler registered for this exact class is signed out; the other handlers keep
        // their state.
        val trackHandler = handlerMap[key]
        if (trackHandler != null) {
            trackHandler.signOut()
        } else {
            Log.w(TAG, "TrackHandlerType $key not register ITrackHandler, signOut")
        }
    }

    @Deprecated("只有阿里使用，并不通用，已废弃，后续会移除")
    @JvmStatic
    fun registerGlobalProperties(
        key: Class<*>,
        block: (MutableMap<String, Any?>.() -> Unit)? = null
    ) {
        // Without a block, each handler receives null as its properties.
        val params = if (block != null) mutableMapOf<String, Any?>().apply(block) else null

        val trackHandler = handlerMap[key]
        if (trackHandler != null) {
            trackHandler.registerGlobalProperties(params)
        } else {
            Log.w(
                TAG,
                "TrackHandlerType $key not register ITrackHandler, registerGlobalProperties --> " +
                        "params: $params"
            )
        }
    }

    @Deprecated("只有阿里使用，并不通用，已废弃，后续会移除")
    @JvmStatic
    fun onPageStart(key: Class<*>, page: String?) {
        // The page name is passed through unchanged, including null; onPageEnd below should
        // receive the same name.
        val trackHandler = handlerMap[key]
        if (trackHandler != null) {
            trackHandler.onPageStart(page)
        } else {
            Log.w(
                TAG,
                "TrackHandlerType $key not register ITrackHandler, onPageStart --> page: $page"
            )
        }
    }

    @Deprecated("只有阿里使用，并不通用，已废弃，后续会移除")
    @JvmStatic
    fun setPageProperty(
        key: Class<*>,
        page: String?,
        block: (MutableMap<String, Any?>.() -> Unit)? = null
    ) {
        val params = if (block != null) mutableMapOf<String, Any?>().apply(block) else null

        val trackHandler = handlerMap[key]
        if (trackHandler != null) {
            trackHandler.setPageProperty(page, params)
        } else {
            Log.w(
                TAG,
                "TrackHandlerType $key not register ITrackHandler, setPageProperty --> " +
                        "page: $page, params: $params"
            )
        }
    }

    @Deprecated("只有阿里使用，并不通用，已废弃，后续会移除")
    @JvmStatic
    fun onPageEnd(key: Class<*>, page: String?) {
        val trackHandler = handlerMap[key]
        if (trackHandler != null) {
            trackHandler.onPageEnd(page)
        } else {
            Log.w(TAG, "TrackHandlerType $key not register ITrackHandler, onPageEnd --> page: $page")
        }
    }


    /**
     * Tag used for every warning this object writes to the log.
     */
    private const val TAG = "TrackManager"

    // Handlers keyed by their own class, kept in registration order
    private val handlerMap: MutableMap<Class<*>, ITrackHandler> = mutableMapOf()

}
