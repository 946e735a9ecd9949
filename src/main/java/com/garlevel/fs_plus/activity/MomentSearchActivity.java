/*
 * Runs a keyword search over community moment posts and shows the results in a paged
 * pull-to-refresh list, with a chip row of up to five recent keywords and a grid of the most-used
 * post tags. Setup runs in the order initLayout, initView, initData, initListener. initData loads
 * the saved history and requests the tag grid. A search from the keyboard or a history chip goes
 * through search(String), which fixes searchKey, resets page, fetches, and moves the keyword to
 * the front of the saved history. Refresh and load-more reuse that searchKey and only change page.
 * Tapping a comment in a result opens a reply dialog, whose send callback posts the comment
 * against the remembered comment.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.HotTagViewAdapter;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.dialog.EdtPostCommentDialog;
import com.garlevel.fs_plus.fragment.PostCommentFragment;
import com.garlevel.fs_plus.model.PostCommentModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.model.interfaces.EdtCommentDialogListener;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.TimelineCategoryInfoResponse;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.SoftKeyboardStateHelper;
import com.garlevel.fs_plus.view.FlowLayout;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * 社区动态搜索
 */
@Deprecated
public class MomentSearchActivity extends BaseActivity implements View.OnClickListener, EdtCommentDialogListener, OnItemClickListener, SoftKeyboardStateHelper.SoftKeyboardStateListener, XRecyclerView.LoadingListener {
    @BindView(R.id.tv_cancel)
    View tvCancel;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_delete)
    View ivDelete;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.ll_history)
    View llHistory;
    @BindView(R.id.momentRecyclerView)
    XRecyclerView momentRecyclerView;
    /**
     * Keyword sent as "keywords" by every request from getPostData. When it is empty,
     * setHistoryView shows the history panel.
     */
    private String searchKey = "";
    private MomentAdapter adapter;
    /**
     * Zero-based page index; getPostData sends page + 1, so the first request asks for page 1.
     */
    private int page = 0;
    private int pageSize = 20;
    private LayoutInflater mInflater;
    /**
     * Saved keywords, newest first, at most five after refreshHitory. It stays null until initData
     * finds saved JSON or setHistoryView replaces null with an empty list.
     */
    private List<String> cacheList;
    private EdtPostCommentDialog edtCommentDialog;
    @BindView(R.id.v_hot)
    LinearLayout vHot;
    /**
     * Comment last tapped in the result list, kept by OnItem so onSendComment knows which post and
     * thread the reply belongs to.
     */
    private PostCommentModel postCommentModel;
    private SoftKeyboardStateHelper softKeyboardStateHelper;
    /**
     * Page name reported to AliQtTracker. getPostData switches it once to "search_result_page",
     * and onResume and onPause then report that name.
     */
    private String currentPage = "search_page";

    /**
     * Starts the screen with the given text stored under the "content" extra key.
     */
    public static void startActivity(Context context, String content) {
        Intent intent = new Intent(context, MomentSearchActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_moment_search);
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(this);
        momentRecyclerView.setHasFixedSize(true);
        momentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MomentAdapter(getActivity(), momentRecyclerView);
        adapter.setOnItemClickListener(this);
        // The tapped view's tag holds one image path. It is wrapped in a single-item list for
        // setImgs, and showImg opens it at index 0.
        adapter.setCommentImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ArrayList<String> array = new ArrayList<String>();
                array.add((String) v.getTag());
                setImgs(array);
                showImg(0, v);
            }
        });
        // The tag holds the post, which is passed to a PostCommentFragment shown as a dialog with
        // setData(model, 0).
        adapter.setCommentListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                PostModel model = (PostModel) v.getTag();
                PostCommentFragment bdf = new PostCommentFragment();
                bdf.setData(model, 0);
                bdf.show(getSupportFragmentManager(), "");
            }
        });
        momentRecyclerView.setAdapter(adapter);
        momentRecyclerView.setRefreshProgressStyle(-1, 1);
        momentRecyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        momentRecyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        momentRecyclerView.setLayoutManager(manager);
        WidgetHelper.bindPlayVideoViewHolder(momentRecyclerView);
    }

    @Override
    protected void initData() {
        // History is stored as a JSON array of strings. An empty value leaves cacheList null, and
        // setHistoryView turns that into an empty list.
        String cacheContent = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.SearchMomentHistory, "");
        if (!TextUtils.isEmpty(cacheContent)) {
            //解析json成list集合
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> list = App.getGson().fromJson(cacheContent, type);
            cacheList = list;
        }
        setHistoryView();
        getPostTagData();
    }

    @Override
    protected void initListener() {
        momentRecyclerView.setLoadingListener(this);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The blank check uses trimmed text, but search receives the untrimmed text, so a
                // keyword such as " tea " is searched and saved with its spaces. Returning false
                // lets the editor still run its default handling for the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    CommonUtils.hideKeyboard(edtSearch, getActivity());
                    if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                        String str = edtSearch.getText().toString();
                        search(str);
                    }
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the box has text.
                if (TextUtils.isEmpty(edtSearch.getText().toString()))
                    ivDelete.setVisibility(View.GONE);
                else
                    ivDelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        softKeyboardStateHelper = new SoftKeyboardStateHelper(this);
        softKeyboardStateHelper.addSoftKeyboardStateListener(this);
    }

    @Override
    public void onResume() {
        // The status bar style is set before super.onResume().
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
        AliQtTracker.onPageStart(currentPage);
        AliQtTracker.trackSearchPage("佛山街页", "社区");
    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd(currentPage);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_clear_history, R.id.iv_delete})
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.iv_delete:
                edtSearch.setText("");
                break;
            case R.id.tv_clear_history:
                // Setting cacheList to null lets setHistoryView recreate it as an empty list and
                // remove every chip, and the stored history is then replaced with an empty string.
                cacheList = null;
                setHistoryView();
                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.SearchMomentHistory, "");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page of the current searchKey.
        page = 0;
        search();
    }

    @Override
    public void onLoadMore() {
        // Load-more advances the page before fetching. If the request fails, onFail replaces page
        // with whatever HCUtils.refreshFail returns.
        page++;
        search();
    }

    /**
     * Rebuilds every history chip from cacheList. Each label and delete view has the keyword as
     * its tag, which searchListener and searchDelListener read back. It can show the panel but
     * never hides it, so hiding is left to search(String) and the keyboard callbacks.
     */
    private void setHistoryView() {
        if (cacheList == null)
            cacheList = new ArrayList<String>(1);
        if (TextUtils.isEmpty(searchKey))
            llHistory.setVisibility(View.VISIBLE);
        flowLayout.removeAllViews();
        for (int i = 0; i < cacheList.size(); i++) {
            final View tempView = mInflater.inflate(R.layout.layout_search_lable_flow, flowLayout, false);
            final TextView tvCzTag = (TextView) tempView.findViewById(R.id.tv_hot);
            final View tvHotDel = tempView.findViewById(R.id.tv_hot_del);
            tvCzTag.setText(cacheList.get(i));
            tvCzTag.setTag(cacheList.get(i));
            tvCzTag.setTag(cacheList.get(i));
            tvHotDel.setTag(cacheList.get(i));
            tvCzTag.setOnClickListener(searchListener);
            tvHotDel.setOnClickListener(searchDelListener);
            flowLayout.addView(tempView);
        }
    }

    /**
     * 点击历史记录标签进行搜索
     */
    View.OnClickListener searchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            // The tag is the keyword string set in setHistoryView. The cursor goes to the end of
            // the inserted text before searching.
            String temp = (String) v.getTag();
            edtSearch.setText(temp);
            edtSearch.setSelection(edtSearch.getText().length());
            search(temp);
        }
    };
    /**
     * 删除单条历史记录
     */
    View.OnClickListener searchDelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            String tag = (String) v.getTag();
            // remove(Object) drops the first entry equal to the tag. The chips are then rebuilt
            // and the shorter list is saved as JSON.
            cacheList.remove(tag);
            setHistoryView();
            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.SearchMomentHistory, App.getGson().toJson(cacheList));
        }
    };

    /**
     * 开始搜索
     **/
    private void search(String searchKey) {
        // Storing the key before search() matters, because getPostData, refreshHitory and
        // setHistoryView all read the field. Since searchKey is now non-empty, setHistoryView
        // leaves the panel hidden.
        this.searchKey = searchKey;
        llHistory.setVisibility(View.GONE);
        page = 0;
        search();
        //写入缓存
        CommonUtils.hideKeyboard(edtSearch, this);
        // The history is updated, rebuilt on screen and saved in that order, so the stored JSON
        // matches the chips.
        refreshHitory();
        setHistoryView();
        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.SearchMomentHistory, App.getGson().toJson(cacheList));
    }

    /**
     * 根据page值更新param在真正搜索帖子消息
     **/
    public void search() {
        getPostData();
    }

    /**
     * Moves searchKey to the front without duplicates and caps the list at five. From [a,b,c,d,e],
     * searching c removes index 2 and inserts at 0, giving [c,a,b,d,e]. Searching f gives six
     * entries [f,a,b,c,d,e], and remove(5) drops e.
     */
    public void refreshHitory() {
        //去重置顶复用
        if (cacheList != null && cacheList.size() > 0) {
            int index = -1;
            for (int i = 0; i < cacheList.size(); i++) {
                if (cacheList.get(i).equals(searchKey))
                    index = i;
            }
            if (index != -1)
                cacheList.remove(index);
            cacheList.add(0, searchKey);
            if (cacheList.size() > 5)
                cacheList.remove(5);
        } else {
            cacheList = new ArrayList<String>(1);
            cacheList.add(searchKey);
        }
    }

    private void getPostData() {
        HttpRequest<TimelinePostResponse> request = new HttpRequest<>();
        // Location is sent as "latitude,longitude" only when App.Latitude is set and non-empty,
        // otherwise as null. The type is fixed to MOMENT.
        request.with(mContext)
                .setActivityApiCode("timeline/posts")
                .addParam("keywords", searchKey)
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("location", (App.Latitude != null && !App.Latitude.equals("")) ? App.Latitude + "," + App.Longitude : null)
                .addParam("type", "MOMENT")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse result) {
                        try {
                            // HCUtils.refreshListForPage receives the zero-based page and pageSize
                            // to fill or extend the list. Everything after it is tracking, and any
                            // exception from it or from the tracking is caught and printed.
                            HCUtils.refreshListForPage(momentRecyclerView, adapter, result.list, page, pageSize);
                            //此处上传帖子列表页公域埋点数据
                            JSONObject object = new JSONObject();
                            object.put("page", page);
                            object.put("module_source", "搜索");
                            AppLog.onEventV3("ab_foshanfun_list_page", object);
                            // The first successful result ends the "search_page" tracking and
                            // starts "search_result_page". Later pages skip this because the name
                            // has already changed.
                            if (!currentPage.equals("search_result_page")) {
                                AliQtTracker.onPageEnd(currentPage);
                                currentPage = "search_result_page";
                                AliQtTracker.onPageStart(currentPage);
                            }
                            AliQtTracker.trackSearchResultPage(result.model.getPageData().getTotal(), searchKey, "自定义输入", "社区");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelinePostResponse result, String error) {
                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, result, error);
                    }
                }).get(new TimelinePostResponse());
    }

    private void getPostTagData() {
        HttpRequest<TimelineCategoryInfoResponse> request = new HttpRequest<>();
        request.with(mContext)
                .setActivityApiCode("timeline/category")
                .addParam("id", 1)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<com.garlevel.fs_plus.response.TimelineCategoryInfoResponse>() {
                    @Override
                    public void onSuccess(TimelineCategoryInfoResponse result) {
                        try {
                            // Tags are sorted by getAllCount in descending order, and at most the
                            // first ten are kept. For example, 14 tags leave the ten with the
                            // highest counts.
                            List<PostTagModel> categories = result.model.getTags();
                            categories.sort(Comparator.comparing(PostTagModel::getAllCount).reversed());
                            List<PostTagModel> categoryList = new ArrayList<>();
                            if (categories.size() > 10) {
                                categoryList.addAll(categories.subList(0, 10));
                            } else {
                                categoryList.addAll(categories);
                            }
                            // Dividing by 1.0 makes the row count equal the tag count, so the grid
                            // is one tag per 48dp row. Ten tags give a height of 480dp.
                            int gvHeight = (int) Math.ceil((float) categoryList.size() / 1.0f);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    gvHeight * CommonUtil.dip2px(mContext, 48));
                            GridView gridView = findViewById(R.id.grid_view);
                            gridView.setLayoutParams(params);
                            HotTagViewAdapter hotTagViewAdapter = new HotTagViewAdapter(mContext, categoryList);
                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Tracker.onItemClick(parent, view, position, id);
                                    // Opens the tag's post list for the tapped item, with a fixed
                                    // source label.
                                    PostTagModel item = (PostTagModel) parent.getItemAtPosition(position);
                                    MomentTagPostActivity.startActivity(mContext, item, "佛山街页");
                                }
                            });
                            gridView.setAdapter(hotTagViewAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed tag request leaves the grid without an adapter.
                    @Override
                    public void onFail(com.garlevel.fs_plus.response.TimelineCategoryInfoResponse result, String error) {

                    }
                }).get(new TimelineCategoryInfoResponse());
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        llHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSoftKeyboardClosed() {
        llHistory.setVisibility(View.GONE);
    }

    @Override
    public void onSendComment(String content, String toName, String toId, String imgPath, Object tag) {
        // edtCommentDialog must already exist here. It is created in postReplay, which is the only
        // place this screen is registered as the dialog's listener.
        edtCommentDialog.dismiss();
        long memberId = 0;
        int parentId = 0;
        int postId = 0;
        if (postCommentModel != null) {
            postId = postCommentModel.getPostId();
            // A parentId of 0 marks a top-level comment, so the reply is filed under that
            // comment's id with no target member. For a nested comment, for example parentId 7
            // from member 42, the reply goes under 7 and is addressed to 42. With no remembered
            // comment, all three ids stay 0.
            if (postCommentModel.getParentId() == 0) {
                parentId = postCommentModel.getId();
            } else {
                memberId = postCommentModel.getMemberId();
                parentId = postCommentModel.getParentId();
            }
        }
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/post/comment")
                .addParam("token", App.getToken())
                .addParam("content", content)
                .addParam("imgPath", imgPath)
                .addParam("toMemberId", memberId != 0 ? memberId : null)
                .addParam("parentId", parentId)
                .addParam("postId", postId)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse result) {
                        dissmissLoadingDialog();
                        toast(getString(R.string.moment_commentSuccess));
                    }

                    @Override
                    public void onFail(DefaultResponse result, String error) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, result, error);
                        // On failure the dialog is shown again so the user can retry.
                        edtCommentDialog.show();
                    }
                }).post(new DefaultResponse());
    }

    /**
     * The dialog is created once and reused. Each call sets this screen as the listener and
     * refills the target id, nickname and comment id before showing it.
     */
    public void postReplay(String id, String nickname, String commentID) {
        //回复信息
        if (edtCommentDialog == null)
            edtCommentDialog = new EdtPostCommentDialog(this);
        edtCommentDialog.setEdtCommentDialogListener(this);
        edtCommentDialog.setUserInfoIdNickName(id, nickname, commentID);
        edtCommentDialog.show();
    }

    @Override
    public void OnItem(View view, int position) {
        // Only taps whose tag is a PostCommentModel open a reply. The model is kept for
        // onSendComment before the dialog is shown.
        if (view.getTag() == null) {
            return;
        }
        if (!(view.getTag() instanceof PostCommentModel))
            return;
        postCommentModel = (PostCommentModel) view.getTag();
        postReplay(postCommentModel.getPostId() + "", postCommentModel.getMemberNickname(), postCommentModel.getId() + "");
    }

    @Override
    public void OnLongItem(View view, int position) {

    }
}
