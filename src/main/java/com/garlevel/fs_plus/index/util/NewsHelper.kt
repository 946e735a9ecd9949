package com.garlevel.fs_plus.index.util

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.index.activity.OtherNewsWebViewActivity
import com.garlevel.fs_plus.index.data.DislikeType
import com.garlevel.fs_plus.index.dialog.DislikeAttachPopup
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.fs_plus.utils.NewsIntentUtils
import com.lxj.xpopup.XPopup
import java.util.Locale

/**
 * What the news lists share: opening an article, and the title and info row of a news item
 * (time, heat, comments, video length), sized by the system font scale (App.fontScale: up to 1,
 * up to 1.3, above).
 */
object NewsHelper {
    /** Heat from which the count is capped at "10万+" and the strong hot icon shows. */
    private const val HEAT_CAP = 100_000
    /** Heat from which the hot icon shows. */
    private const val HEAT_HOT = 10_000
    /** Comments from which the count shows. */
    private const val COMMENT_SHOW = 10

    /**
     * Opens the article's page for its type. Articles of outside sources (isNotFoshanPlus, or
     * without an own id) open in the outside news page. A list item is a plain article: the flag
     * of NewsIntentUtils marks a 佛山号 account's article (its detail page asks the subscription
     * endpoints), which addComment is not.
     */
    @JvmStatic
    @JvmOverloads
    fun goNewsDetailPage(
        context: Context,
        news: NewsModel?,
        addComment: Boolean = true,
        isNotFoshanPlus: Boolean = false
    ) {
        if (news == null) return
        if (isNotFoshanPlus && !news.isNotFoshanPlusNews) {
            OtherNewsWebViewActivity.startActivity(context, news, null)
        } else {
            NewsIntentUtils.startActivity(context, news, false)
        }
        IndexEventTracker.trackNewsDetailOpen(news)
    }

    /**
     * The first video's length as "m:ss" ("h:mm:ss" from an hour); "" without one.
     */
    @JvmStatic
    fun getVideoDuration(context: Context, news: NewsModel?): String {
        val ms = news?.listvideo?.firstOrNull()?.duration ?: return ""
        if (ms <= 0) return ""
        val seconds = (ms + 500) / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.ROOT, "%d:%02d", m, s)
    }

    /** The list time of the item; hidden without one. */
    @JvmStatic
    fun updateTimeInfo(news: NewsModel, tvTime: TextView) {
        val time = news.showTime
        tvTime.visibility = if (time.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvTime.text = time ?: ""
    }

    /**
     * The heat count while read counts are on (App.readCountSetting) and it is above 0, capped at
     * "10万+"; hidden otherwise.
     */
    @JvmStatic
    fun updateHeatCountInfo(news: NewsModel, tvHeat: TextView) {
        val heat = news.newsPubExt?.heatCount ?: 0
        if (App.readCountSetting != 1 || heat <= 0) {
            tvHeat.visibility = View.GONE
            return
        }
        tvHeat.visibility = View.VISIBLE
        tvHeat.text = if (heat >= HEAT_CAP) "10万+" else heat.toString()
    }

    /** The hot icon before the heat count: strong from 100000, plain from 10000, none below. */
    @JvmStatic
    fun updateHotIcon(news: NewsModel, tvHeat: TextView) {
        val heat = news.newsPubExt?.heatCount ?: 0
        val icon = when {
            heat >= HEAT_CAP -> R.drawable.icon_hot_h
            heat >= HEAT_HOT -> R.drawable.icon_hot
            else -> 0
        }
        tvHeat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (icon == 0) null else AppCompatResources.getDrawable(tvHeat.context, icon), null, null, null
        )
    }

    /** The comment count from 10 comments; hidden below. */
    @JvmStatic
    fun updateCommentInfo(news: NewsModel, tvComment: TextView) {
        val count = news.newsPubExt?.reviewcount ?: 0
        tvComment.visibility = if (count >= COMMENT_SHOW) View.VISIBLE else View.GONE
        tvComment.text = count.toString()
    }

    @JvmStatic
    fun updateLoveStatus(
        view: TextView,
        isLove: Boolean,
        loveColor: Int,
        normalColor: Int,
        loveDrawable: Int,
        normalDrawable: Int
    ) = TimelinePostListHelper.updateLoveStatus(view, isLove, loveColor, normalColor, loveDrawable, normalDrawable)

    /** Title of a small-picture item: 18, 19 or 21 sp. */
    @JvmStatic
    fun updateTitleTextSize(tvTitle: TextView) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, bySize(18f, 19f, 21f))
    }

    /** Title of a big-picture or video item: 17, 19 or 21 sp. */
    @JvmStatic
    fun updateBigTitleTextSize(tvTitle: TextView) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, bySize(17f, 19f, 21f))
    }

    /** Texts of the info row: 11, 12 or 13 sp. */
    @JvmStatic
    fun updateSubInfoTextSize(vararg views: TextView?) {
        val size = bySize(11f, 12f, 13f)
        views.forEach { it?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size) }
    }

    @JvmStatic
    @JvmName("updateSubInfoTextSizeOf")
    fun updateSubInfoTextSize(views: Array<TextView>) = updateSubInfoTextSize(*views)

    /**
     * Places the info row of an item with a picture beside its title: a short title leaves room,
     * so the row moves down to the picture's bottom; from three lines it follows the title
     * closely. Big-picture items (show style 8) keep their layout.
     */
    @JvmStatic
    fun updateSubInfoMargin(news: NewsModel, tvTitle: TextView, subInfo: View) {
        if (news.newsPubExt?.showstyle == 8) return
        tvTitle.post {
            val params = subInfo.layoutParams as? ViewGroup.MarginLayoutParams ?: return@post
            val topDp = when (tvTitle.lineCount) {
                0, 1 -> bySize(36f, 32f, 28f)
                2 -> bySize(10f, 5f, 4f)
                else -> 2f
            }
            val top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topDp, tvTitle.resources.displayMetrics).toInt()
            if (params.topMargin != top) {
                params.topMargin = top
                subInfo.layoutParams = params
            }
        }
    }

    /**
     * The "not interested" menu at anchor; listener hears the reason chosen.
     */
    @JvmStatic
    fun showDislikePopup(context: Context, anchor: View, listener: (DislikeType) -> Unit) {
        val popup = DislikeAttachPopup(context).setDislikeClickListener { listener(it) }
        XPopup.Builder(context)
            .atView(anchor)
            .hasShadowBg(false)
            .asCustom(popup)
            .show()
    }

    private fun bySize(normal: Float, large: Float, larger: Float): Float = when {
        App.fontScale <= 1.0f -> normal
        App.fontScale <= 1.3f -> large
        else -> larger
    }
}
