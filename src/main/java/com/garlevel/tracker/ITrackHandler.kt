package com.garlevel.tracker

/**
 * One tracking back end. TrackManager forwards each of its calls to every registered handler, or
 * to the one registered under a given class.
 */
interface ITrackHandler {

    fun preInit()

    fun init()

    fun trackEvent(eventId: String, page: String?, params: Map<String, Any?>?)

    fun signIn(userId: String?)

    fun signOut()

    fun registerGlobalProperties(params: Map<String, Any?>?)

    fun onPageStart(page: String?)

    fun setPageProperty(page: String?, params: Map<String, Any?>?)

    fun onPageEnd(page: String?)
}
