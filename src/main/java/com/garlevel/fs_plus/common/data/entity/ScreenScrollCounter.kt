/*
 * Counts pages scrolled through from vertical scroll deltas and reports when a new furthest page
 * can be submitted. The caller feeds each dy to update, polls canSubmitNewPage, then calls
 * submitNewPage to record the furthest page, and reset starts over.
 */
package com.garlevel.fs_plus.common.data.entity

class ScreenScrollCounter(
    private val pageHeight: Int
) {
    private var curPage = 1

    //当前可以滚动到的最大页数
    private var maxPage = 1

    //最近提交的页数
    private var lastSubmitPage = 0
    /**
     * Offset within the current page, kept in (0, pageHeight]; starting at pageHeight means any
     * downward scroll enters page 2.
     */
    private var scrollPageDy = pageHeight

    /**
     * At most one page changes per call. Example with pageHeight 1000: update(300) gives 1300,
     * then 300, curPage 2, maxPage 2; update(-300) gives 0, then 1000, curPage 1.
     */
    fun update(dy: Int) {
        scrollPageDy += dy
        if (scrollPageDy > pageHeight) {
            scrollPageDy -= pageHeight
            curPage++
        } else if (scrollPageDy <= 0) {
            scrollPageDy += pageHeight
            curPage--
        }
        if (curPage > maxPage) {
            maxPage++
        }
    }

    /**
     * True before any scroll, since lastSubmitPage starts at 0 and maxPage at 1.
     */
    fun canSubmitNewPage(): Boolean {
        return lastSubmitPage < maxPage
    }

    fun submitNewPage(): Int {
        lastSubmitPage = maxPage
        return lastSubmitPage
    }

    fun reset() {
        curPage = 1
        maxPage = 1
        scrollPageDy = pageHeight
        lastSubmitPage = 0
    }

    override fun toString(): String {
        return "pageHeight: $pageHeight, curPage: $curPage, maxPage: $maxPage, " +
                "lastSubmitPage: $lastSubmitPage, scrollPageDy: $scrollPageDy"
    }
}
