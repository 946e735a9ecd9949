/*
 * Maps each search-more type to the string resource for its "more" link. The when is used as a
 * value, so it must cover every SearchMoreType, and any new type needs a branch.
 */
package com.garlevel.fs_plus.index.data

import androidx.annotation.StringRes
import com.garlevel.fs_plus.R

@get:StringRes
val SearchMoreType.moreDescResId: Int
    get() = when (this) {
        SearchMoreType.TYPE_ACTIVITY -> R.string.index_searchMoreActivity
        SearchMoreType.TYPE_FOSHAN_HAO -> R.string.index_viewMoreFoshanHao
        SearchMoreType.TYPE_TOPIC -> R.string.index_searchMoreTopic
        SearchMoreType.TYPE_NEWS -> R.string.index_searchMoreNews
        SearchMoreType.TYPE_POST -> R.string.index_searchMorePost
    }
