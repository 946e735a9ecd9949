/*
 * Lists the entries for one subscription type, which is passed in as a serialized model, with
 * pull-to-refresh and load-more paging. initView reads the model and sets up the title and the
 * adapter, and initListener starts the first refresh. onRefresh and onLoadMore feed
 * getSubscriptions, which pages with a server-returned string startId and a page counter.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.NewsAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.SubscriptionTypesModel;
import com.garlevel.fs_plus.response.NewsListResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class SubscriptionsActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;

    private NewsAdapter adapter;
    private SubscriptionTypesModel model;
    private int page = 0;
    private int pageSize = 20;
    /**
     * Cursor kept as a string here; "-1" asks for the first page, and each response supplies the
     * next one.
     */
    private String startId = "-1";

    public static void startActivity(Context mContext, SubscriptionTypesModel model) {
        Intent intent = new Intent(mContext, SubscriptionsActivity.class);
        intent.putExtra("type", model);
        mContext.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_subscriptions);
    }

    @Override
    protected void initView() {
        // Without a type, the activity finishes and returns before any view setup, since
        // getSubscriptions later needs model.getId().
        model = (SubscriptionTypesModel) getIntent().getSerializableExtra("type");
        if (model == null) {
            finish();
            return;
        }
        tvTop.setText(model.getName());
        adapter = new NewsAdapter(this, recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.setPageInfo("佛山号", model != null ? model.getName() : "");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        // The listener is set before refresh() is called, so any load that refresh() starts has a
        // listener to report to.
        recyclerView.refresh();
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // 亮色状态栏样式
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Resets the cursor and the page for a fresh first page.
        startId = "-1";
        page = 0;
        getSubscriptions();
    }

    @Override
    public void onLoadMore() {
        // page grows by one per load-more, while startId carries the cursor from the last
        // response.
        page++;
        getSubscriptions();
    }

    /*
     *  获取订阅号列表
     * */
    private void getSubscriptions() {

        // Filters by the type's id and sends the user token along with the cursor and the page
        // size.
        new HttpRequest<NewsListResponse>()
                .with(mContext)
                .setApiCode("subscriptions")
                .addParam("startId", startId)
                .addParam("count", pageSize)
                .addParam("subscriptionTypeId", model.getId())
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<NewsListResponse>() {
                    @Override
                    public void onSuccess(NewsListResponse newsListResponse) {
                        // Saves the cursor for the next page before HCUtils updates the list for
                        // this page.
                        startId = newsListResponse.startId;
                        HCUtils.refreshListForPage(recyclerView, adapter, newsListResponse.list, page, pageSize);
                    }

                    @Override
                    public void onFail(NewsListResponse newsListResponse, String msg) {
                        // The helper's result replaces page, so it decides which page the next
                        // load-more requests.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, newsListResponse, msg);
                    }
                })
                .get(new NewsListResponse().setSubscriptionChannel(true));
    }

    @Override
    public void onClick(View v) {
        // Records the click with the tracker; only the back button is handled.
        Tracker.onClick(v);
        if (v == ivBack) {
            finish();
        }
    }
}
