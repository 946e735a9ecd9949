/*
 * A row of inputCount square boxes that draws a password dot in every box filled so far. inputChar
 * adds one character at a time, and delChar or clearAll remove them. curInputIndex marks the last
 * filled slot and inputChars holds the text. Filling the last slot sends the joined string to
 * OnInputFinishListener. onMeasure shrinks the boxes to fit the width it is given, and onDraw
 * centres the row using that size.
 */
package com.garlevel.fs_plus.wallet.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.garlevel.fs_plus.R
import kotlin.math.min

/**
 * 密码输入框
 */
class PasswordInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    fun interface OnInputFinishListener {
        fun onFinishInput(password: String)
    }

    private var boxSize = 0
    private var inputCount = 6
    private var boxSpace = 0
    /**
     * Ranges from -1 (empty) to inputCount - 1 (full). The number of filled slots is curInputIndex
     * + 1.
     */
    private var curInputIndex = -1 // 从0开始计数，是当前字符的索引
    private var inputChars: Array<String>? = null
    private var boxBackground: Drawable? = null
    private var passwordDrawable: Drawable? = null
    /**
     * Set in onMeasure and read in onDraw, so it is 0 before the first measure.
     */
    private var tempDrawBoxSize = 0
    private var onInputFinishListener: OnInputFinishListener? = null

    fun setOnInputFinishListener(listener: OnInputFinishListener?) {
        onInputFinishListener = listener
    }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.PasswordInputView, defStyleAttr, 0
        )
        with(typedArray) {
            boxSize = getDimensionPixelSize(
                R.styleable.PasswordInputView_boxSize,
                resources.getDimensionPixelSize(R.dimen.D50)
            )
            // A negative attribute value falls back to 6.
            inputCount = getInt(R.styleable.PasswordInputView_inputCount, 6)
                .let { if (it < 0) 6 else it }
            boxSpace = getDimensionPixelSize(
                R.styleable.PasswordInputView_boxSpace,
                resources.getDimensionPixelSize(R.dimen.D4)
            )

            boxBackground = getDrawable(R.styleable.PasswordInputView_boxBackground)
            passwordDrawable = getDrawable(R.styleable.PasswordInputView_passwordDrawable)
            recycle()
        }
        // Sized once from inputCount. An empty string marks an unfilled slot.
        inputChars = Array(inputCount) { "" }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Width left per box after padding and gaps: 360 px wide, no padding, 6 boxes and 12 px
        // gaps give (360 - 60) / 6 = 50.
        val expectBoxSize =
            (widthSize - paddingStart - paddingEnd - (inputCount - 1) * boxSpace) / inputCount

        // Boxes never grow beyond the configured boxSize, only shrink to fit.
        tempDrawBoxSize = min(boxSize, expectBoxSize)

        // Keeps an exact width as given. Otherwise it wraps the content, e.g. 6 boxes of 50 plus 5
        // gaps of 12 gives 360 plus padding.
        if (MeasureSpec.EXACTLY != widthMode) {
            widthSize =
                tempDrawBoxSize * inputCount + (inputCount - 1) * boxSpace + paddingStart + paddingEnd
        }
        if (MeasureSpec.EXACTLY != heightMode) {
            heightSize = tempDrawBoxSize + paddingTop + paddingBottom
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 计算起始坐标
        val totalWidth =
            tempDrawBoxSize * inputCount + ((inputCount - 1) * boxSpace) + paddingStart + paddingEnd
        // totalWidth already includes both paddings, so with measuredWidth 400 and totalWidth 360
        // the row starts at 20 + paddingStart.
        var startX =
            (measuredWidth - totalWidth) / 2 + paddingStart // 整体内容居中，所以内容的开始位置并不是padding的位置
        var pwdStartX = startX + tempDrawBoxSize / 2 - (passwordDrawable?.intrinsicWidth
            ?: 0) / 2
        // The dot is centred in the box and sized square from its intrinsic width on both axes.
        val pwdTop = paddingTop + tempDrawBoxSize / 2 - (passwordDrawable?.intrinsicWidth ?: 0) / 2
        val xOffset = tempDrawBoxSize + boxSpace
        repeat(inputCount) {
            boxBackground?.let { bg ->
                bg.setBounds(startX, paddingTop, startX + tempDrawBoxSize, paddingTop + tempDrawBoxSize)
                canvas?.let { bg.draw(it) }
            }
            // Boxes 0 through curInputIndex get a dot, so none are drawn when the index is -1.
            if (curInputIndex >= it) {
                passwordDrawable?.let { pwd ->
                    pwd.setBounds(
                        pwdStartX,
                        pwdTop,
                        pwdStartX + pwd.intrinsicWidth,
                        pwdTop + pwd.intrinsicWidth
                    )
                    canvas?.let { pwd.draw(it) }
                }
            }
            startX += xOffset
            pwdStartX += xOffset
        }
    }

    fun inputChar(char: Char): Boolean {
        // Returns false once every slot is full. The index is advanced before storing, so the
        // first character lands in slot 0.
        return if (curInputIndex < inputCount - 1) {
            curInputIndex++
            inputChars?.set(curInputIndex, char.toString())
            postInvalidate()
            // The listener is called synchronously, before the posted redraw. It fires again
            // whenever the last slot is refilled after a deletion.
            if (curInputIndex == inputCount - 1) {
                // 完成输入
                onInputFinishListener?.onFinishInput(getInputStr())
            }
            true
        } else {
            false
        }
    }

    fun delChar(): Boolean {
        // Clears the current slot, then steps back. It returns false when nothing is entered.
        return if (curInputIndex >= 0) {
            inputChars?.set(curInputIndex, "")
            curInputIndex--
            postInvalidate()
            true
        } else {
            false
        }
    }

    fun clearAll() {
        for (i in 0 until (inputChars?.size ?: 0)) {
            inputChars?.set(i, "")
        }
        curInputIndex = -1
        postInvalidate()
    }

    /**
     * Joins the slots in order, and empty slots add nothing. It is only called when every slot is
     * filled.
     */
    private fun getInputStr(): String {
        if (null == inputChars) {
            return ""
        }
        val builder = StringBuilder()
        inputChars?.forEach {
            builder.append(it)
        }
        return builder.toString()
    }
}
