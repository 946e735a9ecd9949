/*
 * A LinearLayout inside an AppBarLayout whose children carry pin flags in their LayoutParams.
 * onMeasure records each child's cumulative bottom in childHeight. It also stores the summed
 * pinned height as minimumHeight, both on this view and on the AppBarParams tag. While attached,
 * an offset listener uses those bottoms to push pinned children down as the bar scrolls, and
 * shrinks collapsible children through their LayoutParams height, no lower than their
 * minimumHeight. Children are drawn in reverse order, so earlier children cover later ones.
 */
package com.garlevel.fs_plus.moment.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.SparseArrayCompat
import androidx.collection.set
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.moment.data.entity.AppBarParams
import com.garlevel.fs_plus.moment.widget.AppBarExtendContainer.LayoutParams.Companion.PIN_FLAG_COLLAPSED
import com.garlevel.fs_plus.moment.widget.AppBarExtendContainer.LayoutParams.Companion.PIN_FLAG_COLLAPSED_PIN
import com.garlevel.fs_plus.moment.widget.AppBarExtendContainer.LayoutParams.Companion.PIN_FLAG_NO_PIN
import com.garlevel.fs_plus.moment.widget.AppBarExtendContainer.LayoutParams.Companion.PIN_FLAG_PIN

/**
 * Desc   : 支持 child 用 pin flag 固定在可滑动的范围内 的 容器
 */
class AppBarExtendContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // 滚动 flags
    private val scrollFlags: Int = 3

    // 通过 tag 保存的 AppBarLayout 参数
    private val appBarParams: AppBarParams =
        AppBarParams(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED, 0)
    // 每个 child 底部的累计高度，用于计算固定位置
    private val childHeight = SparseArrayCompat<Int>()

    init {
        // Without this, getChildDrawingOrder is never consulted.
        this.setChildrenDrawingOrderEnabled(true)
        // The tag holds this same AppBarParams instance so onMeasure can read it back; its
        // starting minimum of 0 is what the first measure compares against.
        this.setTag(R.id.view_origin_app_bar_params, appBarParams)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent
        if (parent is AppBarLayout) {
            fitsSystemWindows = parent.fitsSystemWindows
            // The listener is added only for an AppBarLayout parent and is removed in
            // onDetachedFromWindow, so it lives only while attached.
            parent.addOnOffsetChangedListener(offsetChangeListener)
            // Copying fitsSystemWindows and requesting insets lets this view receive the same
            // window insets as its parent.
            ViewCompat.requestApplyInsets(this)
        }
    }


    override fun onDetachedFromWindow() {
        // clean listener
        val parent = parent
        if (parent is AppBarLayout) {
            parent.removeOnOffsetChangedListener(offsetChangeListener)
        }
        super.onDetachedFromWindow()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // clear
        childHeight.clear()

        val count = childCount
        var minHeight = 0
        if (count > 0) {
            var height = 0
            for (i in 0 until count) {
                val child = getChildAt(i)

                height += child.measuredHeight
                // childHeight[i] is the bottom of child i measured from the container top, without
                // margins. For example, heights 100, 50 and 80 give 100, 150 and 230.
                childHeight[i] = height

                val pinFlags = getPinFlags(child)
                // Flag 3 adds only the child's minimumHeight, flag 1 adds its full measured
                // height, and flags 0 and 2 add nothing. A 100px flag-1 child plus a flag-3 child
                // with minimumHeight 40 gives 140.
                if (PIN_FLAG_COLLAPSED_PIN == pinFlags and PIN_FLAG_COLLAPSED_PIN) {
                    minHeight += child.minimumHeight
                } else if (pinFlags and PIN_FLAG_PIN != 0) {
                    minHeight += child.measuredHeight
                }
            }
        }

        (getTag(R.id.view_origin_app_bar_params) as? AppBarParams)?.let {
            // The view's minimumHeight and the tag are written only when the new value differs
            // from the tag's.
            if (it.minimumHeight != minHeight) {
                minimumHeight = minHeight
                it.minimumHeight = minHeight
            }
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        // Children with other params are converted by generateLayoutParams, so every child can
        // carry pinFlags.
        return p is LayoutParams
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): LayoutParams {
        return LayoutParams(lp)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams? {
        val orientation = orientation
        // Any orientation other than HORIZONTAL or VERTICAL yields null.
        return when (orientation) {
            HORIZONTAL -> LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            VERTICAL -> LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            else -> null
        }
    }

    /**
     * With 3 children, pass 0 draws child 2 and pass 2 draws child 0, so lower indexes are painted
     * last and end up on top.
     */
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        // 反过来，越后面的越靠上
        return childCount - i - 1
    }

    /**
     * 监听 AppBarLayout offset 变化，用pinTop表示 每个 view 固定的位置高度
     */
    private val offsetChangeListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
        val count = childCount
        if (count > 0) {
            for (i in 0 until count) {
                val child: View = getChildAt(i)
                val pinFlag = getPinFlags(child)
                // Only flag 0 is skipped; flags 1, 2 and 3 each share a bit with 3.
                if (pinFlag and PIN_FLAG_COLLAPSED_PIN == 0) {
                    continue
                }
                // offset is zero or negative as the bar scrolls up, so -offset is the distance
                // scrolled. Subtracting this.top gives how far the scroll reaches into this
                // container, e.g. offset -120 and top 20 give 100.
                val totalScrolled = -offset - this.top
                // 初始位置
                val pinTop = (childHeight[i] ?: 0) - child.measuredHeight
                if (pinTop < 0) {
                    Log.w(
                        TAG,
                        "child origin top < 0, index: $i, pinTop: $pinTop"
                    )
                    // break stops processing for every later child, not just this one.
                    break
                }

                // 用 offsetTopAndBottom 来移动view，原本距离和当前移动距离的抵消距离
                var change = Math.max(totalScrolled, pinTop) - child.top
                // Shrinking starts only once the scroll has reached the child's original top. Flag
                // 2 shrinks without pinning, and flag 3 shrinks and pins.
                if (pinFlag and PIN_FLAG_COLLAPSED != 0 && totalScrolled >= pinTop) {
                    // 高度变化也要重新布局
                    changeViewHeight(child, -change)

                    // 最大抵消距离 = viewOriginHeight - minimumHeight (cur view height)
                    var maxTrans = getViewOriginHeight(child) - child.minimumHeight

                    if (pinFlag and PIN_FLAG_PIN == 0) {
                        // 不固定时，移动不能超过pinTop + 最大抵消距离
                        maxTrans += pinTop
                        // 获取最小的，用于距离抵消
                        change = Math.min(change, maxTrans - child.top)
                    }
                    ViewCompat.offsetTopAndBottom(child, change)
                } else if (pinFlag and PIN_FLAG_PIN != 0) {
                    // This branch is also reached by flag 3 before the scroll reaches pinTop. Flag
                    // 2 in that state is left where it is.
                    ViewCompat.offsetTopAndBottom(child, change)
                }
            }
        }
    }

    private fun getPinFlags(view: View): Int {
        val lp = view.layoutParams
        // Children with any other LayoutParams type behave as flag 0.
        if (lp !is LayoutParams) return PIN_FLAG_NO_PIN
        return lp.pinFlags
    }

    /**
     * 改变 view 的 LayoutParams 高度，实现view的高度变化，并完成布局
     */
    private fun changeViewHeight(view: View, changeHeight: Int) {
        if (changeHeight == 0) {
            return
        }
        val origin = getViewOriginHeight(view)
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        // 原本的高度+变化量，限制在 minimumHeight 与原本高度之间
        val dist = Math.max(Math.min(origin, origin + changeHeight), view.minimumHeight)
        val currentHeight: Int =
            if (lp.height < 0) view.measuredHeight else lp.height
        if (dist != currentHeight) {
            lp.height = dist
            // Shrinking by N adds N to bottomMargin, e.g. 200 to 150 adds 50, so height plus
            // bottom margin stays the same.
            lp.bottomMargin = lp.bottomMargin - (dist - currentHeight)
            // 重新绑定 lp
            view.layoutParams = lp
        }
    }

    private fun getViewOriginHeight(view: View): Int {
        // The first measured height is cached under a tag, so later calls return the pre-shrink
        // height even after the child is resized.
        val tag = view.getTag(R.id.view_origin_height)
        return if (tag is Int) {
            tag
        } else {
            view.setTag(R.id.view_origin_height, view.measuredHeight)
            view.measuredHeight
        }
    }

    class LayoutParams : LinearLayout.LayoutParams {
        /**
         * Params created in code default to flag 1. Params inflated from XML default to 0 when
         * pinFlag is absent.
         */
        var pinFlags: Int = PIN_FLAG_PIN

        constructor(width: Int, height: Int) : super(width, height)
        constructor(width: Int, height: Int, weight: Float) : super(width, height, weight)
        constructor(p: ViewGroup.LayoutParams?) : super(p)
        constructor(p: ViewGroup.MarginLayoutParams?) : super(p)

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val a = c.obtainStyledAttributes(
                attrs, R.styleable.AppBarExtendContainer_Layout
            )
            pinFlags = a.getInt(R.styleable.AppBarExtendContainer_Layout_pinFlag, 0)
            a.recycle()
        }

        constructor(p: LinearLayout.LayoutParams?) : super(p)

        companion object {
            // 不做特殊处理，和ScrollView一样，会自动计算滚动距离
            const val PIN_FLAG_NO_PIN: Int = 0
            const val PIN_FLAG_PIN: Int = 1
            const val PIN_FLAG_COLLAPSED: Int = 2
            // This equals PIN_FLAG_PIN or PIN_FLAG_COLLAPSED, which is why the checks above test
            // individual bits with "and".
            const val PIN_FLAG_COLLAPSED_PIN: Int = 3
        }
    }


    companion object {
        private const val TAG = "AppBarExtendContainer"
        private const val DEBUG = false
    }
}
