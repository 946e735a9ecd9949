/*
 * A LoadSir empty-state callback that uses the dark empty layout. A non-zero strResId overrides
 * the tvHint text, while the default 0 leaves the layout's own text.
 */
package com.garlevel.fs_plus.moment.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kingja.loadsir.callback.Callback
import com.garlevel.fs_plus.R

class DarkEmptyCallback(private val strResId: Int = 0) : Callback() {
    override fun onAttach(context: Context?, view: View?) {
        super.onAttach(context, view)
        val tvHint = view?.findViewById<TextView>(R.id.tvHint)
        if (strResId != 0 && tvHint != null) {
            tvHint.setText(strResId)
        }
    }

    override fun onCreateView(): Int = R.layout.view_moment_empty_dark
}
