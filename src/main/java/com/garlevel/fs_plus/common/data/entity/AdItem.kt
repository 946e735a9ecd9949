/*
 * Ad entry with its list position, shown as one content item.
 */
package com.garlevel.fs_plus.common.data.entity

import com.garlevel.fs_plus.model.IconEntranceModel

data class AdItem(val ad: IconEntranceModel, val position: Int) : IContentItem
