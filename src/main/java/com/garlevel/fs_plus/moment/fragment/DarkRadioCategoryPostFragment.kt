/*
 * Shows a paged list of broadcast posts for one category and lets the user like posts or open
 * their details, posters and tags. The presenter fetches pages by category id and answers through
 * the view callbacks below, which fill contentList; CommonAdapter renders that list and
 * LoadMoreWrapper adds paging. initBeforeSetContentView must build the adapter before initView
 * attaches it, and initData then starts the first refresh. The category id comes from the
 * arguments or from refreshCategory, and refresh and loadMore do nothing while it is null.
 */
package com.garlevel.fs_plus.moment.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.ViewBindingProperty
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.LayoutCommonListWithContainerBinding
import com.garlevel.fs_plus.moment.adapter.DarkRadioPostDelegate
import com.garlevel.fs_plus.moment.contract.ICategoryPostRefresh
import com.garlevel.fs_plus.moment.contract.IViewRadioCategoryPost
import com.garlevel.fs_plus.moment.data.PostType
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.presenter.RadioCategoryPostPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.moment.widget.DarkEmptyCallback
import com.garlevel.fs_plus.utils.ClickUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlin.jvm.JvmStatic

class DarkRadioCategoryPostFragment : AppBaseFragment<IViewRadioCategoryPost, RadioCategoryPostPresenter>(),
    IViewRadioCategoryPost, ICategoryPostRefresh {

    companion object {
        /**
         * Bundle key under which newInstance stores the category id.
         */
        private const val KEY_CATEGORY_ID = "DarkRadioCategoryPostFragment.categoryId"

        @JvmStatic
        @JvmOverloads
        fun newInstance(categoryId: Int? = null): Fragment {
            val fragment = DarkRadioCategoryPostFragment()
            if (categoryId != null) {
                fragment.arguments = Bundle().apply {
                    putInt(KEY_CATEGORY_ID, categoryId)
                }
            }
            return fragment
        }
    }

    private var categoryId: Int? = null
    private var loadService: LoadService<*>? = null
    private var contentAdapter: LoadMoreWrapper? = null

    /**
     * The delegate is picked by whether this instance is a DialogFragment. Both branches bind the
     * existing root view through requireView, so binding may only be read after the view has been
     * created.
     */
    @Suppress("UNCHECKED_CAST")
    private val binding: LayoutCommonListWithContainerBinding by (
        if ((this as Fragment) is DialogFragment) {
            DialogFragmentViewBindingProperty { fragment: DialogFragment ->
                LayoutCommonListWithContainerBinding.bind(fragment.requireView())
            }
        } else {
            FragmentViewBindingProperty { fragment: Fragment ->
                LayoutCommonListWithContainerBinding.bind(fragment.requireView())
            }
        } as ViewBindingProperty<DarkRadioCategoryPostFragment, LayoutCommonListWithContainerBinding>
    )

    /**
     * Backing list that CommonAdapter reads directly; every change to it here is followed by a
     * notify call on contentAdapter so the RecyclerView stays in step.
     */
    private val contentList = mutableListOf<IContentItem>()
    /**
     * Its source is passed to every tracking call, and its bundle form goes to the detail screens.
     */
    private val pageParams = PageTrackParams.getParams(25)

    override fun getContentViewId(): Int {
        return R.layout.layout_common_list_with_container
    }

    override fun createPresenter(): RadioCategoryPostPresenter {
        return RadioCategoryPostPresenter(TimelineModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Null only when no arguments were set. A Bundle without the key yields 0 instead, because
        // getInt returns a primitive.
        categoryId = arguments?.getInt(KEY_CATEGORY_ID)
        // Label passed to the poster screen when a poster is opened.
        val typeName = PostType.getName(requireContext(), "BROADCAST")

        val loveClickListener = OnCommonItemClickListener { _, position ->
            if (ClickUtils.isNoLogin(requireContext(), true)) return@OnCommonItemClickListener
            // getOrNull plus the safe cast ignore clicks whose position is out of range or whose
            // row is not a PostItem.
            val post = (contentList.getOrNull(position) as? PostItem)?.post ?: return@OnCommonItemClickListener
            TimelineEventTracker.trackPostLoveClick(post, pageParams.source, position = position)
            // The presenter reports the outcome through onLoveChanged with this same position.
            mPresenter.lovePost(App.getToken(), position, post)
        }

        val postClickListener = OnCommonItemClickListener { _, position ->
            val post = (contentList.getOrNull(position) as? PostItem)?.post ?: return@OnCommonItemClickListener
            TimelineEventTracker.trackPostListClick(post, pageParams.source, null, position)
            // Unlike detailClickListener, this call passes an extra true to openPostDetail.
            TimelinePostListHelper.openPostDetail(requireContext(), post, pageParams.toBundle(), true)
        }

        val posterClickListener = OnCommonItemClickListener { _, position ->
            val post = (contentList.getOrNull(position) as? PostItem)?.post ?: return@OnCommonItemClickListener
            // A post without a poster member id opens nothing and tracks nothing.
            val memberId = post.poster?.memberId ?: return@OnCommonItemClickListener
            TimelineEventTracker.trackPosterEnter(post.poster, post.type, pageParams.source)
            MomentPosterActivity.startActivity(
                requireContext(),
                memberId,
                typeName,
                "帖子列表"
            )
        }

        val detailClickListener = OnCommonItemClickListener { _, position ->
            val post = (contentList.getOrNull(position) as? PostItem)?.post ?: return@OnCommonItemClickListener
            TimelineEventTracker.trackPostListClick(post, pageParams.source, null, position)
            TimelinePostListHelper.openPostDetail(requireContext(), post, pageParams.toBundle())
        }

        val contentDelegate = CommonAdapter<IContentItem>(requireContext(), contentList).apply {
            setDelegate(
                DarkRadioPostDelegate(
                    posterClickListener,
                    detailClickListener,
                    { tag, position ->
                        TimelineEventTracker.trackTagEnter(
                            tag,
                            pageParams.source,
                            position = position
                        )
                        TimelinePostListHelper.openTagDetail(requireContext(), tag, pageParams)
                    },
                    loveClickListener,
                    postClickListener
                )
            )
        }
        // LoadMoreWrapper requests the next page through this listener, which calls loadMore with
        // the current category.
        contentAdapter = LoadMoreWrapper(contentDelegate).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener { loadMore() }
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        val padding16 = resources.getDimensionPixelSize(R.dimen.D16)
        val padding4 = resources.getDimensionPixelSize(R.dimen.D4)
        // Together with the rounded background and the vertical padding, the side margins inset
        // the list as a card.
        binding.rvList.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = padding16
            marginEnd = padding16
        }
        binding.rvList.setBackgroundResource(R.drawable.shape_round_gray_12)
        binding.rvList.setPadding(0, padding4, 0, padding4)
        binding.rvList.overScrollMode = View.OVER_SCROLL_NEVER
        // Lets rows scroll through the top and bottom padding instead of being clipped at it.
        binding.rvList.clipToPadding = false
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        AdapterUtil.setLoadMoreAdapter(binding.rvList, contentAdapter, LoadMoreDelegate())
        WidgetHelper.disableDefaultChangeAnimator(binding.rvList)
        // LoadSir wraps rvList, so showCallback and showSuccess later switch between the empty
        // hint and the list.
        loadService = LoadSir.Builder()
            .addCallback(DarkEmptyCallback(R.string.moment_noProgramPostHint))
            .build()
            .register(binding.rvList)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        refresh()
    }

    /**
     * May be called before the fragment is added. The id is then only stored, and the refresh in
     * initData picks it up.
     */
    override fun refreshCategory(categoryId: Int) {
        this.categoryId = categoryId
        if (isAdded) {
            refresh()
        }
    }

    override fun clearList() {
        // Stops all videos before their rows disappear.
        GSYVideoManager.releaseAllVideos()
        contentList.clear()
        contentAdapter?.notifyDataRefresh()
        // Ends paging so an emptied list does not trigger further load-more requests.
        contentAdapter?.loadMoreEnd()
        loadService?.showCallback(DarkEmptyCallback::class.java)
    }

    override fun onRefreshData(items: List<IContentItem>) {
        GSYVideoManager.releaseAllVideos()
        // Jumps to the top before the first page replaces the old rows.
        binding.rvList.scrollToPosition(0)
        contentList.clear()
        contentList.addAll(items)
        contentAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<IContentItem>) {
        contentList.addAll(items)
        // The new items are appended at the end, so the wrapper is told only how many were added.
        contentAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        contentAdapter?.loadMoreComplete()
    }

    /**
     * Chooses the overlay: the empty hint when the refreshed list has no rows, otherwise the list
     * itself.
     */
    override fun onRefreshComplete() {
        if (contentList.isEmpty()) {
            loadService?.showCallback(DarkEmptyCallback::class.java)
        } else {
            loadService?.showSuccess()
        }
    }

    override fun onNoMoreData() {
        contentAdapter?.loadMoreEnd()
    }

    override fun onPageLoad(page: Int) {
        // ignore
    }

    /**
     * Redraws the single row whose like state changed, using the position the click listener gave
     * the presenter.
     */
    override fun onLoveChanged(position: Int) {
        contentAdapter?.notifyItemChanged(position)
    }

    private fun refresh() {
        // Without a category id no request is made.
        val id = categoryId ?: return
        mPresenter.refresh(id)
    }

    private fun loadMore() {
        // Same guard as refresh, so a load-more trigger with no category does nothing.
        val id = categoryId ?: return
        mPresenter.loadMore(id)
    }

}
