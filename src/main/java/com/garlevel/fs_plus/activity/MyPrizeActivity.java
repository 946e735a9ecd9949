/*
 * Shows the signed-in user's prizes in a paged list, loaded with "getMyPrizes" using the same
 * startId/page/pageSize scheme and HCUtils updates. Tapping a prize whose consume URL is set opens
 * a QrcodeFragment dialog for it. Tracking parameters passed in a bundle extra are read in
 * initData into refererParams, and onResume uses them to report the page source.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.PrizeAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.fragment.QrcodeFragment;
import com.garlevel.fs_plus.model.PrizeModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.MyPrizeResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * 我的奖品
 */

public class MyPrizeActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {
    @BindView(R.id.iv_back)
    View ivBack;
    private XRecyclerView recyclerView;
    private PrizeAdapter adapter;
    private int page = 0;
    private int pageSize = 20;
    private int startId = -1;
    /**
     * Set in initData from the launch bundle; onResume reads its source for page tracking.
     */
    private PageTrackParams refererParams;
    /**
     * This key holds a nested Bundle of tracking parameters, not separate extras.
     */
    private static final String KEY_OTHER_PARAMS = "MyPrizeActivity.otherParams";
    public static void startActivity(Context context) {
        Intent intent = new Intent(context,MyPrizeActivity.class);
        context.startActivity(intent);
    }

    /**
     * The whole extras bundle is nested under KEY_OTHER_PARAMS; the first overload adds none, so
     * the lookup in initData finds nothing in that case.
     */
    public static void startActivity(Context context,Bundle extras) {
        Intent intent = new Intent(context,MyPrizeActivity.class);
        intent.putExtra(KEY_OTHER_PARAMS, extras);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_myprize);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new PrizeAdapter(this, recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // getBundleExtra returns null when the activity was started without the bundle, and that
        // null goes straight to PageTrackParams.getParams.
        Bundle bundle = getIntent().getBundleExtra(KEY_OTHER_PARAMS);
        refererParams = PageTrackParams.getParams(bundle);
        getNewsList();
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
        ivBack.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItem(View v, int pos) {
                // Adapter items are cast to PrizeModel; a prize with an empty or null consume URL
                // does nothing when tapped.
                PrizeModel model = (PrizeModel) adapter.getItem(pos);
                if (!TextUtils.isEmpty(model.getConsumeUrl())) {
                    QrcodeFragment fragment = new QrcodeFragment();
                    fragment.setData(model);
                    // The dialog is shown with an empty tag, so the tag cannot be used to find it
                    // in the fragment manager.
                    fragment.show(getSupportFragmentManager(),"");
                }
            }

            @Override
            public void OnLongItem(View v, int pos) {
            }
        });
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(),true);
        super.onResume();
        AliQtTracker.onPageStart("prizes_page");
        AliQtTracker.trackPrizesPage(AliQtTracker.getSourceDesc(refererParams.getSource()));

    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("prizes_page");
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from the first batch (startId -1, page 0).
        startId = -1;
        page = 0;
        getNewsList();
    }

    @Override
    public void onLoadMore() {
        page++;
        getNewsList();
    }

    private void getNewsList() {
        new HttpRequest<MyPrizeResponse>()
                .with(mContext)
                .setApiCode("getMyPrizes")
                .addParam("startId", startId)
                .addParam("count", pageSize)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<MyPrizeResponse>() {
                    @Override
                    public void onSuccess(MyPrizeResponse response) {
                        // The response's startId becomes the cursor for the next onLoadMore
                        // request.
                        startId = response.startId;
                        HCUtils.refreshListForPage(recyclerView, adapter, response.model.data, page, pageSize);

                    }

                    @Override
                    public void onFail(MyPrizeResponse response, String msg) {
                        // The page value that refreshFail returns replaces page for later loads.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, msg);

                    }
                })
                .get(new MyPrizeResponse());
    }
}
