/*
 * Runs a search screen for posts, topics and users. A submitted keyword goes through search(key),
 * which stores it in searchKey and swaps the history panel for the tabbed results. It then passes
 * the key to every tab fragment through ISearchChild, moves the key to the front of a five-entry
 * history saved as JSON in SharedPreferences, and requests matching categories to build
 * subscribable rows. At start-up, a hot-tag grid is loaded from category 1. Soft-keyboard open and
 * close events switch between the history panel and the results. Tapping a comment item stores its
 * model and opens a reply dialog whose send callback posts the comment.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.HotTagViewAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.base.ISearchChild;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.dialog.EdtPostCommentDialog;
import com.garlevel.fs_plus.fragment.MomentSearchFragment;
import com.garlevel.fs_plus.model.PostCommentModel;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.model.interfaces.EdtCommentDialogListener;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.moment.activity.MomentFindCategoryTagActivity;
import com.garlevel.fs_plus.moment.fragment.SearchPosterFragment;
import com.garlevel.fs_plus.moment.fragment.SearchTagFragment;
import com.garlevel.fs_plus.moment.util.TimelineEventTracker;
import com.garlevel.fs_plus.response.TimelineCategorieResponse;
import com.garlevel.fs_plus.response.TimelineCategoryInfoResponse;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.SoftKeyboardStateHelper;
import com.garlevel.fs_plus.view.FlowLayout;
import com.garlevel.fs_plus.view.SearchTabLayout;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * 综合搜索界面
 */
@Deprecated
public class MomentComplexSearchActivity extends BaseActivity implements View.OnClickListener, EdtCommentDialogListener, OnItemClickListener, SoftKeyboardStateHelper.SoftKeyboardStateListener {
    /**
     * Built once per instance and passed to MomentFindCategoryTagActivity when the "more
     * categories" label is tapped.
     */
    private final Bundle pageBundle = PageTrackParams.getParams(8).toBundle();
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.my_tab)
    SearchTabLayout myTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.ll_history)
    View llHistory;
    /**
     * Search history, most recent first, capped at five entries by refreshHitory. It stays null
     * until initData finds saved JSON or setHistoryView replaces null with an empty list.
     */
    private List<String> cacheList;
    private LayoutInflater mInflater;
    private SoftKeyboardStateHelper softKeyboardStateHelper;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tvMoreCategory)
    TextView tvMoreCategory;
    @BindView(R.id.ll_moreCategory)
    LinearLayout ll_moreCategory;
    @BindView(R.id.v_hot)
    LinearLayout vHot;
    @BindView(R.id.momentSubCategoryItems)
    LinearLayout momentSubCategoryItems;
    @BindView(R.id.tvCategoryRelated)
    TextView tvCategoryRelated;
    /**
     * Created lazily in postReplay and reused afterwards; onSendComment is only reached through
     * this dialog's listener, so it is set by then.
     */
    private EdtPostCommentDialog edtCommentDialog;
    @BindView(R.id.tv_cancel)
    ImageButton tvCancel;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.iv_delete)
    View ivDelete;
    /**
     * Last submitted keyword. While it is empty, setHistoryView shows the history panel and hides
     * the tabs; clearing the text field does not reset it.
     */
    private String searchKey = "";

    /**
     * Page name handed to AliQtTracker, paired between onResume and onPause.
     */
    public String currentPage = "search_page";

    /**
     * The keyword travels as the "content" extra; initData reads it back and searches immediately
     * when it is non-empty.
     */
    public static void startActivity(Context context, String searchKey) {
        Intent intent = new Intent(context, MomentComplexSearchActivity.class);
        intent.putExtra("content", searchKey);
        context.startActivity(intent);
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_moment_search_complex);
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(this);
        // Titles and fragments are matched by position in FragmentAdapter, so both lists must keep
        // the same order and length.
        listTitle = new ArrayList<>();
        listTitle.add("帖子");
        listTitle.add("话题");
        listTitle.add("用户");
        // search() casts every entry to ISearchChild, so any fragment added here must implement it
        // or searching throws ClassCastException.
        fragmentList = new ArrayList<>();
        MomentSearchFragment momentWaterFragment = new MomentSearchFragment();
        momentWaterFragment.setType(0);
        momentWaterFragment.refreshKey(searchKey);
        fragmentList.add(momentWaterFragment);
        fragmentList.add(SearchTagFragment.newInstance());
        fragmentList.add(SearchPosterFragment.newInstance());
        FragmentAdapter mAdapter = new FragmentAdapter( getSupportFragmentManager(), listTitle, fragmentList);
        viewPager.setAdapter(mAdapter);
        // Tab binding is deferred by 100 ms; the null check skips it if either bound view field is
        // null by the time the runnable runs.
        myTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myTab != null && viewPager != null) {
                    myTab.setupWithViewPager(viewPager);
                }
            }
        }, 100L);

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // History is stored as a JSON string array; the empty default, also written by "clear
        // history", leaves cacheList null here.
        String json = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.SearchMomentHistory, "");
        if (!TextUtils.isEmpty(json)) {
            cacheList = App.getGson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        setHistoryView();
        getPostTagData();
        // Puts the cursor at the end of the prefilled text, then runs the full search including
        // both history update and category request.
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            edtSearch.setText(content);
            edtSearch.setSelection(edtSearch.getText().length());
            search(content);
        }

    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListener() {
        // Only IME_ACTION_SEARCH is handled. Whitespace-only input just hides the "more" row;
        // other input is searched untrimmed. Returning false lets the default editor action run as
        // well.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    CommonUtils.hideKeyboard(edtSearch, getActivity());
                    if (TextUtils.isEmpty(edtSearch.getText().toString().trim())){
                        ll_moreCategory.setVisibility(View.GONE);
                    }else {
                        String key = edtSearch.getText().toString();
                        search(key);
                    }
                }
                return false;
            }
        });
        // Shows the clear button whenever the field holds any character, spaces included.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The helper reports keyboard changes back to onSoftKeyboardOpened and
        // onSoftKeyboardClosed.
        softKeyboardStateHelper = new SoftKeyboardStateHelper(this);
        softKeyboardStateHelper.addSoftKeyboardStateListener(this);
    }

    @Override
    public void onResume() {
//设置状态栏黑色文字
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
        AliQtTracker.onPageStart(currentPage);
        AliQtTracker.trackSearchPage("佛山街页","社区");
    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd(currentPage);
    }

    /**
     * ButterKnife binds these three ids to this method.
     */
    @OnClick({R.id.iv_delete, R.id.tv_cancel, R.id.tv_clear_history})
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.iv_delete:
                // Only the text is cleared; searchKey and the visible results stay, and the
                // watcher hides this button.
                edtSearch.setText("");
                break;
            case R.id.tv_clear_history:
                // Setting the list to null lets setHistoryView rebuild it empty and remove every
                // chip; the stored empty string makes the next initData leave cacheList null.
                cacheList = null;
                setHistoryView();
                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.SearchMomentHistory, "");
                break;
            default:
                break;
        }

    }

    /**
     * Rebuilds the history chips from cacheList and always hides both category rows. The history
     * panel is forced visible only while searchKey is empty; otherwise its visibility is left to
     * the caller.
     */
    private void setHistoryView() {
        momentSubCategoryItems.setVisibility(View.GONE);
        ll_moreCategory.setVisibility(View.GONE);
        if (cacheList == null) {
            cacheList = new ArrayList<>(1);
        }
        if (TextUtils.isEmpty(searchKey)) {
            llHistory.setVisibility(View.VISIBLE);
            llTab.setVisibility(View.GONE);
            momentSubCategoryItems.setVisibility(View.GONE);
            ll_moreCategory.setVisibility(View.GONE);
        }
        flowLayout.removeAllViews();


        for (int i = 0; i < cacheList.size(); i++) {
            // Each chip carries its keyword as a tag on both the text and delete views, which the
            // two listeners below read back.
            View view = mInflater.inflate(R.layout.layout_search_lable_flow, flowLayout, false);
            TextView textView = view.findViewById(R.id.tv_hot);
            View tvDel = view.findViewById(R.id.tv_hot_del);
            textView.setText(cacheList.get(i));
            textView.setTag(cacheList.get(i));
            textView.setTag(cacheList.get(i));
            tvDel.setTag(cacheList.get(i));
            textView.setOnClickListener(searchListener);
            tvDel.setOnClickListener(searchDelListener);
            flowLayout.addView(view);

        }
    }

    /**
     * Tapping a history chip fills the field and reruns search, which moves that keyword to the
     * front of the history.
     */
    View.OnClickListener searchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            String key = (String) v.getTag();
            edtSearch.setText(key);
            edtSearch.setSelection(edtSearch.getText().length());
            search(key);
        }
    };

    /**
     * remove(Object) drops the first equal string; refreshHitory keeps entries unique, so one chip
     * disappears. The list is rebuilt and saved right away.
     */
    View.OnClickListener searchDelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            String key = (String) v.getTag();
            cacheList.remove(key);
            setHistoryView();
            SharedPreferencesUtils.set(
                    mContext,
                    SharedPreferencesUtils.SpEnum.SearchMomentHistory,
                    App.getGson().toJson(cacheList)
            );

        }
    };

    /**
     * The order of steps matters. The key is stored first because search() reads the field. Chips
     * are rebuilt after refreshHitory so they show the new order. setHistoryView then hides the
     * category rows set visible above, and they reappear only when searchCategory returns a
     * non-empty list.
     */
    private void search(String key) {
        searchKey = key;
        llHistory.setVisibility(View.GONE);
        llTab.setVisibility(View.VISIBLE);
        momentSubCategoryItems.setVisibility(View.VISIBLE);
        ll_moreCategory.setVisibility(View.VISIBLE);
        if (key.equals("")){
            ll_moreCategory.setVisibility(View.GONE);
        }
        // Broadcasts the new searchKey to all three tab fragments.
        search();
        CommonUtils.hideKeyboard(edtSearch, this);
        refreshHitory();
        setHistoryView();
        // Persists the reordered, capped history so the next launch restores it.
        SharedPreferencesUtils.set(
                mContext,
                SharedPreferencesUtils.SpEnum.SearchMomentHistory,
                App.getGson().toJson(cacheList)
        );

        //请求分类信息
        searchCategory();

    }

    /**
     * Replaced by each category response, even with null, and set to null if building the rows
     * throws.
     */
    public List<TimelineCategoryModel> mTimelineCategoryModelList = new ArrayList<>();
    private List<String> listTitle;
    private List<Fragment> fragmentList;

    /**
     * Requests the first 20 categories matching searchKey. onFail is empty, so on failure the rows
     * stay as setHistoryView left them, which is hidden.
     */
    private void searchCategory() {

        new HttpRequest<TimelineCategorieResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/categories/search")
                .addParam("token", App.getToken())
                .addParam("keywords", searchKey)
                .addParam("page", 1)
                .addParam("pageSize", 20)
                .setListener(new HttpRequest.OnNetworkListener<TimelineCategorieResponse>() {
                    @Override
                    public void onSuccess(TimelineCategorieResponse resp) {
                        try {
                            mTimelineCategoryModelList = resp.list;
                            // A null or empty list leaves the category rows as they are. An exception
                            // while building them clears the model list.
                            if (mTimelineCategoryModelList != null && mTimelineCategoryModelList.size() > 0) {
                                initSubCategoryInfo();
                            }
                        } catch (Exception e) {
                            mTimelineCategoryModelList = null;
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(TimelineCategorieResponse response, String msg) {

                    }
                })
                .get(new TimelineCategorieResponse());
    }

    /**
     * Builds the "related circles" label and one row per category. Keys longer than 10 characters
     * are cut to their first 9. For example, a 12-character key "abcdefghijkl" becomes
     * "与abcdefghi...相关的友圈", while a 10-character key is kept whole.
     */
    private void initSubCategoryInfo() {
        String keywords = "";
        momentSubCategoryItems.setVisibility(View.VISIBLE);
        ll_moreCategory.setVisibility(View.VISIBLE);
        if (searchKey.length() > 10) {
            keywords = "与" + searchKey.toString().substring(0, 9) + "...相关的友圈";
        } else {
            keywords = "与" + searchKey + "相关的友圈";
        }
        // Here first is always 1 because the label starts with "与". The red span runs from there
        // to the start of the fixed suffix, covering the keyword and any "...".
        int first = keywords.indexOf("与") + 1;
        int last = keywords.indexOf("相关的友圈");
        SpannableString ss = new SpannableString(keywords);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.BLACK);
        ss.setSpan(span1, 0, first, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(span1, last, keywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.RED), first, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCategoryRelated.setText(ss);

        // The listener is set again on every response; the event log is wrapped so a JSON failure
        // still opens the category page.
        tvMoreCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                try {
                    JSONObject eventMaps = new JSONObject();
                    eventMaps.put("type", "默认");
                    AppLog.onEventV3("foshanfun_click_all_channel", eventMaps);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MomentFindCategoryTagActivity.startActivity(MomentComplexSearchActivity.this, 0, pageBundle);
            }
        });


        // Old rows are removed before inflating one row per model. The model goes on the row and
        // on the add button, and the click listeners read it back from those tags.
        if (mTimelineCategoryModelList != null && mTimelineCategoryModelList.size() > 0) {
            momentSubCategoryItems.removeAllViews();
            for (TimelineCategoryModel categoryModel : mTimelineCategoryModelList) {
                View subItem = LayoutInflater.from(mContext).inflate(R.layout.layout_timeline_recommend_category_item, momentSubCategoryItems, false);
                ImageView ivImg = (ImageView) subItem.findViewById(R.id.ivImg);
                LinearLayout infoLayout = (LinearLayout) subItem.findViewById(R.id.infoLayout);
                TextView tvTitle = (TextView) subItem.findViewById(R.id.tvTitle);
                subItem.findViewById(R.id.tvIn);
                ImageView tvAdd = (ImageView) subItem.findViewById(R.id.tvAdd);
                tvTitle.setText(categoryModel.getName());
                ivImg.setTag(R.id.image_radius, 2);
                HCUtils.loadWebImg(mContext, ivImg, categoryModel.getIcon(), GlideRoundTransform.CornerType.ALL, R.drawable.icon_round_logo);
                // The add button shows only for unsubscribed categories; categorySubscribe relies
                // on this when it sends the negated state.
                if (categoryModel.isSubscribeState()) {
                    //已经关注
                    tvAdd.setVisibility(View.GONE);
                } else {
                    //未关注
                    tvAdd.setVisibility(View.VISIBLE);
                }
                tvAdd.setTag(categoryModel);
                tvAdd.setOnClickListener(subscribeClickListener);
                subItem.setTag(categoryModel);
                subItem.setOnClickListener(categoryClickListener);
                momentSubCategoryItems.addView(subItem);
            }
        }


    }

    /**
     * 查询
     */
    public void search() {
        for (Fragment fragment : fragmentList) {
            ((ISearchChild)fragment).doSearch(searchKey);
        }

    }

    /**
     * 刷新搜索历史
     */
    public void refreshHitory() {
        if (cacheList == null || cacheList.size() <= 0) {
            cacheList = new ArrayList<>(1);
            cacheList.add(searchKey);
        } else {
            int indexCache = -1;
            for (int i = 0; i < cacheList.size(); i++) {
                if (cacheList.get(i).equals(searchKey)) {
                    indexCache = i;
                }
            }

            if (indexCache != -1) {
                // The int overload removes by position, not by value.
                cacheList.remove(indexCache);
            }

            cacheList.add(0, searchKey);
            if (cacheList.size() > 5) {
                cacheList.remove(5);
            }
        }

    }

    /**
     * Loads category 1, sorts its tags by getAllCount in descending order and keeps the top 10 in
     * a new list. Any exception, such as a null model or tag list, is printed and leaves the grid
     * unset.
     */
    private void getPostTagData() {
        new HttpRequest<TimelineCategoryInfoResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/category")
                .addParam("id", 1)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineCategoryInfoResponse>() {
                    @Override
                    public void onSuccess(TimelineCategoryInfoResponse response) {
                        try {
                            List<PostTagModel> tags = response.model.getTags();
                            tags.sort(Comparator.comparing(PostTagModel::getAllCount).reversed());
                            List<PostTagModel> list = new ArrayList<>();
                            if (tags.size() > 10) {
                                list.addAll(tags.subList(0, 10));
                            } else {
                                list.addAll(tags);
                            }
                            final int size = list.size();
                            float width = 1;
                            // With width 1 the grid is treated as one column, so row equals size.
                            // For example, 7 tags give 7 rows and a height of 7 × 48 dp converted
                            // to pixels.
                            int row = (int) Math.ceil(size / width);
                            int itemHeight = CommonUtil.dip2px(mContext, 48);
                            //设置GridView的高度
                            int height_grid = row * itemHeight;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height_grid);
                            GridView gridView = (GridView) findViewById(R.id.grid_view);
                            gridView.setLayoutParams(params);
                            HotTagViewAdapter adapter = new HotTagViewAdapter(mContext, list);
                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Tracker.onItemClick(adapterView, view, i, l);
                                    PostTagModel constellations = (PostTagModel) adapterView.getItemAtPosition(i);
                                    // Opens the tapped tag's posts, read from the adapter at that
                                    // position.
                                    MomentTagPostActivity.startActivity(mContext, constellations, "佛山街页");
                                }
                            });
                            gridView.setAdapter(adapter);
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelineCategoryInfoResponse response, String msg) {

                    }
                })
                .get(new TimelineCategoryInfoResponse());
    }

    /**
     * The history panel is shown whenever the keyboard opens, even mid-search; the "more" row is
     * not touched here.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        llHistory.setVisibility(View.VISIBLE);
        llTab.setVisibility(View.GONE);
        momentSubCategoryItems.setVisibility(View.GONE);
    }

    @Override
    public void onSoftKeyboardClosed() {
        // The tabs are shown again here; the category rows stay hidden until the next search()
        // makes them visible.
        if (!edtSearch.getText().toString().trim().equals("")){
            llHistory.setVisibility(View.GONE);
            llTab.setVisibility(View.VISIBLE);
            ll_moreCategory.setVisibility(View.GONE);
        }

    }

    /**
     * Tracking runs inside try so a failure there does not block navigation. A non-empty redirect
     * URL opens a web view; otherwise the category's post list opens.
     */
    public View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);

            TimelineCategoryModel model = (TimelineCategoryModel) v.getTag();
            try {
                JSONObject eventMaps = new JSONObject();
                eventMaps.put("from_position", "频道");
                eventMaps.put("from_name", model.getName());
                eventMaps.put("type", "友趣");
                eventMaps.put("channel_name", model.getName());
                AppLog.onEventV3("foshanfun_enter_channel", eventMaps);
                AliQtTracker.trackCategoryClick("佛山街页", "友趣", "推荐友圈", model.getName(), "搜索");
                BytedanceTracker.trackFriendlyCircleClick(model.getName(), model.getId() + "", model.getTmpPosition() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(model.getRedirectUrl())) {
                MomentCategoryPostActivity.startActivity(mContext, model, "佛山街页");
            } else {
                NewsIntentUtils.startWebViewActivity(mContext, model.getRedirectUrl(), model.getName());
            }
        }
    };

    /**
     * Exits early when ClickUtils.isNoLogin reports no login. Any exception from the tag cast or
     * the request is swallowed silently.
     */
    public View.OnClickListener subscribeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);

            try {
                if (ClickUtils.isNoLogin(mContext, true)) {
                    return;
                }
                TimelineCategoryModel model = (TimelineCategoryModel) v.getTag();
                categorySubscribe(model, (ImageView) v);
            } catch (Exception e) {

            }

        }
    };

    /**
     * Sends the negation of the model's current state. Since the button only shows for
     * unsubscribed categories, this subscribes. The model's own subscribe state is not changed
     * here.
     */
    private void categorySubscribe(TimelineCategoryModel model, final ImageView img) {

        TimelineEventTracker.trackSubscribeCategoryClick(model, 8);
        new HttpRequest<DefaultResponse>()
                .with(mContext).setActivityApiCode("timeline/category/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", !model.isSubscribeState())
                .addParam("categoryId", model.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse heatsResponse) {
                        AssetStreamLoader assetLoader = new AssetStreamLoader(mContext,"icon_moment_focus_a.png");
                        APNGDrawable apngDrawable = new APNGDrawable(assetLoader);
                        // A loop limit of 1 makes onAnimationEnd fire after a single play, which
                        // hides the button.
                        apngDrawable.setLoopLimit(1);
                        img.setImageDrawable(apngDrawable);
                        apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationStart(Drawable drawable) {
                                super.onAnimationStart(drawable);
                            }

                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                img.setVisibility(View.GONE);
                            }
                        });
                        apngDrawable.start();
                        toast("关注成功");
                    }

                    @Override
                    public void onFail(DefaultResponse response, String msg) {
                        HCUtils.loadFail(mContext, response, msg);
                    }
                })
                .post(new DefaultResponse());
    }

    /**
     * Ids come from postCommentModel, set in OnItem, not from the postId and replyCommentId
     * arguments. A comment with parentId 0, such as id 40, gives parentId 40 and toMemberId sent
     * as null. A reply such as id 41 with parentId 40 and memberId 7 gives parentId 40 and
     * toMemberId 7. With no model, all three are 0.
     */
    @Override
    public void onSendComment(String text, String postId, String replyCommentId, String imgPath, Object tag) {
        edtCommentDialog.dismiss();
        long toMemberId = 0;
        int parentComment = 0;
        int postIdInt = 0;
        if (postCommentModel != null) {
            postIdInt = postCommentModel.getPostId();

            if (postCommentModel.getParentId() == 0) {
                parentComment = postCommentModel.getId();
            } else {
                toMemberId = postCommentModel.getMemberId();
                parentComment = postCommentModel.getParentId();
            }

        }


        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/post/comment")
                .addParam("token", App.getToken())
                .addParam("content", text)
                .addParam("imgPath", imgPath)
                .addParam("toMemberId", toMemberId == 0 ? null : toMemberId)
                .addParam("parentId", parentComment)
                .addParam("postId", postIdInt)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse resp) {
                        dissmissLoadingDialog();
                        toast(getString(R.string.moment_commentSuccess));

                    }

                    @Override
                    public void onFail(DefaultResponse response, String msg) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, msg);

                        // The same dialog instance is shown again after a failed post.
                        edtCommentDialog.show();
                    }
                })
                .post(new DefaultResponse());
    }

    /**
     * The dialog is created once and reused; its listener and target are reset on every call.
     */
    public void postReplay(String postId, String nickName, String replyCommentId) {

        if (edtCommentDialog == null) {
            edtCommentDialog = new EdtPostCommentDialog(this);

        }
        edtCommentDialog.setEdtCommentDialogListener(this);
        edtCommentDialog.setUserInfoIdNickName(postId, nickName, replyCommentId);
        edtCommentDialog.show();
    }


    /**
     * Last comment item tapped; read by onSendComment to derive the reply ids.
     */
    private PostCommentModel postCommentModel;

    /**
     * Ignores views without a PostCommentModel tag. Otherwise it remembers the model and opens the
     * reply dialog for it.
     */
    @Override
    public void OnItem(View view, int position) {
        if (view.getTag() == null) {
            return;
        }
        if (!(view.getTag() instanceof PostCommentModel)) {
            return;
        }
        postCommentModel = (PostCommentModel) view.getTag();
        postReplay(postCommentModel.getPostId() + "", postCommentModel.getMemberNickname(), postCommentModel.getId() + "");
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

}
