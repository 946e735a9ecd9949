/*
 * Host callbacks for binding a card: submit card details, resend the code, submit the code.
 */
package com.garlevel.fs_plus.wallet.contract

import com.garlevel.fs_plus.wallet.data.entity.BankCardInfo

interface IBindCardHost {

    fun onSubmitCardInfo(cardNo:String?, cardInfo:BankCardInfo?, phone:String?)

    fun reSendValidCode()

    fun onSubmitValidCode(code:String)
}
