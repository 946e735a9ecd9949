/*
 * Serves a typed string as a filter item, with data as its text and selected as its state.
 */
package com.garlevel.fs_plus.moment.data.entity

data class StringFilterItem(
        val type: String,
        val data: String,
        var selected: Boolean = false
) : IFilterItem {
    override fun isSelected(): Boolean = selected
    override fun getText(): String = data
}
