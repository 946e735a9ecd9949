/*
 * View callbacks for a digital paper screen: one delivers the fetched items, the other shows or
 * hides the refresh indicator.
 */
package com.garlevel.fs_plus.broadcast.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.DigitModel

interface IViewDigitalPaper : IViewAppBase {
    fun onDataGet(items: List<DigitModel>)

    fun showingRefresh(show: Boolean)
}
