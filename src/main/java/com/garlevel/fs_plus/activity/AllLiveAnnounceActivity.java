/*
 * Lists upcoming live announcements in a pull-to-refresh list with load-more turned off. Each
 * request sends the current startId cursor and count. A successful reply stores the returned
 * startId and passes the list to HCUtils together with the local page counter; a failure lets
 * HCUtils reassign page. onRefresh resets the cursor and page before requesting, and onLoadMore
 * advances page first. Item clicks are received but have no action.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.LiveAnnounceAdapter;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.LiveAnnounceResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * 更多预告
 */
public class AllLiveAnnounceActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    //预告adapter
    private LiveAnnounceAdapter adapter;

    //返回键
    @BindView(R.id.iv_back)
    View ivBack;

    //预告列表  page、pageSize、startId： 当前页码，每页条目数量，依据的数据id
    private int page = 0, pageSize = 20, startId = -1;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_all_live_announce);
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        // Load-more is switched off, so this list is driven by refresh.
        recyclerView.setLoadingMoreEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter=new LiveAnnounceAdapter(getActivity(),recyclerView);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
     // Loading starts through recyclerView.refresh rather than by calling the request directly.
     recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        // This activity receives list loading callbacks and item clicks, while the back view's
        // clicks go to onClick.
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(),true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 刷新直播预告列表
     */
    private void refresh() {

          // Sends startId and pageSize as "count"; page itself is not part of the request.
          new HttpRequest<LiveAnnounceResponse>().with(mContext)
                .addParam("startId", startId)
                .addParam("count", pageSize)
                .setApiCode("getAnnounceLiveUrlList")
                .setListener(new HttpRequest.OnNetworkListener<LiveAnnounceResponse>() {
                    @Override
                    public void onSuccess(LiveAnnounceResponse response) {
                        // The stored startId becomes the cursor for the next request.
                        startId = response.getStartId();
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                    }

                    @Override
                    public void onFail(LiveAnnounceResponse response, String error) {
                        // page takes whatever value HCUtils.refreshFail returns after a failure.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, error);
                    }
                })
                .get(new LiveAnnounceResponse());
    }

    @Override
    public void onRefresh() {
        // Resets both the cursor and page before reloading from the start.
        startId = -1;
        page=0;
        refresh();
    }

    @Override
    public void onLoadMore() {
        page++;
        refresh();
    }

    @Override
    public void onClick(View view) {
        // Each click is reported to Tracker before the back check.
        Tracker.onClick(view);
        if(view==ivBack){
            finish();
        }
    }

    @Override
    public void OnItem(View view, int position) {

    }

    @Override
    public void OnLongItem(View view, int position) {

    }

}
