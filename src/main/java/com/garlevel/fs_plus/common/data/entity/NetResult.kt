/*
 * Server response wrapper: code, message, optional payload and optional paging info.
 */
package com.garlevel.fs_plus.common.data.entity

import com.garlevel.fs_plus.moment.data.entity.PageItem

class NetResult<T>(val ret: Int?, val msg: String?, val data: T?, val pageData: PageItem?)
