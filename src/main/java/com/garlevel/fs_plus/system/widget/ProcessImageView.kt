package com.garlevel.fs_plus.system.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

/**
 * The cover of the music float: drawn as a circle that turns while the audio plays, with the
 * played share as an arc around it.
 */
class ProcessImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val ringWidth = 2 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = 0x33000000
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.rgb(0xF5, 0x3B, 0x3B)
    }
    private val clip = Path()
    private val ring = RectF()
    private val turning = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
        duration = TURN_MS
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    /** Played share, 0..100. */
    var progress = 0
        private set

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    /** Turns while playing; stops where it is otherwise. */
    fun setRotate(rotate: Boolean) {
        if (rotate) {
            if (!turning.isStarted) turning.start() else turning.resume()
        } else if (turning.isRunning) {
            turning.pause()
        }
    }

    fun updateProgress(percent: Int) {
        val value = percent.coerceIn(0, 100)
        if (value != progress) {
            progress = value
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val half = ringWidth / 2
        ring.set(half, half, width - half, height - half)
        clip.reset()
        clip.addOval(ring, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
        canvas.drawOval(ring, trackPaint)
        canvas.drawArc(ring, -90f, 360f * progress / 100, false, progressPaint)
    }

    override fun onDetachedFromWindow() {
        turning.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TURN_MS = 8000L
    }
}
