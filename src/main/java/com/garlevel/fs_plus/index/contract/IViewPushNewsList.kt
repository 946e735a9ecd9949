package com.garlevel.fs_plus.index.contract

import com.garlevel.fs_plus.common.base.IViewList
import com.garlevel.fs_plus.common.data.entity.IContentItem

/**
 * 推送历史
 */
interface IViewPushNewsList :
    IViewList<IContentItem>
