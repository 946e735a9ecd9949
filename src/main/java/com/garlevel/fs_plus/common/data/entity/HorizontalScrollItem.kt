/*
 * Content item holding nested items for a horizontal row, with position.
 */
package com.garlevel.fs_plus.common.data.entity

data class HorizontalScrollItem(
    val contents: List<IContentItem>,
    val position: Int,
) : IContentItem
