package com.garlevel.fs_plus.common.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

/**
 * Image span that, with ALIGN_CENTER, centres the image on the middle of the text line instead
 * of the baseline, and leaves the line height as the text sets it unless the image is taller.
 * Other alignments behave as in ImageSpan.
 */
class CenterSpaceImageSpan(drawable: Drawable, verticalAlignment: Int) :
    ImageSpan(drawable, verticalAlignment) {

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        if (verticalAlignment != DynamicDrawableSpan.ALIGN_CENTER) {
            return super.getSize(paint, text, start, end, fm)
        }
        val bounds = drawable.bounds
        if (fm != null) {
            val textFm = paint.fontMetricsInt
            val textHeight = textFm.descent - textFm.ascent
            // Grow the line evenly above and below only when the image is taller than the text.
            val extra = ((bounds.height() - textHeight) / 2).coerceAtLeast(0)
            fm.ascent = textFm.ascent - extra
            fm.descent = textFm.descent + extra
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return bounds.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        if (verticalAlignment != DynamicDrawableSpan.ALIGN_CENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
            return
        }
        val d = drawable
        val fm = paint.fontMetricsInt
        // Middle of the text: halfway between ascent and descent around the baseline y.
        val textCenter = y + (fm.ascent + fm.descent) / 2f
        canvas.save()
        canvas.translate(x, textCenter - d.bounds.height() / 2f)
        d.draw(canvas)
        canvas.restore()
    }
}
