/*
 * Shows a tag's post list with radio-style rows on top of TimelineBaseTagActivity. getStartIntent
 * stores the tag id and the extra bundle. initPostList sets up the recycler with load-more and
 * video support. postListAdapter supplies a row delegate whose taps go to base-class handlers by
 * position. Rows here carry a category link, not a tag link.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.widget.OnListVideoCompleteListener
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.moment.adapter.RadioPostDelegate
import com.garlevel.fs_plus.moment.contract.IViewTimelineBaseTag
import com.garlevel.utilcode.util.ResourceUtil

/**
 * 资讯帖子的话题页
 */
class RadioTagActivity : TimelineBaseTagActivity(), IViewTimelineBaseTag {

    companion object {
        /**
         * 获取页面 Intent
         * @param context 上下文
         * @param tagId 话题 id
         * @param otherParams 其他透传参数
         * @return 页面 Intent
         */
        @JvmStatic
        @JvmOverloads
        fun getStartIntent(context: Context, tagId: Int, otherParams: Bundle? = null): Intent {
            val intent = Intent(context, RadioTagActivity::class.java)
            // The keys are literal strings prefixed with the base class name; if they change here,
            // code reading the old strings no longer finds the values.
            intent.putExtra("TimelineBaseTagActivity.tagId", tagId)
            intent.putExtra("TimelineBaseTagActivity.otherParams", otherParams)
            return intent
        }
    }

    override fun initPostList() {
        // Reads the binding property once into a local, which the setup calls below share.
        val binding = binding

        // The list background is set to white from resources, whatever the layout declares.
        binding.rvList.setBackgroundColor(ResourceUtil.getColor(this, R.color.white))

        val layoutManager = LinearLayoutManager(this)
        binding.rvList.layoutManager = layoutManager

        AdapterUtil.setLoadMoreAdapter(
                binding.rvList,
                postAdapter,
                LoadMoreDelegate()
        )
        WidgetHelper.disableDefaultChangeAnimator(binding.rvList)
        WidgetHelper.bindPlayVideoViewHolder(binding.rvList)
    }

    /**
     * This is a custom getter with no backing field, so each read builds a new delegate and a new
     * adapter over postList; a caller should read it once and keep the result.
     */
    override val postListAdapter: CommonAdapter<IContentItem> get() {
        // super@ calls reach the superclass handlers directly and bypass any override in this
        // class. openPostPage gets false for a post tap and true for a comment tap.
        val delegate = RadioPostDelegate(
                posterClick = OnCommonItemClickListener { _, position ->
                    super@RadioTagActivity.openPosterPage(position)
                },
                postClick = OnCommonItemClickListener { _, position ->
                    super@RadioTagActivity.openPostPage(position, false)
                },
                categoryClick = OnCommonItemClickListener { _, position ->
                    super@RadioTagActivity.openCategoryPage(position)
                },
                likeClick = OnCommonItemClickListener { _, position ->
                    super@RadioTagActivity.lovePost(position)
                },
                shareClick = OnCommonItemClickListener { _, position ->
                    super@RadioTagActivity.sharePost(position)
                },
                commentClick = OnCommonItemClickListener { _, position ->
                    super@RadioTagActivity.openPostPage(position, true)
                },
                videoCompleteListener = OnListVideoCompleteListener { position, videoCompleteInfo ->
                    super@RadioTagActivity.trackVideoComplete(position, videoCompleteInfo)
                }
        )
        val adapter = CommonAdapter(this, postList)
        adapter.setDelegate(delegate)
        return adapter
    }
}
