/*
 * Holds a topic detail response's nullable status code, message and topic model.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.model.TopicNewsModel

data class TopicDetailResult(val ret:Int?,val msg:String?,val topic:TopicNewsModel?) {
}
