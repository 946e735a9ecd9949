/*
 * Bottom sheet that fetches the MOMENT tags of one category in a single request, lets the user
 * filter them by typed text, and hands a picked or newly created tag to an OnItemSelectListener
 * before closing. initData calls initView, which wires the views and adapter and then calls
 * refresh. refresh empties both lists and calls getList, whose success handler fills listAll with
 * every fetched tag and list with what the adapter shows. The text watcher rebuilds list from
 * listAll on each edit. freshNoContent then swaps between the empty placeholder and the recycler.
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

public class TimelineTagsFragment extends BaseBottomSheetDialogFragment implements OnItemClickListener, View.OnClickListener {


    LoadMoreRecyclerView recyclerView;
    View ivBack;
    View llNocontent;
    View btnAddTag;
    EditText tvSrc;

    private PostTagAdapter adapter;
    private OnItemSelectListener onItemSelectListener;
    private PostTagModel postTagModel;
    /**
     * list is the subset handed to the adapter, while listAll keeps every tag from the last fetch
     * so that clearing the search text can restore it.
     */
    public List<PostTagModel> list = new ArrayList<>();
    public List<PostTagModel> listAll = new ArrayList<>();

    /**
     * When this is still null at request time, both getList and addTag send category id 1, so
     * setData has to be called before initData runs.
     */
    private TimelineCategoryModel categoryModel;

    public void setData(TimelineCategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragmeng_timeline_tags;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // tvCancel closes without selecting anything, and btnAddTag creates a tag from the raw
        // search text.
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.btnAddTag:
                addTag(tvSrc.getText().toString());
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new PostTagAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setList(list);
        adapter.setOnItemClickListener(this);


        ivBack.setOnClickListener(this);
        btnAddTag.setOnClickListener(this);


        // The recycler starts hidden, and only freshNoContent reveals it once the fetch reports
        // back.
        recyclerView.setVisibility(View.GONE);
        refresh();

        tvSrc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String src = s.toString();
                if (!TextUtils.isEmpty(src)) {
                    list.clear();
                    for (PostTagModel item : listAll) {
                        if (item.getName().contains(src)) {
                            list.add(item);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    freshNoContent();
                } else {
                    list.clear();
                    list.addAll(listAll);
                    adapter.notifyDataSetChanged();
                    freshNoContent();
                }

            }
        });

    }


    /**
     * Both lists are cleared and the recycler status is reset before fetching, so the new results
     * are not appended to stale ones.
     */
    public void refresh() {
        list.clear();
        listAll.clear();
        adapter.notifyDataSetChanged();
        recyclerView.resetStatus();

        getList();
    }

    public void loadMore() {
        getList();
    }


    /**
     * The request asks for page 1 with pageSize 1000, ordered by postCount, so the whole tag set
     * is expected in one response.
     */
    private void getList() {
        new HttpRequest<TimelineTagsResponse>()
                .with(mContext)
                .addParam("token", App.getToken())
                .addParam("categoryId", categoryModel != null ? categoryModel.getId() : 1)
                .addParam("type", "MOMENT")
                .addParam("page", 1)
                .addParam("pageSize", 1000)
                .addParam("order", "postCount")
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/tags")
                .setListener(new HttpRequest.OnNetworkListener<TimelineTagsResponse>() {

                    @Override
                    public void onSuccess(TimelineTagsResponse model) {
                        // A missing or empty list leaves both lists untouched, and freshNoContent
                        // still runs so the placeholder appears.
                        if (model.list != null && model.list.size() > 0) {
                            recyclerView.resetStatus();
                            listAll.addAll(model.list);
                            list.addAll(model.list);
                            adapter.notifyDataSetChanged();
                        }
                        freshNoContent();
                    }

                    @Override
                    public void onFail(TimelineTagsResponse model, String errorMsg) {
                        // On failure nothing is added, and the placeholder shows if the adapter is
                        // empty.
                        recyclerView.resetStatus();
                        freshNoContent();
                    }
                }).get(new TimelineTagsResponse());
    }


    //添加一个新的话题
    private void addTag(String name) {
        // An empty name only shows a toast, and no request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.getInstance().show(mContext, "请输入您想参与的话题");
            return;
        }
        showLoadingDialog();
        PostTagModel model = new PostTagModel();
        model.setCategoryId(categoryModel != null ? categoryModel.getId() : 1);
        model.setName(name);
        model.setType("MOMENT");
        // Gson writes the default id 0 into the JSON, and the replace removes the exact text
        // ,"id":0 so the posted body has no id field. This works only when id is not the first
        // field written.
        String jsonParams = App.getGson().toJson(model).replace(",\"id\":0", "");
        new HttpRequest<TimelineTagResponse>()
                .with(mContext)
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/tag")
                .setListener(new HttpRequest.OnNetworkListener<TimelineTagResponse>() {
                    @Override
                    public void onSuccess(TimelineTagResponse model) {
                        dissmissLoadingDialog();
                        // The created tag is treated like a picked row: it is passed to the
                        // listener and the sheet is closed.
                        postTagModel = model.model.getData();

                        if (onItemSelectListener != null) {
                            onItemSelectListener.OnItem(postTagModel);
                        }
                        dismiss();
                    }

                    @Override
                    public void onFail(TimelineTagResponse model, String errorMsg) {
                        // On failure the sheet stays open with the typed text, so the user can
                        // retry.
                        HCUtils.loadFail(mContext, model, errorMsg);
                        dissmissLoadingDialog();
                    }
                })
                .post(new TimelineTagResponse(), jsonParams);

    }


    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    public void OnItem(View view, int position) {
        // Only a view whose tag is a PostTagModel counts as a selection. A null or other tag is
        // ignored and the sheet stays open.
        if (view.getTag() == null) {
            return;
        }
        if (view.getTag() instanceof PostTagModel) {
            postTagModel = (PostTagModel) view.getTag();
            if (onItemSelectListener != null) {
                onItemSelectListener.OnItem(postTagModel);
            }
            dismiss();
        }
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    /**
     * The check uses the adapter's count, so it reflects the filtered list and not listAll.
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
