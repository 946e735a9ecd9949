// Stand-in for EasyFloat 2.x (com.lzf.easyfloat): draggable floating views over the current
// activity (added to its window's decor view), kept by tag; a drag moves the float and on release
// it settles by its SidePattern.
package com.lzf.easyfloat

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.interfaces.OnInvokeView

class EasyFloat {

    companion object {
        private const val DEFAULT_TAG = "EasyFloat"
        private val floats = LinkedHashMap<String, FloatLayout>()

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        @JvmStatic
        @JvmOverloads
        fun show(tag: String? = null) {
            floats[tag ?: DEFAULT_TAG]?.visibility = View.VISIBLE
        }

        @JvmStatic
        @JvmOverloads
        fun hide(tag: String? = null) {
            floats[tag ?: DEFAULT_TAG]?.visibility = View.GONE
        }

        @JvmStatic
        @JvmOverloads
        fun isShow(tag: String? = null): Boolean = floats[tag ?: DEFAULT_TAG]?.visibility == View.VISIBLE

        /** Removes the float; [force] skips any exit animation (there is none here). */
        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null, force: Boolean = false) {
            floats[tag ?: DEFAULT_TAG]?.remove()
        }
    }

    class Builder(private val context: Context) {
        private var sidePattern = SidePattern.RESULT_LEFT
        /**
         * The show pattern is stored but never read, so every float is added to the current
         * activity's decor view. In EasyFloat, ALL_TIME and FOREGROUND put the float in a
         * system-level window that stays across activities and needs the overlay permission.
         */
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        private var immersionStatusBar = false
        private var gravity = Gravity.TOP or Gravity.START
        private var offsetX = 0
        private var offsetY = 0
        private var animator: Animator? = null
        private var layoutId = 0
        private var invokeView: OnInvokeView? = null
        private var tag: String? = null
        private val callbacks = FloatCallbacks()

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }

        /** Lets the float go up under the status bar. */
        fun setImmersionStatusBar(immersionStatusBar: Boolean) = apply { this.immersionStatusBar = immersionStatusBar }

        /** Start position: the [gravity] corner of the window, moved by the offsets. */
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        /** Played on the float when it appears; null shows it at once. */
        fun setAnimator(animator: Animator?) = apply { this.animator = animator }

        fun setLayout(layoutId: Int, invokeView: OnInvokeView? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setTag(floatTag: String?) = apply { this.tag = floatTag }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply {
            callbacks.Builder().builder()
        }

        fun show() {
            val key = tag ?: DEFAULT_TAG
            val activity = findActivity(context)
            when {
                activity == null || activity.isFinishing ->
                    callbacks.createResult?.invoke(false, "EasyFloat needs an Activity to show over", null)
                floats.containsKey(key) -> callbacks.createResult?.invoke(false, "A float tagged $key is already shown", null)
                layoutId == 0 -> callbacks.createResult?.invoke(false, "No layout set", null)
                else -> {
                    val float = FloatLayout(activity, key, sidePattern, immersionStatusBar, callbacks)
                    LayoutInflater.from(activity).inflate(layoutId, float, true)
                    val decor = activity.window.decorView as ViewGroup
                    decor.addView(float, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
                    float.translationX = offsetX.toFloat()
                    float.translationY = offsetY.toFloat()
                    floats[key] = float
                    invokeView?.invoke(float)
                    animator?.let {
                        it.setTarget(float)
                        it.start()
                    }
                    callbacks.createResult?.invoke(true, null, float)
                }
            }
        }

        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c is ContextWrapper && c !is Activity) c = c.baseContext
            return c as? Activity
        }
    }

    /** The float's frame: follows drags, settles by its side pattern, leaves the registry when detached. */
    internal class FloatLayout(
        context: Context,
        private val key: String,
        private val sidePattern: SidePattern,
        private val immersionStatusBar: Boolean,
        private val callbacks: FloatCallbacks
    ) : FrameLayout(context) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var lastX = 0f
        private var lastY = 0f
        private var dragging = false
        private var removed = false

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    lastX = downX
                    lastY = downY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!dragging && (Math.abs(event.rawX - downX) > touchSlop || Math.abs(event.rawY - downY) > touchSlop)) {
                        dragging = true
                        // The children lose the gesture, so no click follows the drag.
                        val cancel = MotionEvent.obtain(event)
                        cancel.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(cancel)
                        cancel.recycle()
                    }
                    if (dragging) {
                        moveBy(event.rawX - lastX, event.rawY - lastY)
                        lastX = event.rawX
                        lastY = event.rawY
                        callbacks.drag?.invoke(this, event)
                        return true
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                    callbacks.drag?.invoke(this, event)
                    settle()
                    dragging = false
                    callbacks.dragEnd?.invoke(this)
                    return true
                }
            }
            super.dispatchTouchEvent(event)
            return true
        }

        private fun parentView(): View? = parent as? View

        private fun moveBy(dx: Float, dy: Float) {
            translationX += dx
            translationY += dy
            clamp()
        }

        /** Keeps the whole float inside the window (below the status bar unless immersive). */
        private fun clamp() {
            val p = parentView() ?: return
            val minX = -left.toFloat()
            val maxX = (p.width - right).toFloat()
            val minY = (if (immersionStatusBar) 0 else statusBarHeight()) - top.toFloat()
            val maxY = (p.height - bottom).toFloat()
            translationX = translationX.coerceIn(minX, maxOf(minX, maxX))
            translationY = translationY.coerceIn(minY, maxOf(minY, maxY))
        }

        private fun settle() {
            val p = parentView() ?: return
            // Only RESULT_LEFT and BOTTOM move the float on release here; any other pattern is
            // only clamped. EasyFloat also snaps the float to the edge named by its other
            // patterns, such as RIGHT or TOP.
            when (sidePattern) {
                SidePattern.RESULT_LEFT -> translationX = -left.toFloat()
                SidePattern.BOTTOM -> translationY = (p.height - bottom).toFloat()
            }
            clamp()
        }

        private fun statusBarHeight(): Int {
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }

        fun remove() {
            (parent as? ViewGroup)?.removeView(this) ?: forget()
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            forget()
        }

        private fun forget() {
            if (removed) return
            removed = true
            if (floats[key] === this) floats.remove(key)
            callbacks.dismiss?.invoke()
        }
    }
}
