/*
 * Shows one category's news as a pull-to-refresh, load-more list fed by the
 * "subscription/category/news/recommend" request. setCategoryModel stores the category both in a
 * field and in the fragment arguments, and initView falls back to the arguments when the field is
 * empty. initData shows a loading placeholder and starts a refresh; onRefresh and onLoadMore set
 * the page counter and call getData, whose callbacks remove the placeholder and apply or roll back
 * the page. A broadcast under "BANNERCOLOR" recolours the list header when it names this
 * category's id. That receiver is removed in onDestroy.
 */
package com.garlevel.fs_plus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.NewsAdapter;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.interfaces.CategoryListener;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.VolcengineNewsListResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.HashMap;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class VolcengineNewsFragment extends BaseFragment implements XRecyclerView.LoadingListener, CategoryListener, OnItemClickListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * Read from the user's personal-recommendation setting, defaulting to true, and sent as
     * personalRec 1 or 0.
     */
    private boolean canRecommend;
    private LinearLayoutManager linearLayoutManager;
    private NewsAdapter adapter;
    /**
     * Zero-based page of the list last requested; the server gets this plus one.
     */
    private int page = 0;
    private CategoryModel categoryModel;
    private Broccoli mBroccoli = new Broccoli();
    /**
     * Latest parsed banner colour per channel string; 0 marks a colour that failed to parse.
     */
    private HashMap<String, Integer> bannerColorMap = new HashMap<>();
    private String pageName;

    public VolcengineNewsFragment() {
    }

    public VolcengineNewsFragment(String pageName) {
        this.pageName = pageName;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {
        // A page the system made again has its category only in the arguments.
        if (categoryModel == null && getArguments() != null) {
            categoryModel = (CategoryModel) getArguments().getSerializable("categoryModel");
        }
        canRecommend = (boolean) SharedPreferencesUtils.get(requireContext(), SharedPreferencesUtils.SpEnum.UserPersonalRecommend, true);
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new NewsAdapter(getActivity(), recyclerView);
        adapter.setPageInfo(pageName, categoryModel != null ? categoryModel.getName() : "");
        adapter.setPageCityInfo("");
        adapter.setPageInfo(pageName, categoryModel != null ? categoryModel.getName() : "");
        adapter.setPageCityInfo("");
        if (categoryModel != null) {
            adapter.setShowStyle(categoryModel.getShowStyle());
        }
        recyclerView.setAdapter(adapter);
        // Configures the refresh indicator style on the project's list view.
        recyclerView.setRefreshProgressStyle(-1, 1);
        // 设置下拉刷新箭头
        recyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        recyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
        BroadcastManagerUtil.getInstance(mContext).addAction("BANNERCOLOR", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String strArr = intent.getStringExtra("String");
                    // The extra carries the channel and colour joined at '#'; for example,
                    // "35#FF3300" gives channel "35" and colour "#FF3300", with the '#' kept for
                    // Color.parseColor.
                    int index = strArr.indexOf("#");
                    String channel = strArr.substring(0, index);
                    String color = strArr.substring(index);
                    if (!TextUtils.isEmpty(color)) {
                        try {
                            int redColor = Color.parseColor(color);
                            bannerColorMap.put(channel, redColor);
                        } catch (Exception e) {
                            // 颜色解析失败时记为0
                            bannerColorMap.put(channel, 0);
                        }
                        if (bannerColorMap.get(channel) == null) {
                            return;
                        }
                        if (recyclerView == null) {
                            return;
                        }
                        if (categoryModel == null) {
                            return;
                        }
                        // Broadcasts for other categories are ignored; the channel text must parse
                        // as an integer to compare with this category's id.
                        if (categoryModel.getId() != Integer.parseInt(channel.trim())) {
                            return;
                        }
                        // Categories with show style 0 keep the default header colours.
                        if (categoryModel.getShowStyle() == 0) {
                            return;
                        }
                        recyclerView.setChannelStyle(true, bannerColorMap.get(channel),
                                mContext.getResources().getColor(R.color.bg_color_red_34),
                                mContext.getResources().getColor(R.color.bg_color_red_26),
                                R.drawable.shape_arrow_gradrient_red);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        initPlaceholders();
        // The placeholder stays over the list until the request started by the refresh succeeds or
        // fails.
        recyclerView.refresh();
    }

    public void setCategoryModel(CategoryModel categoryModel) {
        this.categoryModel = categoryModel;
        // Kept in the arguments too, which the system hands to the page it makes again.
        Bundle arguments = new Bundle();
        arguments.putSerializable("categoryModel", categoryModel);
        setArguments(arguments);
    }

    @Override
    public CategoryModel getCategoryModel() {
        return this.categoryModel;
    }


    private void getData() {
        // Without a category there is nothing to request, and the placeholder is left showing.
        if (categoryModel == null) {
            return;
        }
        // Captured so each callback uses the page its own request asked for, even if page has
        // changed since.
        final int curPage = page;
        new HttpRequest<VolcengineNewsListResponse>()
                .with(mContext)
                .addParam("categoryId", categoryModel.getId())
                .addParam("page", curPage + 1)
                .addParam("personalRec", canRecommend ? 1 : 0)
                .setApiCode("subscription/category/news/recommend")
                .setListener(new HttpRequest.OnNetworkListener<VolcengineNewsListResponse>() {
                    @Override
                    public void onSuccess(VolcengineNewsListResponse response) {
                        if (recyclerView == null) {
                            return;
                        }
                        if (adapter == null) {
                            return;
                        }
                        // Confirms the requested page; curPage 0 means a refresh, and any higher
                        // value means an appended page, with 20 passed as the page size.
                        page = curPage;
                        hidePlaceholders();
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, curPage, 20);
                    }

                    @Override
                    public void onFail(VolcengineNewsListResponse response, String message) {
                        hidePlaceholders();
                        // The helper returns the page to keep after a failure, so a failed
                        // load-more does not leave the counter past the last loaded page.
                        page = HCUtils.refreshFail(recyclerView, curPage, mContext, response, message);
                    }
                }).get(new VolcengineNewsListResponse());
    }

    /**
     * @Description 初始化loading占位图
     */
    private void initPlaceholders() {
        // A new Broccoli instance is made on each call, so the placeholders removed in
        // hidePlaceholders are always the current set.
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholders(
                new PlaceholderParameter.Builder()
                        .setView(findViewById(R.id.recycler_view))
                        .setDrawable(ContextCompat.getDrawable(mContext, R.drawable.loading_channel))
                        .build());
        showPlaceholders();
    }

    /**
     * @Description 显示占位图
     */
    private void showPlaceholders() {
        mBroccoli.show();
    }

    /**
     * @Description 隐藏占位图
     */
    private void hidePlaceholders() {
        if (mBroccoli != null) {
            mBroccoli.removeAllPlaceholders();
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page; getData then requests page 1.
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Advances before the request, so after a refresh the first load-more asks for page 2; a
        // failure is rolled back in onFail.
        page++;
        getData();
    }

    @Override
    public void OnItem(View v, int position) {

    }

    @Override
    public void OnLongItem(View v, int position) {

    }

    @Override
    public void onDestroyView() {
        // Removes the placeholder attached to the recycler view before that view is torn down.
        hidePlaceholders();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters the banner colour receiver added in initListener, under the same action
        // name.
        BroadcastManagerUtil.getInstance(mContext).destroy("BANNERCOLOR");
        super.onDestroy();
    }
}
