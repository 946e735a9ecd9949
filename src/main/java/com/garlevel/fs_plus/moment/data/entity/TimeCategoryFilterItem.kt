/*
 * Adapts a TimelineCategoryModel to IFilterItem, keeping selection in a mutable flag that callers
 * can toggle.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.TimelineCategoryModel

data class TimeCategoryFilterItem(val data: TimelineCategoryModel, var selected: Boolean = false) :
    IFilterItem {

    override fun isSelected(): Boolean {
        return this.selected
    }

    /**
     * A null category name yields an empty string.
     */
    override fun getText(): String {
        return this.data.name ?: ""
    }
}
