package com.garlevel.tracker.exposure

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Tells when a view is on screen: exposure callbacks for list items, banners and ads, and
 * visible/hidden changes for pages. Everything runs on the main thread, driven by the view's
 * attach state, its window's layout passes and scroll changes.
 */
object ExposureUtil {

    /** Called once per exposure; [exposureTime] is the wall-clock time at which it counted. */
    fun interface ExposureCallbackParams {
        fun inExposure(exposureTime: Long)
    }

    /**
     * Calls [callback] each time [view] comes into sight: at least [showRatio] of its area on
     * screen (any part when 0) for at least [showTime] ms. Leaving the screen (scrolled away,
     * hidden or detached, as a recycled list item is) arms it again. A later call on the same
     * view replaces the earlier one.
     */
    @JvmStatic
    fun setExposureListener(
        view: View,
        showRatio: Float = 0f,
        showTime: Long = 0,
        callback: ExposureCallbackParams
    ) {
        exposureWatchers.remove(view)?.release()
        val watcher = ExposureWatcher(view, showRatio, showTime, callback)
        exposureWatchers[view] = watcher
        watcher.start()
    }

    /**
     * Calls [block] with true when [player] comes into sight (more than [visibleIfPartialRatio]
     * of its area on screen, any part when 0) and with false when it leaves it or is detached.
     * [listenScroll] also rechecks on every scroll, not only on attach and layout passes.
     */
    @JvmStatic
    fun onVisibilityChange(
        player: View,
        visibleIfPartialRatio: Float = 0f,
        listenScroll: Boolean = true,
        block: (view: View, visible: Boolean) -> Unit
    ) {
        VisibilityWatcher(player, visibleIfPartialRatio, listenScroll, block).start()
    }

    /** Same as [onVisibilityChange] for the receiver. */
    @JvmName("onViewVisibilityChange")
    fun View.onVisibilityChange(
        visibleIfPartialRatio: Float = 0f,
        listenScroll: Boolean = true,
        block: (view: View, visible: Boolean) -> Unit
    ) {
        onVisibilityChange(this, visibleIfPartialRatio, listenScroll, block)
    }

    private val exposureWatchers = WeakHashMap<View, ExposureWatcher>()

    /** Share of the view's area that is on screen, 0 when it is detached, hidden or not laid out. */
    private fun visibleRatio(view: View): Float {
        if (!view.isAttachedToWindow || !view.isShown || view.windowVisibility != View.VISIBLE) {
            return 0f
        }
        val width = view.width
        val height = view.height
        if (width <= 0 || height <= 0) {
            return 0f
        }
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) {
            return 0f
        }
        return rect.width().toFloat() * rect.height() / (width.toFloat() * height)
    }

    private fun isOnScreen(view: View, ratio: Float): Boolean {
        val visible = visibleRatio(view)
        return visible > 0f && visible >= ratio
    }

    /**
     * Listens to one view; holds it weakly so that the window's observers do not keep it alive.
     */
    private abstract class Watcher(view: View, private val listenScroll: Boolean) :
        View.OnAttachStateChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnScrollChangedListener {

        protected val viewRef = WeakReference(view)
        private var observer: ViewTreeObserver? = null
        private var released = false

        fun start() {
            val view = viewRef.get() ?: return
            view.addOnAttachStateChangeListener(this)
            if (view.isAttachedToWindow) {
                onViewAttachedToWindow(view)
            }
        }

        fun release() {
            released = true
            val view = viewRef.get() ?: return
            view.removeOnAttachStateChangeListener(this)
            removeObservers()
            onReleased(view)
        }

        override fun onViewAttachedToWindow(v: View) {
            if (released) return
            removeObservers()
            val treeObserver = v.viewTreeObserver
            treeObserver.addOnGlobalLayoutListener(this)
            if (listenScroll) {
                treeObserver.addOnScrollChangedListener(this)
            }
            observer = treeObserver
            // The first layout after attaching may still be to come.
            v.post { check() }
        }

        override fun onViewDetachedFromWindow(v: View) {
            removeObservers()
            onHidden(v)
        }

        override fun onGlobalLayout() = check()

        override fun onScrollChanged() = check()

        protected fun check() {
            if (released) return
            val view = viewRef.get() ?: return
            if (isShowing(view)) onShown(view) else onHidden(view)
        }

        private fun removeObservers() {
            val treeObserver = observer ?: return
            observer = null
            if (treeObserver.isAlive) {
                treeObserver.removeOnGlobalLayoutListener(this)
                treeObserver.removeOnScrollChangedListener(this)
            }
        }

        abstract fun isShowing(view: View): Boolean
        abstract fun onShown(view: View)
        abstract fun onHidden(view: View)
        open fun onReleased(view: View) {}
    }

    private class ExposureWatcher(
        view: View,
        private val showRatio: Float,
        private val showTime: Long,
        private val callback: ExposureCallbackParams
    ) : Watcher(view, true) {

        /** Counted for the current stay on screen. */
        private var exposed = false
        /** When the view came into sight, or -1 while it is not. */
        private var shownAt = -1L
        private val pendingCheck = Runnable { check() }

        override fun isShowing(view: View) = isOnScreen(view, showRatio)

        override fun onShown(view: View) {
            if (exposed) return
            val now = SystemClock.uptimeMillis()
            if (shownAt < 0) {
                shownAt = now
            }
            val remaining = showTime - (now - shownAt)
            if (remaining <= 0) {
                view.removeCallbacks(pendingCheck)
                exposed = true
                callback.inExposure(System.currentTimeMillis())
            } else {
                view.removeCallbacks(pendingCheck)
                view.postDelayed(pendingCheck, remaining)
            }
        }

        override fun onHidden(view: View) {
            view.removeCallbacks(pendingCheck)
            exposed = false
            shownAt = -1L
        }

        override fun onReleased(view: View) {
            view.removeCallbacks(pendingCheck)
        }
    }

    private class VisibilityWatcher(
        view: View,
        private val ratio: Float,
        listenScroll: Boolean,
        private val block: (View, Boolean) -> Unit
    ) : Watcher(view, listenScroll) {

        private var visible = false

        override fun isShowing(view: View) = isOnScreen(view, ratio)

        override fun onShown(view: View) {
            if (!visible) {
                visible = true
                block(view, true)
            }
        }

        override fun onHidden(view: View) {
            if (visible) {
                visible = false
                block(view, false)
            }
        }
    }
}
