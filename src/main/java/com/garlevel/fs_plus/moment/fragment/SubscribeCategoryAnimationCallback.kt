/*
 * When an animation ends, this hides the given view, clears its image and then runs the optional
 * end action, so the action sees the view already gone.
 */
package com.garlevel.fs_plus.moment.fragment

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class SubscribeCategoryAnimationCallback(
    private val view: View,
    private val doOnEnd: (() -> Unit)?
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)

        (view as ImageView).apply {
            visibility = View.GONE
            setImageDrawable(null)
        }

        doOnEnd?.invoke()
    }
}
