/*
 * Contract for the topic detail page: it receives the topic info with optional tab titles,
 * followed by the card items for the list.
 */
package com.garlevel.fs_plus.index.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.TopicNewsModel

/**
 * 专题详情
 */
interface IViewVolcengineTopic: IViewAppBase {
    fun onTopicTabGet(info: TopicNewsModel, titleList: List<String>?)

    fun onTopicCardItems(list: List<IContentItem>)
}
