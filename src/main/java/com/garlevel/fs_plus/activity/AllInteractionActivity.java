/*
 * Lists interaction items in a pull-to-refresh, load-more list and opens each one in a web view.
 * Paging uses a cursor: each request sends the current startId and a count. The server's reply
 * supplies the next startId, while page is only a local counter handed to HCUtils for list
 * updates. onRefresh resets both values; onLoadMore advances page; both then call getNewsList, and
 * its callbacks write startId and page back. The prize entry opens MyPrizeActivity only when
 * ClickUtils.isNoLogin returns false. Page-view tracking starts in onResume and ends in onPause.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.InteractionAdapter;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.model.InteractionModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.InteractionResponse;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * 所有互动
 */
public class AllInteractionActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {
    /**
     * Found with findViewById in initView rather than bound, so it is only usable after initView
     * runs.
     */
    private XRecyclerView recyclerView;
    private InteractionAdapter adapter;
    /**
     * startId -1 marks the first page of the cursor; pageSize is sent as "count".
     */
    private int page = 0, pageSize = 20, startId = -1;
    @BindView(R.id.iv_back)
    View ivBack;
    //我的奖品
    @BindView(R.id.tv_prize)
    View tvPrize;
    private TextView tvName;
    /**
     * Tracking bundle built once per activity instance and passed to MyPrizeActivity.
     */
    private final Bundle mPageBundle=PageTrackParams.getParams(18).toBundle();


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AllInteractionActivity.class));
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_interaction);
    }

    @Override
    protected void initView() {
        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);

        adapter = new InteractionAdapter(this, recyclerView);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        getNewsList();
    }

    @Override
    protected void initListener() {
        // The listener is installed before refresh() is called, so a refresh triggered there can
        // reach onRefresh.
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
        ivBack.setOnClickListener(this);
        tvPrize.setOnClickListener(this);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItem(View view, int position) {
                // The item is looked up by adapter position and cast to InteractionModel. Its url
                // and title open the web view, and its id, description and type are sent to
                // tracking as strings.
                InteractionModel model = (InteractionModel) adapter.getItem(position);
                NewsIntentUtils.startWebViewActivity(mContext, model.getUrl(), model.getTitle());
                AliQtTracker.trackApActivityClick(model.getId()+"",model.getDescription(),model.getType()+"");
            }

            @Override
            public void OnLongItem(View view, int position) {

            }
        });

    }

    @Override
    public void onResume() {
        // The status bar style is applied before super.onResume, on every resume.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
        AliQtTracker.onPageStart("activity_page");
        AliQtTracker.trackActivityPage("我的页");

    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("activity_page");

    }

    @Override
    public void onClick(View view) {
        // Every click is first reported to Tracker, including clicks on views other than the two
        // handled here.
        Tracker.onClick(view);
        if (view == ivBack) {
            finish();
        } else if (view == tvPrize) {
            // The prize page is opened and tracked only when isNoLogin returns false. The true
            // argument is passed through to that helper.
            if (!ClickUtils.isNoLogin(mContext, true)) {
                AliQtTracker.trackApPrizesClick("精选活动页");
                MyPrizeActivity.startActivity(mContext,mPageBundle);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting startId to -1 and page to 0 restarts the cursor from the beginning.
        startId = -1;
        page = 0;
        getNewsList();
    }

    @Override
    public void onLoadMore() {
        // Only page advances here; the next request reuses the startId stored by the previous
        // success.
        page++;
        getNewsList();
    }

    private void getNewsList() {

        new HttpRequest<InteractionResponse>().with(mContext).setApiCode("getActivityList")
                .addParam("startId", startId)
                .addParam("count", pageSize)
                .setListener(new HttpRequest.OnNetworkListener<InteractionResponse>() {
                    @Override
                    public void onSuccess(InteractionResponse response) {
                        // The response's startId becomes the cursor for the next load-more
                        // request.
                        startId = response.startId;
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                    }

                    @Override
                    public void onFail(InteractionResponse response, String error) {
                        // page is reassigned from the helper's result, so the helper decides what
                        // the counter becomes after a failed request.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, error);
                    }
                })
                .get(new InteractionResponse());
    }

}
