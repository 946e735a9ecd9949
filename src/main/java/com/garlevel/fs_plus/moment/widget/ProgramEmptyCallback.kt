/*
 * A LoadSir callback that only supplies the program empty-state layout.
 */
package com.garlevel.fs_plus.moment.widget

import com.kingja.loadsir.callback.Callback
import com.garlevel.fs_plus.R

class ProgramEmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.view_moment_program_empty
}
