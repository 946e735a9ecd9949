package com.garlevel.fs_plus.common.data.entity

/**
 * 用于区分多item类型
 */
interface IContentItem
