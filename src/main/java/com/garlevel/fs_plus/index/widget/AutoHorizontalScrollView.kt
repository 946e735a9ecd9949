/*
 * Lays out caller-supplied items in one horizontal LinearLayout and pans them to the scroll end
 * with its own linear OverScroller, then jumps back to the start and repeats. A delayed start task
 * computes the remaining distance and starts the scroller, and computeScroll applies each frame.
 * When the scroller finishes, computeScroll schedules a reset task that returns to 0 and restarts
 * after delayStartMs. Touches abort the cycle on press and, with autoScroll set, restart it after
 * delayAfterTouchMs on release.
 */
package com.garlevel.fs_plus.index.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.OverScroller
import com.bytedance.applog.tracker.Tracker

class AutoHorizontalScrollView : HorizontalScrollView {

    /**
     * setItems calls getItemCount once, then getLayoutId and bindView for each position in turn
     * before adding the view; onItemClick receives the clicked view and its position.
     */
    interface IScrollItemCallback {
        fun getItemCount(): Int

        fun getLayoutId(position: Int): Int

        fun onItemClick(view: View, position: Int)

        fun bindView(view: View, position: Int)
    }

    //延迟开始滚动的时间
    private var delayStartMs: Long = 1000

    //触摸后延迟重新开始滚动的时间
    private var delayAfterTouchMs: Long = 2000

    //到底滚动结束后，延迟重新开始滚动的时间
    private var delayResetMs: Long = 2000

    //是否允许自动滚动
    private var autoScroll: Boolean = false

    //是否正在自动滚动
    private var isAutoScrolling: Boolean = false

    /**
     * HorizontalScrollView hosts a single direct child, so every item goes inside this row.
     */
    private val container: LinearLayout

    private val scrollHandler = Handler(Looper.getMainLooper())
    /**
     * Kept apart from the scroller HorizontalScrollView uses for user flings, so auto panning
     * drives scrollX through computeScroll at a constant speed.
     */
    private val autoScroller: OverScroller

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        autoScroller = OverScroller(context, LinearInterpolator())
        // Wrapping content horizontally lets the row grow wider than the view and so become
        // scrollable.
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        container = LinearLayout(context)
        container.orientation = LinearLayout.HORIZONTAL
        addView(container, params)
    }

    fun setDelayStartMs(delayStartMs: Long) {
        this.delayStartMs = delayStartMs
    }

    fun getDelayStartMs(): Long = delayStartMs

    fun setDelayAfterTouchMs(delayAfterTouchMs: Long) {
        this.delayAfterTouchMs = delayAfterTouchMs
    }

    fun getDelayAfterTouchMs(): Long = delayAfterTouchMs

    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
    }

    fun getAutoScroll(): Boolean = autoScroll

    fun setDelayResetMs(delayResetMs: Long) {
        this.delayResetMs = delayResetMs
    }

    fun getDelayResetMs(): Long = delayResetMs

    fun setItems(callback: IScrollItemCallback?) {
        // Old items are dropped first, so a null callback or a zero count leaves the row empty.
        container.removeAllViews()
        if (callback == null) {
            return
        }
        val count: Int = callback.getItemCount()
        if (count > 0) {
            for (i in 0 until count) {
                val layoutId: Int = callback.getLayoutId(i)
                // Inflating with the container as parent but attachToRoot false applies its layout
                // params; addView below attaches the view.
                val itemView: View = LayoutInflater.from(context)
                    .inflate(layoutId, container, false)
                callback.bindView(itemView, i)
                // Tracker.onClick runs before the caller's handler, and i is captured so each view
                // reports its own position.
                itemView.setOnClickListener { view ->
                    Tracker.onClick(view)
                    callback.onItemClick(view, i)
                }
                container.addView(itemView)
            }
        }
    }


    /**
     * 开始滚动
     */
    fun startScroll() {
        startScroll(delayStartMs)
    }

    private fun startScroll(delayMs: Long) {
        // Cancels the scroller and any pending start or reset, so at most one cycle is pending.
        stopScroll()
        scrollHandler.postDelayed(delayStartTask, delayMs)
    }

    private fun stopScroll() {
        // Clearing the flag before abortAnimation keeps computeScroll from treating the aborted
        // run as finished and posting a reset.
        isAutoScrolling = false
        autoScroller.abortAnimation()
        scrollHandler.removeCallbacks(resetTask)
        scrollHandler.removeCallbacks(delayStartTask)
    }

    private val delayStartTask: Runnable = object : Runnable {
        override fun run() {
            if (canScrollHorizontally(1)) {
                // With clipToPadding off, the end padding is scrollable too, so it is added to the
                // range.
                val childSize: Int = if (clipToPadding) {
                    computeHorizontalScrollRange()
                } else {
                    computeHorizontalScrollRange() + paddingEnd
                }
                val viewSize: Int = computeHorizontalScrollExtent()
                val maxScrollX: Int = childSize - viewSize
                // Example: range 1500, extent 1000 and scrollX 200 give maxScrollX 500 and dx 300,
                // animated over 3000 ms. At 10 ms per pixel the speed stays at 100 px per second
                // whatever the distance.
                val dx: Int = maxScrollX - scrollX
                autoScroller.startScroll(
                    scrollX, 0, dx, 0,
                    dx * 10
                )
                isAutoScrolling = true
                postInvalidateOnAnimation()
            } else { //已无法继续向右滚动时，延迟后重置
                // Already at the end, so wait delayStartMs and then reset to the start.
                scrollHandler.postDelayed(resetTask, delayStartMs)
            }
        }
    }

    private val resetTask: Runnable = Runnable {
        // The jump back is instant; the next pass begins after delayStartMs, not delayResetMs.
        scrollTo(0, 0)
        startScroll(delayStartMs)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // A press stops auto panning, so the user's drag and fling, handled by super, move
            // freely.
            stopScroll()
        } else if ((ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL) && autoScroll) {
            // A restart begins from wherever the user left scrollX, and dx is recomputed at that
            // point.
            startScroll(delayAfterTouchMs)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoScroll) {
            startScroll(delayStartMs)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopScroll()
    }

    override fun computeScroll() {
        // Each frame moves to the scroller's position and requests another frame until the
        // scroller is done.
        if (autoScroller.computeScrollOffset()) {
            scrollTo(autoScroller.getCurrX(), autoScroller.getCurrY())
            postInvalidateOnAnimation()
        } else if (isAutoScrolling) {
            //重置isAutoScrolling的标识
            isAutoScrolling = false
            // The flag is cleared just above, so each completed pan posts one reset.
            scrollHandler.postDelayed(resetTask, delayResetMs)
        } else {
            // When not auto panning, super runs the view's own fling animation.
            super.computeScroll()
        }
    }

}
