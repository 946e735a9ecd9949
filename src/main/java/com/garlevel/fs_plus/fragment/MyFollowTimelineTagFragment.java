/*
 * Shows the tags the signed-in user follows in a paged, pull-to-refresh list, and lets the user
 * open a tag or follow and unfollow it. onRefresh and onLoadMore set a zero-based page counter and
 * call getList, which asks the server for page + 1. On success, HCUtils.refreshListForPage merges
 * the rows into the adapter and refreshEmptyView toggles the placeholder. onResume starts a
 * refresh only while the list is empty. Each row's follow button calls subscription, which changes
 * the tag's state on the server first and then mirrors it in the model and the icon.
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
import com.garlevel.fs_plus.activity.MomentTagPostActivity;
import com.garlevel.fs_plus.adapter.TimelineTagAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.moment.activity.AllPeopleTakeTagActivity;
import com.garlevel.fs_plus.moment.activity.MomentFindCategoryTagActivity;
import com.garlevel.fs_plus.moment.util.TimelineEventTracker;
import com.garlevel.fs_plus.response.TimelineTagsResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * Because the fragment is its own loading listener, the list's pull-to-refresh and scroll-to-end
 * gestures arrive in onRefresh and onLoadMore.
 */
public class MyFollowTimelineTagFragment extends BaseFragment implements XRecyclerView.LoadingListener, View.OnClickListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private TimelineTagAdapter adapter;
    /**
     * Zero-based page index; the request sends page + 1, so page 0 fetches server page 1. Refresh
     * resets it to 0 and load-more increments it. After a failure it takes whatever
     * HCUtils.refreshFail returns.
     */
    private int page = 0;
    /**
     * Number of rows per request, also handed to refreshListForPage together with the page.
     */
    private int pageSize = 20;

    @BindView(R.id.emptyCantainer)
    View emptyCantainer;
    @BindView(R.id.vGoAllCat)
    View vGoAllCat;
    @BindView(R.id.tvEmptyTip)
    TextView tvEmptyTip;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_follow_poster_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Built once here and captured by the row click handler, which passes it as a bundle to
        // AllPeopleTakeTagActivity.
        PageTrackParams pageTrackParams = PageTrackParams.getParams(17);
        adapter = new TimelineTagAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // The adapter puts each row's PostTagModel in the clicked view's tag, and the model's type
        // picks the screen: "MOMENT" opens the tag's post list, "12345" opens
        // AllPeopleTakeTagActivity, and any other type does nothing.
        adapter.setToFollowerListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                PostTagModel postTagModel = (PostTagModel) v.getTag();
                if ("MOMENT".equals(postTagModel.getType())) {
                    MomentTagPostActivity.startActivity(mContext, postTagModel.getId(), "佛山街页");
                } else if ("12345".equals(postTagModel.getType())) {
                    AllPeopleTakeTagActivity.startActivity(mContext, postTagModel.getId(), pageTrackParams.toBundle());
                }
            }
        });
        adapter.setFollowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The cast requires the follow listener to sit on an ImageView; subscription later
                // swaps that view's drawable to match the new state.
                ImageView ivFollowPoster = (ImageView) v;

                PostTagModel viewTag = (PostTagModel) v.getTag();
                subscription(viewTag, ivFollowPoster);
            }
        });

        vGoAllCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The empty placeholder links to the category tag browser so the user can find
                // tags to follow.
                MomentFindCategoryTagActivity.startActivity(requireContext(), 1, null);
            }
        });
        tvEmptyTip.setText("您还未关注话题呀，快去关注吧");
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an empty list triggers a reload, so returning to the screen keeps the loaded rows;
        // refresh() calls back into onRefresh through the loading listener.
        if (adapter == null || adapter.getItemCount() == 0) {
            recyclerView.refresh();
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request; if the request fails, HCUtils.refreshFail
        // decides which page value to keep.
        page++;
        getList();
    }

    private void getList() {
        new HttpRequest<TimelineTagsResponse>().with(mContext)
                .setActivityApiCode("timeline/subscribe/tags")
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineTagsResponse>() {
                    @Override
                    public void onSuccess(TimelineTagsResponse response) {
                        try {
                            // Any exception thrown while merging is printed and swallowed, so
                            // refreshEmptyView below still runs.
                            HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        refreshEmptyView();
                    }

                    @Override
                    public void onFail(TimelineTagsResponse response, String message) {
                        // The returned value replaces the counter, so the next load-more starts
                        // from the page that refreshFail chose.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, message);
                    }
                })
                .get(new TimelineTagsResponse());
    }



    /**
     * Toggles the follow state of one tag. The request asks for the opposite of isSubscribeState.
     * The model and the icon flip only on success; on failure both stay as they were and an error
     * is shown. A null model returns before any tracking or request.
     */
    private void subscription(final PostTagModel postTagModel, final ImageView tvSubscribe) {
        if (postTagModel == null) {
            return;
        }
        TimelineEventTracker.trackSubscribeTagClick(postTagModel, 11);

        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/tag/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", !postTagModel.isSubscribeState())
                .addParam("tagId", postTagModel.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        postTagModel.setSubscribeState(!postTagModel.isSubscribeState());
                        if (postTagModel.isSubscribeState()) {
                            tvSubscribe.setImageResource(R.drawable.icon_timeline_poster_follow);
                        } else {
                            tvSubscribe.setImageResource(R.drawable.icon_timeline_poster_unfollow0);
                        }
                        // Rebinds every row from the models after the flip.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        HCUtils.loadFail(mContext, response, message);
                    }
                })
                .post(new DefaultResponse());

    }

    /**
     * Shows the placeholder when no token is stored or when the adapter has no items, and hides it
     * otherwise.
     */
    public void refreshEmptyView() {
        if (TextUtils.isEmpty(App.getToken())) {
            emptyCantainer.setVisibility(View.VISIBLE);
        } else {
            emptyCantainer.setVisibility(View.GONE);
            if (adapter == null || adapter.getItemCount() == 0) {
                emptyCantainer.setVisibility(View.VISIBLE);
            } else {
                emptyCantainer.setVisibility(View.GONE);
            }
        }
    }
}
