// Stand-in for EasyFloat 2.x (com.lzf.easyfloat): the callbacks a float reports through.
package com.lzf.easyfloat.interfaces

import android.view.MotionEvent
import android.view.View

class FloatCallbacks {
    internal var createResult: ((Boolean, String?, View?) -> Unit)? = null
    internal var drag: ((View, MotionEvent) -> Unit)? = null
    internal var dragEnd: ((View) -> Unit)? = null
    internal var dismiss: (() -> Unit)? = null

    /** The DSL of `registerCallback { ... }`. */
    inner class Builder {
        /** Whether the float was made, why not, and its view. */
        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            this@FloatCallbacks.createResult = action
        }

        /** Every move of a drag of the float. */
        fun drag(action: (view: View, event: MotionEvent) -> Unit) {
            this@FloatCallbacks.drag = action
        }

        /** The drag ended and the float has settled. */
        fun dragEnd(action: (view: View) -> Unit) {
            this@FloatCallbacks.dragEnd = action
        }

        /** The float was removed. */
        fun dismiss(action: () -> Unit) {
            this@FloatCallbacks.dismiss = action
        }
    }
}
