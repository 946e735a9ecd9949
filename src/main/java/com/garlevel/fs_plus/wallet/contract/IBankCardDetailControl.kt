package com.garlevel.fs_plus.wallet.contract

import androidx.fragment.app.Fragment

/**
 * 银行卡详情控制器
 */
interface IBankCardDetailControl {

    /**
     * 解绑银行卡
     */
    fun goUnbindCard(from: Fragment)

    /**
     * 检查支付额度
     */
    fun goCheckPayLimit(from: Fragment)
}
