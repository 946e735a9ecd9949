// Stand-in for EasyFloat 2.x (com.lzf.easyfloat): told whether a drag is over a BaseSwitchView.
package com.lzf.easyfloat.interfaces

import com.lzf.easyfloat.widget.BaseSwitchView

interface OnTouchRangeListener {
    /** Each move of the drag: whether the finger is over [view]. */
    fun touchInRange(inRange: Boolean, view: BaseSwitchView)

    /** The finger was lifted over the view. */
    fun touchUpInRange()
}
