/*
 * Shows a scrolling list of reported news posts below a header that holds a 16:10 image and the
 * total report count. initData fetches that total once, while the XRecyclerView loading listener
 * drives paged loads: onRefresh restarts at page 0 and onLoadMore advances page before
 * getReportedPostData sends page+1 to the server. Scroll deltas build up in totalDy, and the three
 * ScrollListener callbacks use it to fade the top toolbar in or out. The layout draws under a
 * transparent status bar, so the toolbar is made taller and padded by the status bar height.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.model.PageData;
import com.garlevel.fs_plus.model.PostHodlerModel;
import com.garlevel.fs_plus.model.ReportedNewsModel;
import com.garlevel.fs_plus.moment.activity.PostFindJournalistActivity;
import com.garlevel.fs_plus.response.TimelinePostReportedResponse;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllReportListActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

    private XRecyclerView recyclerView;
    private MomentAdapter adapter;
    /**
     * Zero-based client page: the request sends page + 1, so page 0 asks the server for page 1 and
     * the first load more asks for page 2.
     */
    private int page = 0;
    private int pageSize = 20;
    private int startId = -1;
    private ImageView ivImg;
    private TextView tvReportCount;


    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AllReportListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.ll_top_util)
    View llTopUtil;
    @BindView(R.id.iv_share)
    View ivShare;
    @BindView(R.id.btnAllReport)
    View btnAllReport;

    /**
     * Sum of vertical scroll deltas with the sign flipped, so scrolling down makes it negative;
     * only its absolute value is read.
     */
    private int totalDy = 0;
    private View view;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_all_report);
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        // The status bar is made transparent in onResume and content draws beneath it, so the
        // toolbar grows by the status bar height and pads its children down by the same amount to
        // keep them below the bar.
        rvTool.getLayoutParams().height = rvTool.getLayoutParams().height + statusBarHeight;
        rvTool.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new MomentAdapter(this, recyclerView);
        view = View.inflate(mContext, R.layout.layout_activity_all_report_head, null);
        recyclerView.addHeaderView(view);
        // A view inflated with a null parent usually has no LayoutParams, so they are created here
        // at full screen width; otherwise only the width is forced.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];
        }
        tvReportCount = view.findViewById(R.id.tvReportCount);

        ivImg = view.findViewById(R.id.iv_img);
        //加载高度设置为宽度的16：10
        int imgHeight = (int) ((float) CommonUtils.getScreenSize(mContext)[0] / 16 * 10);
        // Example: a 1080 px wide screen gives 1080 / 16 * 10 = 675 px, computed in float before
        // the cast so the division does not truncate early.
        if (ivImg.getLayoutParams() == null) {
            ivImg.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], imgHeight));
        } else {
            ivImg.getLayoutParams().height = imgHeight;
        }

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        WidgetHelper.bindPlayVideoViewHolder(recyclerView);
    }

    @Override
    protected void initData() {
        getPostData();
    }

    @Override
    protected void initListener() {
        // The loading listener is set before refresh() so that any refresh callback it fires
        // reaches onRefresh on this activity.
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);

        recyclerView.setScrollListener(new XRecyclerView.ScrollListener() {
            @Override
            public void scrollUp() {
                // Same rule in all three callbacks: within 65 dp of the top the toolbar row is
                // hidden and the background cleared; beyond it they are shown. At density 3 the
                // limit is 195 px, so a 200 px scroll down gives |totalDy| = 200 and shows the
                // toolbar.
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        // Alpha byte 0x00 makes this fully transparent white.
                        rvTool.setBackgroundColor(0x00FFFFFF);
                    }
                } else {
                    // Visibility checks make repeated callbacks no-ops once the toolbar is already
                    // in the wanted state.
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(Color.WHITE);
                    }
                }
            }

            @Override
            public void scrollDown() {
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(0x00FFFFFF);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(Color.WHITE);
                    }
                }
            }

            @Override
            public void scrollStop() {
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(0x00FFFFFF);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(Color.WHITE);
                    }
                }
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy means content moved up, so totalDy goes negative as the user scrolls
                // down the list.
                totalDy -= dy;
            }
        });
        btnAllReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The journalist page opens only when isNoLogin returns false; its true argument
                // is passed through to that check.
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    PostFindJournalistActivity.startActivity(mContext);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Status bar settings are applied on each resume, not just once, so they are set again
        // when the user returns from another screen.
        StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Only the back view is handled; other views routed here fall through with nothing done
        // after tracking.
        if (view == ivBack) {
            finish();
        }
    }


    /**
     * 获取数据
     */
    private void getPostData() {
        // Requests the first page of REPORT posts in category 2 only to read the page total for
        // the header count; the posts themselves are not shown.
        new HttpRequest<TimelinePostResponse>().with(mContext).setActivityApiCode("timeline/posts")
                .addParam("type", "REPORT")
                .addParam("categoryId", 2)
                .addParam("page", 1)
                .addParam("pageSize", 10)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse timelinePostResponse) {
                        PageData pageData = timelinePostResponse.model.getPageData();
                        // The total is converted to text by string concatenation; on failure the
                        // count view is left unchanged.
                        tvReportCount.setText(pageData.total + "");
                    }

                    @Override
                    public void onFail(TimelinePostResponse response, String errMsg) {

                    }
                })
                .get(new TimelinePostResponse());
    }


    /**
     * Loads one page of reported news for the list using the current page field, so onRefresh or
     * onLoadMore must set page before calling it.
     */
    private void getReportedPostData() {
        new HttpRequest<TimelinePostReportedResponse>().with(mContext)
                .setActivityApiCode("timeline/posts/reported/news")
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostReportedResponse>() {

                    @Override
                    public void onSuccess(TimelinePostReportedResponse timelinePostResponse) {

                        //region 填充为 Model
                        List<PostHodlerModel> list = new ArrayList<>();
                        // A null or empty list still reaches refreshListForPage as an empty list,
                        // so the list view is updated even when nothing came back.
                        if (timelinePostResponse.list != null && timelinePostResponse.list.size() > 0) {
                            for (ReportedNewsModel model : timelinePostResponse.list) {
                                PostHodlerModel postModel = new PostHodlerModel();
                                // Each reported item is wrapped in a holder model given type 109
                                // and the raw ReportedNewsModel, which is what the shared
                                // MomentAdapter receives.
                                postModel.setType(109);
                                postModel.setReportedNewsModel(model);
                                list.add(postModel);
                            }
                        }
                        //endregion
                        HCUtils.refreshListForPage(recyclerView, adapter, list, page, pageSize);

                        //region 记录页面数据
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("page", page);
                            jsonObject.put("module_source", "栏目");
                            jsonObject.put("module_name", "找记者");
                            // A list page analytics event is logged after each successful load,
                            // carrying the zero-based page number; JSON errors only print a stack
                            // trace.
                            AppLog.onEventV3("ab_foshanfun_list_page", jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //endregion
                    }

                    @Override
                    public void onFail(TimelinePostReportedResponse response, String errMsg) {
                        // The page returned by refreshFail replaces the current one, so a failed
                        // load can reset page for the next attempt.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, errMsg);
                    }
                })
                .get(new TimelinePostReportedResponse());
    }


    @Override
    public void onRefresh() {
        // Refresh resets paging to the first page before loading.
        startId = -1;
        page = 0;
        getReportedPostData();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, and getReportedPostData then sends page + 1.
        page = page + 1;
        getReportedPostData();

    }
}
