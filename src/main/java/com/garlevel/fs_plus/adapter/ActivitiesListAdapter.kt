/*
 * Binds ActivityCategory items into cards in an XRecyclerView. onCreateViewHolder inflates the row
 * layout into a ViewHolder that caches its child views. onBindViewHolder sizes the image and
 * spacer from the screen width, then parses the start and end times with the shared sdf to set the
 * button state and record a show event. It then fills in the title, date range and summary, loads
 * the image, and sends clicks to the base adapter's item listener.
 */
package com.garlevel.fs_plus.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.track.BothTracker
import com.garlevel.fs_plus.model.ActivityCategory
import com.garlevel.fs_plus.moment.util.ActivityItemHelper
import com.garlevel.fs_plus.view.MyImageView
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView
import java.text.SimpleDateFormat
import java.util.Locale

@Suppress("NAME_SHADOWING")
class ActivitiesListAdapter(context: Context?, recyclerView: XRecyclerView?) :
    BaseRecyclerViewAdapter<ActivityCategory?>(context, recyclerView) {
    /**
     * Both startTime and endTime are parsed with this pattern, so they must be in year-month-day,
     * 24-hour hour:minute form.
     */
    private val pattern = "yyyy-MM-dd HH:mm"
    /**
     * Created once in init with the default locale and reused for every bind.
     */
    private val sdf: SimpleDateFormat

    /**
     * Finds each child view once when the row is created, so rebinding a recycled row needs no
     * lookups; a field is null if the layout lacks that id.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView?
        var llTitleContent: LinearLayout?
        var vEmptyView: View?
        var ivBg: MyImageView?
        var tvSubtitle: TextView?
        var tvTime: TextView?
        var tvShowBtn: TextView?

        init {
            tvTitle = itemView.findViewById<View>(R.id.tvTitle) as TextView?
            llTitleContent = itemView
                .findViewById<View>(R.id.llTitleContent) as LinearLayout?
            vEmptyView = itemView.findViewById<View>(R.id.vEmptyView) as View?
            ivBg = itemView.findViewById<View>(R.id.ivBg) as MyImageView?
            tvSubtitle = itemView.findViewById<View>(R.id.tvSubtitle) as TextView?
            tvTime = itemView.findViewById<View>(R.id.tvTime) as TextView?
            tvShowBtn = itemView.findViewById<View>(R.id.tvShowBtn) as TextView?
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = getView(parent, R.layout.layout_timeline_activity_list_item)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item fails here before any view is touched.
        val activityCategory = getItem(position)!!
        val viewHolder = holder as ViewHolder
        val ivBg = viewHolder.ivBg
        var vEmptyView = viewHolder.vEmptyView
        var llTitleContent = viewHolder.llTitleContent
        var layoutParams = ivBg?.layoutParams
        val screenSize = CommonUtils.getScreenSize(mContext)
        // Heights are derived from the screen width minus 32dp of horizontal margins
        val imageWidth = screenSize[0] - CommonUtils.dip2px(mContext, 32F)
        // Truncated width-to-height division: on a 1080 px screen where 32dp is 64 px, imageWidth
        // is 1016 and the height is 1016 / 2.415493 ≈ 420.6, so 420 px.
        val ivBgHeight = (imageWidth / 2.415493F).toInt()
        if (layoutParams != null) {
            layoutParams.height = ivBgHeight
        }
        ivBg?.layoutParams = layoutParams
        layoutParams = vEmptyView?.layoutParams
        // The same 1016 px width gives 1016 / 2.5036497 ≈ 405.8, so 405 px, a little shorter than
        // the image.
        val emptyViewHeight = (imageWidth / 2.5036497F).toInt()
        if (layoutParams != null) {
            layoutParams.height = emptyViewHeight
        }
        vEmptyView?.layoutParams = layoutParams

        // A time that does not match the pattern makes parse throw; the catch only logs it, so
        // that row skips the button update and the show event but still gets its text and image.
        try {
            val startTime = sdf.parse(activityCategory!!.startTime)
            val endTime = sdf.parse(activityCategory.endTime)
            ActivityItemHelper.setShowBtnTextView(
                viewHolder.tvShowBtn as View,
                startTime!!.time,
                endTime!!.time
            )
            BothTracker.trackActivityShow(
                activityCategory!!.id.toString(),
                activityCategory!!.title,
                activityCategory!!.imgPath
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewHolder.tvTitle?.setText("${activityCategory!!.title}")
        // Takes the first ten characters of each time, the date part under the pattern; this is
        // outside the try, so a shorter value throws here.
        viewHolder.tvTime?.setText("活动时间: ${activityCategory!!.startTime.substring(0, 10)}~${activityCategory!!.endTime.substring(0, 10)}")
        viewHolder.tvSubtitle?.setText("${activityCategory!!.summary}")
        ivBg?.setTag(R.id.image_radius, 6)
        loadImg(ivBg, activityCategory!!.imgPath)
        // A null summary has already produced the text "null" above, but it is hidden here just
        // like an empty one.
        if (activityCategory.summary != null && activityCategory.summary != "") {
            viewHolder.tvSubtitle?.visibility = View.VISIBLE
        } else {
            viewHolder.tvSubtitle?.visibility = View.GONE
        }
        // Each bind replaces the row's listener, passing the position captured at bind time.
        holder.itemView.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            mOnItemClickListener.OnItem(view, position)
        }
    }

    init {
        sdf = SimpleDateFormat(pattern, Locale.getDefault())
    }
}
