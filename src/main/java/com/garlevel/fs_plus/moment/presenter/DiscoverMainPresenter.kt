/*
 * Builds the discover feed by merging a timeline page with advertisements, pinned items and
 * interleaved insert posts, then hands the result to an IViewDiscoverMain view. refreshData resets
 * every running counter and zips the ad request with the first page. loadMore fetches later pages
 * through the same getMainContentList and processListIndex path. The fields insertOffsetIndex,
 * nextInsertTypeIndex, topIndex and the two last-id fields carry state from one page to the next,
 * so pages must be built in request order. The category and poster methods flip subscribe flags on
 * items the view already holds and ask the view to redraw.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.AdItem
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.data.entity.PageResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.model.TimelineAdvertisementModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewDiscoverMain
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.ActivityBannerItem
import com.garlevel.fs_plus.moment.data.entity.AdBannerInfo
import com.garlevel.fs_plus.moment.data.entity.AskPostListItem
import com.garlevel.fs_plus.moment.data.entity.BroadcastItem
import com.garlevel.fs_plus.moment.data.entity.DiscoverInsertItem
import com.garlevel.fs_plus.moment.data.entity.HorizontalAdItem
import com.garlevel.fs_plus.moment.data.entity.ImageAdGridItem
import com.garlevel.fs_plus.moment.data.entity.MomentCategoryListItem
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.data.entity.PosterListItem
import com.garlevel.fs_plus.moment.data.entity.TagListItem
import com.garlevel.fs_plus.moment.data.entity.TimelineDiscoveryItem
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class DiscoverMainPresenter(model: ITimelineModel) : PostListBasePresenter<IViewDiscoverMain>(model) {
    /**
     * Id of the last program-interaction post that was inserted; it is sent with the next page
     * request and reset to null on refresh.
     */
    private var lastProgramInteractionId: Int? = null
    /**
     * Id of the last firework post that was inserted; it is handled the same way as
     * lastProgramInteractionId.
     */
    private var lastFireworkId: Int? = null
    /**
     * Position in the next page's post list where the first insert group goes, carried over from
     * what the previous page had left.
     */
    private var insertOffsetIndex = START_OFFSET
    /**
     * Insert type to try first on the next getInsertItem call; it rotates between program (0) and
     * firework (1).
     */
    private var nextInsertTypeIndex = 0
    /**
     * Running position counter shared by the ad rows and processListIndex, so positions keep
     * counting up across pages until refresh.
     */
    private var topIndex = 0

    internal val pageHolder = PageInfoHolder()

    fun refreshData() {
        // All paging and insert state is reset before the request is built, so the first page is
        // requested with null last ids.
        pageHolder.initFirstPage()
        lastProgramInteractionId = null
        lastFireworkId = null
        topIndex = 0
        insertOffsetIndex = START_OFFSET
        nextInsertTypeIndex = 0
        // Ad failures are turned into an empty model, so only a failure of the discover request
        // fails the refresh.
        Observable.zip<TimelineAdvertisementModel, PageResult<TimelineDiscoveryItem>, PageResult<TimelineDiscoveryItem>>(
                model.getDiscoverAdvertisement().onErrorReturn { TimelineAdvertisementModel() },
                model.getDiscoverData(lastFireworkId, lastProgramInteractionId, OTHER_PAGE_SIZE, START_OFFSET, PAGE_SIZE),
                BiFunction { adItem, mainItem ->
                    val allContent = arrayListOf<IContentItem>()
                    val data = mainItem.data


                    // 在最上面插入广播数据
                    if (!data.broadcastFrequencies.isNullOrEmpty()) {
                        // At most three frequencies are shown in the single broadcast row, which
                        // has the fixed position -1.
                        val frequencies = data.broadcastFrequencies?.take(3)
                        allContent.add(BroadcastItem(frequencies, -1))
                    }

                    // 在第一个广告上面插入节目数据
                    val taglist = data.interactTagList?.getOrNull(0)
                    if (taglist != null && !taglist.tagList.isNullOrEmpty()) {
                        allContent.add(taglist)
                    }

                    // Ad rows take topIndex values first, so the processListIndex call below goes
                    // on numbering after them.
                    allContent.addAll(getAdContentList(adItem))
                    val list = getMainContentList(data)
                    // Pinned sections go in after the insert posts have been interleaved, so their
                    // offsets count those inserts as well.
                    insertOtherInfo(list, DiscoverInsertItem(data.categoryList,
                            data.hotCommunityList,
                            data.interactMemberList,
                            data.bestPlacesInfo,
                            data.askPost))
                    processListIndex(list)
                    allContent.addAll(list)

                    // The assembled rows and ad lists are stored back onto the page data so that
                    // onNext can read them from the same result.
                    data.result = allContent
                    data.adBanner = adItem.dataTopBanner?.map { bean -> AdBannerInfo(bean) }
                    data.adIcons = adItem.dataTopLogoTen?.mapIndexed { index, bean -> AdItem(bean, index) }
                    data.adFloatBanner = adItem.rightFloating?.map { bean -> AdBannerInfo(bean) }
                    mainItem
                })
                .compose<PageResult<TimelineDiscoveryItem>>(RxTransformer.io2main<PageResult<TimelineDiscoveryItem>>())
                .doOnSubscribe { view.onPageLoad(START_OFFSET) }
                .doOnSubscribe { view.onStartRefresh() }
                .doFinally { view.onRefreshComplete() }
                .subscribe(object : DataDisposeObserver<PageResult<TimelineDiscoveryItem>>(this) {
                    override fun onNext(result: PageResult<TimelineDiscoveryItem>) {
                        // Page bookkeeping gets the ids of the plain timeline posts only, not the
                        // inserted posts.
                        pageHolder.updatePageInfo(result.data.timelinePost?.map { t -> t.id }?.toList(), result.pageData)
                        view.onTopAdGet(result.data.adBanner ?: emptyList(), result.data.adIcons ?: emptyList())
                        view.onFloatAdGet(result.data.adFloatBanner)
                        view.onRefreshData(result.data.result ?: emptyList())
                        if (PageHelper.isLastPage(result.pageData)) {
                            view.onNoMoreData()
                        }
                    }

                    // onRefreshComplete is called here as well as in doFinally.
                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        view.onRefreshComplete()
                    }
                })

    }

    fun loadMore() {
        // The last ids saved by the previous page's getInsertItem calls go with the request for
        // the following page.
        model.getDiscoverData(lastFireworkId, lastProgramInteractionId, OTHER_PAGE_SIZE, pageHolder.nextPage(), PAGE_SIZE)
                .map { result ->
                    val list = getMainContentList(result.data)
                    processListIndex(list)
                    result.data.result = list
                    result
                }
                .compose(RxTransformer.io2main<PageResult<TimelineDiscoveryItem>>())
                .doOnSubscribe { view.onPageLoad(pageHolder.currentPage()) }
                .subscribe(object : DataDisposeObserver<PageResult<TimelineDiscoveryItem>>(this) {
                    // onNoMoreData and onLoadDataComplete are mutually exclusive here, unlike the
                    // refresh path, which only signals the last page.
                    override fun onNext(result: PageResult<TimelineDiscoveryItem>) {
                        pageHolder.updatePageInfo(result.data.timelinePost?.map { t -> t.id }?.toList(), result.pageData)
                        view.onLoadMoreData(result.data.result ?: emptyList())
                        if (PageHelper.isLastPage(result.pageData)) {
                            view.onNoMoreData()
                        } else {
                            view.onLoadDataComplete()
                        }
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        view.onLoadDataComplete()
                    }
                })
    }

     /**
      * Sets the subscribe flag of every category with the given id in posts and category rows, and
      * notifies the view only if at least one flag actually changed.
      */
     fun updateCategory(contentList: List<IContentItem>, categoryId: Int, isSubscribeState: Boolean) {
        var activeState = false
        for (item in contentList) {
            var list: List<TimelineCategoryModel>? = null
            if (item is PostItem) {
                if (!item.post.categories.isNullOrEmpty()) {
                    list = item.post.categories
                }
            } else if (item is MomentCategoryListItem) {
                if (item.categories.isNotEmpty()) {
                    list = item.categories
                }
            }
            if (list.isNullOrEmpty()) continue
            for (category in list) {
                if (category.id == categoryId) {
                    if (category.isSubscribeState != isSubscribeState) {
                        category.isSubscribeState = isSubscribeState
                        activeState = true
                    }
                }
            }
        }
        if (activeState) {
            view.onSubscribeCategoryChanged()
        }
    }

    /**
     * Requests the opposite of the category's current state; the local flags change only after the
     * server replies, in doOnNext, before the view is told.
     */
    fun subscribeCategory(token: String, contentList: List<IContentItem>, category: TimelineCategoryModel) {
        val subscribeState = !category.isSubscribeState
        model.timelineCategorySubscribe(token, category, subscribeState)
                .doOnNext { _ ->
                    for (item in contentList) {
                        var list: List<TimelineCategoryModel>? = null
                        if (item is PostItem) {
                            if (!item.post.categories.isNullOrEmpty()) {
                                list = item.post.categories
                            }
                        } else if (item is MomentCategoryListItem) {
                            if (item.categories.isNotEmpty()) {
                                list = item.categories
                            }
                        }
                        if (list.isNullOrEmpty()) continue
                        for (updateCategory in list) {
                            if (updateCategory.id == category.id) {
                                updateCategory.isSubscribeState = subscribeState
                            }
                        }
                    }
                }
                .compose(RxTransformer.io2main<Any>())
                .subscribe(object : DataDisposeObserver<Any>(this) {
                    override fun onNext(t: Any) {
                        view.onSubscribeCategoryChanged()
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }
                })
    }

    /**
     * Updates the poster flag and redraws at once, then puts back the old value and redraws again
     * if the request fails.
     */
    fun subscribePoster(token: String, item: PosterModel, position: Int) {
        val subscribeState = !item.isSubscribeState
        item.isSubscribeState = subscribeState
        view.onSubscribePosterChanged(position)
        model.timelinePosterSubscribe(token, item.memberId, subscribeState)
                .compose(RxTransformer.io2main<Any>())
                .subscribe(object : DataDisposeObserver<Any>(this) {
                    override fun onNext(t: Any) {}

                    override fun onFailure(e: DataException) {
                        item.isSubscribeState = !subscribeState
                        view.onSubscribePosterChanged(position)
                        view.onLoadFailed(e)
                    }
                })
    }

    /**
     * Wraps the page's posts and inserts one insert group after every run of posts. For example,
     * with 15 posts, an offset of 1 and two-item groups, groups go at 1 and 6 (1+2+3), then 11, 16
     * and 21 as the list grows.
     */
    private fun getMainContentList(item: TimelineDiscoveryItem): MutableList<IContentItem> {
        val mainList = arrayListOf<IContentItem>()
        // The insert pools are rebuilt from each page, so posts that were not used are dropped
        // rather than kept for the next page.
        val insertList = generateInsertList(item)
        if (item.timelinePost != null) {
            mainList.addAll(item.timelinePost.map { bean -> PostItem(bean, -1) }.toList())
        }
        var index = insertOffsetIndex
        while (index <= mainList.size) {
            val insert = getInsertItem(insertList)
            if (insert == null) {
                // With both pools empty, the next page starts inserting at position 0.
                insertOffsetIndex = 0
                break
            }
            mainList.addAll(index, insert)
            index += insert.size + BASE_SPAN
        }
        // Carries the overshoot into the next page; if index ends at 23 in a list of 21, the next
        // page starts inserting at 2.
        if (index > mainList.size) {
            insertOffsetIndex = index - mainList.size
        }
        return mainList
    }

    /**
     * Takes up to INSERT_COUNT posts from one pool, starting with the type after the one used last
     * and skipping empty pools, and returns null only when both pools are empty.
     */
    private fun getInsertItem(list: MutableList<MutableList<IContentItem>>): MutableList<IContentItem>? {
        if (list.size < INDEX_TYPE_COUNT) return null
        var emptyCount = 0
        for (index in 0 until INDEX_TYPE_COUNT) {
            if (list[index].isEmpty()) emptyCount++
        }
        if (emptyCount >= INDEX_TYPE_COUNT) return null
        val insertList = arrayListOf<IContentItem>()
        for (i in 0 until INDEX_TYPE_COUNT) {
            val typeIndex = (nextInsertTypeIndex + i) % INDEX_TYPE_COUNT
            val count = Math.min(list[typeIndex].size, INSERT_COUNT)
            if (count <= 0) continue
            for (c in 0 until count) {
                // The pools are reversed, so taking from the end gives posts in their original
                // order; from [C,B,A], A and then B are taken.
                insertList.add(list[typeIndex].removeAt(list[typeIndex].size - 1))
            }
            // This can reach INDEX_TYPE_COUNT, and the modulo on the next call wraps it back to 0.
            nextInsertTypeIndex = typeIndex + 1
// keep id for request next page
            when (typeIndex) {
                INDEX_PROGRAM_INTERACTION -> {
                    lastProgramInteractionId = (insertList.last() as? PostItem)?.post?.id
                }
                INDEX_FIREWORK -> {
                    lastFireworkId = (insertList.last() as? PostItem)?.post?.id
                }
            }
            // Only one type is used per call, so groups alternate between program and firework
            // posts while both still hold items.
            break
        }
        return insertList
    }

    // 生成插入列表 从列表最后开始拿数据
    private fun generateInsertList(item: TimelineDiscoveryItem): MutableList<MutableList<IContentItem>> {
        val allList = mutableListOf<MutableList<IContentItem>>()
// program interaction post
        val programList = arrayListOf<IContentItem>()
        if (item.broadcastPost != null) {
            programList.addAll(item.broadcastPost.map { postBean -> PostItem(postBean, -1) }.toList())
        }
        programList.reverse()
        allList.add(programList)
// firework post
        val fireworkList = arrayListOf<IContentItem>()
        if (item.fireWorksPost != null) {
            fireworkList.addAll(item.fireWorksPost.map { postBean -> PostItem(postBean, -1) }.toList())
        }
        fireworkList.reverse()
        allList.add(fireworkList)
        return allList
    }

    private fun getAdContentList(adModel: TimelineAdvertisementModel): MutableList<IContentItem> {
        val list = arrayListOf<IContentItem>()
        if (!adModel.dataTopLogoEight.isNullOrEmpty()) {
            val items = adModel.dataTopLogoEight?.mapIndexed { index, adBean -> AdItem(adBean, index) }?.toList().orEmpty()
            list.add(ImageAdGridItem(items, topIndex))
            topIndex++
        }
        if (!adModel.dataMiddleHorizontal.isNullOrEmpty()) {
            list.add(HorizontalAdItem(adModel.dataMiddleHorizontal, topIndex))
            topIndex++
        }
        if (!adModel.dataTopSmallBanner.isNullOrEmpty()) {
            val banners = adModel.dataTopSmallBanner?.map { adBean -> AdBannerInfo(adBean) }?.toList().orEmpty()
            list.add(ActivityBannerItem(banners, topIndex))
            topIndex++
        }
        return list
    }

    /**
     * Each offset applies to the list as it grows, so earlier inserts move later ones. With every
     * section present: best place at 1, the first poster at 3, categories at 5, ask posts at 7,
     * the second and third posters at 10 and 13, and communities at 15.
     */
    private fun insertOtherInfo(mainList: MutableList<IContentItem>, insertItem: DiscoverInsertItem) {
        var index = 0
// 在第二个位置插入推荐地点数据
        val bestPlaceItem = insertItem.bestPlaceItem
        if (bestPlaceItem != null && !bestPlaceItem.datas.isNullOrEmpty()) {
            index += 1
            addIndexOrLast(mainList, index, bestPlaceItem)
        }
// 每插入一项, 后续插入位置往后顺延一位
        val list = insertItem.posterList
        if (!list.isNullOrEmpty()) {
            addIndexOrLast(mainList, index + 2, list[0])
            index++
        }
        val communities = insertItem.categories
        if (!communities.isNullOrEmpty()) {
            addIndexOrLast(mainList, index + 3, MomentCategoryListItem(communities, "MOMENT", -1))
            index++
        }
        val askPostList = insertItem.askPostList
        if (!askPostList.isNullOrEmpty()) {
            addIndexOrLast(mainList, index + 4, AskPostListItem(askPostList, -1))
            index++
        }
        if (list != null && list.size > 1) {
            addIndexOrLast(mainList, index + 6, list[1])
            index++
        }
        if (list != null && list.size > 2) {
            addIndexOrLast(mainList, index + 8, list[2])
            index++
        }
        val recommendCommunities = insertItem.communities
        if (!recommendCommunities.isNullOrEmpty()) {
            index += 9
            addIndexOrLast(mainList, index, MomentCategoryListItem(recommendCommunities, "NEIGHBOR", -1))
        }
    }

    /**
     * An index beyond the end appends instead of throwing, so short pages still show every
     * section, at the bottom.
     */
    private fun addIndexOrLast(list: MutableList<IContentItem>, index: Int, item: IContentItem) {
        if (list.size >= index) list.add(index, item) else list.add(item)
    }

    /**
     * Every row advances topIndex, but only these four types store it; other rows keep the
     * position they were given when built.
     */
    private fun processListIndex(mainList: MutableList<IContentItem>) {
        mainList.forEach {
            if (it is PostItem) {
                it.position = topIndex
            } else if (it is TagListItem) {
                it.position = topIndex
            } else if (it is MomentCategoryListItem) {
                it.position = topIndex
            } else if (it is PosterListItem) {
                it.position = topIndex
            }
            topIndex++
        }
    }


    companion object {
        /**
         * Passed as the page size of the discover request; OTHER_PAGE_SIZE is passed with it as a
         * separate argument.
         */
        private const val PAGE_SIZE = 15
        private const val OTHER_PAGE_SIZE = 6
        /**
         * The largest number of posts in one insert group.
         */
        private const val INSERT_COUNT = 2
        private const val INDEX_PROGRAM_INTERACTION = 0
        private const val INDEX_FIREWORK = 1
        private const val INDEX_TYPE_COUNT = 2
        /**
         * The first insert group goes after the first post of the first page.
         */
        private const val START_OFFSET = 1
        /**
         * The number of plain posts kept between the end of one insert group and the start of the
         * next.
         */
        private const val BASE_SPAN = 3
    }
}
