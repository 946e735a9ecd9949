/*
 * Contract for turning an object or a plain string into an encrypted string.
 */
package com.garlevel.fs_plus.wallet.data

interface IParamsEncryptor {

    fun encrypt(jsonObj: Any): String

    fun encryptString(str: String): String
}
