/*
 * View contract for coupons: loading them, then reporting the chosen coupon by its integer id.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewCoupon :IViewAppBase {


    /**
     * 加载优惠券
     *
     */
    fun loadCoupons()

    /**
     * 选择好了优惠券
     *
     */
    fun selectedCoupon(id: Int)
}
