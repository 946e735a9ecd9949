// Stand-in for EasyFloat 2.x (com.lzf.easyfloat): a drop target (such as a close area) that is
// told about another float's drag and reports whether the finger is over it.
package com.lzf.easyfloat.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.lzf.easyfloat.interfaces.OnTouchRangeListener

open class BaseSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val bounds = Rect()
    private var inRange = false

    /** Feeds one event of a drag happening elsewhere; [listener] hears where it is. */
    fun setTouchRangeListener(event: MotionEvent, listener: OnTouchRangeListener? = null) {
        getGlobalVisibleRect(bounds)
        inRange = isShown && bounds.contains(event.rawX.toInt(), event.rawY.toInt())
        when (event.action) {
            MotionEvent.ACTION_UP -> if (inRange) listener?.touchUpInRange()
            MotionEvent.ACTION_CANCEL -> Unit
            else -> listener?.touchInRange(inRange, this)
        }
    }
}
