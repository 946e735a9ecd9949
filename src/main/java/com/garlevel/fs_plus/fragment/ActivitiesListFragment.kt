/*
 * Shows a paged, pull-to-refresh list of activities fetched from one endpoint and, optionally, a
 * header row of top category tiles. onViewCreated wires the XRecyclerView, its adapter and this
 * fragment as loading listener. onRefresh and onLoadMore move the shared page counter and call
 * getList, whose success handler either feeds the adapter or, for the relatedId 8 with
 * DATA_TOP_LOGO_TEN request, builds the header. setHeaderList must be called before the view is
 * created, because showTopActivities is read only in onViewCreated.
 */
package com.garlevel.fs_plus.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.HttpRequest
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentActivityListActivity
import com.garlevel.fs_plus.adapter.ActivitiesListAdapter
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.RouteHelper
import com.garlevel.fs_plus.common.util.ViewBindingProperty
import com.garlevel.fs_plus.common.util.track.BothTracker
import com.garlevel.fs_plus.databinding.FragmentActivitysBinding
import com.garlevel.fs_plus.model.ActivityCategory
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener
import com.garlevel.fs_plus.response.ActivityListResponse
import com.garlevel.fs_plus.utils.HCUtils
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView

class ActivitiesListFragment : BaseFragment(), XRecyclerView.LoadingListener {

    /**
     * Chooses the delegate by whether this instance is a DialogFragment. Either way the binding is
     * created from requireView(), which throws while the fragment has no view, so binding is
     * usable only once the view exists.
     */
    private val bindingDelegate: ViewBindingProperty<ActivitiesListFragment, FragmentActivitysBinding> =
        if ((this as Fragment) is DialogFragment) {
            DialogFragmentViewBindingProperty { FragmentActivitysBinding.bind(requireView()) }
        } else {
            FragmentViewBindingProperty { FragmentActivitysBinding.bind(requireView()) }
        }

    val binding: FragmentActivitysBinding by bindingDelegate

    private var showTopActivities = false

    fun setHeaderList() {
        showTopActivities = true
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_activitys
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    var mActivitiesListAdapter: ActivitiesListAdapter? = null

    /**
     * Zero-based page counter shared by every request. getList sends page + 1, so page 0 is sent
     * as 1.
     */
    var page = 0
    val pageSize = 20
    /**
     * relatedId and position are what onRefresh and onLoadMore pass. Because position is private
     * and stays "DEFAULT", those requests never match the header branch in onSuccess.
     */
    var relatedId = 8
    private var position = "DEFAULT"

    companion object {
        @JvmStatic
        fun newInstance(): ActivitiesListFragment = ActivitiesListFragment()

        /**
         * Position value that, together with relatedId 8, routes a successful response to header
         * building instead of the paged list.
         */
        private const val DATA_TOP_LOGO_TEN = "DATA_TOP_LOGO_TEN"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            activityRecyclerView.setHasFixedSize(true)
            activityRecyclerView.itemAnimator = DefaultItemAnimator()
            activityRecyclerView.setRefreshProgressStyle(-1, 1)
            activityRecyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck)
            activityRecyclerView.setStatusTextColor(mContext.resources.getColor(R.color.text_color9))
            val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            activityRecyclerView.layoutManager = linearLayoutManager
            mActivitiesListAdapter = ActivitiesListAdapter(activity, activityRecyclerView)
            activityRecyclerView.adapter = mActivitiesListAdapter
            activityRecyclerView.setLoadingListener(this@ActivitiesListFragment)

            activityRecyclerView.refresh()

            // The header request is issued only when setHeaderList ran earlier. It also sends page
            // + 1 from the shared counter.
            if (showTopActivities) {
                getList(8, DATA_TOP_LOGO_TEN)
                binding.rlTitle.visibility = View.VISIBLE
                binding.tvTitle.text = "活动中心"
            }

            mActivitiesListAdapter?.setOnItemClickListener(object : OnItemClickListener {
                override fun OnItem(view: View, position: Int) {
                    try {
                        // An index outside the list throws, and the empty catch drops the click. A
                        // null list yields a null item, so tracking receives the text "null" as id
                        // and the redirect gets a null url.
                        val item = mActivitiesListAdapter!!.list?.get(position)
                        BothTracker.trackActivityClick(
                            item?.id.toString(),
                            item?.title,
                            item?.imgPath
                        )
                        RouteHelper.redirectToPage(mContext, item?.url)
                    } catch (e: Exception) {
                    }
                }

                override fun OnLongItem(view: View, position: Int) {

                }
            })
        }
    }

    /**
     * Restarts paging from the first page using the fragment's relatedId and position.
     */
    override fun onRefresh() {
        page = 0
        getList(relatedId, position)
    }

    /**
     * The counter advances before the request is sent. If the request fails, onFail replaces page
     * with the value HCUtils.refreshFail returns.
     */
    override fun onLoadMore() {
        page++
        getList(relatedId, position)
    }

    /**
     * Holds the most recent header response. Tile click handlers look their category up in this
     * field at click time, not in the list the tiles were built from.
     */
    var topActivitiesList: MutableList<ActivityCategory>? = null

    /**
     * The parameters relatedId and position shadow the fields of the same name, so the branch in
     * onSuccess follows the arguments. page and pageSize are read from the fields when the request
     * is built. Exceptions inside either listener method are caught and ignored.
     */
    fun getList(relatedId: Int, position: String) {
        HttpRequest<ActivityListResponse>()
            .with(mContext)
            .addParam("interfacePath", "foshanplus://timeline/category")
            .addParam("relatedId", relatedId)
            .addParam("position", position)
            .addParam("page", page + 1)
            .addParam("pageSize", pageSize)
            .setActivityApiCode("advertisement")
            .setListener(object : HttpRequest.OnNetworkListener<ActivityListResponse> {
                override fun onSuccess(baseResponse: ActivityListResponse?) {
                    try {
                        // Header branch. A null list throws on the !! and an empty list returns
                        // early; both leave no header.
                        if (relatedId == 8 && position == DATA_TOP_LOGO_TEN) {

                            topActivitiesList = baseResponse?.list
                            if (topActivitiesList!!.size == 0) return

                            val view = View.inflate(mContext, R.layout.layout_timeline_activity_category, null)
                            // The header is attached before its tiles are filled in, and every
                            // successful header response attaches one more header view.
                            binding.activityRecyclerView.addHeaderView(view)
                            val llActivityCategory = view.findViewById<LinearLayout>(R.id.ll_activity_category)
                            llActivityCategory.removeAllViews()

                            topActivitiesList?.forEach { category ->

                                val categoryItemView = LayoutInflater.from(mContext).inflate(R.layout.layout_timeline_activity_category_item, llActivityCategory, false)

                                val ivImg = categoryItemView.findViewById<ImageView>(R.id.ivImg)
                                val tvTitle = categoryItemView.findViewById<TextView>(R.id.tvTitle)
                                val infoLayout: RelativeLayout = categoryItemView.findViewById(R.id.infoLayout)


                                val params: ViewGroup.LayoutParams? = infoLayout.layoutParams
                                // Five tiles share the screen width plus 4dp. For example, on a
                                // 1080px screen where dip2px scales by 3, a tile is (1080 + 12) /
                                // 5 = 218px wide and 218 + 93 = 311px tall. Its image is a 218 -
                                // 48 = 170px square.
                                val itemWidth = (CommonUtils.getScreenSize(mContext)[0] + CommonUtils.dip2px(mContext, 4f)) / 5
                                val itemHeight = itemWidth + CommonUtils.dip2px(mContext, 31f)
                                if (params != null) {
                                    params.width = itemWidth
                                }
                                if (params != null) {
                                    params.height = itemHeight
                                }
                                infoLayout.setLayoutParams(params);

                                val ivParams: ViewGroup.LayoutParams? = ivImg.layoutParams
                                // The image's layout params are dereferenced with !!. A null here
                                // throws, and the outer catch then stops building the remaining
                                // tiles.
                                ivParams!!.width = itemWidth - CommonUtils.dip2px(mContext, 16f)
                                ivParams.height = itemWidth - CommonUtils.dip2px(mContext, 16f)
                                ivImg.layoutParams = ivParams
                                tvTitle.text = category.title
                                loadImg(ivImg, category.imgPath)

                                llActivityCategory.addView(categoryItemView)

                                // indexOf returns the first element equal to category, so equal
                                // duplicates all open the first one. A url without "?id=" keeps
                                // its whole text, and a non-numeric id makes toInt throw; in both
                                // cases the click is only logged.
                                categoryItemView.setOnClickListener {
                                    try {
                                        // the activity id is carried in the url after "?id="
                                        val id = topActivitiesList?.get(topActivitiesList!!.indexOf(category))?.url?.substringAfter("?id=")?.toInt()
                                        System.out.println(id)
                                        MomentActivityListActivity.startActivity(
                                            mContext,
                                            id,
                                            topActivitiesList?.get(topActivitiesList!!.indexOf(category))?.title
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } else {
                            // List branch: HCUtils.refreshListForPage receives the returned list
                            // with the current page and pageSize to update the adapter and the
                            // view's loading state.
                            HCUtils.refreshListForPage(binding.activityRecyclerView, mActivitiesListAdapter, baseResponse?.list, page, pageSize)
                        }
                    } catch (e: Exception) {

                    }
                }

                override fun onFail(failResponse: ActivityListResponse?, message: String) {
                    try {
                        // refreshFail receives the current page, and its return value becomes the
                        // new page. It therefore decides which page the next load-more request
                        // continues from.
                        page = HCUtils.refreshFail(
                            binding.activityRecyclerView,
                            page,
                            mContext,
                            failResponse,
                            message
                        )
                    } catch (e: Exception) {

                    }
                }
            }).get(ActivityListResponse())
    }


}
