package com.garlevel.fs_plus.wallet.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.garlevel.fs_plus.R

/**
 * Edit text that groups what is typed with a separator, e.g. a card number "6222 0212 3456"
 * (attributes x_separator and x_pattern, the group sizes as "4,4,4,4,4"; without them the text is
 * left as typed). textEx is the text without separators; assigning it formats the value.
 * Changes are reported to onXTextChangeListener after formatting.
 */
class XEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnXTextChangeListener {
        fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)

        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)

        fun afterTextChanged(s: Editable?)
    }

    var onXTextChangeListener: OnXTextChangeListener? = null

    private var separator: String = ""
    private var pattern: IntArray = IntArray(0)
    private var formatting = false

    /** The text without separators; null sets empty text. */
    var textEx: String?
        get() = stripSeparators(text?.toString() ?: "")
        set(value) {
            setText(format(stripSeparators(value ?: "")))
            setSelection(text?.length ?: 0)
        }

    /** textEx without surrounding blanks. */
    val textTrimmed: String
        get() = textEx?.trim() ?: ""

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.XEditText, defStyleAttr, 0)
        separator = a.getString(R.styleable.XEditText_x_separator) ?: ""
        pattern = parsePattern(a.getString(R.styleable.XEditText_x_pattern))
        a.recycle()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (!formatting) onXTextChangeListener?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!formatting) onXTextChangeListener?.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                if (formatting || s == null) return
                val formatted = format(stripSeparators(s.toString()))
                if (formatted != s.toString()) {
                    // Keep the caret after the same number of real characters.
                    val digitsBeforeCaret = stripSeparators(s.substring(0, selectionEnd.coerceIn(0, s.length))).length
                    formatting = true
                    s.replace(0, s.length, formatted)
                    formatting = false
                    setSelection(caretFor(formatted, digitsBeforeCaret))
                }
                onXTextChangeListener?.afterTextChanged(s)
            }
        })
    }

    private fun stripSeparators(value: String): String =
        if (separator.isEmpty()) value else value.replace(separator, "")

    /** Inserts the separator after each group; text past the last group is left ungrouped. */
    internal fun format(raw: String): String {
        if (separator.isEmpty() || pattern.isEmpty()) return raw
        val builder = StringBuilder()
        var index = 0
        for (size in pattern) {
            if (index >= raw.length) break
            val end = (index + size).coerceAtMost(raw.length)
            if (builder.isNotEmpty()) builder.append(separator)
            builder.append(raw, index, end)
            index = end
        }
        if (index < raw.length) builder.append(raw, index, raw.length)
        return builder.toString()
    }

    private fun caretFor(formatted: String, realChars: Int): Int {
        var count = 0
        var i = 0
        while (i < formatted.length && count < realChars) {
            if (separator.isNotEmpty() && formatted.startsWith(separator, i)) {
                i += separator.length
            } else {
                count++
                i++
            }
        }
        return i
    }

    private fun parsePattern(value: String?): IntArray =
        value?.split(',')?.mapNotNull { it.trim().toIntOrNull()?.takeIf { size -> size > 0 } }
            ?.toIntArray() ?: IntArray(0)
}
