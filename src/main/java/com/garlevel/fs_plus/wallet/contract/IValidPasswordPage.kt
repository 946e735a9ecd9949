/*
 * Lets a host put a password page back into its starting state.
 */
package com.garlevel.fs_plus.wallet.contract

interface IValidPasswordPage {


    fun resetPage()
}
