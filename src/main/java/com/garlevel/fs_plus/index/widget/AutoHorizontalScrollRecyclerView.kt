/*
 * Scrolls a RecyclerView horizontally on its own by running a repeating task on the main-thread
 * Handler that smooth-scrolls a fixed distance per period. Touch handling pauses the task on press
 * and reschedules it after delayAfterTouchMs on release. The scroll listener also reschedules it
 * whenever scrolling settles to idle. Attaching starts the cycle when autoScroll is set, detaching
 * cancels it, and the delay setters only store values read when the next restart is scheduled.
 */
package com.garlevel.fs_plus.index.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView

class AutoHorizontalScrollRecyclerView : RecyclerView {

    companion object {
        /**
         * Pixels covered by each run of scrollTask; with its 2000 ms duration and 2000 ms repost
         * this gives about 100 px per second.
         */
        private const val SCROLL_DX = 200
    }

    //延迟开始滚动的时间
    private var delayStartMs: Long = 1000

    //触摸后延迟重新开始滚动的时间
    private var delayAfterTouchMs: Long = 2000

    //是否允许自动滚动
    private var autoScroll = false

    private val scrollHandler = Handler(Looper.getMainLooper())
    /**
     * Minimum finger travel in pixels before a MOVE counts as a horizontal drag in
     * dispatchTouchEvent.
     */
    private val touchSlop: Int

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
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private var startX: Float = 0f
    private var startY: Float = 0f

    fun setDelayStartMs(delayStartMs: Long) {
        this.delayStartMs = delayStartMs
    }

    fun getDelayStartMs() = delayStartMs

    fun setDelayAfterTouchMs(delayAfterTouchMs: Long) {
        this.delayAfterTouchMs = delayAfterTouchMs
    }

    fun getDelayAfterTouchMs() = delayAfterTouchMs

    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
    }

    fun getAutoScroll() = autoScroll

    /**
     * 开始滚动
     */
    fun resumeScroll() {
        resumeScroll(delayStartMs)
    }

    /**
     * 重置延迟时间并重新开始滚动
     */
    private fun resumeScroll(delayMs: Long) {
        // Clears any pending scrollTask first, so repeated calls leave one queued run instead of
        // stacking several loops.
        pauseScroll()
        scrollHandler.postDelayed(scrollTask, delayMs)
    }

    /**
     * 暂停滚动
     */
    fun pauseScroll() {
        // RecyclerView.stopScroll halts the smooth scroll already in flight, and removing
        // callbacks stops the loop from reposting.
        stopScroll()
        scrollHandler.removeCallbacks(scrollTask)
    }

    private val scrollTask: Runnable = object : Runnable {
        override fun run() {
            // Linear interpolation keeps the speed constant, and reposting after the same 2000 ms
            // as the animation joins the segments end to end.
            smoothScrollBy(SCROLL_DX, 0, LinearInterpolator(), 2000)
            scrollHandler.postDelayed(this, 2000)
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A press claims the gesture from the parent and stops auto scrolling, so the finger
        // controls the position.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            startX = ev.x
            startY = ev.y

            //事件由自己处理
            parent.requestDisallowInterceptTouchEvent(true)

            pauseScroll()
        } else if (ev?.action == MotionEvent.ACTION_MOVE) {
            // Example: moving 30 px right and 5 px down with a touchSlop of 16 keeps the gesture
            // here. Moving 5 px right and 30 px down lets the parent intercept, for instance to
            // scroll vertically.
            val deltaX: Float = Math.abs(startX - ev.x)
            val deltaY: Float = Math.abs(startY - ev.y)

            //水平方向
            if (deltaX > touchSlop && deltaX > deltaY) {
                //事件由自己处理
                parent.requestDisallowInterceptTouchEvent(true)
            } else {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        } else if (ev?.action == MotionEvent.ACTION_UP && scrollState == SCROLL_STATE_IDLE) {
            // This branch only resumes when the list is idle on release; if the release starts a
            // fling, scrollListener resumes once the fling settles.
            parent.requestDisallowInterceptTouchEvent(false)

            if (autoScroll) {
                resumeScroll(delayAfterTouchMs)
            }
        } else if (ev?.action == MotionEvent.ACTION_CANCEL) {
            // Cancel only gives interception back to the parent and schedules no restart itself.
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 滑动时，会处理fling
     */
    private val scrollListener: OnScrollListener = object : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // With auto scroll on, any return to idle, from a fling or otherwise, restarts the
            // task after delayAfterTouchMs.
            if (newState == SCROLL_STATE_IDLE && autoScroll) {
                resumeScroll(delayAfterTouchMs)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // autoScroll is read here and after touch or fling, so turning it on later takes effect on the next attach.
        if (autoScroll) {
            resumeScroll()
        }
        // The listener is added on attach and removed on detach, so one registration exists per
        // attachment.
        addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels pending runs, so the Handler keeps no task for a detached view.
        pauseScroll()
        removeOnScrollListener(scrollListener)
    }

}
