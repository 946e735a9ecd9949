/*
 * Base holder whose items handle scroll deltas through doScroll.
 */
package com.garlevel.fs_plus.common.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ScrollViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun doScroll(dx:Int,dy:Int)
}
