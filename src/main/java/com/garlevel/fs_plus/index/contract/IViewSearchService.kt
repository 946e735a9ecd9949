/*
 * Contract for the app-service search tab: a refresh indicator toggle and the list of matched
 * service entries.
 */
package com.garlevel.fs_plus.index.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.ServersItemModel

/**
 * 搜索-APP服务
 */
interface IViewSearchService : IViewAppBase {

    fun onShowRefreshing(isShow: Boolean)

    fun onResultGet(items: List<ServersItemModel>)
}
