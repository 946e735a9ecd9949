/*
 * Shows one category's ranked news list and opens a tapped item in the news web page. The whole
 * list arrives from a single getCategoryById request made on refresh. HCUtils.refreshListForPage
 * then fills the adapter as page 0 with a page size of 20. The header is sized in initLayout
 * before any data arrives, and item taps read back from the same adapter that the refresh filled.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.adapter.CategoryHotWordAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.databinding.ActivityHotwordBinding;
import com.garlevel.fs_plus.model.NewsSimpleModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.CategoryResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * 频道热榜：一个频道的热门稿件排行（与首页热榜卡片同一份数据），点一条打开稿件。
 * The list comes whole with the category, so load-more only ends the list.
 */
public class CategoryHotWordActivity extends BaseActivity implements XRecyclerView.LoadingListener, OnItemClickListener {
    private static final String KEY_CID = "cid";

    private ActivityHotwordBinding binding;
    private CategoryHotWordAdapter adapter;
    /**
     * Category id from the launching intent, sent as the request's id on every refresh; it is 0
     * when the extra is missing.
     */
    private int cid;

    public static void startActivity(Context context, int cid) {
        Intent intent = new Intent(context, CategoryHotWordActivity.class);
        intent.putExtra(KEY_CID, cid);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        binding = ActivityHotwordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Same header as the hot word page: the top image keeps a 420:750 ratio and the toolbar
        // sits below a translucent status bar.
        int statusHeight = 0;
        // When the translucent status bar cannot be set, statusHeight stays 0, so the toolbar
        // keeps its layout height and has no top padding.
        if (StatusBarUtils.setStatusBarTranslucent(getWindow(), true)) {
            statusHeight = CommonUtils.getStatusBarHeight(this);
            StatusBarUtils.setStatusBarColor(getWindow(), 0, false);
        }
        ViewGroup.LayoutParams topParams = binding.ivTopBg.getLayoutParams();
        // Integer math rounds down: a value of 1080 gives 1080 * 420 / 750 = 604 pixels.
        topParams.height = CommonUtils.getScreenSize(this)[0] * 420 / 750;
        binding.ivTopBg.setLayoutParams(topParams);
        ViewGroup.LayoutParams toolParams = binding.rvTool.getLayoutParams();
        // The toolbar grows by the status bar height and gets the same amount as top padding, so
        // its contents keep their height but start below the bar. For example, a 48 px toolbar
        // under a 72 px bar becomes 120 px tall with 72 px of padding.
        toolParams.height = toolParams.height + statusHeight;
        binding.rvTool.setLayoutParams(toolParams);
        binding.rvTool.setPadding(0, statusHeight, 0, 0);
    }

    @Override
    protected void initView() {
        cid = getIntent().getIntExtra(KEY_CID, 0);
        // This page offers no share action, so the shared header's share button is hidden.
        binding.ivShare.setVisibility(View.GONE);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CategoryHotWordAdapter(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        binding.recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        binding.recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
        binding.ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
    }

    @Override
    public void onRefresh() {
        new HttpRequest<CategoryResponse>()
                .with(this)
                .setApiCode("getCategoryById")
                .addParam("id", cid)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<CategoryResponse>() {
                    @Override
                    public void onSuccess(CategoryResponse response) {
                        // A response without a category passes a null list, which
                        // refreshListForPage receives as page 0 with a page size of 20, the same
                        // null it gets on load-more.
                        HCUtils.refreshListForPage(binding.recyclerView, adapter,
                                response.category == null ? null : response.category.getNewsList(), 0, 20);
                    }

                    @Override
                    public void onFail(CategoryResponse response, String message) {
                        // The failure is reported for page 0, the page a refresh loads.
                        HCUtils.refreshFail(binding.recyclerView, 0, mContext, response, message);
                    }
                })
                .get(new CategoryResponse());
    }

    @Override
    public void onLoadMore() {
        HCUtils.refreshListForPage(binding.recyclerView, adapter, null, 1, 20);
    }

    @Override
    public void OnItem(View view, int position) {
        // The position indexes the adapter's current list, and the id and title are turned into
        // strings by concatenation before the news page opens.
        NewsSimpleModel item = adapter.getItem(position);
        NewsWebViewActivity.startActivity(mContext, item.getId() + "", "", item.getTitle() + "", 0);
    }

    @Override
    public void OnLongItem(View view, int position) {
    }
}
