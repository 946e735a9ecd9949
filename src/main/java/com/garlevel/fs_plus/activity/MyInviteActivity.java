/*
 * Lists the people the signed-in user has invited, in a paged list under an inflated header that
 * shows the total. Each load calls "getInvitePhoneByToken" with the startId cursor, the page size
 * and the token. On success the header text and the list are updated through HCUtils, and on
 * failure HCUtils decides the next page value. Refresh resets the cursors, and load-more advances
 * page.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.InviteAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.response.MyInviteResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * 我的邀请
 */

public class MyInviteActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {
    @BindView(R.id.iv_back)
    View ivBack;
    /**
     * Only ivBack uses Butter Knife; tvName lives in the list header, and recyclerView is looked
     * up by hand in initView.
     */
    private TextView tvName;
    private XRecyclerView recyclerView;
    private InviteAdapter adapter;
    private View view;
    private int page = 0;
    private int pageSize = 20;
    private int startId = -1;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyInviteActivity.class));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_invite);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new InviteAdapter(this, recyclerView);
        // Inflating with a null parent leaves the header without layout params, so the first
        // branch below creates them with screen width and wrap-content height.
        view = View.inflate(mContext, R.layout.layout_activity_my_invite_head, null);
        recyclerView.addHeaderView(view);
        if (this.view.getLayoutParams() == null) {
            this.view.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0],
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // When params already exist, only the width is forced to the first value that
            // CommonUtils.getScreenSize returns, keeping the existing height.
            this.view.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];
        }
        tvName = view.findViewById(R.id.tv_name);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // getNewsList runs here and can run again through initListener's refresh(); each request
        // reads page and startId at the moment it is built.
        getNewsList();
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
        ivBack.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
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
        // Resetting to startId -1 and page 0 makes the next request fetch the first batch.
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
        new HttpRequest<MyInviteResponse>()
                .with(mContext)
                .setApiCode("getInvitePhoneByToken")
                .addParam("startId", startId)
                .addParam("count", pageSize)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<MyInviteResponse>() {
                    @Override
                    public void onSuccess(MyInviteResponse response) {
                        startId = response.startId;
                        // The invite total comes from response.model.count, not from the number of
                        // rows in the page.
                        tvName.setText("您成功邀请了：" + response.model.count + " 人");
                        HCUtils.refreshListForPage(recyclerView, adapter, response.model.data, page, pageSize);

                    }

                    @Override
                    public void onFail(MyInviteResponse response, String msg) {
                        // HCUtils.refreshFail returns the page value that later loads will use.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, msg);

                    }
                })
                .get(new MyInviteResponse());
    }
}
