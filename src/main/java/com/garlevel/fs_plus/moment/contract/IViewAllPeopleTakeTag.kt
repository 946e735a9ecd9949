/*
 * View callbacks for a tag's post-list screen, extending the post-list view with tag data and
 * subscription state.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel

/**
 * Description : 大家都在参加contract
 */
interface IViewAllPeopleTakeTag : IViewPostList<PostModel> {

    fun onTagData(tag: PostTagModel, category: TimelineCategoryModel)

    /**
     * Receives the subscription state after it changes.
     */
    fun onSubscribeChanged(newState: Boolean)

    /**
     * True while a subscription change is in progress.
     */
    fun showSubscribing(doing: Boolean)
}
