/*
 * When an APNG animation ends, this resets the drawable given at construction and then stops it,
 * leaving it halted; the start callback only delegates to super.
 */
package com.garlevel.fs_plus.moment.fragment

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable

/**
 * apng动画结束播放后重置并停止
 */
internal class ApngResetCallback(
    private val apngDrawable: APNGDrawable
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationStart(drawable: Drawable) {
        super.onAnimationStart(drawable)
    }

    override fun onAnimationEnd(drawable: Drawable) {
        super.onAnimationEnd(drawable)
        // Acts on the stored drawable, not on the drawable passed to the callback.
        apngDrawable.apply {
            reset()
            stop()
        }
    }
}
