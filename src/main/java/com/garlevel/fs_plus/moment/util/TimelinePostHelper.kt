/*
 * Turns posts, tags and categories into share requests for ShareDialog. Each public method checks
 * its input and maps the type string to a base link. It appends the item id and the
 * AliQtTracker.getShareParams parameters, then adds a "name-description" text for the type. A type
 * missing from a link table ends the call silently. Posts must also pass a review-state check,
 * with a toast saying why sharing is refused.
 */
package com.garlevel.fs_plus.moment.util

import android.app.Activity

import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.track.AliQtTracker
import com.garlevel.fs_plus.dialog.ShareDialog
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel

/**
 * 动态帖子工具类
 */
object TimelinePostHelper {

    /**
     * Several types share one page. Unknown types give null, which stops sharing.
     */
    private fun getPostUrl(type: String): String? {
        return when (type) {
            "MOMENT" -> "https://content.app.example/web/street/moment.html?id="
            "REPORT" -> "https://content.app.example/web/street/report.html?id="
            "FIREWORKS" -> "https://content.app.example/web/street/fireworks.html?id="
            "ASK" -> "https://content.app.example/web/street/ask.html?id="
            "12345" -> "https://content.app.example/web/street/12345.html?id="
            "BROADCAST" -> "https://content.app.example/web/street/moment.html?id="
            "NEIGHBOR" -> "https://content.app.example/web/street/moment.html?id="
            "DEPUTY" -> "https://content.app.example/web/street/deputy.html?id="
            else -> null
        }
    }

    /**
     * Covers the same eight types as getPostUrl, so any post that gets a link also gets a
     * description.
     */
    private fun getPostShareDesc(activity: Activity, type: String): String? {
        return when (type) {
            "MOMENT" -> activity.getString(R.string.moment_momentName) + "-" + activity.getString(R.string.moment_momentDesc)
            "REPORT" -> activity.getString(R.string.moment_reportName) + "-" + activity.getString(R.string.moment_reportDesc)
            "FIREWORKS" -> activity.getString(R.string.moment_fireworkName) + "-" + activity.getString(R.string.moment_fireworkDesc)
            "ASK" -> activity.getString(R.string.moment_askName) + "-" + activity.getString(R.string.moment_askDesc)
            "12345" -> activity.getString(R.string.moment_12345Name) + "-" + activity.getString(R.string.moment_12345Desc)
            "BROADCAST" -> activity.getString(R.string.moment_radioName) + "-" + activity.getString(R.string.moment_radioDesc)
            "NEIGHBOR" -> activity.getString(R.string.moment_neighborName) + "-" + activity.getString(R.string.moment_neighborDesc)
            "DEPUTY" -> activity.getString(R.string.moment_deputyName) + "-" + activity.getString(R.string.moment_deputyDesc)
            else -> null
        }
    }

    /**
     * REPORT and DEPUTY share one message and ASK has its own; any other type, null included, gets
     * the general post message.
     */
    private fun getPostNoPassHint(activity: Activity, type: String?): String {
        return when (type) {
            "REPORT",
            "DEPUTY" -> activity.getString(R.string.moment_noPassReportShare)
            "ASK" -> activity.getString(R.string.moment_noPassAskShare)
            else -> activity.getString(R.string.moment_noPassPostShare)
        }
    }

    /**
     * Only five types have topic links, and getCategoryUrl below covers only four; items of other
     * types cannot be shared.
     */
    private fun getTagUrl(type: String): String? {
        return when (type) {
            "MOMENT" -> "https://content.app.example/web/street/topic?id="
            "ASK" -> "https://content.app.example/web/street/askbar?id="
            "12345" -> "https://content.app.example/web/street/take-topic?id="
            "BROADCAST" -> "https://content.app.example/web/street/topic?id="
            "NEIGHBOR" -> "https://content.app.example/web/street/topic?id="
            else -> null
        }
    }

    private fun getCategoryUrl(type: String): String? {
        return when (type) {
            "MOMENT" -> "https://content.app.example/web/street/channel?id="
            "12345" -> "https://content.app.example/web/street/take-channel?id="
            "BROADCAST" -> "https://content.app.example/web/street/channel?id="
            "NEIGHBOR" -> "https://content.app.example/web/street/channel?id="
            else -> null
        }
    }

    /**
     * Prefers the first image's path. If that is null or empty, it falls back to the first video's
     * cover, and otherwise returns null.
     */
    private fun getPostImageUrl(post: PostModel) =
        when {
            !post.images?.firstOrNull()?.filePath.isNullOrEmpty() -> post.images?.firstOrNull()?.filePath
            !post.videos?.firstOrNull()?.coverPath.isNullOrEmpty() -> post.videos?.firstOrNull()?.coverPath
            else -> null
        }

    /**
     * 帖子分享
     */
    @JvmStatic
    fun sharePost(activity: Activity, post: PostModel?, chooseListener: ShareDialog.OnShareChooseListener? = null) {
        if (post == null) return

        // State -1 counts as rejected and any other state except 1 as awaiting review; only state
        // 1 reaches the share.
        if (post.state == -1) {
            ToastUtil.getInstance().show(activity, getPostNoPassHint(activity, post.type))
            return
        }

        if (post.state != 1) {
            ToastUtil.getInstance().show(activity, activity.getString(R.string.moment_waitReviewedShare))
            return
        }

        val baseShareUrl = getPostUrl(post.type) ?: return
        val shareDesc = getPostShareDesc(activity, post.type)
        // The link is base + id + "&" + tracker params, which relies on each base ending in "id=".
        // The tracker code is 6 here, 8 for tags and 7 for categories.
        val shareUrl = baseShareUrl + post.id + "&" + AliQtTracker.getShareParams(6, post.id)
        // A post without its own path gets one derived from the finished share link, so this must
        // follow shareUrl.
        val wxPath = if (post.wxPath.isNullOrEmpty()) post.getWxRedirectFullPath(shareUrl) else post.wxPath

        ShareDialog(activity)
            .setShareChooseListener(chooseListener)
            .setWxMiniProgramInfo(post.wxUserName, wxPath, true)
            .show(post.content, shareDesc, getPostImageUrl(post), shareUrl, null, false, false, false)
    }

    /**
     * 帖子分享给微信好友
     */
    @JvmStatic
    fun sharePostByWechat(activity: Activity, post: PostModel?) {
        // Repeats sharePost's checks and link building but sends directly, without the chooser
        // dialog.
        if (post == null) return

        if (post.state == -1) {
            ToastUtil.getInstance().show(activity, getPostNoPassHint(activity, post.type))
            return
        }

        if (post.state != 1) {
            ToastUtil.getInstance().show(activity, activity.getString(R.string.moment_waitReviewedShare))
            return
        }

        val baseShareUrl = getPostUrl(post.type) ?: return
        val shareDesc = getPostShareDesc(activity, post.type)
        val shareUrl = baseShareUrl + post.id + "&" + AliQtTracker.getShareParams(6, post.id)
        val wxPath = if (post.wxPath.isNullOrEmpty()) post.getWxRedirectFullPath(shareUrl) else post.wxPath

        // The mini-program route needs both wxUserName and wxPath non-empty; otherwise a plain
        // link share is sent.
        if (!post.wxUserName.isNullOrEmpty() && !wxPath.isNullOrEmpty())
            ShareDialog.shareByWechatMini(activity, post.wxUserName, wxPath, post.content, shareDesc, getPostImageUrl(post), shareUrl, true, null)
        else
            ShareDialog.shareByWechat(activity, post.content, shareDesc, getPostImageUrl(post), shareUrl, null)
    }

    /**
     * 话题分享
     */
    @JvmStatic
    fun shareTag(activity: Activity, tag: PostTagModel?, chooseListener: ShareDialog.OnShareChooseListener? = null) {
        // Items without a type are ignored because every lookup is keyed on it.
        if (tag == null || tag.type == null) return

        val baseShareUrl = getTagUrl(tag.type) ?: return
        val shareDesc = getPostShareDesc(activity, tag.type)
        val shareUrl = baseShareUrl + tag.id + "&" + AliQtTracker.getShareParams(8, tag.id)
        // The literal "ASK" is compared with tag.type. ASK tags use the poster's professor face
        // when present and fall back to the background; other types use the background.
        val shareIcon = when ("ASK") {
            tag.type -> tag.poster?.professor?.face ?: tag.background
            else -> tag.background
        }

        ShareDialog(activity)
            .setShareChooseListener(chooseListener)
            .show("#" + tag.name, shareDesc, shareIcon, shareUrl, null, false, false, false)
    }

    /**
     * 分类分享
     */
    @JvmStatic
    fun shareCategory(activity: Activity, category: TimelineCategoryModel?, chooseListener: ShareDialog.OnShareChooseListener? = null) {
        if (category == null || category.type == null) return

        val baseShareUrl = getCategoryUrl(category.type) ?: return
        val shareDesc = getPostShareDesc(activity, category.type)
        val shareUrl = baseShareUrl + category.id + "&" + AliQtTracker.getShareParams(7, category.id)

        // Unlike posts, categories have no review state to check and no mini-program info is set.
        ShareDialog(activity)
            .setShareChooseListener(chooseListener)
            .show(category.name, shareDesc, category.icon, shareUrl, null, false, false, false)
    }
}
