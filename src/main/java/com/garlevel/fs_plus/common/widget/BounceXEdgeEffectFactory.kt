/*
 * Replaces RecyclerView's glow overscroll with a horizontal bounce: pulls shift the list's
 * translationX, and a release or fling starts a spring that settles it back to zero. Each edge
 * effect keeps its own spring, and a new pull cancels it so the drag is not fought by a running
 * animation.
 */
package com.garlevel.fs_plus.common.widget

import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

/**
 * Package com.garlevel.fs_plus.common.widget
 * function: RecyclerView 滑动结束时带弹性效果
 */
private const val OVERSCROLL_TRANSLATION_MAGNITUDE = 2f
private const val FLING_TRANSLATION_MAGNITUDE = 0.5f

class BounceXEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(
        recyclerView: RecyclerView,
        @RecyclerView.EdgeEffectFactory.EdgeDirection direction: Int
    ): EdgeEffect {

        return object : EdgeEffect(recyclerView.context) {
            /**
             * Shared by pull, release and absorb, so each can cancel or replace the spring another
             * started.
             */
            var translationAnim: SpringAnimation? = null

            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                handlePull(deltaDistance)
            }

            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                handlePull(deltaDistance)
            }

            private fun handlePull(deltaDistance: Float) {
                // Translate the view as a ratio of its height.
                val sign = (if (direction == DIRECTION_RIGHT) -1 else 1).toFloat()
                val translationDelta =
                    sign * recyclerView.height * deltaDistance * OVERSCROLL_TRANSLATION_MAGNITUDE
                recyclerView.translationX += translationDelta
                translationAnim?.cancel()
            }

            override fun onRelease() {
                super.onRelease()
                // Springs back only if a pull actually moved the list.
                if (recyclerView.translationX != 0f) {
                    translationAnim = createAnim().apply { start() }
                }
            }

            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                val sign = (if (direction == DIRECTION_RIGHT) -1 else 1).toFloat()
                // The x velocity is in pixels per second. Convert this to how much this
                // should affect the translation.
                val translationVelocity = sign * velocity * FLING_TRANSLATION_MAGNITUDE
                translationAnim?.cancel()
                // A fling of 3000 px/s at the left edge starts the spring at 1500 px/s.
                translationAnim = createAnim().setStartVelocity(translationVelocity).apply { start() }
            }

            /**
             * Returning false draws nothing and requests no redraw, so the motion comes only from
             * translating the view.
             */
            override fun draw(canvas: Canvas?): Boolean = false

            /**
             * Reports finished when there is no spring or the spring is not running.
             */
            override fun isFinished(): Boolean = translationAnim?.isRunning != true

            // Spring that moves the view back to its resting translation.
            private fun createAnim(): SpringAnimation =
                SpringAnimation(recyclerView, SpringAnimation.TRANSLATION_X)
                    .setSpring(
                        SpringForce()
                            .setFinalPosition(0f)
                            .setDampingRatio(0.5f)
                            .setStiffness(200f)
                    )
        }
    }
}
