/*
 * Holds a topic card response's nullable status code, message and news list.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.model.NewsModel

data class TopicCardResult(val ret:Int?,val msg:String?,val news:List<NewsModel>?){
}
