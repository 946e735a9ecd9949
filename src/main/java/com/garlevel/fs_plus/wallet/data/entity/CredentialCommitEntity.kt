package com.garlevel.fs_plus.wallet.data.entity

/**
 * 提交证件信息到开户系统
 */
class CredentialCommitEntity
