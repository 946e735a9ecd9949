/*
 * Response carrying a status code, message and bucket access credentials; every field is nullable,
 * so callers must null-check each one.
 */
package com.garlevel.fs_plus.moment.data.entity

data class StsTokenResult(
    val ret: Int?,
    val msg: String?,
    val floder: String?,
    val expiration: String?,
    val endpoint: String?,
    val accessKeySecret: String?,
    val bucketName: String?,
    val accessKeyId: String?,
    val securityToken: String?
)
