/*
 * A LoadSir empty-state callback for a poster's list. The owner sees the user hint and a visible
 * post button. Anyone else sees the visitor hint, and the button is removed from the layout.
 */
package com.garlevel.fs_plus.moment.widget

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.databinding.ViewMomentPosterEmptyViewBinding

class PosterEmptyCallback(private val isOwner: Boolean) : Callback() {
    override fun onAttach(context: Context?, view: View?) {
        super.onAttach(context, view)
        view ?: return
        val vb = ViewMomentPosterEmptyViewBinding.bind(view)
        vb.tvHint.setText(if (isOwner) R.string.moment_userEmptyHint else R.string.moment_visitorEmptyHint)
        if (isOwner) {
            vb.btnGoToPost.visibility = View.VISIBLE
        } else {
            vb.btnGoToPost.visibility = View.GONE
        }
    }

    override fun onCreateView(): Int = R.layout.view_moment_poster_empty_view
}
