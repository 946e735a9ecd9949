/*
 * A LoadSir loading callback that shows the loading layout and runs the frame animation of its
 * ivLoading image while the view is attached.
 */
package com.garlevel.fs_plus.moment.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.databinding.ViewMomentLoadingCallbackBinding

class LoadingCallback : Callback() {
    private var animDrawable: AnimationDrawable? = null

    override fun onAttach(context: Context?, view: View?) {
        super.onAttach(context, view)
        view ?: return
        val vb = ViewMomentLoadingCallbackBinding.bind(view)
        // The animation starts only when the image's drawable is an AnimationDrawable; any other
        // drawable is shown still.
        vb.ivLoading.drawable.let {
            if (it is AnimationDrawable) {
                animDrawable = it
            }
        }
        animDrawable?.start()
    }

    /**
     * Stops the animation that onAttach started, before the view is detached.
     */
    override fun onDetach() {
        animDrawable?.stop()
        super.onDetach()
    }

    override fun onCreateView(): Int = R.layout.view_moment_loading_callback
}
