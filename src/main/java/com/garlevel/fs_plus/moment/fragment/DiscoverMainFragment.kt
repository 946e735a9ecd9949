/*
 * Shows the discover feed: a multi-type list of posts and recommendation panels with load-more,
 * plus a top banner with an icon row of ads and a floating ad carousel. The presenter pushes
 * results back through the IViewDiscoverMain callbacks, and the fragment copies them into
 * contentList or iconList before notifying the matching adapter. Every list callback finds its
 * item by adapter position in contentList, so that list and the adapter must stay in step. The
 * order of setup is: adapters are built in initBeforeSetContentView, attached to views in
 * initView, then the first load starts in initData. The subscription receiver is registered in
 * initView and removed in onDestroyView.
 */
package com.garlevel.fs_plus.moment.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.viewpager.widget.ViewPager
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.github.penfeizhou.animation.loader.Loader
import com.google.android.material.appbar.AppBarLayout
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentLocPostActivity
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.activity.MomentShellActivity
import com.garlevel.fs_plus.activity.MomentTagPostActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.data.entity.AdItem
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.data.entity.ScreenScrollCounter
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.common.util.track.PageExposeItem
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.OnListVideoCompleteListener
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.FragmentInteractDiscoverMainBinding
import com.garlevel.fs_plus.dialog.ShareDialog
import com.garlevel.fs_plus.model.IconEntranceModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.activity.MomentFindCategoryTagActivity
import com.garlevel.fs_plus.moment.activity.NeighborFindCategoryTagActivity
import com.garlevel.fs_plus.moment.activity.ProgramInteractionActivity
import com.garlevel.fs_plus.moment.adapter.ActivityBannerDelegate
import com.garlevel.fs_plus.moment.adapter.AskPostPanelDelegate
import com.garlevel.fs_plus.moment.adapter.BroadcastPanelDelegate
import com.garlevel.fs_plus.moment.adapter.FireworkPostDelegate
import com.garlevel.fs_plus.moment.adapter.HorizontalImgAdDelegate
import com.garlevel.fs_plus.moment.adapter.HotTagPanelDelegate
import com.garlevel.fs_plus.moment.adapter.IconAdDelegate
import com.garlevel.fs_plus.moment.adapter.ImageAdGridPanelDelegate
import com.garlevel.fs_plus.moment.adapter.MomentCategoryPanelDelegate
import com.garlevel.fs_plus.moment.adapter.MomentPostDelegate
import com.garlevel.fs_plus.moment.adapter.RadioPostDelegate
import com.garlevel.fs_plus.moment.adapter.RecommendPlacePanelDelegate
import com.garlevel.fs_plus.moment.adapter.RecommendPosterPanelDelegate
import com.garlevel.fs_plus.moment.contract.IViewDiscoverMain
import com.garlevel.fs_plus.moment.data.PostType
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.AdBannerInfo
import com.garlevel.fs_plus.moment.data.entity.AskPostListItem
import com.garlevel.fs_plus.moment.data.entity.BroadcastItem
import com.garlevel.fs_plus.moment.data.entity.FrequencyInfo
import com.garlevel.fs_plus.moment.data.entity.HorizontalAdItem
import com.garlevel.fs_plus.moment.data.entity.ImageAdGridItem
import com.garlevel.fs_plus.moment.data.entity.MapContentItem
import com.garlevel.fs_plus.moment.data.entity.MomentCategoryListItem
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.data.entity.PosterListItem
import com.garlevel.fs_plus.moment.data.entity.RecommendPlaceListItem
import com.garlevel.fs_plus.moment.data.entity.TagListItem
import com.garlevel.fs_plus.moment.presenter.DiscoverMainPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostHelper
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.tracker.exposure.ExposureUtil
import com.garlevel.tracker.exposure.ExposureUtil.onVisibilityChange
import com.garlevel.utilcode.util.ResourceUtil
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * 发现主页
 */
class DiscoverMainFragment : AppBaseFragment<IViewDiscoverMain, DiscoverMainPresenter>(),
    IViewDiscoverMain {

    companion object {
        @JvmStatic
        fun newInstance(): DiscoverMainFragment {
            return DiscoverMainFragment()
        }
    }

    /**
     * Load-more wrapper around the multi-type feed adapter. It is created in
     * initBeforeSetContentView and stays null before that, which is why every use goes through a
     * safe call.
     */
    private var contentAdapter: LoadMoreWrapper? = null
    /**
     * Adapter for the horizontal ad icon row, backed by iconList.
     */
    private var iconAdapter: CommonAdapter<IContentItem>? = null
    /**
     * Stays null until the feed list first scrolls, then is sized from the list height. While it
     * is null, onRefreshData reports no first screen and app bar movement is not counted.
     */
    private var screenScrollCounter: ScreenScrollCounter? = null

    private val binding: FragmentInteractDiscoverMainBinding by viewBindingFragment()
    override fun getContentViewId(): Int {
        return R.layout.fragment_interact_discover_main
    }

    override fun createPresenter(): DiscoverMainPresenter {
        // The presenter gets the model built by TimelineModelFactory, and all feed data requests
        // go through it.
        return DiscoverMainPresenter(TimelineModelFactory.create())
    }

    /**
     * Backing list of the feed adapter, read by every click callback and passed to the presenter
     * in subscribeCategory and updateCategory. It is only cleared and refilled in place, never
     * reassigned, so the adapter and the presenter keep sharing the same instance.
     */
    val contentList = mutableListOf<IContentItem>()
    /**
     * Backing list of iconAdapter, replaced as a whole in onTopAdGet.
     */
    private val iconList = mutableListOf<IContentItem>()
    /**
     * Built on first use and cached. NONE skips locking, because it is only read from UI
     * callbacks. It is passed to category and tag detail screens.
     */
    private val pageParams by lazy(LazyThreadSafetyMode.NONE) { DiscoverPageParams() }
    /**
     * Bundle form of pageParams, made once on first use and then reused for post detail and the
     * category and question screens.
     */
    private val pageBundle by lazy(LazyThreadSafetyMode.NONE) { pageParams.toBundle() }

    /**
     * Exposure callback of the activity banner: a shown banner is tracked like the other discover ads.
     */
    private fun activityBannerMapper(): (AdBannerInfo) -> Unit = { TimelineEventTracker.trackDiscoverAdExposed(it.ad) }

    /** The presenter, for SubscribeCategoryTask in this package (mPresenter is protected). */
    internal val presenter: DiscoverMainPresenter get() = mPresenter

    /**
     * Shared by trackDiscoverPageStart and trackDiscoverPageEnd, so each end call pairs with the
     * start on the same object.
     */
    private val pageExposeItem = PageExposeItem()
    /**
     * Holds the last value from the visibility listener. onResume and onPause only log page start
     * and end while it is true, so pausing a hidden fragment logs nothing.
     */
    private var isViewVisible = false

    /**
     * Builds all list listeners and both adapters before the view exists. initView then attaches
     * contentAdapter and iconAdapter, so this must run first or the lists get null adapters.
     */
    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)

        //点赞
        val onLoveClickListener = OnCommonItemClickListener { _, position ->
            if (!ClickUtils.isNoLogin(requireContext(), true)) {
                // The position is the row index in contentList. getOrNull plus the safe cast means
                // a stale index or a non-post row simply does nothing.
                val postItem = (contentList.getOrNull(position)) as? PostItem
                val postModel = postItem?.post ?: return@OnCommonItemClickListener
                //事件追踪
                TimelineEventTracker.trackPostLoveClick(postModel, 21, position = position)
                //点赞
                mPresenter.lovePost(App.getToken(), position, postModel)
            }
        }

        //帖子点击
        val onPostClickListener = OnCommonItemClickListener { _, position ->
            //文章点击
            (contentList.getOrNull(position) as? PostItem)?.post?.let { postModel ->
                TimelineEventTracker.trackPostListClick(
                    postModel,
                    21,
                    null,
                    position = position
                )
                // Opens post detail with the shared page bundle. onPostPanelClickListener below
                // does the same but with goComment = true.
                TimelinePostListHelper.openPostDetail(
                    requireContext(),
                    postModel,
                    pageBundle
                )
            }
        }

        //帖子--广播站详情或每日导读详情点击
        val onPosterClickListener = OnCommonItemClickListener { _, position ->
            //广播站详情或每日导读详情
            (contentList.getOrNull(position) as? PostItem)?.post?.let { model ->
                val memberId = model.poster?.memberId ?: return@OnCommonItemClickListener
                TimelineEventTracker.trackPosterEnter(
                    model.poster,
                    model.type,
                    21
                )
                // The two trailing string labels are fixed here. The same pair is used by the
                // other MomentPosterActivity launches in this fragment.
                MomentPosterActivity.startActivity(
                    requireContext(),
                    memberId,
                    "推荐",
                    "帖子列表"
                )
            }
        }

        //帖子点击
        val onPostPanelClickListener = OnCommonItemClickListener { _, position ->
            (contentList.getOrNull(position) as? PostItem)?.post?.let { postModel ->
                TimelineEventTracker.trackPostListClick(
                    postModel,
                    21,
                    null,
                    position = position
                )
                // Same as the plain post click except goComment = true, which is used by the panel
                // and comment area of a post row.
                TimelinePostListHelper.openPostDetail(requireContext(), postModel, pageBundle, goComment = true)
            }
        }

        //分享
        val onShareClick = OnCommonItemClickListener { _, position ->
            //分享
            (contentList.getOrNull(position) as? PostItem)?.post?.let { postModel ->
                TimelineEventTracker.trackPostShareClick(
                    postModel,
                    ShareDialog.TYPE_WECHAT,
                    21,
                    position
                )
                // The share is tracked as the WeChat type before the share flow starts, whichever
                // target the user then picks.
                TimelinePostHelper.sharePost(requireActivity(), postModel)
            }
        }
        //点击分类
        val onCategoryClickListener = OnCommonItemClickListener { _, position ->
            (contentList.getOrNull(position) as? PostItem)?.post?.let { postModel ->
                postModel.categories.getOrNull(0)?.let {
                    // Only the first category of the post is used, so a post with an empty
                    // categories list ignores the click.
                    TimelinePostListHelper.openCategoryDetail(
                        requireContext(),
                        category = it,
                        otherParams = pageParams,
                        position = position
                    )
                }
            }
        }
        //分类订阅
        val onCategorySubscriptListener = OnCommonItemClickListener { _, position ->
            if (!ClickUtils.isNoLogin(requireContext(), true)) {
                (contentList.getOrNull(position) as? PostItem)?.post?.let { postModel ->
                    postModel.categories.getOrNull(0)?.let { timelineCategoryModel ->
                        //事件追踪-订阅，取消订阅
                        TimelineEventTracker.trackSubscribeCategoryClick(
                            timelineCategoryModel,
                            21
                        )
                        // The whole contentList is handed over rather than one row, and
                        // onSubscribeCategoryChanged later redraws every row, because several
                        // posts can show the same category.
                        mPresenter.subscribeCategory(
                            App.getToken(),
                            contentList,
                            timelineCategoryModel
                        )
                    }
                }
            }
        }
        //视频播放结束
        val onVideoCompleteListener = OnListVideoCompleteListener { position, info ->
            (contentList.getOrNull(position) as? PostItem)?.post?.let { postModel ->
                //事件追踪-视频播放完成
                TimelineEventTracker.trackVideoPlayEnd(postModel, 21, info, true)
            }
        }

        // Each delegate renders its own item type. Panel delegates report (position,
        // pointerPosition): the row index in contentList and the index inside that row's own list.
        // For example, row 5 with pointerPosition 2 resolves to contentList[5].datas[2].
        val adapter = MultiTypeItemAdapter(requireContext(), contentList)
            .addDelegate(
                BroadcastPanelDelegate { _, position, pointerPosition ->
                    //广播站直播地址
                    (contentList.getOrNull(position) as? BroadcastItem)?.datas
                        ?.getOrNull(pointerPosition)?.let { item ->
                            if (item is FrequencyInfo) {
                                // Only FrequencyInfo entries of a broadcast panel open the program
                                // screen, using their id. Other entry types are ignored.
                                startActivity(
                                    ProgramInteractionActivity.getStartIntent(
                                        requireContext(),
                                        item.id
                                    )
                                )
                            }
                        }
                }
            )
            .addDelegate(HorizontalImgAdDelegate { _, position, pointerPosition ->
                //广告地址
                (contentList.getOrNull(position) as? HorizontalAdItem)?.datas?.getOrNull(
                    pointerPosition
                )?.let { item ->
                    if (item is IconEntranceModel) {
                        // Only IconEntranceModel entries navigate, using their url as a route for
                        // RouteHelper.
                        RouteHelper.redirectToPage(requireContext(), item.url)
                    }
                }
            })
            .addDelegate(ImageAdGridPanelDelegate(onSubItemExposedListener = { _, position, pointerPosition ->
                (contentList.getOrNull(position) as? ImageAdGridItem)?.contents?.getOrNull(
                    pointerPosition
                )?.let { item ->
                    if (item is AdItem) {
                        // Each ad cell of the grid reports its own exposure when it is shown,
                        // separately from clicks.
                        TimelineEventTracker.trackDiscoverAdExposed(item.ad)
                    }
                }
            }, onSubItemClickListener = { _, position, pointerPosition ->
                (contentList.getOrNull(position) as? ImageAdGridItem)?.contents?.getOrNull(
                    pointerPosition
                )?.let { item ->
                    if (item is AdItem) {
                        // Navigation happens before the click is tracked. The same order is used
                        // for the banner and icon ad clicks.
                        RouteHelper.redirectToPage(requireContext(), item.ad.url)
                        TimelineEventTracker.trackDiscoverAdClick(item.ad)
                    }
                }
            }))
            .addDelegate(ActivityBannerDelegate(activityBannerMapper(), { activityBannerItem, _, position ->
                RouteHelper.redirectToPage(
                    requireContext(),
                    (activityBannerItem.list[position] as AdBannerInfo).ad.url
                )
                // Here position is the index inside activityBannerItem.list, not a row of
                // contentList. That is why the list is indexed directly instead of contentList.
                TimelineEventTracker.trackDiscoverAdClick((activityBannerItem.list[position] as AdBannerInfo).ad)
            }))
            .addDelegate(
                MomentPostDelegate(
                    onPosterClickListener,
                    onPostClickListener,
                    onCategoryClickListener,
                    onCategorySubscriptListener,
                    tagClick = { tagModel, position ->
                        //事件追踪-点击标签
                        TimelineEventTracker.trackTagEnter(
                            tagModel,
                            21,
                            position = position
                        )
                        MomentTagPostActivity.startActivity(
                            requireContext(),
                            tagModel,
                            AliQtTracker.getSourceDesc(21)
                        )
                    },
                    locationClick = { _, position ->
                        // 地点点击
                        (contentList.getOrNull(position) as? PostItem)?.post?.also { postModel ->
                            MomentLocPostActivity.startActivity(requireContext(), postModel)
                        }
                    }, onLoveClickListener, onPostPanelClickListener, onShareClick,
                    videoCompleteListener = onVideoCompleteListener
                )
            )
            .addDelegate(
                FireworkPostDelegate(
                    onPosterClickListener,
                    onPostClickListener,
                    onLoveClickListener,
                    onPostPanelClickListener,
                    onShareClick,
                    videoCompleteListener = onVideoCompleteListener
                )
            )
            .addDelegate(
                RadioPostDelegate(
                    onPosterClickListener,
                    onPostClickListener,
                    tagClick = { tagModel, position ->
                        //事件追踪-点击标签
                        TimelineEventTracker.trackTagEnter(
                            tagModel,
                            21,
                            position = position
                        )
                        TimelinePostListHelper.openTagDetail(
                            requireContext(),
                            tagModel,
                            pageParams
                        )
                    }, onCategoryClickListener,
                    onCategorySubscriptListener,
                    onLoveClickListener,
                    onPostPanelClickListener,
                    onShareClick,
                    videoCompleteListener = onVideoCompleteListener
                )
            ).addDelegate(HotTagPanelDelegate { _, position, pointPosition ->
                //点击标签
                (contentList.getOrNull(position) as? TagListItem)?.tagList?.getOrNull(pointPosition)
                    ?.let { tag ->
                        if (tag is PostTagModel) {
                            //事件追踪-点击标签
                            TimelineEventTracker.trackTagEnter(
                                tag,
                                21,
                                position = position
                            )
                            // A hot tag click sends two events, the usual tag entry and a
                            // recommend click for the hot topic panel, before opening the tag.
                            TimelineEventTracker.trackDiscoverRecommendClick("热议话题")
                            TimelinePostListHelper.openTagDetail(requireContext(), tag, pageParams)
                        }
                    }
            }).addDelegate(RecommendPosterPanelDelegate({ _, position, pointerPosition ->
                //栏目
                (contentList.getOrNull(position) as? PosterListItem)?.let { item ->
                    item.posterList?.getOrNull(pointerPosition)?.let { poster ->
                        if (poster is PosterModel) {
                            // The poster type is passed to tracking as the fixed string DISCOVER
                            // instead of a post's type, because these posters come from the
                            // recommendation panel.
                            TimelineEventTracker.trackPosterEnter(
                                poster,
                                "DISCOVER",
                                21
                            )
                            //事件追踪-推荐点击
                            TimelineEventTracker.trackDiscoverRecommendPosterListClick(item)
                            // The screen title is the localized name of the poster type from
                            // PostType.getName, followed by the same two fixed labels used
                            // elsewhere.
                            MomentPosterActivity.startActivity(
                                requireContext(), poster.memberId,
                                PostType.getName(requireContext(), poster.type),
                                "推荐",
                                "帖子列表"
                            )
                        }
                    }
                }
            }, { _, position, pointPosition ->
                //栏目订阅事件
                if (!ClickUtils.isNoLogin(requireContext(), true)) {
                    (contentList.getOrNull(position) as? PosterListItem)?.posterList
                        ?.getOrNull(pointPosition)
                        ?.let { poster ->
                            if (poster is PosterModel) {
                                // The row position goes along so that onSubscribePosterChanged can
                                // redraw only this panel row.
                                mPresenter.subscribePoster(
                                    App.getToken(),
                                    poster, position
                                )
                                //事件追踪-推荐点击
                                TimelineEventTracker.trackDiscoverRecommendPosterListClick((contentList.getOrNull(
                                    position
                                ) as? PosterListItem)!!)
                            }
                        }
                }
            }, { _, position ->
                //更多栏目
                (contentList.getOrNull(position) as? PosterListItem)?.let { item ->
                    RouteHelper.redirectToPage(requireContext(), item.intentUrl)
                    // More columns routes to the panel's own intentUrl, then tracks a click on the
                    // panel.
                    TimelineEventTracker.trackDiscoverRecommendPosterListClick(item)
                }
            }))
            .addDelegate(MomentCategoryPanelDelegate({ _, position, pointerPosition ->
                //栏目
                (contentList.getOrNull(position) as? MomentCategoryListItem)?.categories?.getOrNull(
                    pointerPosition
                )?.let { category ->
                    if (category is TimelineCategoryModel) {
                        // A category cell opens the category detail, passing the row position and
                        // the shared pageParams.
                        TimelinePostListHelper.openCategoryDetail(
                            requireContext(),
                            category,
                            pageParams,
                            position = position
                        )
                        //事件追踪-推荐点击
                        TimelineEventTracker.trackDiscoverRecommendCategoryClick(category.type)
                    }
                }
            }, { imageView, position, pointPosition ->
                if (!ClickUtils.isNoLogin(requireContext(), true)) {
                    //分类订阅事件
                    (contentList.getOrNull(position) as? MomentCategoryListItem)?.categories?.getOrNull(
                        pointPosition
                    )?.let { category ->
                        if (category is TimelineCategoryModel) {
                            // The subscribe request only runs when the one-shot focus animation
                            // ends. If the clicked view is not an ImageView,
                            // subscribeCategoryAnimation returns early, doOnEnd never runs and no
                            // request is sent, though the click is still tracked.
                            subscribeCategoryAnimation(imageView) {
                                mPresenter.subscribeCategory(
                                    App.getToken(),
                                    contentList,
                                    category
                                )
                            }
                            //事件追踪-推荐点击
                            TimelineEventTracker.trackDiscoverRecommendCategoryClick(category.type)
                        }
                    }

                }
            }, { _, position ->
                //全部分类
                (contentList.getOrNull(position) as? MomentCategoryListItem)?.let { item ->
                    when (item.type) {
                        "MOMENT" -> MomentFindCategoryTagActivity.startActivity(requireContext(), 0, pageBundle)
                        "NEIGHBOR" -> NeighborFindCategoryTagActivity.startActivity(requireContext(), 0, pageBundle)
                    }
                    // Only the MOMENT and NEIGHBOR types open a screen, but the click is tracked
                    // for any type.
                    TimelineEventTracker.trackDiscoverRecommendCategoryClick(item.type)
                }
            }))
            .addDelegate(RecommendPlacePanelDelegate { _, position, pointerPosition ->
                //精选去处
                (contentList.getOrNull(position) as? RecommendPlaceListItem)?.datas
                    ?.getOrNull(pointerPosition)?.let { obj ->
                        (obj as? MapContentItem)?.let { mapContentItem ->
                            RouteHelper.redirectToPage(requireContext(), mapContentItem.value)
                            //事件追踪-推荐点击
                            TimelineEventTracker.trackDiscoverRecommendClick("精选去处")
                        }
                    }
            })
            .addDelegate(AskPostPanelDelegate({ _, position, pointerPosition ->
                //帖子列表项
                (contentList.getOrNull(position) as? AskPostListItem)?.datas?.getOrNull(
                    pointerPosition
                )?.let { post ->
                    if (post is PostModel) {
                        // Questions in the panel open the normal post detail with the shared page
                        // bundle.
                        TimelinePostListHelper.openPostDetail(
                            requireContext(),
                            post,
                            pageBundle
                        )
                        //事件追踪-推荐点击
                        TimelineEventTracker.trackDiscoverRecommendClick("最新问答")
                    }
                }
            }, { _, position, pointerPosition ->
                //问答->广播站详情
                (contentList.getOrNull(position) as? AskPostListItem)?.datas?.getOrNull(
                    pointerPosition
                )?.let { post ->
                    if (post is PostModel) {
                        // Uses handlePoster instead of poster. Without a memberId, the click is
                        // not tracked and nothing opens.
                        post.handlePoster?.memberId?.let { memberId ->
                            TimelineEventTracker.trackPosterEnter(
                                post.handlePoster,
                                post.type,
                                21
                            )
                            MomentPosterActivity.startActivity(
                                requireContext(), memberId,
                                "推荐",
                                "帖子列表"
                            )
                            //事件追踪-推荐点击
                            TimelineEventTracker.trackDiscoverRecommendClick("最新问答")
                        }
                    }
                }
            }, { _, _ ->
                //更多问答
                MomentShellActivity.startActivity(requireContext(), 3, pageBundle)
                // More questions opens the shell activity with the fixed argument 3 and the page
                // bundle. All three callbacks of this panel track the same recommend label.
                TimelineEventTracker.trackDiscoverRecommendClick("最新问答")
            }))

        // When the wrapper asks for more rows, presenter.loadMore runs. The results come back
        // through onLoadMoreData, then onLoadDataComplete or onNoMoreData.
        contentAdapter = LoadMoreWrapper(adapter)
        contentAdapter?.setPreLoadNum(10)
        contentAdapter?.setOnLoadMoreListener {
            mPresenter.loadMore()
        }

        // The icon delegate reports exposure per icon, and clicks are handled by the item click
        // listener below. Both look the ad up in iconList by position.
        iconAdapter = CommonAdapter<IContentItem>(requireContext(), iconList)
        iconAdapter!!.setDelegate(IconAdDelegate { _, position ->
            //广告曝光
            (iconList.getOrNull(position) as? AdItem)?.let { item ->
                TimelineEventTracker.trackDiscoverAdExposed(item.ad)
            }
        })
        iconAdapter!!.setOnItemClickListener { _, position ->
            (iconList.getOrNull(position) as? AdItem)?.let { item ->
                RouteHelper.redirectToPage(requireContext(), item.ad.url)
                TimelineEventTracker.trackDiscoverAdClick(item.ad)
            }
        }
    }

    /**
     * Wires the views to the adapters built earlier. It also hooks page visibility tracking, pull
     * to refresh, the banner, the float ad close button, screen scroll counting and the category
     * broadcast.
     */
    override fun initView(view: View?) {
        super.initView(view)
        // Page start and end are sent each time the visibility changes, and the flag is also read
        // by onResume and onPause.
        requireView().onVisibilityChange { _, visible ->
            isViewVisible = visible
            if (visible) {
                TimelineEventTracker.trackDiscoverPageStart(pageExposeItem)
            } else {
                TimelineEventTracker.trackDiscoverPageEnd(pageExposeItem)
            }
        }

        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // Attaches the load-more wrapper, with a LoadMoreDelegate footer, as the adapter of
        // rvList.
        AdapterUtil.setLoadMoreAdapter(binding.rvList, contentAdapter, LoadMoreDelegate())
        // Turns off the default change animation on rvList, so single-row refreshes from like and
        // subscribe changes redraw in place.
        WidgetHelper.disableDefaultChangeAnimator(binding.rvList)
        //绑定滚动控件
        WidgetHelper.bindNestScrollViewHolder(binding.rvList)
        // Registers rvList with the nested-scroll and list-video helpers. These are bound only
        // after the layout manager and adapter are set.
        WidgetHelper.bindPlayVideoViewHolder(binding.rvList)

        binding.refreshLayout.setHeaderMaxDragRate(5.0f)
        val refreshHeader = ArrowRefreshHeader(requireContext())
        refreshHeader.setStatusTextColor(
            ResourceUtil.getColor(
                requireContext(),
                R.color.text_color9
            )
        )
        binding.refreshLayout.setRefreshHeader(refreshHeader)
        // Pull to refresh resets the scroll counter, so screen exposure counting starts again from
        // the top for the new data.
        binding.refreshLayout.setOnRefreshListener {
            screenScrollCounter?.reset()
            refreshData()
        }

        binding.rvIconList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // The icon row scrolls horizontally and uses the adapter prepared in
        // initBeforeSetContentView.
        binding.rvIconList.adapter = iconAdapter

        //顶部广告
        binding.vBannerContainer.xBanner.setPageTransformer(com.stx.xhb.androidx.transformers.Transformer.Default)
        // Banner data is only set later, in onTopAdGet. Here only the transformer and clip mode
        // are set.
        binding.vBannerContainer.xBanner.setIsClipChildrenMode(true)

        //关闭浮动广告
        binding.ibDelFloatAd.setOnClickListener {
            // Closing only hides the float ad container. The next onFloatAdGet with ads makes it
            // visible again.
            hideFloatAd()
        }

        // Counts scrolled screens from both list scrolling and app bar collapse.
        initScreenScroll(binding.rvList, binding.appBar)

        // Listens for SUBSCRIPT_CATE on the context. The matching unregister is in onDestroyView,
        // so each view creation registers once.
        requireContext().registerReceiver(
            categorySubscribeReceiver,
            IntentFilter("SUBSCRIPT_CATE")
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first load runs once the view is set up. The presenter then drives onStartRefresh
        // and onRefreshData.
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // Resuming restarts page time only if the page is currently visible.
        if (isViewVisible) {
            TimelineEventTracker.trackDiscoverPageStart(pageExposeItem)
        }
    }

    override fun onPause() {
        // The end event is sent before super.onPause, and only while visible, to match the start
        // sent in onResume.
        if (isViewVisible) {
            TimelineEventTracker.trackDiscoverPageEnd(pageExposeItem)
        }
        super.onPause()
    }

    override fun onDestroyView() {
        // Removes the receiver registered in initView before the view is torn down.
        requireContext().unregisterReceiver(categorySubscribeReceiver)
        super.onDestroyView()
    }

    /**
     * Replaces the feed in place, keeping the same list instance shared with the presenter. The
     * first screen is reported only when the counter exists, meaning the list has scrolled at
     * least once since this view was created.
     */
    override fun onRefreshData(items: List<IContentItem>) {
        contentList.clear()
        contentList.addAll(items)
        contentAdapter?.notifyDataRefresh()
        if (screenScrollCounter != null) {
            TimelineEventTracker.trackDiscoverScreenExposed(1)
        }
    }

    override fun onLoadMoreData(items: List<IContentItem>) {
        contentList.addAll(items)
        // Only the new range is announced. For example, 20 existing rows plus 10 new ones insert
        // positions 20 to 29.
        contentAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        // Ends the load-more footer's loading state, so the next load-more request can fire.
        contentAdapter?.loadMoreComplete()
    }

    override fun onStartRefresh() {
        // Shows the refresh header from code when the presenter starts a refresh, using the
        // library's autoRefresh arguments as given.
        binding.refreshLayout.autoRefresh(0, 500, 1f, true)
    }

    override fun onRefreshComplete() {
        // Posted to the layout's queue, so finishing runs after the work currently running on the
        // main thread.
        binding.refreshLayout.post {
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onNoMoreData() {
        // Puts the load-more footer into its end state, so no further loads are requested through
        // it.
        contentAdapter?.loadMoreEnd()
    }

    override fun onLoveChanged(position: Int) {
        contentAdapter?.notifyItemChanged(position)
    }

    override fun onPageLoad(page: Int) {
        //事件追踪-页面刷新
        TimelineEventTracker.trackPostListPage(page, 21, "DISCOVER")
    }

    override fun onSubscribeCategoryChanged() {
        // A full redraw, because a category subscription can change many rows at once.
        contentAdapter?.notifyDataSetChanged()
    }

    override fun onSubscribePosterChanged(position: Int) {
        contentAdapter?.notifyItemChanged(position)
    }

    /**
     * Fills the icon row and the top banner from one response. It also starts the looping arrow
     * animation on the banner's corner icon.
     */
    override fun onTopAdGet(adBanner: List<AdBannerInfo>, adIcons: List<IContentItem>) {
        iconList.clear()
        iconList.addAll(adIcons)
        iconAdapter?.notifyDataSetChanged()
        // Example: an empty adIcons list clears iconList and hides rvIconList.
        binding.rvIconList.visibility = if (iconList.isEmpty()) View.GONE else View.VISIBLE

        binding.vBannerContainer.flBannerParent.visibility = if (adBanner.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Auto play is on only for more than one banner. With exactly one, it stays still.
        binding.vBannerContainer.xBanner.setAutoPlayAble(adBanner.size > 1)
        binding.vBannerContainer.xBanner.setBannerData(
            R.layout.item_moment_horizontal_img_b,
            adBanner
        )
        binding.vBannerContainer.xBanner.setOnItemClickListener { banner, model, view, position ->
            if (position < 0 || position > adBanner.size - 1) return@setOnItemClickListener
            RouteHelper.redirectToPage(requireContext(), adBanner[position].ad.url)
            TimelineEventTracker.trackDiscoverAdClick(adBanner[position].ad)
        }
        binding.vBannerContainer.xBanner.loadImage { banner, model, view, position ->
            if (model is AdBannerInfo) {
                // Each bound page gets an exposure listener that reports the ad of that banner
                // once the library decides the view was exposed.
                ExposureUtil.setExposureListener(view, 0.2f, 0) {
                    //事件追踪-广告曝光
                    TimelineEventTracker.trackDiscoverAdExposed(model.ad)
                }

                // A page layout without ivImg is skipped, after its exposure listener has already
                // been set.
                var ivImage = view.findViewById<ImageView>(R.id.ivImg) ?: return@loadImage
                ivImage.contentDescription = model.ad.title
                ImageHelper.loadImg(
                    ivImage.context, ivImage, model.ad.imgPath,
                    R.drawable.trans_bg, R.drawable.trans_bg
                )
            }
        }

        //顶部广告下角图标
        binding.vBannerContainer.apply {
            ivIcon.visibility = View.VISIBLE
            // The arrow APNG is loaded from assets. Its end callback calls start again, so the
            // animation replays after every end.
            val assetLoader: Loader = AssetStreamLoader(ivIcon.context, "icon_arrow_up_a.png")
            val apngDrawable = APNGDrawable(assetLoader)
            apngDrawable.setLoopLimit(-1)
            apngDrawable.registerAnimationCallback(
                object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        super.onAnimationEnd(drawable)
                        apngDrawable.start()
                    }
                }
            )
            ivIcon.setImageDrawable(apngDrawable)
        }
    }

    override fun onFloatAdGet(ads: List<AdBannerInfo>?) {
        // A null or empty list hides the float ad and leaves the earlier carousel setup as it was.
        if (ads.isNullOrEmpty()) {
            //隐藏
            hideFloatAd()
            return
        }

        // Auto play is stopped before the listeners and data are replaced. setAutoPlayAble then
        // decides again from the new size.
        binding.floatBannerAd.stopAutoPlay()

        if (ads.isNullOrEmpty()) return

        // Each callback closes over this call's ads, and the bounds checks compare against that
        // same list.
        binding.floatBannerAd.loadImage { banner, model, view, position ->
            if (position < 0 || position > ads.size - 1) return@loadImage
            // 加载头部图
            var ivImage = view.findViewById<ImageView>(R.id.iv_banner) ?: return@loadImage
            ImageHelper.loadImg(
                ivImage.context,
                ivImage,
                ads[position].ad.imgPath,
                R.drawable.img_default,
                R.drawable.img_error
            )
        }
        binding.floatBannerAd.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                if (position < 0 || position > ads.size - 1) return
                // An ad is tracked as exposed each time its page is selected, so a looping
                // carousel reports the same ad again on every pass.
                TimelineEventTracker.trackDiscoverAdExposed(ads[position].ad)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.floatBannerAd.setOnItemClickListener { banner, model, view, position ->
            if (position < 0 || position > ads.size - 1) return@setOnItemClickListener
            TimelineEventTracker.trackDiscoverAdClick(ads[position].ad)
            RouteHelper.redirectToPage(requireContext(), ads[position].ad.url)
        }

        // With one ad, the carousel does not auto play.
        binding.floatBannerAd.setAutoPlayAble(ads.size > 1)
        binding.floatBannerAd.setBannerData(R.layout.item_xbanner_img, ads)
        // The container is only shown after the data is set, so an empty carousel is never
        // visible.
        binding.llFloatAd.visibility = View.VISIBLE
    }

    private fun hideFloatAd() {
        binding.llFloatAd.visibility = View.GONE
    }

    private fun refreshData() {
        mPresenter.refreshData()
    }

    /**
     * 获取内容项
     */
    private inline fun <reified T> getItem(list: List<IContentItem>, position: Int): T? {
        if (position < 0 || position > list.size - 1) return null
        return list[position] as? T
    }

    /**
     * 订阅分类动画
     */
    private fun subscribeCategoryAnimation(view: View, doOnEnd: (() -> Unit)? = null) {
        // Only an ImageView can host the animation. For other views, the method returns and
        // doOnEnd is not called.
        if (view !is ImageView) return
        val assetLoader: Loader = AssetStreamLoader(requireContext(), "icon_moment_focus_a.png")
        val apngDrawable = APNGDrawable(assetLoader).apply {
            // A loop limit of 1 plays the focus animation once, so doOnEnd fires a single time
            // when it ends.
            setLoopLimit(1)
            registerAnimationCallback(
                object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        super.onAnimationEnd(drawable)
                        doOnEnd?.invoke()
                    }
                }
            )
        }
        view.setImageDrawable(apngDrawable)
    }

    /**
     * 初始化屏幕滚动
     */
    private fun initScreenScroll(recyclerView: RecyclerView, appBarLayout: AppBarLayout) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The counter is updated before it is created, so the dy of the very first scroll
                // event is not counted.
                screenScrollCounter?.update(dy)
                if (screenScrollCounter == null) {
                    screenScrollCounter = ScreenScrollCounter(recyclerView.height)
                }
                // Each time the counter allows a new page, its submitNewPage result is sent as the
                // screen index.
                if (screenScrollCounter!!.canSubmitNewPage()) {
                    TimelineEventTracker.trackDiscoverScreenExposed(screenScrollCounter!!.submitNewPage())
                }
            }
        })
        // Kept across callbacks, so each event can work out the change since the previous offset.
        var totalDy = 0
        var oldOffset = 0
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            totalDy = oldOffset - verticalOffset
            oldOffset = verticalOffset
            if (totalDy == 0) return@OnOffsetChangedListener
            screenScrollCounter?.update(totalDy)
            // App bar movement before the first list scroll is ignored, because the counter is
            // only created in onScrolled.
            if (screenScrollCounter == null) return@OnOffsetChangedListener

            if (screenScrollCounter!!.canSubmitNewPage()) {
                TimelineEventTracker.trackDiscoverScreenExposed(screenScrollCounter!!.submitNewPage())
            }
        })
    }


    /**
     * Handles subscription changes made on other screens. It needs a logged-in user, a String
     * extra that parses strictly as true or false (case-sensitive) and a non-zero id. For example,
     * String=true and id=12 call updateCategory(contentList, 12, true). Any other input does
     * nothing.
     */
    private val categorySubscribeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null && intent != null && !ClickUtils.isNoLogin(
                    context, false
                )
            ) {
                intent.getStringExtra("String")?.toBooleanStrictOrNull()
                    ?.let { onlyRefresh ->
                        intent.getIntExtra("id", 0).takeIf {
                            it != 0
                        }?.let { categoryId ->
                            mPresenter.updateCategory(
                                contentList,
                                categoryId,
                                onlyRefresh
                            )
                        }
                    }
            }
        }
    }
}
