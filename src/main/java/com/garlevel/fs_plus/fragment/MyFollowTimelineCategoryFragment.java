/*
 * Shows a pull-to-refresh, paged list of followed categories. Refresh and load-more call getList
 * with a zero-based page counter, a shared helper merges each page into the adapter, and
 * refreshEmptyView toggles the empty-state container. Tapping a row opens
 * MomentCategoryPostActivity for that category. Tapping its follow button calls categorySubscribe,
 * which posts the negated subscription state and flips the model and icon only on success. The
 * empty-state button opens MomentFindCategoryTagActivity.
 */
package com.garlevel.fs_plus.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MomentCategoryPostActivity;
import com.garlevel.fs_plus.adapter.TimelineCategoryAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.moment.activity.MomentFindCategoryTagActivity;
import com.garlevel.fs_plus.moment.util.TimelineEventTracker;
import com.garlevel.fs_plus.response.TimelineCategorieResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MyFollowTimelineCategoryFragment extends BaseFragment implements XRecyclerView.LoadingListener, View.OnClickListener {

    /**
     * Zero-based; the request sends page + 1, so page 0 asks the server for page 1.
     */
    private int page = 0;
    private int pageSize = 20;
    private TimelineCategoryAdapter adapter;

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    @BindView(R.id.emptyCantainer)
    View emptyCantainer;
    @BindView(R.id.tvEmptyTip)
    TextView tvEmptyTip;
    @BindView(R.id.vGoAllCat)
    View vGoAllCat;

    @Override
    protected int getLayoutResource() {
        // Reuses the followed-users layout, so the same recycler, empty container, tip text and
        // button ids bind here; only the tip text and the button action differ.
        return R.layout.fragment_follow_poster_list;
    }


    @Override
    protected void initView() {
        adapter = new TimelineCategoryAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);

        adapter.setToFollowerListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The tag must hold a TimelineCategoryModel, and its id picks the category whose
                // posts open.
                MomentCategoryPostActivity.startActivity(mContext, ((TimelineCategoryModel) view.getTag()).getId(), "佛山街页");
            }
        });
        adapter.setFollowListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The tag gives the model to toggle, and the view itself is cast to ImageView so
                // its icon can be swapped after success.
                categorySubscribe((TimelineCategoryModel) view.getTag(), (ImageView) view);
            }
        });

        vGoAllCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                MomentFindCategoryTagActivity.startActivity(requireContext(), 0, null);
            }
        });

        tvEmptyTip.setText("您还未关注圈子呀，快去关注吧");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the list is empty, so returning to a filled tab does not ask for page 1
        // again.
        if (adapter == null || adapter.getItemCount() == 0) {
            recyclerView.refresh();
        }
    }


    @Override
    public void onRefresh() {
        // Back to 0 so the next request asks for page 1; the same value reaches the helper along
        // with the items.
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore() {
        // Example: with 20 items shown from page 0, a load-more sets page to 1 and requests
        // page=2.
        page++;
        getList();
    }

    private void getList() {
        new HttpRequest<TimelineCategorieResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/subscribe/categories")
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineCategorieResponse>() {
                    @Override
                    public void onSuccess(TimelineCategorieResponse t) {

                        try {
                            // An exception from the merge is caught so that refreshEmptyView still
                            // runs.
                            HCUtils.refreshListForPage(recyclerView, adapter, t.list, page, pageSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        refreshEmptyView();
                    }

                    @Override
                    public void onFail(TimelineCategorieResponse t, String msg) {

                        // The next load-more builds on whatever page value the helper returns.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, t, msg);
                    }
                })
                .get(new TimelineCategorieResponse());
    }



    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
    }

    private void categorySubscribe(TimelineCategoryModel categorieModel, ImageView textView) {
        // The tracking call runs before the request, so a tap is tracked even when the request
        // fails.
        TimelineEventTracker.trackSubscribeCategoryClick(categorieModel, 3);
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/category/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", !categorieModel.isSubscribeState())
                .addParam("categoryId", categorieModel.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse t) {
                        categorieModel.setSubscribeState(!categorieModel.isSubscribeState());
                        if (categorieModel.isSubscribeState()){
                            textView.setImageResource(R.drawable.icon_timeline_poster_follow);
                        } else {
                            textView.setImageResource(R.drawable.icon_timeline_poster_follow0);
                        }
                        // Rebinds all rows from their models after the direct icon change above.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(DefaultResponse t, String msg) {
                        // On failure the model and icon keep their old state, and only the
                        // helper's error handling runs.
                        HCUtils.loadFail(mContext, t, msg);
                    }

                })
                .post(new DefaultResponse());
    }

    /**
     * Without a token the empty container is shown regardless of items. With a token, it is shown
     * only when the adapter is null or empty.
     */
    public void refreshEmptyView(){
        if (TextUtils.isEmpty(App.getToken())) {
            emptyCantainer.setVisibility(View.VISIBLE);
        } else {
            emptyCantainer.setVisibility(View.GONE);
            if (adapter != null && adapter.getItemCount() != 0) {
                emptyCantainer.setVisibility(View.GONE);
            } else {
                emptyCantainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
