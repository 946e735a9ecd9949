/*
 * Kotlin extension helpers for Android widgets, grouped by widget: EditText and TextView touch and
 * text handling, TabLayout click toggling, RecyclerView scroll and layout behaviour,
 * GSYVideoPlayer completion and WebView height. Most helpers attach a listener once, and that
 * listener then acts on every later event. bindPlayVideoViewHolder depends on
 * getFirstVisiblePosition and getLastVisiblePosition to decide whether the item playing in the
 * shared GSYVideoManager has scrolled away. setVideoCompleteListener stores one
 * VideoCompleteHandler per player as a view tag under KEY_VIDEO_COMPLETE, so repeated calls reuse
 * the same handler.
 */
package com.garlevel.fs_plus.common.widget

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.garlevel.fs_plus.common.util.VideoCompleteHandler
import com.garlevel.fs_plus.system.util.MusicManager
import com.garlevel.utilcode.util.ResourceUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import kotlin.ranges.IntProgression

/**
 * Shared by every tab: returning false lets the tab handle the touch as usual, while
 * disableTabListener returns true and consumes every event, so the tab never sees a click.
 */
private val enableTabListener = View.OnTouchListener { _, _ ->
    false
}

private val disableTabListener = View.OnTouchListener { _, _ ->
    true
}

fun EditText.allowScrollInScrollView() {
    setOnTouchListener { v, event ->
        if (v is EditText) {
            // Blocking parent interception on each event keeps the gesture inside the EditText so
            // it can scroll its own text; the block is lifted on ACTION_UP so the outer scroll
            // view works again.
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false still lets the EditText process the event, so cursor placement and focus
        // keep working.
        false
    }
}

/**
 * Inserts the separator after each group whose size comes from pattern; once pattern is used up,
 * no more separators are added. For example "1234567890" with [3, 4] and " " gives "123 4567 890":
 * tempEnd starts at 3, the separator follows index 2, and at index 3 tempEnd grows to 7.
 */
fun TextView.setSeparateText(text: CharSequence?, pattern: IntArray, separator: String) {
    if (text.isNullOrEmpty() || pattern.isEmpty() || separator.isEmpty()) {
        setText(text)
        return
    }

    val start = 0
    val end = pattern[start]
    var tempEnd = end
    var patternIndex = 1
    val stringBuilder = StringBuilder()

    IntRange(start, text.length - 1).forEach {
        stringBuilder.append(text[it])
        when (it) {
            tempEnd - 1 -> stringBuilder.append(separator)
            tempEnd -> {
                if (patternIndex < pattern.size) {
                    tempEnd += pattern[patternIndex]
                    patternIndex++
                }
            }
        }
    }

    setText(stringBuilder.toString())
}

fun CharSequence?.maskText(
    prefixNoMaskCount: Int,
    suffixNoMaskCount: Int,
    @Suppress("SameParameterValue") maskSymbol: Char
): CharSequence? {
    // Text that is null, or no longer than the two kept parts together, is returned unchanged. For
    // example "13812345678" with 3, 4 and '*' gives "138****5678".
    if (this == null || length <= prefixNoMaskCount + suffixNoMaskCount) {
        return this
    }
    val maskCount = length - prefixNoMaskCount - suffixNoMaskCount
    val builder = StringBuilder()
    builder.append(take(prefixNoMaskCount))
    if (maskCount > 0) {
        repeat(maskCount) {
            builder.append(maskSymbol)
        }
    }
    builder.append(takeLast(suffixNoMaskCount))
    // The result is a new StringBuilder, so any spans in the input are not carried over.
    return builder
}

fun TabLayout.toggleClick(enable: Boolean) {
    // Only the first child is treated as the strip that holds the tab views; if it is not a
    // ViewGroup, nothing changes.
    val tabStrip = getChildAt(0)
    if (tabStrip !is ViewGroup) {
        return
    }
    val childCount = tabStrip.childCount

    repeat(childCount) {
        val childAt = tabStrip.getChildAt(it)
        childAt?.setOnTouchListener(if (enable) enableTabListener else disableTabListener)
    }
}

/**
 * With change animations off, notifyItemChanged rebinds the same holder in place instead of
 * cross-fading between two holders.
 */
fun RecyclerView.disableDefaultChangeAnimator() {
    (itemAnimator as? SimpleItemAnimator)?.apply {
        supportsChangeAnimations = false
    }
}

/**
 * Sets the list's layout height to the parent's current height. If layout has not happened yet or
 * is pending, the assignment waits for the first layout change, and the listener removes itself so
 * it runs only once.
 */
fun RecyclerView.fixViewHeight() {
    val parent = parent
    if (parent !is ViewGroup) {
        return
    }
    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                view.layoutParams.height = parent.height
            }
        })
    } else {
        layoutParams.height = parent.height
    }
}

/**
 * Maps a touch to a character offset by subtracting the total padding, adding the scroll offset,
 * then finding the line and the horizontal offset. The first ClickableSpan at that offset fires on
 * ACTION_UP. ACTION_DOWN is consumed as well so that the matching UP is delivered; touches on
 * plain text return false and behave normally.
 */
fun TextView.enableClickSpan() {
    setOnTouchListener { v, event ->
        if (v !is TextView) {
            return@setOnTouchListener false
        }
        // Wrapping the text as a Spannable lets getSpans run even when the TextView holds plain
        // text, which then simply yields no spans.
        val text = Spannable.Factory.getInstance().newSpannable(v.text)
        var result = false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                val layoutX = x - v.totalPaddingLeft
                val layoutY = y - v.totalPaddingTop
                val scrollX = layoutX + v.scrollX
                val scrollY = layoutY + v.scrollY
                val layout = v.layout
                val line = layout.getLineForVertical(scrollY)
                val offset = layout.getOffsetForHorizontal(line, scrollX.toFloat())
                val spans = text.getSpans(offset, offset, ClickableSpan::class.java)
                if (spans.isNotEmpty()) {
                    val span = spans[0]
                    if (event.action == MotionEvent.ACTION_UP) {
                        span.onClick(v)
                    }
                    result = true
                }
            }
        }
        result
    }
}

/**
 * Glide requests are paused while the list is dragged or settling and resumed when it goes idle.
 * runCatching swallows anything Glide.with throws for the context.
 */
fun RecyclerView.disableLoadImageWhenScroll() {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    context?.apply {
                        runCatching {
                            Glide.with(this).resumeRequests()
                        }
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    context?.apply {
                        runCatching {
                            Glide.with(this).pauseRequests()
                        }
                    }
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    context?.apply {
                        runCatching {
                            Glide.with(this).pauseRequests()
                        }
                    }
                }
            }
        }
    })
}

fun GSYVideoPlayer.setVideoCompleteListener(
    forList: Boolean,
    completeBlock: OnVideoCompleteListener?
) {
    // forList is used only when the handler is first created; later calls just pass the new block
    // to initListener on the stored handler.
    var videoHandler = getTag(KEY_VIDEO_COMPLETE) as? VideoCompleteHandler
    if (videoHandler == null) {
        videoHandler = VideoCompleteHandler(this, forList)
        setTag(KEY_VIDEO_COMPLETE, videoHandler)
    }
    videoHandler.initListener(completeBlock)
}

/**
 * Each scroll delta is forwarded to every currently attached child whose holder is a
 * ScrollViewHolder.
 */
fun RecyclerView.bindNestScrollViewHolder() {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            recyclerView.children
                .mapNotNull { getChildViewHolder(it) as? ScrollViewHolder }
                .forEach { it.doScroll(dx, dy) }
        }
    })
}

/**
 * On each scroll state change, if the item at the manager's play position has left the visible
 * range, all videos are released and that item is rebound. When the list goes idle, the first
 * playable holder is started, unless its position is already the one playing, and music is paused.
 */
@Suppress("IncorrectSuppressLiteral")
fun RecyclerView.bindPlayVideoViewHolder() {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val firstVisiblePosition = getFirstVisiblePosition()
            val lastVisiblePosition = getLastVisiblePosition()
            if (firstVisiblePosition < 0 || lastVisiblePosition < 0) {
                return
            }

            val playPosition = GSYVideoManager.instance().playPosition
            // A negative play position is treated as nothing playing, so the visibility check is
            // skipped.
            if (playPosition >= 0) {
                if (playPosition !in firstVisiblePosition..lastVisiblePosition) {
                    GSYVideoManager.releaseAllVideos()
                    recyclerView.adapter?.notifyItemChanged(playPosition)
                }
            }

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 1 downTo 0 walks attached child indexes, not adapter positions: if children 1
                // and 0 can both play, child 1 wins.
                findPlayVideoView(1 downTo 0)?.let {
                    val holder = getChildViewHolder(it) as? IPlayVideoHolder
                    if (holder != null) {
                        val layoutPosition = getChildLayoutPosition(it)
                        if (layoutPosition == playPosition) {
                            return
                        }
                        GSYVideoManager.releaseAllVideos()
                        holder.startPlay()
                        MusicManager.pauseMusic()
                    }
                }
            }
        }
    })
}

/**
 * Returns the first child, in range order, whose holder is an IPlayVideoHolder and reports
 * canPlayVideo; indexes with no child are skipped.
 */
private fun RecyclerView.findPlayVideoView(range: IntProgression): View? {
    for (index in range) {
        val child = getChildAt(index) ?: continue
        val holder = getChildViewHolder(child) as? IPlayVideoHolder ?: continue
        if (holder.canPlayVideo()) {
            return child
        }
    }
    return null
}

/**
 * Returns -1 when nothing is visible or when the layout manager is none of the three handled
 * types. GridLayoutManager extends LinearLayoutManager, so both branches call the same method.
 */
fun RecyclerView.getFirstVisiblePosition(): Int {
    var firstVisibleItemPosition = -1

    val layoutManager = layoutManager
    if (layoutManager is StaggeredGridLayoutManager) {
        // For staggered layouts the lowest position over all spans is used; an empty span's -1
        // is skipped.
        val values = layoutManager.findFirstVisibleItemPositions(null)
        if (values != null && values.isNotEmpty()) {
            firstVisibleItemPosition = values.filter { it >= 0 }.minOrNull() ?: -1
        }
    } else if (layoutManager is GridLayoutManager) {
        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
    } else if (layoutManager is LinearLayoutManager) {
        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
    }
    return firstVisibleItemPosition
}

@Suppress("unused")
fun RecyclerView.getLastVisiblePosition(): Int {
    var lastVisibleItemPosition = -1
    val layoutManager = layoutManager
    if (layoutManager is StaggeredGridLayoutManager) {
        val values = layoutManager.findLastVisibleItemPositions(null)
        if (values != null && values.isNotEmpty()) {
            // Takes the largest position over all spans, so an empty span's -1 loses to any real
            // position: [4, 7, -1] gives 7.
            lastVisibleItemPosition = values.reduce { a, b -> maxOf(a, b) }
        }
    } else if (layoutManager is GridLayoutManager) {
        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
    } else if (layoutManager is LinearLayoutManager) {
        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
    }
    return lastVisibleItemPosition
}

/**
 * Prepends ": " and places the image span over the colon, so the image takes the colon's place and
 * the space remains as a gap before the text. The bounds must be set because the span draws the
 * drawable at its bounds.
 */
fun TextView.prefixLocalImageTag(resId: Int) {
    val text = text
    val drawable = ResourceUtil.getDrawable(context, resId)
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val span = CenterSpaceImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
    // The string template turns the current text into a plain String, so spans already in it,
    // including an earlier prefix image, are lost.
    val builder = SpannableStringBuilder(": $text")
    builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(builder)
}

/**
 * Tag key under which setVideoCompleteListener stores each player's VideoCompleteHandler.
 */
private const val KEY_VIDEO_COMPLETE = -1672113507

fun WebView.getRealContentHeight(): Int {
    // contentHeight is measured in CSS pixels, and multiplying by the zoom scale converts it to
    // view pixels. For example, 1000 at a scale of 2.625 gives 2625.
    return (contentHeight * scale).toInt()
}
