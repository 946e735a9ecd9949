package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.PostTagModel

/**
 * A tag row of the find-tag lists.
 */
data class FindTagItem(val data: PostTagModel) : IFindCategoryTagItem
