/*
 * Callbacks for a program interaction view: refreshing and check-in toggles, the check-in result,
 * program updates, and a frequency list with its detail.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.moment.data.entity.CheckInResult
import com.garlevel.fs_plus.moment.data.entity.FrequencyInfo
import com.garlevel.fs_plus.moment.data.entity.ProgramInfo

interface IViewProgramInteraction : IViewAppBase {

    fun showRefreshing(show: Boolean)

    fun onCheckInProgram(checking: Boolean)

    fun onCheckInSuccess(result: CheckInResult)

    /**
     * The program may be null.
     */
    fun onCategoryUpdate(program: ProgramInfo?)

    /**
     * The show flag and the frequency list arrive together in one call.
     */
    fun onShowFrequencyList(show: Boolean, list: List<FrequencyInfo>)

    fun onFrequencyDetailGet(item: FrequencyInfo)

    /**
     * A separate toggle tracks fetching of the frequency list.
     */
    fun onGettingFrequencyList(getting: Boolean)

}
