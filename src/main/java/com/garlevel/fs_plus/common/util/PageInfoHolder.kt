/*
 * Tracks paging across loads: updatePageInfo records the page just loaded and replaces the exclude
 * list, and nextPage works out the next page to request.
 */
package com.garlevel.fs_plus.common.util

import com.garlevel.fs_plus.moment.data.entity.PageItem

class PageInfoHolder(private val initPage:Int=1) {
    private val _excludeIds = mutableListOf<Int>()
    val excludeIds: List<Int> get() = _excludeIds
    /**
     * Int.MIN_VALUE means no page has been loaded yet, so nextPage and currentPage return
     * initPage.
     */
    private var lastPage = Int.MIN_VALUE;
    fun updatePageInfo(item: List<Int>?, pageItem: PageItem?) {
        _excludeIds.clear();
        item?.forEach { itemId ->
            _excludeIds.add(itemId)
        }
        lastPage = pageItem?.page ?: Int.MIN_VALUE;
    }

    fun initFirstPage(){
        lastPage = Int.MIN_VALUE;
        _excludeIds.clear()
    }

    fun nextPage(): Int {
        return if (Int.MIN_VALUE == lastPage) {
            initPage;
        } else {
            // Changes the stored state: after page 2, this returns 3, and currentPage then also
            // gives 3.
            ++lastPage;
        }
    }

    fun currentPage(): Int {
        return if (Int.MIN_VALUE == lastPage) {
            initPage;
        } else {
            lastPage
        };
    }
}
