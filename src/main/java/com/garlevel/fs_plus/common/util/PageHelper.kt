/*
 * Paging constants and a last-page test.
 */
package com.garlevel.fs_plus.common.util

import com.garlevel.fs_plus.moment.data.entity.PageItem

object PageHelper {

    const val PRE_LOAD_SIZE = 10
    const val PAGE_SIZE = 20
    const val FIRST_PAGE = 1;

    @JvmStatic
    fun isLastPage(pageItem: PageItem?): Boolean {
        if (pageItem == null) {
            return true
        }
        // A null page or pages counts as 0, so page 3 of 3, or both null, reports the last page.
        return (pageItem.page ?: 0) >= (pageItem.pages ?: 0)
    }
}
