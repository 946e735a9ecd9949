package com.garlevel.fs_plus.wallet.data.entity

/**
 * 加密body实体类
 *
 * @property paramEncrypt 加密数据
 */
data class EncryptParams(
    val paramEncrypt: String
)
