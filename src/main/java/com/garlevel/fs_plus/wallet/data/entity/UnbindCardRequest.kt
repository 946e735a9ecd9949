/*
 * Holds a binding transaction serial; operationFlag is "20" unless a caller passes another value.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class UnbindCardRequest(
    val bindingTxSN: String?,
    val operationFlag: String = "20"
)
