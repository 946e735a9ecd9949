package com.garlevel.fs_plus.common.util.track

import android.os.Bundle
import java.io.Serializable

/**
 * Which page an event comes from: source is a page code (see AliQtTracker.getSourceDesc), -1 for
 * an unknown page, plus values the next page reads (e.g. "aiRce"). It travels between screens as
 * a Bundle.
 */
class PageTrackParams() {

    var source: Int = UNKNOWN_PAGE

    private val extras = Bundle()

    constructor(params: PageTrackParams?) : this() {
        if (params != null) {
            source = params.source
            extras.putAll(params.extras)
        }
    }

    fun isUnknownPage(): Boolean = UNKNOWN_PAGE == source

    fun putSerializable(key: String, value: Serializable?) {
        extras.putSerializable(key, value)
    }

    fun getSerializable(key: String): Serializable? = extras.getSerializable(key)

    fun toBundle(): Bundle = Bundle(extras).apply { putInt(KEY_SOURCE, source) }

    companion object {
        const val UNKNOWN_PAGE = -1
        private const val KEY_SOURCE = "PageTrackParams.source"

        @JvmStatic
        fun getParams(source: Int): PageTrackParams = PageTrackParams().also { it.source = source }

        /**
         * The params a screen was started with; an unknown page when it got none.
         */
        @JvmStatic
        fun getParams(bundle: Bundle?): PageTrackParams {
            val params = PageTrackParams()
            if (bundle != null) {
                params.extras.putAll(bundle)
                params.extras.remove(KEY_SOURCE)
                params.source = bundle.getInt(KEY_SOURCE, UNKNOWN_PAGE)
            }
            return params
        }
    }
}
