/*
 * A LoadSir empty-state callback that inflates the comment empty layout. When strResId is
 * non-zero, its text replaces the text of the layout's tvHint view.
 */
package com.garlevel.fs_plus.moment.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kingja.loadsir.callback.Callback
import com.garlevel.fs_plus.R

class CommentEmptyCallback(private val strResId: Int = 0) : Callback() {
    override fun onAttach(context: Context?, view: View?) {
        super.onAttach(context, view)
        val tvHint = view?.findViewById<TextView>(R.id.tvHint)
        if (strResId != 0 && tvHint != null) {
            tvHint.setText(strResId)
        }
    }

    override fun onCreateView(): Int = R.layout.view_moment_comment_empty_view
}
