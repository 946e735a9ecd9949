package com.garlevel.fs_plus.index.data.entity

/**
 * 查询广告数据service请求
 */
data class GetAdvertisementRequest(

    /**接口地址*/
    val interfacePath: String,

    /**请求 id*/
    val id: String
)
