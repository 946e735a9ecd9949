/*
 * Paged callbacks for AuthorModel lists, with separate calls for refreshed and further-loaded
 * pages plus signals for load completion and no more data.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.AuthorModel

interface IViewAppointJournalist : IViewAppBase {

    fun onRefreshData(items: List<AuthorModel>)

    fun onLoadMoreData(items: List<AuthorModel>)

    fun onLoadDataComplete()

    fun onNoMoreData()

}
