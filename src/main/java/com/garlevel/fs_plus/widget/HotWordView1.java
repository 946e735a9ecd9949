/*
 * Lists hot words in an XRecyclerView with a HotNewsAdapter, and this view is the list's loading
 * listener and item click listener. Pull-to-refresh and load-more gestures are turned off, so
 * loading starts when initData asks the list to refresh. onRefresh resets page and startId, and
 * getList requests getHotWords. On success, page 0 passes the response list to
 * HCUtils.refreshListForPage, and on failure HCUtils.refreshFail decides the new page value.
 * Tapping an item opens NewsWebViewActivity for its news id and keyword and tracks the click.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.adapter.HotNewsAdapter;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.HotWordModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.HotwordResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * 热词列表
 */
public class HotWordView1 extends LinearLayout implements XRecyclerView.LoadingListener, OnItemClickListener {
    private Context context;

    XRecyclerView recyclerView;
    private HotNewsAdapter adapter;
    /**
     * 0 marks the first page; onSuccess only passes data.list when this is 0.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * -1 after a refresh, then overwritten with the startId of each successful response.
     */
    private int startId = -1;


    public HotWordView1(Context context) {
        this(context, null);
    }

    public HotWordView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotWordView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.v_hotword_list, this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
        this.adapter = new HotNewsAdapter(context, recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        this.adapter.setOnItemClickListener(this);
        // With both gestures off, the list fills through initData instead of by the user pulling
        // or scrolling.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
    }

    public void initData() {
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // Both are reset before the request so that onSuccess treats the reply as the first page.
        startId = -1;
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore() {
        // Always set to 1 rather than incremented, so in onSuccess this path passes a null list to
        // refreshListForPage.
        page = 1;
        getList();
    }

    private void getList(){

        // Builds a request bound to the context and the getHotWords API code; the HotwordResponse
        // instance passed to get is the type the reply fills.
        new HttpRequest<HotwordResponse>()
                .with(context)
                .setApiCode("getHotWords")
                .setListener(new HttpRequest.OnNetworkListener<HotwordResponse>() {
                    @Override
                    public void onSuccess(HotwordResponse data) {
                        // Stored from every successful reply, whatever the page.
                        startId = data.startId;
                        if (page==0)
                            HCUtils.refreshListForPage(recyclerView,adapter,data.list,page,pageSize);
                        else
                            HCUtils.refreshListForPage(recyclerView,adapter,null,page,pageSize);
                    }


                    @Override
                    public void onFail(HotwordResponse data, String info) {
                        // refreshFail's return value replaces page, so a failure can change which
                        // page the next request counts as.
                        page=HCUtils.refreshFail(recyclerView,page,context,data,info);
                    }
                })
                .get(new HotwordResponse());
    }

    @Override
    public void OnItem(View view, int position) {
        // The adapter position is used as is, and tracking reports it one-based (position 0 is
        // sent as "1").
        HotWordModel model = adapter.getItem(position);
        // The news id and keyword are turned into strings with + "", so a null keyword is passed
        // as "null".
        NewsWebViewActivity.startActivity(context, model.getNewsId()+"", "", model.getKeyWord()+"", 0);
        AliQtTracker.trackHotSpotClick("热点排行榜页",model.getKeyWord()+"","资讯",(position+1)+"");
    }

    @Override
    public void OnLongItem(View view, int position) {

    }
}
