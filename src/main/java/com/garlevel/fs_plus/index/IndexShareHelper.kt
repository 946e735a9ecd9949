/*
 * Builds share actions for news items and runs the shares, all as stateless static helpers
 * callable from Java. getShareNewsCardType returns lambdas that each show a card-style dialog
 * fragment for the item. The card fragments can then snapshot their layout through
 * shareNewsCardToWechat, shareNewsCardToWechatMoment or saveNewsCard. shareNews sends a link share
 * to one of four platforms. Every card share renders a View into a bitmap and passes the cached
 * file path to ShareDialog.
 */
package com.garlevel.fs_plus.index

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.PermissionHelper
import com.garlevel.fs_plus.dialog.ShareDialog
import com.garlevel.fs_plus.fragment.CardShareFragment
import com.garlevel.fs_plus.index.data.entity.ShareCardAction
import com.garlevel.fs_plus.index.fragment.CardShareType1Fragment
import com.garlevel.fs_plus.index.fragment.CardShareType2Fragment
import com.garlevel.fs_plus.index.fragment.CardShareType3Fragment
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.fs_plus.utils.BitmapUtils
import kotlin.jvm.JvmStatic

object IndexShareHelper {

    /**
     * 获取分享新闻的样式卡的类型
     */
    @JvmStatic
    fun getShareNewsCardType(
        fragmentManager: FragmentManager,
        item: NewsModel?
    ): List<ShareCardAction> {
        // A null item yields no card actions, so callers can show an empty chooser.
        if (item == null) return emptyList()

        // Each lambda only captures item and fragmentManager; nothing is created or shown until
        // the action is invoked.
        val defaultCard = ShareCardAction(R.drawable.start_welcome) {
            CardShareFragment().apply {
                setInfo(
                    item.newsPubExt.faceimgpath, item.title, item.digest,
                    item.newsPubExt.url, item.author, item.editor, item.source
                )
            }.show(fragmentManager, "TAG_SHARE_NEWS_CARD_DEFAULT_TYPE")
        }
        val type1 = ShareCardAction(R.drawable.start_welcome) {
            CardShareType1Fragment.newInstance(item).show(fragmentManager, "TAG_SHARE_NEWS_CARD_TYPE1")
        }
        val type2 = ShareCardAction(R.drawable.start_welcome) {
            CardShareType2Fragment.newInstance(item).show(fragmentManager, "TAG_SHARE_NEWS_CARD_TYPE2")
        }
        val type3 = ShareCardAction(R.drawable.start_welcome) {
            CardShareType3Fragment.newInstance(item).show(fragmentManager, "TAG_SHARE_NEWS_CARD_TYPE3")
        }
        // The card styles need a cover image, so they are offered only when faceimgpath is
        // non-empty. For example, faceimgpath "" returns one entry, while a real path returns four
        // with the default card last.
        return if (item.newsPubExt.faceimgpath.isNullOrEmpty())
            listOf(defaultCard)
        else listOf(type1, type2, type3, defaultCard)
    }

    /**
     * 分享新闻到第三方
     * @param platformType 1-微信好友 2-朋友圈 3-QQ 4-新浪微博
     */
    @JvmStatic
    fun shareNews(context: Context, platformType: Int, item: NewsModel?, shareParams: String?) {
        if (item == null) return
        val url = item.newsPubExt?.url?.run {
            if (!isNullOrEmpty() && !shareParams.isNullOrEmpty()) {
                "$this${if (contains("?")) "&" else "?"}$shareParams"
            } else this
        }
        // Any platformType outside 1 to 4 matches no branch and shares nothing.
        when (platformType) {
            1 -> ShareDialog.shareByWechat(context, item.title,
                item.digest, item.newsPubExt.sharelogo, url, null)
            2 -> ShareDialog.shareByWechatMoment(context, item.title,
                item.digest, item.newsPubExt.sharelogo, url, null)
            3 -> ShareDialog.shareByQq(context, item.title,
                item.digest, item.newsPubExt.sharelogo, url, null)
            4 -> ShareDialog.shareBySina(context, item.title,
                item.digest, item.newsPubExt.sharelogo, url, null)
        }
    }

    /**
     * 分享新闻卡片到微信好友
     */
    @JvmStatic
    fun shareNewsCardToWechat(context: Context, view: View, item: NewsModel) {
        // Snapshots the view as currently laid out; the saved cache path is passed as the image,
        // and the article url is sent alongside it.
        val bitmap = BitmapUtils.createViewBitmap(view)
        val imgPath = BitmapUtils.saveBitmapToCache(context, bitmap)
        ShareDialog.shareByWechatImg(
            context, item.title, item.digest, imgPath, item.newsPubExt.url, null
        )
    }

    /**
     * 分享新闻卡片到微信朋友圈
     */
    @JvmStatic
    fun shareNewsCardToWechatMoment(context: Context, view: View, item: NewsModel) {
        val bitmap = BitmapUtils.createViewBitmap(view)
        val imgPath = BitmapUtils.saveBitmapToCache(context, bitmap)
        ShareDialog.shareByWechatMomentImg(
            context, item.title, item.digest, imgPath, item.newsPubExt.url, null
        )
    }

    /**
     * 保存新闻卡片
     */
    @JvmStatic
    fun saveNewsCard(activity: Activity, view: View) {
        // Capture and save run inside the callback given to the permission helper, so they happen
        // only when that helper invokes it. The millisecond timestamp makes the file name differ
        // per save.
        PermissionHelper.checkWritePermission(activity) {
            val bitmap = BitmapUtils.createViewBitmap(view)
            BitmapUtils.saveMyBitmap(activity, "shareLayout_" + System.currentTimeMillis(), bitmap)
        }
    }
}
