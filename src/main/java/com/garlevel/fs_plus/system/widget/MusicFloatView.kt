/*
 * Draws a floating music button: a white background with elevation that wraps a ProcessImageView
 * showing the current song's cover. The image rotates while music plays and shows playback
 * progress. While attached, the view registers player-event and progress listeners with
 * MusicManager under the class's simple name and removes them by that key on detach. The status
 * picks the background shape: a full circle while touched, or a circle joined to a rectangle
 * reaching the left or right edge when docked. onSizeChanged computes the center, radius and
 * padding, which onDraw and updateOutlinePath both read, so the shadow matches the painted shape.
 */
package com.garlevel.fs_plus.system.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.manager.PlaybackStage
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.system.util.MusicManager
import kotlin.math.min

class MusicFloatView : FrameLayout {
    private val ivImg: ProcessImageView
    private val bgPaint: Paint
    private val outlinePath: Path

    /**
     * 当前状态
     */
    private var status = FloatStatus.LEFT_SIDE

    /**
     * 半径
     */
    private var radius = 0f

    /**
     * 中心点x
     */
    private var centerX = 0f

    /**
     * 中心点y
     */
    private var centerY = 0f

    /**
     * The smaller of the top and bottom padding; docked rectangles and outlines span from this
     * inset down to height minus it.
     */
    private var paddingTB = 0f
    /**
     * The smallest of all four paddings, subtracted from half the shorter side to get radius.
     */
    private var padding = 0f

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The cover image is inset by D8 on every side, inside the painted background.
        val imageMargin = context.resources.getDimensionPixelSize(R.dimen.D8)
        val layoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(imageMargin, imageMargin, imageMargin, imageMargin)
        }
        ivImg = ProcessImageView(context)
        addView(ivImg, layoutParams)

        // FrameLayout skips onDraw by default; this turns it on so the background is drawn.
        setWillNotDraw(false)
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
        outlinePath = Path()
        elevation = context.resources.getDimension(R.dimen.D5)
        // The shadow follows outlinePath, which stays empty until onSizeChanged or setStatus
        // rebuilds it.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setConvexPath(outlinePath)
            }
        }
    }


    /**
     * 布局即将显示
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        // Live streams are detected from the song's headData; for them no progress listener is set
        // and no progress is shown.
        var isLive = MusicManager.getNowPlayingSongInfo()?.headData?.get("isLive") == "true"
        ImageHelper.loadImg(
            context, ivImg as ImageView, MusicManager.getNowPlayingSongInfo()?.songCover,
            R.drawable.img_default_round, R.drawable.img_default_round
        )
        ivImg.setRotate(MusicManager.isPlaying())
        var listener = object : OnPlayerEventListener {
            override fun onPlaybackStageChange(stage: PlaybackStage) {
                // Only a song switch reloads the cover, while every stage change updates rotation,
                // which stays on only in PLAYING.
                if (PlaybackStage.SWITCH == stage.stage) {
                    ImageHelper.loadImg(
                        context, ivImg as ImageView, stage.songInfo?.songCover,
                        R.drawable.img_default_round, R.drawable.img_default_round
                    )
                }
                ivImg.setRotate(PlaybackStage.PLAYING == stage.stage)
            }

        }
        // The key is the same for every instance of this class, and onDetachedFromWindow removes
        // by that same key.
        MusicManager.addPlayerEventListener(listener, javaClass.simpleName)
        if (!isLive) {
            MusicManager.setOnPlayProgressListener(object : OnPlayProgressListener {
                override fun onPlayProgress(currPos: Long, duration: Long) {
                    // Progress is a percentage, e.g. 30000 ms of 120000 ms gives 25.
                    ivImg.updateProgress((currPos * 100f / duration).toInt())
                }

            }, javaClass.simpleName)
            val duration = MusicManager.getDuration()
            var finalProgress = 0
            // A zero or negative duration leaves the starting progress at 0.
            if (duration > 0) {
                finalProgress = (MusicManager.getPlayingPosition() * 100f / duration).toInt()
            }
            ivImg.updateProgress(finalProgress)
        }
    }

    override fun onDetachedFromWindow() {
        MusicManager.removePlayerEventListener(javaClass.simpleName)
        MusicManager.removeProgressListener(javaClass.simpleName)
        super.onDetachedFromWindow()
    }

    /**
     * 设置状态
     */
    fun setStatus(status: FloatStatus) {
        // Setting the same status again skips the path rebuild and the redraw.
        if (this.status == status) {
            return
        }
        this.status = status
        // The path is rebuilt before invalidating, so the drawing and the shadow both use the new
        // shape.
        updateOutlinePath()
        postInvalidate()
        invalidateOutline()
    }

    fun getImageView(): ImageView {
        return ivImg
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        paddingTB = min(paddingTop, paddingBottom).toFloat()
        padding = min(min(paddingStart, paddingEnd).toFloat(), paddingTB)
        // Example: a 120x100 view with all paddings 6 gives a center of 60,50 and a radius of
        // 100/2 - 6 = 44. The halving is integer division done before the subtraction, so odd
        // sizes lose half a pixel.
        radius = w.coerceAtMost(h) / 2 - padding

        updateOutlinePath()
        invalidateOutline()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        when (status) {
            FloatStatus.TOUCH -> {
                canvas?.drawCircle(centerX, centerY, radius, bgPaint)
            }

            FloatStatus.LEFT_SIDE -> {
                canvas?.drawCircle(centerX, centerY, radius, bgPaint)
                // The rectangle from the left edge to the center fills in the circle's left half,
                // so the shape is flat against the left edge.
                canvas?.drawRect(0f, paddingTB, centerX, height - paddingTB, bgPaint)
            }

            FloatStatus.RIGHT_SIDE -> {
                canvas?.drawCircle(centerX, centerY, radius, bgPaint)
                // width - centerX equals centerX, so this rectangle spans from the center to the
                // right edge.
                canvas?.drawRect(width - centerX, paddingTB, width.toFloat(), height - paddingTB, bgPaint)
            }

            else -> {}
        }
    }

    /**
     * 重新绘制阴影
     */
    private fun updateOutlinePath() {
        outlinePath.reset()
        when (status) {
            FloatStatus.TOUCH -> {
                outlinePath.addCircle(centerX, centerY, radius, Path.Direction.CW)
            }

            FloatStatus.LEFT_SIDE -> {
                // Traces the top edge to the center, then a clockwise half arc through the right
                // side, then back along the bottom edge to the left.
                outlinePath.moveTo(0f, paddingTB)
                outlinePath.lineTo(centerX, paddingTB)
                outlinePath.arcTo(centerX - radius, paddingTB, centerX + radius, height - paddingTB, -90f, 180f, false)
                outlinePath.lineTo(0f, height - paddingTB)
            }

            FloatStatus.RIGHT_SIDE -> {
                outlinePath.moveTo(width.toFloat(), paddingTB)
                outlinePath.lineTo(width - centerX, paddingTB)
                // The negative sweep runs counter-clockwise from the top through the left side to
                // the bottom, mirroring the left-docked path.
                outlinePath.arcTo(centerX - radius, paddingTB, centerX + radius, height - paddingTB, -90f, -180f, false)
                outlinePath.lineTo(width.toFloat(), height - paddingTB)
            }

            else -> {}
        }
    }

    /**
     * TOUCH draws a full circle, and LEFT_SIDE and RIGHT_SIDE flatten the side facing that edge of
     * the view.
     */
    enum class FloatStatus {
        TOUCH, LEFT_SIDE, RIGHT_SIDE,
    }
}
