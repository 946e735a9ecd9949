/*
 * View callback that receives a single bill's BillInfo, which may be null.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.wallet.data.entity.BillInfo

interface IViewBillDetail : IViewAppBase {

    fun onBillInfoGet(billInfo: BillInfo?)
}
