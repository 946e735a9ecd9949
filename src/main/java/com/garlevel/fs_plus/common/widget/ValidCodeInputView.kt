/*
 * Turns an edit text into a row of digit boxes. init limits input to CODE_LENGTH digits and hides
 * the real text, cursor and background, and onDraw paints the boxes and digits from the current
 * text. onSelectionChanged pins the caret to the end, so typing only appends and deleting only
 * removes the last digit, which keeps character i in box i. onTextChanged forwards changes to the
 * listener. The showError flag is written by showError() and read by onDraw.
 */
package com.garlevel.fs_plus.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input for a verification code of CODE_LENGTH digits, drawn as one box per digit. The box for
 * the next digit is highlighted; showError(true) draws all boxes in red. Every edit is reported
 * to the listener, and onInputCompleted once all digits are in.
 */
class ValidCodeInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Both methods are called from onTextChanged: onVerCodeChanged for every change, with the same
     * arguments, then onInputCompleted when the text length equals CODE_LENGTH.
     */
    interface OnVerificationCodeChangedListener {
        fun onVerCodeChanged(s: CharSequence?, start: Int, before: Int, count: Int)

        fun onInputCompleted(s: CharSequence?)
    }

    private var listener: OnVerificationCodeChangedListener? = null
    private var showError = false
    /**
     * Scale for the dp sizes used below: a 1 dp stroke, 8 dp gaps and a 4 dp corner radius.
     */
    private val density = resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val digitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
    }
    private val boxRect = RectF()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Longer input, such as a paste, is cut to CODE_LENGTH characters, so onDraw never has
        // more digits than boxes.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CODE_LENGTH))
        isCursorVisible = false
        background = null
        // The digits are drawn in the boxes; the edit text's own text stays invisible.
        setTextColor(Color.TRANSPARENT)
        isLongClickable = false
    }

    fun setOnVerificationCodeChangedListener(listener: OnVerificationCodeChangedListener?) {
        this.listener = listener
    }

    /** Focuses the input and opens the keyboard for it. */
    fun requestInputFocus() {
        requestFocus()
        setSelection(text?.length ?: 0)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    fun showError(error: Boolean) {
        showError = error
        // Without this redraw the colour change would only show on the next unrelated draw.
        invalidate()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Also called while the superclass is being built, before the listener can exist.
        val l = listener ?: return
        l.onVerCodeChanged(text, start, lengthBefore, lengthAfter)
        // Typing the sixth digit gives length 6, so onVerCodeChanged runs and then
        // onInputCompleted. Any later change that leaves the length at 6 reports completion again.
        if ((text?.length ?: 0) == CODE_LENGTH) {
            l.onInputCompleted(text)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The caret always stays at the end.
        val length = text?.length ?: 0
        // If "123" is entered and the selection moves to 1..1, the caret is sent to 3.
        // setSelection calls back in with 3..3, which then reaches super. Returning here keeps the
        // rejected position from reaching super.
        if (selStart != length || selEnd != length) {
            setSelection(length)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        // super.onDraw is not called, so only the boxes and digits painted below appear.
        val code = text?.toString() ?: ""
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val space = 8 * density
        // The box side is the width left after CODE_LENGTH - 1 gaps, split evenly and capped at
        // the content height. With a 300 px width, density 2 and 100 px height: (300 - 80) / 6 ≈
        // 36.7 px. With a 30 px height the side is 30, and startX adds (300 - 180 - 80) / 2 = 20
        // px, which centres the row.
        val boxSize = ((contentWidth - space * (CODE_LENGTH - 1)) / CODE_LENGTH).coerceAtMost(contentHeight.toFloat())
        if (boxSize <= 0) return
        val startX = paddingLeft + (contentWidth - boxSize * CODE_LENGTH - space * (CODE_LENGTH - 1)) / 2
        val top = paddingTop + (contentHeight - boxSize) / 2
        digitPaint.textSize = boxSize * 0.5f
        digitPaint.color = if (showError) ERROR_COLOR else DIGIT_COLOR
        val fm = digitPaint.fontMetrics
        for (i in 0 until CODE_LENGTH) {
            val left = startX + i * (boxSize + space)
            boxRect.set(left, top, left + boxSize, top + boxSize)
            boxPaint.color = when {
                showError -> ERROR_COLOR
                // The highlighted box is the one at index code.length, the next one to fill, and
                // only while the view is focused. With all six digits in, no box is highlighted.
                i == code.length && isFocused -> ACTIVE_COLOR
                else -> NORMAL_COLOR
            }
            canvas.drawRoundRect(boxRect, 4 * density, 4 * density, boxPaint)
            if (i < code.length) {
                // ascent is negative and descent is positive, so subtracting their mean from the
                // box centre puts the middle of the glyphs at the centre.
                canvas.drawText(code[i].toString(), boxRect.centerX(), boxRect.centerY() - (fm.ascent + fm.descent) / 2, digitPaint)
            }
        }
    }

    companion object {
        private const val CODE_LENGTH = 6
        private const val NORMAL_COLOR = 0xFFDDDDDD.toInt()
        private const val ACTIVE_COLOR = 0xFF333333.toInt()
        private const val ERROR_COLOR = 0xFFFF433A.toInt()
        private const val DIGIT_COLOR = 0xFF333333.toInt()
    }
}
