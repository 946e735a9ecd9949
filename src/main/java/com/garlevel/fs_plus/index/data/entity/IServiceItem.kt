package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem

/**
 * 服务 Item 接口
 *
 */
interface IServiceItem : IContentItem
