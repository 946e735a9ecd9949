/*
 * Formats activity timing for list items. It builds a date-range label, sets a status badge whose
 * text, background, colour and size depend on where the current time falls against start and end,
 * and parses time strings into epoch milliseconds. Both setters take a plain View, do nothing
 * unless it is a TextView, and hide it when the timestamps they need are missing.
 */
package com.garlevel.fs_plus.moment.util

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.garlevel.fs_plus.R
import com.garlevel.utilcode.util.DateTimeUtil
import com.garlevel.utilcode.util.ResourceUtil

object ActivityItemHelper {
    /**
     * Date-only pattern, so the range label shows days without times.
     */
    private const val SHOW_TIME_FORMAT = "yyyy-MM-dd"

    @JvmStatic
    fun setActivityTimeTextView(
        textView: View?,
        startTimestamp: Long?,
        endTimestamp: Long?,
    ) {
        if (textView !is TextView) {
            return
        }
        // Both ends are required; if either is null the label is hidden instead of showing half a
        // range.
        if (startTimestamp != null && endTimestamp != null) {
            textView.isVisible = true
            textView.text = textView.context.getString(
                R.string.moment_activityTime,
                DateTimeUtil.convertTimeToStr(startTimestamp, SHOW_TIME_FORMAT),
                DateTimeUtil.convertTimeToStr(endTimestamp, SHOW_TIME_FORMAT)
            )
        } else {
            textView.isGone = true
        }
    }

    @JvmStatic
    fun setShowBtnTextView(
        textView: View?,
        startTimestamp: Long?,
        endTimestamp: Long?,
    ) {
        if (textView !is TextView) {
            return
        }
        when {
            // Branch order matters. Not-started is checked first, then ended, then running. For
            // example, with a start already passed and a null end, none of the first three
            // branches match and the badge is hidden. With only an end that has passed, the badge
            // shows the ended state.
            startTimestamp != null && System.currentTimeMillis() < startTimestamp -> {
                //未开始
                textView.isVisible = true
                textView.text = textView.context.getString(R.string.moment_upcoming)
                textView.setBackgroundResource(R.drawable.shape_round_14_stroke_green)
                textView.setTextColor(
                    ResourceUtil.getColor(
                        textView.context,
                        R.color.text_color_write
                    )
                )
                // The upcoming and ended badges use 11sp text, while the running state below uses
                // 14sp.
                textView.textSize = 11f
            }
            endTimestamp != null && System.currentTimeMillis() > endTimestamp -> {
                //已结束
                textView.isVisible = true
                textView.text = textView.context.getString(R.string.moment_isEnd)
                textView.setBackgroundResource(R.drawable.shape_round_14_gray_99)
                textView.setTextColor(
                    ResourceUtil.getColor(
                        textView.context,
                        R.color.text_color_write
                    )
                )
                textView.textSize = 11f
            }
            // This is reached only when now lies between start and end, both inclusive.
            startTimestamp != null && endTimestamp != null -> {
                //进行中
                textView.isVisible = true
                textView.text = textView.context.getString(R.string.moment_goAndJoin)
                textView.setBackgroundResource(R.drawable.shape_round_14dp_white)
                textView.setTextColor(
                    ResourceUtil.getColor(
                        textView.context,
                        R.color.bg_color_red_ff2d3c
                    )
                )
                textView.textSize = 14f
            }
            else -> {
                textView.isGone = true
            }
        }

    }

    @JvmStatic
    fun getTimeStamp(timeStr: String?): Long? {
        // The seconds pattern is tried only when the minute pattern gives null; if both give null,
        // the result is null.
        var date = DateTimeUtil.convertStrToDate(timeStr, "yyyy-MM-dd HH:mm")
        if (date == null) {
            date = DateTimeUtil.convertStrToDate(timeStr, "yyyy-MM-dd HH:mm:ss")
        }
        return date?.time
    }
}
