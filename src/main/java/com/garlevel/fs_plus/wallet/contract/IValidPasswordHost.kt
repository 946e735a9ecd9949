/*
 * Receives the entered password along with a nullable request code from the caller.
 */
package com.garlevel.fs_plus.wallet.contract

interface IValidPasswordHost {
    fun onFinishInput(requestCode: String?, password: String)
}
