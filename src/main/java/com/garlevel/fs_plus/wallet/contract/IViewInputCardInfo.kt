/*
 * View callbacks for card entry: a rejected OCR image, a recognized card number that may be null,
 * and looked-up card info.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.wallet.data.entity.BankCardInfo

interface IViewInputCardInfo : IViewAppBase {

    fun onInvalidOcrImg()

    fun onOcrSuccess(cardNo:String?)

    fun onGetCard(card: BankCardInfo)
}
