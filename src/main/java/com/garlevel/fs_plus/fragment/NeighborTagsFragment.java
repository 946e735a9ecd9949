/*
 * Shows a bottom sheet listing "NEIGHBOR" timeline tags for one category, lets the user filter
 * them by text, and returns the picked or newly created tag through an OnItemSelectListener.
 * initView binds the views and the adapter, and then calls refresh, which clears both lists and
 * runs getList. Each successful load appends to listAll, the full set, and to list, which the
 * adapter shows. The text watcher rebuilds list from listAll. Tapping a row, or adding a new tag
 * with addTag, hands a PostTagModel to the listener and then closes the sheet.
 */
package com.garlevel.fs_plus.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.PostTagAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.model.interfaces.OnItemSelectListener;
import com.garlevel.fs_plus.response.TimelineTagResponse;
import com.garlevel.fs_plus.response.TimelineTagsResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NeighborTagsFragment extends BaseBottomSheetDialogFragment implements OnItemClickListener, View.OnClickListener {
    private PostTagAdapter adapter;
    /**
     * The rows currently displayed. Every load and every text change rewrites this list, and
     * adapter.notifyDataSetChanged follows each change.
     */
    public List<PostTagModel> list = new ArrayList<>();
    /**
     * Every tag loaded since the last refresh. The filter reads from this unfiltered source and
     * never changes it.
     */
    public List<PostTagModel> listAll = new ArrayList<>();
    LoadMoreRecyclerView recyclerView;
    View ivBack;
    View llNocontent;
    private PostTagModel postTagModel;
    private OnItemSelectListener onItemSelectListener;
    /**
     * When this is null, both getList and addTag send category id 5.
     */
    private TimelineCategoryModel categoryModel;
    View btnAddTag;
    EditText tvSrc;

    @Override
    protected void initData(Bundle arguments) {
        initView();
    }

    /**
     * Call this before the view is built, because initView already fires the first request, which
     * reads categoryModel when it is sent.
     */
    public void setData(TimelineCategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragmeng_timeline_tags;
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.btnAddTag:
                addTag(tvSrc.getText().toString());
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }

    }

    protected void initView() {
        recyclerView = mRootView.findViewById(R.id.recycler_view);
        ivBack = mRootView.findViewById(R.id.tvCancel);
        llNocontent = mRootView.findViewById(R.id.ll_nocontent);
        btnAddTag = mRootView.findViewById(R.id.btnAddTag);
        tvSrc = mRootView.findViewById(R.id.tvSrc);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new PostTagAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setList(list);
        adapter.setOnItemClickListener(this);

        ivBack.setOnClickListener(this);
        btnAddTag.setOnClickListener(this);
        // The list stays hidden until freshNoContent runs after the first response, so an empty
        // result shows only ll_nocontent.
        recyclerView.setVisibility(View.GONE);

        // The first load runs before the watcher is attached, so typed text filters whatever has
        // loaded so far.
        refresh();

        // Filters the loaded tags by the typed text
        tvSrc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                // Clearing the search box restores every loaded tag in its loaded order.
                if (TextUtils.isEmpty(key)) {
                    list.clear();
                    list.addAll(listAll);
                    adapter.notifyDataSetChanged();
                    freshNoContent();
                } else {
                    list.clear();
                    for (PostTagModel model : listAll) {
                        // This is a case-sensitive substring match. For example, with listAll
                        // holding "park", "parking" and "gym", the key "park" keeps the first two,
                        // and "Park" keeps none.
                        if (model.getName().contains(key)) {
                            list.add(model);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    freshNoContent();
                }
            }
        });

    }

    public void refresh() {
        list.clear();
        listAll.clear();
        adapter.notifyDataSetChanged();
        // Both list and listAll are cleared here, and each response appends to them.
        recyclerView.resetStatus();

        getList();
    }


    /**
     * Sends the same request as refresh but without clearing first, so each success appends its
     * results to both lists again.
     */
    public void loadMore() {
        getList();
    }

    private void getList() {
        HttpRequest<TimelineTagsResponse> request = new HttpRequest<>();
        // The request always asks for page 1 with up to 1000 tags ordered by postCount, so one
        // call is expected to return the whole set.
        request.with(mContext).addParam("token", App.getToken())
                .addParam("categoryId", categoryModel != null ? categoryModel.getId() : 5)
                .addParam("type", "NEIGHBOR")
                .addParam("page", 1)
                .addParam("pageSize", 1000)
                .addParam("order", "postCount")
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/tags")
                .setListener(new HttpRequest.OnNetworkListener<TimelineTagsResponse>() {
                    @Override
                    public void onSuccess(TimelineTagsResponse model) {

                        // A null or empty response leaves both lists untouched. The visibility
                        // check below still runs, so an empty first load shows the no-content
                        // view.
                        if (model.list != null && model.list.size() > 0) {
                            recyclerView.resetStatus();
                            listAll.addAll(model.list);
                            list.addAll(model.list);
                            adapter.notifyDataSetChanged();
                        }
                        freshNoContent();
                    }

                    @Override
                    public void onFail(TimelineTagsResponse errorModel, String errorMsg) {
                        // A failure is not reported to the user here. It only resets the list
                        // status and updates the empty view from whatever is already loaded.
                        recyclerView.resetStatus();
                        freshNoContent();
                    }
                })
                .get(new TimelineTagsResponse());
    }

    /**
     * Text from the search box becomes a new tag. Empty input shows a toast and sends nothing.
     */
    private void addTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            ToastUtil.getInstance().show(mContext, "请输入您想参与的话题");
            return;
        }
        showLoadingDialog();
        PostTagModel model = new PostTagModel();
        model.setCategoryId(categoryModel != null ? categoryModel.getId() : 5);
        model.setName(tag);
        model.setType("NEIGHBOR");
        String temp = App.getGson().toJson(model);
        // This removes the exact substring ,"id":0 from the JSON, so the body carries no id when a
        // zero id follows another field. An id placed first, or with any other value, stays in the
        // body.
        temp=temp.replace(",\"id\":0","");
        HttpRequest<TimelineTagResponse> request = new HttpRequest<>();
        request.with(mContext).addParam("token", App.getToken())
                .setActivityApiCode("timeline/tag")
                .setListener(new HttpRequest.OnNetworkListener<TimelineTagResponse>() {
                    @Override
                    public void onSuccess(TimelineTagResponse model) {
                        dissmissLoadingDialog();
                        // The listener receives the tag the server returned, not the locally built
                        // model, and the sheet closes whether or not a listener is set.
                        postTagModel = model.model.getData();
                        if (onItemSelectListener != null)
                            onItemSelectListener.OnItem(postTagModel);
                        dismiss();
                    }

                    @Override
                    public void onFail(TimelineTagResponse errorModel, String errorMsg) {
                        // On failure the loading dialog closes but the sheet stays open, so the
                        // user can edit the text and try again.
                        HCUtils.loadFail(mContext, errorModel, errorMsg);
                        dissmissLoadingDialog();
                    }
                })
                .post(new TimelineTagResponse(),temp);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * The tapped tag is taken from the row view's tag rather than from position. A view with no
     * tag, or a tag that is not a PostTagModel, is ignored without closing the sheet.
     */
    @Override
    public void OnItem(View v, int position) {
        if (v.getTag() == null)
            return;
        if (!(v.getTag() instanceof PostTagModel))
            return;
        postTagModel = (PostTagModel) v.getTag();
        if (onItemSelectListener != null) {
            onItemSelectListener.OnItem(postTagModel);
        }
        dismiss();
    }

    @Override
    public void OnLongItem(View v, int position) {

    }

    /**
     * The decision uses the adapter's item count, so it reflects the filtered list rather than
     * listAll.
     */
    public void freshNoContent() {
        if (adapter.getItemCount() == 0) {
            llNocontent.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llNocontent.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
