package com.garlevel.fs_plus.broadcast.util

import android.util.Base64
import com.garlevel.fs_plus.common.data.UserServiceFactory
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * What the TV/audio platform's requests and answers need: the device id header and the
 * decryption of the stream addresses it sends encrypted (AES/CBC/PKCS5Padding, Base64).
 */
object XingmuHelper {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private val KEY = "XINGMU_KEY_PLACE".toByteArray()
    private val IV = "0000000000000000".toByteArray()

    /**
     * The device id sent with each request; empty until the user accepted the privacy policy.
     */
    @JvmStatic
    fun getReqDeviceId(): String = UserServiceFactory.create().deceivedId ?: ""

    /**
     * The plain stream address of an encrypted one; an address that is already plain is kept;
     * null when it cannot be decrypted.
     */
    @JvmStatic
    fun decryptXingmuAes(text: String?): String? {
        if (text.isNullOrEmpty()) return null
        if (text.startsWith("http://") || text.startsWith("https://")) return text
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY, "AES"), IvParameterSpec(IV))
            String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), Charsets.UTF_8).trim()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
