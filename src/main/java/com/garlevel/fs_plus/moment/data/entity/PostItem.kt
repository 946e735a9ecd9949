/*
 * Pairs a non-null PostModel with a mutable position as an ISearchItem.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.index.data.entity.ISearchItem
import com.garlevel.fs_plus.model.PostModel

data class PostItem(val post: PostModel, var position: Int) : ISearchItem
