/*
 * List of items plus optional paging info for loading further pages.
 */
package com.garlevel.fs_plus.common.data.entity

import com.garlevel.fs_plus.moment.data.entity.PageItem

class ListResult<T>(val data: List<T>, val pageData: PageItem?)
