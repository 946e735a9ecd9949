package com.garlevel.fs_plus.common.data.entity

/**
 * 用户用于作为图片浏览器显示的数据结构
 *
 * filePath 用户显示图片
 * downloadPath 用于显示下载的资源，一般是原图资源
 */
class ViewerFileItem(val filePath: String?, val downloadPath: String?)
