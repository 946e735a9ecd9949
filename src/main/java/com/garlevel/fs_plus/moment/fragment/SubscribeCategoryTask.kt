/*
 * Task run as a plain function that asks the fragment's presenter to subscribe the given category,
 * passing the app token and the fragment's content list.
 */
package com.garlevel.fs_plus.moment.fragment

import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.presenter.DiscoverMainPresenter

/**
 * 订阅category
 */
internal class SubscribeCategoryTask(
    private val fragment: DiscoverMainFragment,
    private val category: TimelineCategoryModel,
) : () -> Unit {

    /**
     * The presenter must be a DiscoverMainPresenter or the cast fails; the token is read fresh on
     * each call.
     */
    override fun invoke() {
        (fragment.presenter as DiscoverMainPresenter).subscribeCategory(
            App.getToken(),
            fragment.contentList,
            category
        )
    }
}
