/*
 * Shows a two-column staggered list of posts for one sub-category whose id comes in the launch
 * intent. The adapter and its click handlers are built before the layout is set. initView then
 * wires up the list, the back and share buttons and pull-to-refresh, and initData asks the
 * presenter for the category. The presenter answers through the view-interface callbacks such as
 * onCategoryData, onRefreshData and onLoadMoreData. Refresh and load-more pass the stored category
 * and the current token to the presenter, and while no category is stored they only close their
 * loading states.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ActivityMomentAllPeopleTakeCategoryBinding
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.adapter.WaterfallTakePostDelegate
import com.garlevel.fs_plus.moment.contract.IViewAllPeopleTakeCategory
import com.garlevel.fs_plus.moment.data.PostType
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.presenter.AllPeopleTakeCategoryPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil

class AllPeopleTakeCategoryActivity : AppBaseActivity<IViewAllPeopleTakeCategory, AllPeopleTakeCategoryPresenter>(), IViewAllPeopleTakeCategory {

    private val binding by ActivityViewBindingProperty { ActivityMomentAllPeopleTakeCategoryBinding.bind(findRootView(it)) }

    /**
     * Handed by reference to CommonAdapter, so every change here must be followed by a notify call
     * on postAdapter or the list and the adapter fall out of step.
     */
    private val postList = arrayListOf<IContentItem>()

    /**
     * 0 stands for no id in the intent, and initData then skips the network request.
     */
    private var subCategoryId = 0
    /**
     * Assigned only in onCategoryData; while it is null, sharing stays disabled and refresh and
     * load-more do nothing but end their indicators.
     */
    private var subCategory: TimelineCategoryModel? = null
    private var refererParams: PageTrackParams? = null
    /**
     * Built once on first use and reused as the extra bundle for the detail and tag screens.
     */
    private val pageBundle by lazy(LazyThreadSafetyMode.NONE) { PageTrackParams.getParams(3).toBundle() }

    /**
     * Created in initBeforeSetContentView so it already exists when initView attaches it to the
     * RecyclerView.
     */
    private var postAdapter: LoadMoreWrapper? = null

    companion object {
        private const val KEY_SUB_CATEGORY_ID = "AllPeopleTakeCategoryActivity.subCategoryId"
        private const val KEY_OTHER_PARAMS = "AllPeopleTakeCategoryActivity.otherParams"

        @JvmStatic
        @JvmOverloads
        fun startActivity(context: Context, subCategoryId: Int, otherParams: Bundle? = null) {
            val intent = Intent(context, AllPeopleTakeCategoryActivity::class.java)
            intent.putExtra(KEY_SUB_CATEGORY_ID, subCategoryId)
            intent.putExtra(KEY_OTHER_PARAMS, otherParams)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): AllPeopleTakeCategoryPresenter = AllPeopleTakeCategoryPresenter(TimelineModelFactory.create())

    override fun getContentViewId(): Int = R.layout.activity_moment_all_people_take_category

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        refererParams = PageTrackParams.getParams(intent.getBundleExtra(KEY_OTHER_PARAMS))
        // The four listeners go to WaterfallTakePostDelegate by position: poster, post body, love
        // and tag, judging by what each one does. Each re-checks the index against postList and
        // requires a PostItem, so a stale position or a non-post row is ignored.
        postAdapter = LoadMoreWrapper(CommonAdapter(this, postList).apply {
            setDelegate(WaterfallTakePostDelegate(
                OnCommonItemClickListener { _, position ->
                    val post = (if (position in 0..postList.size - 1) postList[position] as? PostItem else null)?.post
                            ?: return@OnCommonItemClickListener
                    // A post without a poster member id has no page to open, so the tap is dropped
                    // before any tracking.
                    val memberId = post.poster?.memberId ?: return@OnCommonItemClickListener
                    TimelineEventTracker.trackPosterEnter(post.poster, post.type, 3, subCategory?.name)
                    MomentPosterActivity.startActivity(this@AllPeopleTakeCategoryActivity, memberId, getString(R.string.moment_12345Name), "\u53CB\u5708", "\u5E16\u5B50\u5217\u8868")
                },
                OnCommonItemClickListener { _, position ->
                    val post = (if (position in 0..postList.size - 1) postList[position] as? PostItem else null)?.post
                            ?: return@OnCommonItemClickListener
                    TimelineEventTracker.trackPostListClick(post, 3, subCategory?.name, position)
                    AllPeopleTakeDetailActivity.startActivity(this@AllPeopleTakeCategoryActivity, post.id, pageBundle)
                },
                OnCommonItemClickListener { _, position ->
                    if (ClickUtils.isNoLogin(this@AllPeopleTakeCategoryActivity, true)) return@OnCommonItemClickListener

                    val post = (if (position in 0..postList.size - 1) postList[position] as? PostItem else null)?.post
                            ?: return@OnCommonItemClickListener
                    TimelineEventTracker.trackPostLoveClick(post, 3, subCategory?.name, position)
                    val memberToken = App.getToken()
                    // The row position is passed along with the post, matching the position that
                    // onLoveChanged later redraws.
                    mPresenter.lovePost(memberToken, position, post)
                },
                OnCommonItemClickListener { _, position ->
                    val post = (if (position in 0..postList.size - 1) postList[position] as? PostItem else null)?.post
                            ?: return@OnCommonItemClickListener
                    // Only the first tag is used; posts with a null or empty tag list ignore the
                    // tap.
                    if (post.tags.isNullOrEmpty()) return@OnCommonItemClickListener
                    TimelineEventTracker.trackTagEnter(post.tags[0], 3, moduleName = subCategory?.name)
                    AllPeopleTakeTagActivity.startActivity(this@AllPeopleTakeCategoryActivity, post.tags[0].id, pageBundle)
                }
            ))
        }).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener {
                val category = subCategory
                // With no category there is nothing to page through, so the load-more state is
                // closed at once and the footer does not stay in loading.
                if (category == null) {
                    loadMoreComplete()
                    return@setOnLoadMoreListener
                }

                val memberToken = App.getToken()
                mPresenter.loadMore(memberToken, category)
            }
        }
    }

    override fun initView() {
        super.initView()

        // initData depends on this value; a missing extra reads as 0.
        subCategoryId = intent.getIntExtra(KEY_SUB_CATEGORY_ID, 0)

        with(binding){
            ibBack.setOnClickListener { finish() }
            // Share stays disabled until onCategoryData gets a non-null category.
            ibOther.isEnabled = false
            ibOther.setOnClickListener {
                TimelinePostHelper.shareCategory(this@AllPeopleTakeCategoryActivity, subCategory) {
                    TimelineEventTracker.trackCategoryShareClick(subCategory, it, 3)
                }
            }

            // Two vertical spans; GAP_HANDLING_NONE stops the layout manager from moving items
            // between columns to fill gaps.
            rvAllPeopleTake.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE }
            AdapterUtil.setLoadMoreAdapter(rvAllPeopleTake, postAdapter, LoadMoreDelegate())
            WidgetHelper.disableDefaultChangeAnimator(rvAllPeopleTake)
            WidgetHelper.fixViewHeight(rvAllPeopleTake)
            refreshLayout.setRefreshHeader(ArrowRefreshHeader(this@AllPeopleTakeCategoryActivity).apply { setStatusTextColor(ResourceUtil.getColor(this@AllPeopleTakeCategoryActivity, R.color.text_color9)) })
            // Pull-to-refresh goes through refresh(), which guards against a missing category.
            refreshLayout.setOnRefreshListener { refresh() }
        }
    }

    override fun initData() {
        super.initData()

        // An id of 0 is treated as missing: the page gets the default title and load-more is
        // ended, with no request made.
        if (subCategoryId == 0) {
            onCategoryData(null)
            return
        }

        val memberToken = App.getToken()
        mPresenter.loadSubCategory(memberToken, subCategoryId)
    }

    private fun refresh() {
        val category = subCategory
        // Without a category the pull spinner is finished at once instead of waiting for a
        // presenter answer that will never come.
        if (category == null) {
            onRefreshComplete()
            return
        }

        val memberToken = App.getToken()
        mPresenter.refresh(memberToken, category)
    }

    override fun onResume() {
        super.onResume()
        // Paired with trackViewCategoryEnd in onPause, so each visible stretch of the page is
        // tracked separately.
        TimelineEventTracker.trackViewCategoryStart()
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun onPause() {
        super.onPause()
        TimelineEventTracker.trackViewCategoryEnd()
    }

    override fun onCategoryData(item: TimelineCategoryModel?) {
        // Stored before refresh() runs, because refresh and later load-more read the category from
        // this field.
        subCategory = item
        val defaultTitle = PostType.getName(this, "12345")
        with(binding) {
            if (item == null) {
                ibOther.isEnabled = false
                tvTitle.text = defaultTitle
                onNoMoreData()
            } else {
                tvTitle.text = subCategory?.name ?: defaultTitle
                ibOther.isEnabled = true
                // A non-null category starts the first page load right away.
                refresh()
                TimelineEventTracker.trackCategoryPage(refererParams?.source, subCategory)
            }
        }
    }

    override fun onRefreshData(items: List<IContentItem>) {
        // A refresh replaces the whole list, while onLoadMoreData only appends. For example, 20
        // loaded posts followed by a page of 10 gives 30 items and notifyDataLoadMore(10).
        postList.clear()
        postList.addAll(items)
        postAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<IContentItem>) {
        postList.addAll(items)
        postAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        // Ends the current load-more round so the wrapper can fire its listener again.
        postAdapter?.loadMoreComplete()
    }

    override fun onRefreshComplete() {
        binding.refreshLayout.finishRefresh()
    }

    override fun onNoMoreData() {
        // Marks the end of the data, which stops further load-more requests.
        postAdapter?.loadMoreEnd()
    }

    override fun onLoveChanged(position: Int) {
        // Redraws only the one row whose love state changed, using the same position the click
        // listener reported.
        postAdapter?.notifyItemChanged(position)
    }

    override fun onPageLoad(page: Int) {
        // Reports the page number the presenter has just loaded, together with the current
        // category name.
        TimelineEventTracker.trackPostListPage(page, 3, "12345", subCategory?.name)
    }
}
