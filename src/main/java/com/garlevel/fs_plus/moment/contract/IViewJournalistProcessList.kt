/*
 * Delivers the whole process item list in one call with no paging, plus an appoint-success signal.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.moment.data.entity.IJournalistProcessItem

interface IViewJournalistProcessList : IViewAppBase  {

    fun onDataLoad(processItems: List<IJournalistProcessItem>)

    fun onAppointSuccess()

}
