package com.garlevel.fs_plus.wallet.data.entity

/**
 * 配置信息实体类
 */
data class Configure(
    val side: String?
)
