package com.garlevel.fs_plus.index.contract

import com.garlevel.fs_plus.common.base.IViewList
import com.garlevel.fs_plus.common.data.entity.IContentItem

/**
 * 专题展开更多
 */
interface IViewVolcengineTopicMore:
    IViewList<IContentItem>{
}
