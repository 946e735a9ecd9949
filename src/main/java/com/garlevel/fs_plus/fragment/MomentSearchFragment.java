/*
 * Shows paged search results for posts in a vertical list. A caller sets a keyword through search,
 * doSearch or refreshKey, and onRefresh resets paging before getData requests the "timeline/posts"
 * endpoint. The request callbacks fill the adapter, switch between the list and the empty view,
 * and send analytics. The XRecyclerView asks for further pages through onLoadMore, which advances
 * page before calling getData. Nothing is fetched while searchKey is empty.
 */
package com.garlevel.fs_plus.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.BaseActivity;
import com.garlevel.fs_plus.activity.MomentComplexSearchActivity;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.base.ISearchChild;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.json.JSONObject;

@Deprecated
public class MomentSearchFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnItemClickListener, ISearchChild {
    /**
     * Starts empty, so the initData load does nothing until a keyword has been set.
     */
    private String searchKey = "";
    /**
     * Zero-based counter that getData sends as page + 1, so 0 asks the server for page 1.
     */
    private int page = 0;
    private int pageSize = 20;
    private String startId = "-1";
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.vEmpty)
    View vEmpty;
    private MomentAdapter adapter;
    private String pageName;
    private int type = 0;
    private String[] types = {"佛山街", "话题", "社区", "用户"};

    public MomentSearchFragment() {
    }

    /**
     * Stores pageName only; the no-argument constructor leaves it null.
     */
    public MomentSearchFragment(String pageName) {
        this.pageName = pageName;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_moment_searchresult;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        WidgetHelper.bindPlayVideoViewHolder(recyclerView);
        adapter = new MomentAdapter(getActivity(), recyclerView);

        adapter.setOnItemClickListener(this);
        // Image tap: the tapped view's tag must hold a String. It is wrapped in a one-item list
        // for the host, which must be a BaseActivity, and shown at index 0 anchored on that view.
        adapter.setCommentImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);

                ArrayList<String> strings = new ArrayList<>();
                strings.add((String) view.getTag());
                ((BaseActivity) getActivity()).setImgs(strings);
                ((BaseActivity) getActivity()).showImg(0, view);
            }
        });
        // Comment-list tap: the tag must be the row's PostModel, which is handed with 0 to a new
        // PostCommentFragment shown with an empty tag.
        adapter.setCommentListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                PostModel model = (PostModel) view.getTag();
                PostCommentFragment commentFragment = new PostCommentFragment();
                commentFragment.setData(model, 0);
                commentFragment.show(getActivity().getSupportFragmentManager(), "");
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Uses the same reset as onRefresh, so the first load always asks for server page 1.
     */
    @Override
    protected void initData() {
        page = 0;
        startId = "-1";
        getData();
    }

    @Override
    public void OnItem(View view, int index) {
    }

    @Override
    public void OnLongItem(View view, int index) {
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only stores the key; no request runs until search, doSearch or a refresh happens.
     */
    public void refreshKey(String key) {
        searchKey = key;
    }

    public void search(String key) {
        searchKey = key;
        onRefresh();
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so neither sends a request.
     */
    private void getData() {
        if (TextUtils.isEmpty(searchKey))
            return;
        // For example, with Latitude "23.0" and Longitude "113.1" the location parameter is
        // "23.0,113.1". A null or empty Latitude sends null instead.
        new HttpRequest<>()
                .with(mContext)
                .setActivityApiCode("timeline/posts")
                .addParam("keywords", searchKey)
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("location", null != App.Latitude && !App.Latitude.equals("") ? App.Latitude + "," + App.Longitude : null)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse response) {
                        try {
                            // The list helper gets the current zero-based page and pageSize
                            // together with the new items.
                            HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                            // The views can be null after unbind when the response arrives late.
                            if (null != recyclerView) {
                                // An empty result leaves the list INVISIBLE, so it keeps its
                                // space, and shows vEmpty.
                                recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                                vEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                            }
                            JSONObject jobj = new JSONObject();
                            // The analytics event records the zero-based page, one less than the
                            // page the server was sent.
                            jobj.put("page", page);
                            jobj.put("module_source", "搜索");
                            AppLog.onEventV3("ab_foshanfun_list_page", jobj);

                            // The host must be a MomentComplexSearchActivity. Otherwise the cast
                            // throws, the catch below handles it, and the remaining tracking is
                            // skipped. "search_result_page" starts only when it is not already the
                            // current page, so repeated results do not restart it.
                            if (!"search_result_page".equals(((MomentComplexSearchActivity) getActivity()).currentPage)) {
                                AliQtTracker.onPageEnd(((MomentComplexSearchActivity) getActivity()).currentPage);
                                ((MomentComplexSearchActivity) getActivity()).currentPage = "search_result_page";
                                AliQtTracker.onPageStart(((MomentComplexSearchActivity) getActivity()).currentPage);
                            }
                            // The total comes from response.model, so a missing model or page data
                            // throws here. That lands in the catch after the list has already been
                            // updated.
                            AliQtTracker.trackSearchResultPage(response.model.getPageData().getTotal(), searchKey, "自定义输入", "社区");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelinePostResponse response, String message) {
                        // The value returned by refreshFail becomes the new page.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, message);
                        if (null != recyclerView) {
                            recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                            vEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                })
                .get(new TimelinePostResponse());
    }

    @Override
    public void onRefresh() {
        page = 0;
        startId = "-1";
        getData();
    }


    @Override
    public void onLoadMore() {
        // Advanced before the request: after the first load page becomes 1, so load-more asks the
        // server for page 2.
        page++;
        getData();
    }

    @Override
    public void doSearch(String keyword) {
        searchKey = keyword;
        onRefresh();
    }
}
