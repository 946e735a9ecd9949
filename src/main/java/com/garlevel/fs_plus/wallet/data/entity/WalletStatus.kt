/*
 * Wallet flags where noAccount and noCards treat null or any non-1 value as unset.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class WalletStatus(
    val isOpen: Int?,
    val isSetPsw: Int?,
    val isTie: Int?,
    val redPaperBalance: Int?
) {
    fun noAccount() = isOpen == null || isOpen != 1

    fun noCards() = isTie == null || isTie != 1
}
