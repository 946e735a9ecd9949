/*
 * A LoadSir callback that only supplies the poster loading layout.
 */
package com.garlevel.fs_plus.moment.widget

import com.kingja.loadsir.callback.Callback
import com.garlevel.fs_plus.R

class PosterLoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.view_moment_poster_loading_callback
}
