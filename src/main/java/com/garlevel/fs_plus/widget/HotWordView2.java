/*
 * Shows a two-column grid of hot videos fetched from the "getHotVideo" API and keeps at most the
 * first ten entries. The constructors inflate the layout and wire the XRecyclerView, the adapter
 * and this view as both loading listener and item-click callback. Pull-to-refresh and load-more
 * are switched off, so a fetch starts only through initData or a direct call to onRefresh or
 * onLoadMore. The page field is shared between those triggers and the asynchronous callbacks: page
 * 0 sends the trimmed list to HCUtils.refreshListForPage, any other page sends null, and onFail
 * replaces page with the value HCUtils.refreshFail returns.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.VideoGridAdapter;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.response.HotVideoListResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class HotWordView2 extends LinearLayout implements XRecyclerView.LoadingListener, VideoGridAdapter.ItemViewClickCallBack {

    private Context context;
    private VideoGridAdapter adapter;
    private XRecyclerView recyclerView;
    private View vEmpty;
    /**
     * Set to 0 by onRefresh and 1 by onLoadMore; the network callbacks read it when the response
     * arrives, not when the request was made.
     */
    private int page = 0;
    /**
     * Forwarded unchanged to HCUtils.refreshListForPage; far larger than the ten items onSuccess
     * keeps.
     */
    private int pageSize = 1000;


         private void init(Context context) {
        this.context = context;

        // Must run before the findViewById calls below, which look only inside the inflated
        // layout.
        View.inflate(context, R.layout.layout_video_hotword, this);
        recyclerView = findViewById(R.id.recycler_view);
        vEmpty = findViewById(R.id.vEmpty);
        recyclerView.setHasFixedSize(true);
        recyclerView.setEmptyView(vEmpty);
        recyclerView.setLoadingListener(this);
        // With both gestures off, onRefresh and onLoadMore run only when called through code such
        // as initData.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        // Side padding is 8dp and bottom padding 16dp, each converted to pixels by
        // CommonUtils.dip2px.
        recyclerView.setPadding(CommonUtils.dip2px(context, 8.0F), 0, CommonUtils.dip2px(context, 8.0F), CommonUtils.dip2px(context, 16.0F));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new VideoGridAdapter(context, recyclerView);
        adapter.setHot(true);
        // Routes card taps to itemClick below.
        adapter.setItemViewClickCallBack(this);
        recyclerView.setAdapter(adapter);
    }

    public void initData() {
        // The recycler view's loading listener is this view, registered in init.
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // Resets to the first page so onSuccess takes the trimmed-list branch.
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore() {
        page = 1;
        getList();
    }

    private void getList() {
        new HttpRequest<HotVideoListResponse>().with(context)
                .setApiCode("getHotVideo")
                .setListener(new HttpRequest.OnNetworkListener<HotVideoListResponse>() {
                    @Override
                    public void onSuccess(HotVideoListResponse response) {
                        // Any exception while handling the response, for example a null list
                        // failing at size(), is printed and leaves the adapter as it was.
                        try {
                            if (page == 0) {
                                List<NewsModel> modelList = response.list;
                                // Example: 25 videos become a subList view of indexes 0 to 9; 7
                                // videos pass through whole.
                                if (modelList.size() > 10) {
                                    modelList = modelList.subList(0, 10);
                                }
                                HCUtils.refreshListForPage(recyclerView, adapter, modelList, page, pageSize);
                            } else {
                                // Any page other than 0 sends no new items.
                                HCUtils.refreshListForPage(recyclerView, adapter, null, page, pageSize);
                            }
                            if (recyclerView != null) {
                                // INVISIBLE hides the list but keeps its layout space when the
                                // adapter is empty.
                                recyclerView.setVisibility(adapter.getItemCount() <= 0 ? INVISIBLE : VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(HotVideoListResponse response, String msg) {
                        // The returned value becomes the current page.
                        page = HCUtils.refreshFail(recyclerView, page, context, response, msg);
                    }
                })
                .get(new HotVideoListResponse());
    }

    @Override
    public void itemClick(NewsModel model, int position) {
        // The adapter position is 0-based, so the first card is reported as "1"; concatenating
        // with "" turns a null title into "null".
        AliQtTracker.trackHotSpotClick("热点排行视频榜页","" + model.getShorttitle(),"资讯","" + (position+1));
    }
    public HotWordView2(Context context) {
        this(context,null);
    }

    public HotWordView2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The one- and two-argument constructors pass null attrs and style 0 here, so init runs once
     * on every path.
     */
    public HotWordView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
