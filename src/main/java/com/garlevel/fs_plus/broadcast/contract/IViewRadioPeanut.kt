/*
 * View callbacks for a radio screen, receiving the radio list and the program response as two
 * separate results.
 */
package com.garlevel.fs_plus.broadcast.contract

import com.garlevel.fs_plus.broadcast.data.entity.FmProgramResp
import com.garlevel.fs_plus.broadcast.data.entity.RadioList
import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewRadioPeanut : IViewAppBase {
    fun onDataGetIndex(items: RadioList)

    fun onProgramGet(items: FmProgramResp)
}
