/*
 * View callbacks for card binding: checks that fail (empty card info, invalid card, invalid phone,
 * empty code), the code-sent and bind-success steps that pass back BindCardResult, card info and
 * phone, and failure messages.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.wallet.data.entity.BankCardInfo
import com.garlevel.fs_plus.wallet.data.entity.BindCardResult

interface IViewBindCard : IViewAppBase {

    fun onCardInfoEmpty()

    fun onInvalidCardResult()

    fun onInvalidPhone()

    fun onSendValidCodeSuccess(result: BindCardResult, cardInfo: BankCardInfo, phone: String)

    fun onEmptyValidCode()

    fun onBindCardSuccess(result: BindCardResult, cardInfo: BankCardInfo, phone: String)

    fun onBindCardFailure(msg:String)

    fun onValidCodeError(msg:String?)

    fun onBindSuccess()

    fun onBindFailure(msg: String)
}
