/*
 * Sends article and app-state events through TrackManager.trackEvent under fixed event ids.
 * Article events carry the article id under KEY_ARTICLE_ID, and a share also carries its share
 * type. An article event with a null or empty id is dropped without sending anything.
 */
package com.garlevel.fs_plus.common.util.track

import com.garlevel.tracker.TrackManager

/**
 * Article and app-state events of the content platform's statistics.
 */
object ZmyTracker {
    private const val KEY_ARTICLE_ID = "article_id"
    private const val KEY_SHARE_TYPE = "share_type"

    @JvmStatic
    fun openArticle(id: String?) = trackArticle("zmy_article_open", id)

    @JvmStatic
    fun likeArticle(id: String?) = trackArticle("zmy_article_like", id)

    @JvmStatic
    fun commentArticle(id: String?) = trackArticle("zmy_article_comment", id)

    @JvmStatic
    fun shareArticle(id: String?, shareType: Int) {
        // Builds its own payload because it adds the share type beside the id.
        if (id.isNullOrEmpty()) return
        TrackManager.trackEvent("zmy_article_share") {
            put(KEY_ARTICLE_ID, id)
            put(KEY_SHARE_TYPE, shareType)
        }
    }

    @JvmStatic
    fun applicationActive() = TrackManager.trackEvent("zmy_app_active")

    @JvmStatic
    fun applicationBack() = TrackManager.trackEvent("zmy_app_back")

    @JvmStatic
    fun applicationExit() = TrackManager.trackEvent("zmy_app_exit")

    @JvmStatic
    fun applicationPlayBackBegin() = TrackManager.trackEvent("zmy_app_playback_begin")

    @JvmStatic
    fun applicationPlayBackEnd() = TrackManager.trackEvent("zmy_app_playback_end")

    /**
     * Shared by the open, like and comment events, which differ only in event id.
     */
    private fun trackArticle(eventId: String, id: String?) {
        if (id.isNullOrEmpty()) return
        TrackManager.trackEvent(eventId) {
            put(KEY_ARTICLE_ID, id)
        }
    }
}
