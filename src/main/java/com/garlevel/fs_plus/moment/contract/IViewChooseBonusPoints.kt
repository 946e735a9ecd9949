/*
 * Reports a fetched point count and toggles an in-progress indicator.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewChooseBonusPoints : IViewAppBase {

    fun onPointGet(points: Int)

    fun showGetting(enable: Boolean)

}
