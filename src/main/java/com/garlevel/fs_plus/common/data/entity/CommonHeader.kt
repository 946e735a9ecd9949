/*
 * Shared request header fields; uuid and sign can be set after construction.
 */
package com.garlevel.fs_plus.common.data.entity

class CommonHeader(
    val cid: String?, val version: String?, var uuid: String?,
    val osVersion: String?, val phoneType: String?, var sign: String?,
    val appVersion: String?, val channels: String?,
)
