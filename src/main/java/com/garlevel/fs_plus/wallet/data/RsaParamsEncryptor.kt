/*
 * Encrypts request parameters with an embedded RSA public key. encrypt first turns any object into
 * JSON with paramsGson, while encryptString takes the text as given; both then Base64-decode the
 * key and have EncryptUtil encrypt the bytes with PKCS1 padding, returning Base64 text.
 */
package com.garlevel.fs_plus.wallet.data

import com.garlevel.utilcode.util.EncryptUtil

object RsaParamsEncryptor : IParamsEncryptor {
    private const val TAG = "RsaParamsEncryptor"
    private const val DEBUG = false
    private const val KEY_SIZE = 1024
    private const val PUBLIC_KEY_DEV =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC4oZSlP9KlXr8vMN/Yvu/7Rvnu" +
                "8mkLrgyrq+jnEKvspf0D6ncOYwoXD7Bq9MvGP9wYCPwR6FDHD0i4Q+ssDGuvx2cj" +
                "m7lmlVRPpYkoU3jhmBkLtBxOee0Ru6Gi7/0JVtyc0oglZygzA245Sp/9bkSTBr5M" +
                "55YkthOiS1VBeI8J5wIDAQAB"

    private const val PUBLIC_KEY_PRO =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDETNf/0Bwejm1EDbEMPqfwLXzY" +
                "de5sOI+PfMF1db07/bUQ0CNO9otAOOVmZHrzxY0jBrogxaz1ExdBkq0tVdfusf5S" +
                "SPFmB94fbOpm3tCK3VabV+Lzxu7hzcyVnPg5qJLo9tSyIcyRJ7R53wRv+tSFpv34" +
                "IGQB1/tntciHPHwKrwIDAQAB"


    /**
     * DEBUG is a constant false, so the production key is the one used.
     */
    private val PUBLIC_KEY = if (DEBUG) PUBLIC_KEY_DEV else PUBLIC_KEY_PRO


    override fun encrypt(jsonObj: Any): String {
        try {
            val gson = paramsGson
            // Despite its name, this holds the plain JSON that is encrypted next.
            val ciphertext = gson.toJson(jsonObj)
            val publicKey = EncryptUtil.base64Decode(PUBLIC_KEY)
            val encryptText = EncryptUtil.encryptRSA2Base64String(
                ciphertext.toByteArray(),
                publicKey,
                KEY_SIZE,
                "RSA/None/PKCS1Padding")
            return encryptText
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun encryptString(str: String): String {
        try {
            val publicKey = EncryptUtil.base64Decode(PUBLIC_KEY)
            val encryptText = EncryptUtil.encryptRSA2Base64String(
                str.toByteArray(),
                publicKey,
                KEY_SIZE,
                "RSA/None/PKCS1Padding")
            return encryptText
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
