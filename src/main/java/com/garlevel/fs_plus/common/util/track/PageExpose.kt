/*
 * Measures how long a page stays open. trackPageStart records the name and start time and clears
 * the params. setPageProperty lets the caller fill those params. trackPageEnd reports the elapsed
 * milliseconds and the params, then resets the item.
 */
package com.garlevel.fs_plus.common.util.track

import com.garlevel.utilcode.util.MLog
import kotlin.jvm.JvmStatic

object PageExpose {

    /**
     * This shared item backs the overloads without an item, so only one page is timed through them
     * at a time.
     */
    private val pageExposeItem = PageExposeItem()

    @JvmStatic
    fun trackPageStart(pageName: String) {
        trackPageStart(pageExposeItem, pageName)
    }

    @JvmStatic
    fun setPageProperty(block: (params: MutableMap<String, String>) -> Unit) {
        setPageProperty(pageExposeItem, block)
    }

    @JvmStatic
    fun trackPageEnd(pageName: String, block: (durationMs: Long, params: MutableMap<String, String>?) -> Unit) {
        trackPageEnd(pageExposeItem, pageName, block)
    }

    @JvmStatic
    fun trackPageStart(exposeItem: PageExposeItem, pageName: String) {
        exposeItem.curPageName = pageName
        exposeItem.pageStartTimestamp = System.currentTimeMillis()
        exposeItem.params.clear()
        MLog.d("PageExpose", "trackPageStart, pageName: $pageName, startTime: ${exposeItem.pageStartTimestamp}")
    }

    @JvmStatic
    fun setPageProperty(exposeItem: PageExposeItem, block: (params: MutableMap<String, String>) -> Unit) {
        block(exposeItem.params)
    }

    @JvmStatic
    fun trackPageEnd(exposeItem: PageExposeItem, pageName: String, block: (durationMs: Long, params: MutableMap<String, String>?) -> Unit) {
        // An end call does nothing if the name differs or the item was already reset to -1, so
        // repeated end calls report once. For example, a start at 1000 and an end at 3500 report
        // 2500.
        if (pageName == exposeItem.curPageName && exposeItem.pageStartTimestamp >= 0) {
            val durationMs = System.currentTimeMillis() - exposeItem.pageStartTimestamp
            // The block receives the item's live map, which the next trackPageStart clears.
            block(durationMs, exposeItem.params)
            MLog.d("PageExpose", "trackPageEnd, pageName: $pageName, durationMs: $durationMs")
            exposeItem.curPageName = null
            exposeItem.pageStartTimestamp = -1
        }
    }
}
