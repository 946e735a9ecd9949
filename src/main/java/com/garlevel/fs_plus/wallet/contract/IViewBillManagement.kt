/*
 * View callbacks for a paged bill list: refreshed items, more loaded items, and signals for
 * refresh done, load done and no more data.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.wallet.data.entity.BillInfo

interface IViewBillManagement : IViewAppBase {

    fun onLoadDataComplete()

    fun onLoadMoreData(items: List<BillInfo>)

    fun onNoMoreData()

    fun onRefreshComplete()

    fun onRefreshData(items: List<BillInfo>)
}
