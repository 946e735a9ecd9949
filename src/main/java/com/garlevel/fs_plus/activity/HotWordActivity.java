/*
 * Shows a paged, pull-to-refresh list of hot words from the getHotWords API and opens a news page
 * for the tapped word. initLayout sizes the header image from the screen width and moves the
 * toolbar below a translucent status bar. initView and initListener connect the XRecyclerView, the
 * adapter and this class's callbacks, and initData starts the first refresh. onRefresh and
 * onLoadMore set the paging fields, then getList sends the request and passes the result to
 * HCUtils to fill or end the list. Page visits and item taps are reported to the tracker.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.HotWordAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.HotWordModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.HotwordResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

@Deprecated
public class HotWordActivity extends BaseActivity implements XRecyclerView.LoadingListener, OnItemClickListener {


    @BindView(R.id.recycler_view) XRecyclerView recyclerView;
    @BindView(R.id.iv_back) View ivBack;

    @BindView(R.id.iv_top_bg) ImageView ivTopBg;
    @BindView(R.id.rv_tool) RelativeLayout rvTool;

    private HotWordAdapter adapter;
    /**
     * 0 means the first page; onLoadMore sets 1, and after a failure the value becomes whatever
     * refreshFail returns.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Reset to -1 on refresh and overwritten by every successful response.
     */
    private int startId = -1;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, HotWordActivity.class));
    }

    @OnClick({R.id.iv_back })
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_back) {
            this.finish();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_hotword);
        // Stays 0 when a translucent status bar is not supported, so the toolbar keeps its layout
        // height and gets no top padding.
        int statusHeight = 0;
        boolean isSupportTranslucent = StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        if (isSupportTranslucent) {
            statusHeight = CommonUtils.getStatusBarHeight(HotWordActivity.this);
            StatusBarUtils.setStatusBarColor(getWindow(), 0, false);
        }
        // Keeps a 750:420 aspect ratio; for example, a screen 1080 pixels wide gives 1080*420/750
        // = 604 pixels after integer division.
        int height = CommonUtil.getScreenWidth(mContext) * 420 / 750;
        ViewGroup.LayoutParams layoutParams = ivTopBg.getLayoutParams();
        layoutParams.height = height;

        ViewGroup.LayoutParams layoutParams1 = rvTool.getLayoutParams();
        // The toolbar grows by the status bar height, and the padding below adds the same amount
        // at the top, so its content keeps its original height under the status bar.
        layoutParams1.height = layoutParams1.height + statusHeight;

        rvTool.setPadding(0, statusHeight, 0, 0);
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(defaultItemAnimator);

        adapter = new HotWordAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause so the tracker can measure the time
        // spent on this page.
        AliQtTracker.onPageStart("hot_spot_ranking_page");
        AliQtTracker.trackHotSpotRankingPage(App.refererPage);
    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("hot_spot_ranking_page");
    }


    @Override
    public void onRefresh() {
        // Both fields are reset so that getList treats the response as the first page.
        startId = -1;
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore() {
        // Always set to 1, never counted up, so every load-more takes the same branch in
        // onSuccess.
        page = 1;
        getList();
    }

    private void getList() {
        new HttpRequest<HotwordResponse>().with(mContext)
            .setApiCode("getHotWords")
            .setListener(new HttpRequest.OnNetworkListener<HotwordResponse>() {
                @Override
                public void onSuccess(HotwordResponse response) {
                    startId = response.startId;

                    // Only the first page carries data; later pages just end the list
                    if (page == 0) {
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page,
                            pageSize);
                    } else {
                        HCUtils.refreshListForPage(recyclerView, adapter, null, page, pageSize);
                    }
                }

                @Override
                public void onFail(HotwordResponse errCode, String errMsg) {
                    // page takes the value that HCUtils.refreshFail returns, and that value
                    // decides which branch the next successful response takes.
                    page = HCUtils.refreshFail(recyclerView, page, mContext, errCode, errMsg);
                }
            })
            .get(new HotwordResponse());
    }

    @Override
    public void OnItem(View view, int position) {
        HotWordModel item = adapter.getItem(position);

        NewsWebViewActivity.startActivity(mContext, item.getNewsId() + "", "", item.getKeyWord() + "", 0);

        // The position is reported counting from 1, so the first row sends "1".
        AliQtTracker.trackHotSpotClick("热点排行榜页", item.getKeyWord() + "", "资讯", "" + (position + 1));
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    @Override public void finish() {
        super.finish();
    }
}
