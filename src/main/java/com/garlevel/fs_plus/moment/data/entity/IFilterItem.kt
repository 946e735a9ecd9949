/*
 * Filter entries expose nullable display text and their selection state.
 */
package com.garlevel.fs_plus.moment.data.entity

interface IFilterItem {
    fun getText(): String?

    fun isSelected(): Boolean
}
