/*
 * Immutable holder of three nullable card strings, with data-class equality and copy.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class BankCardInfo(
    val bankID: String?, val bankName: String?, val cardMediaType: String?
)
