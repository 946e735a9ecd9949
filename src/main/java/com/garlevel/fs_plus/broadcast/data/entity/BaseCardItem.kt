/*
 * Wraps one BaseCard so it can be passed as an IContentItem.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem

data class BaseCardItem(val tag: BaseCard): IContentItem
