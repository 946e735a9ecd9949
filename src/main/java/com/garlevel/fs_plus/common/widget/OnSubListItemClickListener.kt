/*
 * Click callback carrying both the outer item and inner sub-item positions.
 */
package com.garlevel.fs_plus.common.widget

import android.view.View

fun interface OnSubListItemClickListener {
    fun onItemClick(view: View, position: Int, subPosition: Int)
}
