/*
 * Turns request parameters into encrypted strings. encrypt first turns any object into JSON with
 * the shared paramsGson, while encryptString takes a raw string. Both then encode the text as
 * UTF-8 bytes, encrypt them with AES in CBC mode with PKCS5 padding under KEY and IV_KEY, and
 * Base64-encode the result.
 */
package com.garlevel.fs_plus.wallet.data

import com.garlevel.utilcode.util.EncryptUtil

object AesParamsEncryptor : IParamsEncryptor {

    private const val TAG = "AesParamsEncryptor"

    private const val DEBUG = false

    private val KEY_DEV =  "1234567812345678".toByteArray()

    private val IV_KEY_DEV = "0000000000000001".toByteArray()

    private val KEY_PRO =  "PLACEHOLDER_KEY_".toByteArray()

    private val IV_KEY_PRO = "0000000000001101".toByteArray()

    /**
     * Both methods read only KEY and IV_KEY, so these two lines choose which constant pair is
     * used; change them together.
     */
    private val KEY = KEY_PRO

    private val IV_KEY = IV_KEY_PRO

    override fun encrypt(jsonObj: Any): String {
        val enResult = try {
            paramsGson.toJson(jsonObj).toByteArray().let {
                EncryptUtil.base64Encode2String(
                    EncryptUtil.encryptAES(
                        it, KEY, "AES/CBC/PKCS5Padding", IV_KEY
                    )
                )
            }
        }catch (e:Exception) {
            // Any failure while turning the object into JSON or encrypting it is only logged, and
            // an empty string is returned, so callers never see an exception.
            e.printStackTrace()
            ""
        }
        return enResult
    }

    override fun encryptString(str: String):String {
        val enResult = try {
            str.toByteArray().let {
                EncryptUtil.base64Encode2String(
                    EncryptUtil.encryptAES(
                        it, KEY, "AES/CBC/PKCS5Padding", IV_KEY
                    )
                )
            }
        }catch (e:Exception) {
            e.printStackTrace()
            ""
        }
        return enResult
    }
}
