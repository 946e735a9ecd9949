/*
 * Non-null payload of any type paired with optional paging info.
 */
package com.garlevel.fs_plus.common.data.entity

import com.garlevel.fs_plus.moment.data.entity.PageItem

class PageResult<T>(val data: T, val pageData: PageItem?)
