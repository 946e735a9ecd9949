package com.garlevel.fs_plus.wallet.data.entity

/**
 * 提交身份证信息的实体类
 */
data class OcrCommitInfo(
    val image: String?,
    val configure: Configure?
)
