/*
 * Shows a vertical list of question-type tag posts for one category, loaded page by page from the
 * timeline/tags endpoint. initView builds the list and adapter, initData makes the first request,
 * and onRefresh or onLoadMore change the shared page counter before calling getTagList again. Each
 * returned tag is wrapped in a holder model of type 1 and handed, with the current page, to
 * HCUtils.refreshListForPage. After a failed request, HCUtils.refreshFail decides the new page
 * value. The category id comes from a constructor or defaults to 3, and the sort key is picked
 * from orders by orderIndex.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.PageInfoHolder;
import com.garlevel.fs_plus.model.PostHodlerModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.response.TimelineTagsResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 问吧首页碎片
 */
public class MomentAskInsideFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * Assigned by MomentAskInsideFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.momentRecyclerView)
    XRecyclerView momentRecyclerView;
    @BindView(R.id.emptyCantainer)
    View emptyCantainer;

    private MomentAdapter adapter;
    /**
     * Zero-based page counter. getTagList sends page + 1, so page 0 requests page 1 from the
     * server, while refreshListForPage and the analytics event get the zero-based value.
     */
    private int page = 0;
    /**
     * Sort keys indexed by orderIndex. The middle entry is null, so the default orderIndex of 1
     * passes a null order parameter.
     */
    private String[] orders = {"hotCount", null, "distance"};
    private int orderIndex = 1;//0 最热  1最新  2附近
    private int tabIndex = 0;
    private int currentId = 3; //默认问吧首页
    private int pageSize = 20;
    private String pageName;
    private PageInfoHolder pageHolder = new PageInfoHolder();

    public MomentAskInsideFragment() {
    }

    public MomentAskInsideFragment(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Sets the category sent as categoryId; the other constructors keep the default.
     */
    public MomentAskInsideFragment(int currentId) {
        this.currentId = currentId;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_moment_ask_inside;
    }

    @Override
    protected void initView() {
        momentRecyclerView.setHasFixedSize(true);
        momentRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new MomentAdapter(getActivity(), momentRecyclerView);
        // Clicking a post's comment entry opens PostCommentFragment as a dialog for the PostModel
        // stored in the clicked view's tag.
        adapter.setCommentListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The clicked view's tag must be a PostModel; any other tag type makes this cast
                // throw ClassCastException.
                PostModel postModel = (PostModel) v.getTag();
                PostCommentFragment fragment = new PostCommentFragment();
                fragment.setData(postModel, 0);
                fragment.show(getParentFragmentManager(), "");
            }
        });
        momentRecyclerView.setAdapter(adapter);
        momentRecyclerView.setRefreshProgressStyle(-1, 1);
        momentRecyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        momentRecyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        momentRecyclerView.setLayoutManager(layoutManager);
        // Both gestures start disabled here. While they stay off, the list does not trigger
        // onRefresh or onLoadMore.
        momentRecyclerView.setPullRefreshEnabled(false);
        momentRecyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void initListener() {
        momentRecyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        getTagList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Resets to the first page; getTagList then sends page 1.
        page = 0;
        getTagList();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so getTagList asks for the next page. On failure,
        // refreshFail supplies the value page keeps.
        page++;
        getTagList();
    }

    private void getTagList() {
        // Requests one page of question tags with the current page, pageSize and order, then
        // merges the result into the list through HCUtils. The callbacks read the page field when
        // they run, not a copy taken when the request was made.
        new HttpRequest<TimelineTagsResponse>()
                .with(mContext)
                .addParam("token", App.getToken())
                .addParam("categoryId", currentId)
                .addParam("type", "ASK")
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("order", orders[orderIndex])
                .setActivityApiCode("timeline/tags")
                .setListener(new HttpRequest.OnNetworkListener<TimelineTagsResponse>() {
                    @Override
                    public void onSuccess(TimelineTagsResponse response) {
                        List<PostTagModel> tagModelList = response.list;
                        List<PostHodlerModel> holderModels = new ArrayList<>();
                        // A null or empty list still reaches refreshListForPage as an empty holder
                        // list, so that call handles the no-data case for this page.
                        if (tagModelList != null && tagModelList.size() > 0) {
                            PostHodlerModel item;
                            for (PostTagModel model : tagModelList) {
                                item = new PostHodlerModel();
                                // Every holder built here gets type 1 and carries the tag model as
                                // its content.
                                item.setType(1);
                                item.setTag(model);
                                holderModels.add(item);
                            }
                        }
                        HCUtils.refreshListForPage(momentRecyclerView, adapter, holderModels, page, pageSize);


                        //AB实验下拉刷新 page 记录下
                        try {
                            // Logged after the list update and inside try, so a JSON error cannot
                            // stop the update. The page sent is the zero-based counter.
                            JSONObject json = new JSONObject();
                            json.put("page", page);
                            json.put("module_source", "栏目");
                            json.put("module_name", "问吧");
                            AppLog.onEventV3("ab_foshanfun_list_page", json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelineTagsResponse response, String errMsg) {
                        // refreshFail receives the current page and returns the value to keep
                        // after the error, replacing the counter that onRefresh or onLoadMore set.
                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, response, errMsg);
                    }
                })
                .get(new TimelineTagsResponse());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
