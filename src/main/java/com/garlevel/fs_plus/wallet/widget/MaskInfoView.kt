/*
 * Draws one drawable repeatedly in a single row, split into groups by an int pattern, with one gap
 * inside groups and a wider gap between them. The init block reads the drawable, both gaps and a
 * comma-separated pattern from XML attributes. onMeasure works out the content width and records
 * the width mode, and onDraw uses both to centre the row. Every setter stores its value and then
 * requests relayout and redraw, since each one changes the measured width.
 */
package com.garlevel.fs_plus.wallet.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Px
import com.garlevel.fs_plus.R

/**
 * Description 支持分组的掩码效果
 *
 * 例：
 * 输入 **** **** **** **** 则 groupPattern = IntArray(4,4,4,4), groupPadding = 10dp
 * 输入 **** **** *** 则 groupPattern = IntArray(4,4,3), groupPadding = 10dp
 */
class MaskInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private var maskDrawable: Drawable? = null
    /**
     * Total number of masks, the sum of groupPattern, kept for width measurement.
     */
    private var maskCount: Int = 0
    private var groupPattern: IntArray? = null

    @Px
    private var maskPadding: Int = 0

    @Px
    private var groupPadding: Int = 0

    @Px
    private var drawableWidth: Int = 0

    @Px
    private var drawableHeight: Int = 0

    /**
     * Content width from the last onMeasure, horizontal padding included; onDraw centres on it
     * when the width is exact.
     */
    private var drawWidth: Int = 0
    private var isWidthExactly: Boolean = false

    init {
        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.MaskInfoView)
        setMaskDrawable(ta.getDrawable(R.styleable.MaskInfoView_maskRes))
        maskPadding = ta.getDimensionPixelSize(R.styleable.MaskInfoView_maskPadding, 0)
        val pattern = ta.getString(R.styleable.MaskInfoView_maskSegmentPattern)
        groupPadding = ta.getDimensionPixelSize(R.styleable.MaskInfoView_maskSegmentPadding, 0)
        // All attributes are read before recycle; the pattern string is converted and applied only
        // afterwards.
        ta.recycle()
        setMaskPattern(convertPattern(pattern))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val ww = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val hh = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val totalItemWidth = maskCount * drawableWidth
        val groupSize = groupPattern?.size ?: 0
        val totalGroupPadding =
            if (groupSize > 1) (groupSize - 1) * groupPadding else 0
        val totalMaskPadding = groupPattern?.sumBy {
            if (it > 1) (it - 1) * maskPadding else 0
        } ?: 0
        val paddingHorizontal = paddingStart + paddingEnd

        isWidthExactly = MeasureSpec.EXACTLY == widthMode
        // Example: pattern 4,4,3 with a 10px drawable, maskPadding 2, groupPadding 10 and no view
        // padding gives 110 + 2*10 + (3+3+2)*2 = 146.
        drawWidth = totalItemWidth + paddingHorizontal + totalGroupPadding + totalMaskPadding
        setMeasuredDimension(
            if (isWidthExactly) ww else drawWidth,
            if (MeasureSpec.EXACTLY == heightMode) hh else drawableHeight + paddingTop + paddingBottom
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // With an exact width of 200 and drawWidth 146 the row starts 27px after paddingStart,
        // which centres the content.
        var currentLeft = paddingStart + if (isWidthExactly) (width - drawWidth) / 2 else 0
        val pattern = groupPattern ?: return
        pattern.forEach {
            // Entries of zero or less draw nothing and add no gap.
            if (it <= 0) return@forEach
            for (i in 0 until it) {
                maskDrawable?.apply {
                    setBounds(
                        currentLeft,
                        paddingTop,
                        currentLeft + drawableWidth,
                        paddingTop + drawableHeight
                    )
                    canvas?.let { c -> draw(c) }
                }
                // Masks inside a group are separated by maskPadding; after a group's last mask
                // groupPadding is added, including after the final group, where nothing follows.
                val padding = if (i != it - 1) {
                    maskPadding
                } else {
                    groupPadding
                }
                currentLeft += drawableWidth + padding
            }
        }
    }

    fun setMaskDrawable(drawable: Drawable?) {
        maskDrawable = drawable
        drawableWidth = maskDrawable?.intrinsicWidth ?: 0
        drawableHeight = maskDrawable?.intrinsicHeight ?: 0
        requestLayout()
        postInvalidate()
    }

    fun setMaskPattern(maskPattern: IntArray?) {
        groupPattern = maskPattern
        maskCount = maskPattern?.sum() ?: 0
        requestLayout()
        postInvalidate()
    }

    fun setGroupPadding(@Px padding: Int) {
        groupPadding = padding
        requestLayout()
        postInvalidate()
    }

    fun setMaskPadding(@Px padding: Int) {
        maskPadding = padding
        requestLayout()
        postInvalidate()
    }

    private fun convertPattern(patternStr: String?): IntArray? {
        if (patternStr.isNullOrEmpty()) {
            return null
        }
        val splitStrs = patternStr.split(',')
        val patterns = IntArray(splitStrs.size)
        // Parts must be plain integers: "4,4,3" gives [4,4,3], while "4, 4" returns null because "
        // 4" does not parse, and then onDraw draws nothing.
        splitStrs.forEachIndexed { index, value ->
            patterns[index] = value.toIntOrNull() ?: return null
        }
        return patterns
    }
}
