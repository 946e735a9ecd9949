/*
 * Wraps a single mutable, nullable TxSN string.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class YingXiangSN(
    var TxSN: String?
)
