/*
 * View callback that receives the program item list for a TV program screen.
 */
package com.garlevel.fs_plus.broadcast.contract

import com.garlevel.fs_plus.broadcast.data.entity.ProgramItem
import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewTvProgram : IViewAppBase {
    fun onProgramListGet(items: List<ProgramItem>);
}
