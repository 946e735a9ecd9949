package com.garlevel.fs_plus.index.contract

import com.garlevel.fs_plus.index.data.SearchType

/**
 * 首页-搜索
 */
interface IMainSearchHolder {
    /**
     * 切换搜索的tab
     * type 用来切换的tab类型
     */
    fun changeSearchTab(type: SearchType)
}
