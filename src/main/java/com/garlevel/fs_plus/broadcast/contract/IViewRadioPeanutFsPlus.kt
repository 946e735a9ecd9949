/*
 * View callbacks for a radio screen, delivering a list of program entries and then the current
 * one.
 */
package com.garlevel.fs_plus.broadcast.contract

import com.garlevel.fs_plus.broadcast.data.entity.FmJieMuFsPlus
import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewRadioPeanutFsPlus : IViewAppBase {
    fun onGetRadioList(items: List<FmJieMuFsPlus>)

    fun onRadioNow(items: FmJieMuFsPlus)
}
