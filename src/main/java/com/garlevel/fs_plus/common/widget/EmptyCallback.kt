/*
 * Supplies the empty-state layout as a LoadSir callback view.
 */
package com.garlevel.fs_plus.common.widget

import com.kingja.loadsir.callback.Callback
import com.garlevel.fs_plus.R

class EmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.view_common_empty_view
    }
}
