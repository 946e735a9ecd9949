/*
 * Lists the posts under one tag, opened through startActivity with the tag id and an optional
 * bundle. It overrides initPostList to lay the posts out in a two-column staggered grid with a
 * load-more footer. It also supplies an adapter whose waterfall delegate sends three kinds of item
 * clicks to actions inherited from TimelineBaseTagActivity. The post data itself comes from the
 * base class through postList.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.moment.adapter.WaterfallTakePostDelegate
import com.garlevel.fs_plus.moment.contract.IViewTimelineBaseTag
import com.garlevel.utilcode.util.ResourceUtil

/**
 * 话题列表页
 */
class AllPeopleTakeTagActivity : TimelineBaseTagActivity(), IViewTimelineBaseTag {
    companion object {
        @JvmOverloads
        @JvmStatic
        fun startActivity(context: Context, tagId: Int, otherParams: Bundle? = null) {
            val intent = Intent(context, AllPeopleTakeTagActivity::class.java).apply {
                putExtra("TimelineBaseTagActivity.tagId", tagId)
                putExtra("TimelineBaseTagActivity.otherParams", otherParams)
            }
            context.startActivity(intent)
        }
    }

    override fun initPostList() {
        // The D4 padding is applied only on the left and right, so the first and last items still
        // touch the top and bottom edges.
        val listPadding = resources.getDimensionPixelSize(R.dimen.D4)
        binding.rvList.apply {
            setPadding(listPadding, 0, listPadding, 0)
            setBackgroundColor(ResourceUtil.getColor(this@AllPeopleTakeTagActivity, R.color.bg_color_write_EF))

            val gridLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            // With GAP_HANDLING_NONE the grid does not move items between columns to close gaps
            // left when item heights change.
            gridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            layoutManager = gridLayoutManager
            // Wraps postAdapter with a LoadMoreDelegate footer, so scrolling to the end can
            // trigger loading the next page.
            AdapterUtil.setLoadMoreAdapter(this, postAdapter, LoadMoreDelegate())

            WidgetHelper.disableDefaultChangeAnimator(this)
            WidgetHelper.fixViewHeight(this)
        }
    }

    /**
     * The getter builds a new CommonAdapter over the shared postList each time it is read, so
     * callers should read it once and keep the result.
     */
    override val postListAdapter: CommonAdapter<IContentItem> get() {
        val commonAdapter = CommonAdapter(this, postList)
        // The three listeners map, in order, to opening the poster's page, opening the post with a
        // false flag, and loving the post, each at the clicked position.
        commonAdapter.setDelegate(
            WaterfallTakePostDelegate(
                OnCommonItemClickListener { _, position ->
                    openPosterPage(position)
                },
                OnCommonItemClickListener { _, position ->
                    openPostPage(position, false)
                },
                OnCommonItemClickListener { _, position ->
                    lovePost(position)
                }
            )
        )
        return commonAdapter
    }
}
