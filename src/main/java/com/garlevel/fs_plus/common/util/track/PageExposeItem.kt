/*
 * Mutable state for one timed page, where -1 means not started.
 */
package com.garlevel.fs_plus.common.util.track

import java.util.HashMap

class PageExposeItem {

    var curPageName: String? = null

    var pageStartTimestamp: Long = -1

    val params: HashMap<String, String> = HashMap()
}
