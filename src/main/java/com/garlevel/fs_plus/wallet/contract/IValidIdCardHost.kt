/*
 * Single callback a host receives once ID card validation succeeds.
 */
package com.garlevel.fs_plus.wallet.contract

interface IValidIdCardHost {

    fun onValidSuccess()
}
