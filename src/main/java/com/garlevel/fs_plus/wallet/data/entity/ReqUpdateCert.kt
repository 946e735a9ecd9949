/*
 * Carries an issue date and an expiry date as strings, both null by default.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class ReqUpdateCert(
    var issDate: String? = null,
    var expiryDate: String? = null
)
