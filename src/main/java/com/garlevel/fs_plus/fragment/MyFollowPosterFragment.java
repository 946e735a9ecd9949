/*
 * Shows a pull-to-refresh, paged list of followed users, where tapping a row opens that user's
 * page and a follow button toggles the subscription. onResume triggers a refresh while the list is
 * empty. onRefresh and onLoadMore set the page counter and call getList, whose response a shared
 * helper merges into the adapter before the empty-state view is updated. posterSubscribe sends the
 * opposite of the model's current follow state and flips the local state and icon only after the
 * server accepts it. Tracking events are logged around each tap.
 */
package com.garlevel.fs_plus.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.AuthorListActivity;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.adapter.PosterAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.model.PosterModel;
import com.garlevel.fs_plus.moment.util.TimelineEventTracker;
import com.garlevel.fs_plus.response.TimelineFollowPosterResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import org.json.JSONObject;

public class MyFollowPosterFragment extends BaseFragment implements XRecyclerView.LoadingListener, View.OnClickListener {

    /**
     * Zero-based page counter; getList sends page + 1, so the server sees pages starting at 1.
     */
    private int page = 0;
    private int pageSize = 20;
    private PosterAdapter adapter;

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
        return R.layout.fragment_follow_poster_list;
    }


    @Override
    protected void initView() {
        adapter = new PosterAdapter(mContext, recyclerView);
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
                // The tracking calls sit in a try because JSONObject.put declares a checked
                // JSONException. Any failure there is logged, and the navigation below still runs.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("from_position", "佛山街");
                    jsonObject.put("from_name", "我的关注");
                    jsonObject.put("tag_name", "我的关注");
                    AppLog.onEventV3("foshanfun_enter_poster", jsonObject);
                    // The view's tag must hold a PosterModel, otherwise the cast throws
                    // ClassCastException; that is caught here but not at the startActivity call
                    // below.
                    BytedanceTracker.trackClickUser(((PosterModel) view.getTag()).getMemberId() + "", true, "友趣");
                } catch (Exception ex){
                    ex.printStackTrace();
                }
                MomentPosterActivity.startActivity(mContext, ((PosterModel) view.getTag()).getMemberId(),"关注", "帖子列表");
            }
        });
        adapter.setFollowListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The tag supplies the model, and the clicked view is cast to ImageView so
                // posterSubscribe can swap its icon once the request succeeds.
                posterSubscribe((PosterModel) view.getTag(),(ImageView) view);
            }
        });

        vGoAllCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                AuthorListActivity.startActivity(requireContext(), "找记者", "REPORT", 2);
            }
        });

        tvEmptyTip.setText("您还未关注人呀，快去关注吧");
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
        // Loads only when nothing is shown yet, so coming back to a filled list keeps its content
        // instead of requesting page 1 again.
        if (adapter == null || adapter.getItemCount() == 0) {
            recyclerView.refresh();
        }
    }


    @Override
    public void onRefresh() {
        // Resetting to 0 makes the next request ask for page 1; the same page value is passed to
        // HCUtils.refreshListForPage along with the items.
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore() {
        // Example: after the first page (page 0), a load-more sets page to 1 and requests page=2
        // with pageSize 20.
        page++;
        getList();
    }

    private void getList() {
        // page is read when the request is built, but onSuccess reads the field again when the
        // response arrives. Both values match unless another refresh or load-more changes page in
        // between.
        new HttpRequest<TimelineFollowPosterResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/subscribe/posters")
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineFollowPosterResponse>() {
                    @Override
                    public void onSuccess(TimelineFollowPosterResponse t) {

                        try {
                            // The helper gets the fragment's page and pageSize alongside the new
                            // items. Its exceptions are caught so that refreshEmptyView below
                            // still runs.
                            HCUtils.refreshListForPage(recyclerView, adapter, t.list, page, pageSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        refreshEmptyView();
                    }

                    @Override
                    public void onFail(TimelineFollowPosterResponse t, String msg) {

                        // page is overwritten with the helper's return value, so the number used
                        // by the next load-more comes from there.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, t, msg);
                    }
                })
                .get(new TimelineFollowPosterResponse());
    }



    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
    }

    /**
     * 主播关注
     */
    private void posterSubscribe(PosterModel model, ImageView tvSubscribe) {
        // A null tag makes the follow tap do nothing, before any tracking or request is made.
        if (model == null) {
            return;
        }
        try {
            TimelineEventTracker.trackFollowUserClick(model, 11, "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_code", model.getMemberId() + "");
            jsonObject.put("button_name", "我的关注");
            AppLog.onEventV3("notice_user", jsonObject);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/poster/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", !model.isSubscribeState())
                .addParam("posterMemberId", model.getMemberId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse t) {
                        // The local state flips only after the server confirms, so a failed
                        // request leaves the model and icon unchanged.
                        model.setSubscribeState(!model.isSubscribeState());
                        if (model.isSubscribeState()){
                            tvSubscribe.setImageResource(R.drawable.icon_timeline_poster_follow);
                        } else {
                            tvSubscribe.setImageResource(R.drawable.icon_timeline_poster_unfollow0);
                        }
                        // Rebinds all rows from their models, on top of the direct icon change
                        // above.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(DefaultResponse t, String msg) {
                        // On failure only the helper's error handling runs, and the follow state
                        // is left as it was.
                        HCUtils.loadFail(mContext, t, msg);
                    }

                })
                .post(new DefaultResponse());
    }


    /**
     * Without a token the empty container is shown whatever the list holds. With a token, it is
     * shown only when the adapter is null or has no items.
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
