/*
 * Shows a category's post list with radio-style rows, reusing the list, click handling and
 * tracking of TimelineBaseCategoryActivity. getStartIntent writes the category id and the extra
 * bundle into the intent. getPostAdapter gives the base class an adapter whose row delegate sends
 * each tap back to a base-class handler by position.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.widget.OnListVideoCompleteListener
import com.garlevel.fs_plus.moment.adapter.RadioPostDelegate
import com.garlevel.fs_plus.moment.contract.IViewTimelineBaseCategory

/**
 * 普通资讯分类页
 */
class RadioCategoryActivity : TimelineBaseCategoryActivity(), IViewTimelineBaseCategory {

    companion object {
        /**
         * 获取页面 Intent
         * @param context 上下文
         * @param categoryId 分类 id
         * @param otherParams 其他透传参数
         * @return 页面 Intent
         */
        @JvmStatic
        @JvmOverloads
        fun getStartIntent(context: Context, categoryId: Int, otherParams: Bundle? = null): Intent {
            val intent = Intent(context, RadioCategoryActivity::class.java)
            // The keys are literal strings prefixed with the base class name, so a reader must use
            // exactly these strings to find the values.
            intent.putExtra("TimelineBaseCategoryActivity.categoryId", categoryId)
            intent.putExtra("TimelineBaseCategoryActivity.otherParams", otherParams)
            return intent
        }
    }

    /**
     * Each super@ call goes to the superclass version, so overriding one of those handlers in this
     * class would not change what the rows do. Post taps and comment taps both open the post page
     * and differ only in the flag: false for the post body, true for comments.
     */
    override fun getPostAdapter(): CommonAdapter<IContentItem> {
        val delegate = RadioPostDelegate(
                posterClick = OnCommonItemClickListener { _, position ->
                    super@RadioCategoryActivity.openPosterPage(position)
                },
                postClick = OnCommonItemClickListener { _, position ->
                    super@RadioCategoryActivity.openPostPage(position, false)
                },
                tagClick = { postTagModel, position ->
                    super@RadioCategoryActivity.openTagPage(postTagModel, position)
                },
                likeClick = OnCommonItemClickListener { _, position ->
                    super@RadioCategoryActivity.lovePost(position)
                },
                shareClick = OnCommonItemClickListener { _, position ->
                    super@RadioCategoryActivity.sharePost(position)
                },
                commentClick = OnCommonItemClickListener { _, position ->
                    super@RadioCategoryActivity.openPostPage(position, true)
                },
                videoCompleteListener = OnListVideoCompleteListener { position, videoCompleteInfo ->
                    super@RadioCategoryActivity.trackVideoComplete(position, videoCompleteInfo)
                }
        )
        // The adapter wraps postList itself, so the rows show whatever the base class puts into
        // that list.
        val adapter = CommonAdapter(this, postList)
        adapter.setDelegate(delegate)
        return adapter
    }
}
