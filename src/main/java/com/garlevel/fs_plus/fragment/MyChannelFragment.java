/*
 * Lists the channel categories the user subscribes to, using cursor paging on
 * "getMySubscribeCategory". Each request sends startId, which onRefresh resets to -1 and each
 * success replaces with response.startId. page only counts loaded pages for the list helper.
 * initListener starts loading through recyclerView.refresh(), freshNoContent switches the
 * placeholder after every response, and vGoAllCat opens AllFoshanhaoActivity.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.AllFoshanhaoActivity;
import com.garlevel.fs_plus.adapter.ChannelListAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.response.ChannelListResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MyChannelFragment extends BaseFragment implements XRecyclerView.LoadingListener,
        View.OnClickListener{


    /**
     * Never sent to the server; it only tells the list helper which page was just loaded.
     */
    private int page = 0;
    /**
     * Cursor sent with each request: -1 on a refresh, then whatever the previous success returned.
     */
    private int startId = -1;
    private int pageSize = 10;
    private ChannelListAdapter adapter;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_nocontent)
    View llNocontent;
    @BindView(R.id.vGoAllCat)
    View vGoAllCat;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_channel;
    }

    @Override
    protected void initView() {
        adapter = new ChannelListAdapter(getActivity(), recyclerView);


        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Opens AllFoshanhaoActivity from the "all categories" view bound as vGoAllCat.
        vGoAllCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                AllFoshanhaoActivity.startActivity(mContext);
            }
        });

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The listener must be in place before refresh() so that loading events reach this
        // fragment.
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        startId = -1;
        page = 0;
        getSubscriptions();
    }

    @Override
    public void onLoadMore() {
        // Relies on the cursor from the last success. A failure leaves startId unchanged, so the
        // retry repeats the same request.
        getSubscriptions();
    }

    private void getSubscriptions() {
        new HttpRequest<>()
                .with(mContext)
                .setApiCode("getMySubscribeCategory")
                .addParam("startId", startId)
                .addParam("count", pageSize)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<ChannelListResponse>() {
                    @Override
                    public void onSuccess(ChannelListResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter, response.data, page, pageSize);
                        // The cursor is stored after the list update, so the next load-more
                        // continues from where this response ended.
                        startId = response.startId;
                        freshNoContent();
                        page++;
                    }

                    @Override
                    public void onFail(ChannelListResponse response, String message) {
                        // Only page is adjusted on failure, and the cursor keeps its old value.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, message);
                        freshNoContent();
                    }
                })
                .get(new ChannelListResponse());
    }

    /**
     * The placeholder shows exactly when the adapter has no items.
     */
    public void freshNoContent(){
        if(adapter.getItemCount()==0){
            llNocontent.setVisibility(View.VISIBLE);
        }else{
            llNocontent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
    }
}
