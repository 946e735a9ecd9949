/*
 * Shows a two-pane browser for a category tree: the left list holds the top-level categories, and
 * the right list flattens the chosen one into a section header row followed by its categories,
 * with a tab strip that tracks those sections. getCategoryTree is requested in loadData, and
 * getCategoryTreeDataSuccess picks the starting left item by the passed title, then by the passed
 * id, then the first. A keyword search rebuilds the left list from pruned copies of the tree. A
 * tap on a subscribe button or a "SUBSCRIPT_NEWS_CATE" broadcast changes a category's subscription
 * flag in the shared right-hand list.
 */
package com.garlevel.fs_plus.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.applog.tracker.Tracker;
import com.teltelix.lib.base.MvpBaseActivity;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.FoshanhaoLeftAdapter;
import com.garlevel.fs_plus.adapter.FoshanhaoListAdapter;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.fragment.foshanhao.FoshanhaoContact;
import com.garlevel.fs_plus.fragment.foshanhao.FoshanhaoPresenter;
import com.garlevel.fs_plus.model.CategoryDataInfo;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.CategoryTreeInfo;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.response.FoShanHaoHotResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.view.TopicTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AllFoshanhaoActivity extends MvpBaseActivity<FoshanhaoContact.presenter> implements View.OnClickListener, FoshanhaoContact.view {
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.ibSearch)
    View ibSearch;
    @BindView(R.id.ibMineAttention)
    View ibMineAttention;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tablayoutCantainer)
    View tablayoutCantainer;
    @BindView(R.id.tablayout)
    TopicTabLayout tablayout;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;


    /**
     * The full tree from the last non-empty load; search filters from it and falls back to it.
     */
    private List<CategoryTreeInfo> allItems = new ArrayList<>();
    /**
     * The list shown on the left; the left adapter gets this list at construction and again on
     * each refresh.
     */
    private List<CategoryTreeInfo> leftItems = new ArrayList<>();
    private FoshanhaoLeftAdapter adapter;
    private LinearLayoutManager linearLayoutManager0;
    private LinearLayoutManager linearLayoutManager1;
    /**
     * A top-level id to preselect; 0 means no id was passed.
     */
    private int chooseId = 0;
    Unbinder unbinder;
    private String leftTitle = "";
    private String tmpTitle = "IP主播";

    private List<CategoryTreeInfo> subItems;
    /**
     * The flattened right list: for each child type, a header model carrying only its name, then
     * that type's categories. Header rows are the ones whose category ext is null.
     */
    private List<CategoryModel> subChildItems = new ArrayList<>();
    /**
     * Child type names in the same order as the header rows, and used as tab titles, so a tab
     * index and a header can be matched by name.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private FoshanhaoListAdapter adapter1;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, AllFoshanhaoActivity.class));
    }

    /**
     * initView reads chooseId back with a default of 0, so passing 0 behaves like the plain
     * overload.
     */
    public static void startActivity(Context mContext, int chooseId) {
        Intent intent = new Intent(mContext, AllFoshanhaoActivity.class);
        intent.putExtra("chooseId", chooseId);
        mContext.startActivity(intent);
    }

    /**
     * loadData ignores an empty lefttitle, so the chooseId rule or the first item then applies.
     */
    public static void startActivity(Context context, String lefttitle) {
        Intent intent = new Intent(context, AllFoshanhaoActivity.class);
        intent.putExtra("lefttitle", lefttitle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_all_foshanhao;
    }

    @Override
    protected void loadData() {
        //左侧默认定位:
        if (getIntent().hasExtra("lefttitle") && !getIntent().getStringExtra("lefttitle").equals("")) {
            leftTitle = getIntent().getStringExtra("lefttitle");
        }
        presenter.getCategoryTree(true);
    }

    @Override
    public FoshanhaoContact.presenter initPresenter() {
        return new FoshanhaoPresenter(this);
    }

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        ibSearch.setOnClickListener(this);
        ibMineAttention.setOnClickListener(this);

        linearLayoutManager0 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager0);

        linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView2.setLayoutManager(linearLayoutManager1);
        recyclerView2.setItemAnimator(new DefaultItemAnimator());

        // Only a nonzero extra overrides the field, keeping 0 as the "none" marker.
        if (getIntent().getIntExtra("chooseId", 0) != 0) {
            chooseId = getIntent().getIntExtra("chooseId", 0);
        }

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a search; blank input is ignored after trimming,
                // though the untrimmed text is what gets matched. Returning false leaves the
                // default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideKeyboard(edtSearch, AllFoshanhaoActivity.this);
                    if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                        String keyWords = edtSearch.getText().toString();
                        search(keyWords);
                    }
                }
                return false;
            }
        });

        adapter = new FoshanhaoLeftAdapter(mContext, leftItems, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Clears every flag first so that only the tapped item, taken from the view tag,
                // stays selected before the right pane is rebuilt for it.
                for (CategoryTreeInfo categoryTreeInfo : leftItems) {
                    categoryTreeInfo.setSelect(false);
                }
                CategoryTreeInfo obj = (CategoryTreeInfo) v.getTag();
                obj.setSelect(true);
                adapter.notifyDataSetChanged();
                initRight(obj);
            }
        });
        recyclerView.setAdapter(adapter);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Object object = v.getTag();
                if (object instanceof CategoryModel) {
                    CategoryModel obj = (CategoryModel) object;
                    // An already subscribed category, or a tap anywhere other than the add button,
                    // opens the category page instead of subscribing.
                    if (obj.getIsMemberSubscribe() > 0 || v.getId() != R.id.iv_add) {
                        SubscribeCategoryActivity.startActivity(mContext, obj.getId());
                        return;
                    }
                    if (!ClickUtils.isNoLogin(mContext, true)) {
                        // The flag is set and the list redrawn before the presenter request, so
                        // the button changes at once; nothing here resets it if the request fails.
                        obj.setIsMemberSubscribe(1);
                        adapter1.notifyDataSetChanged();
                        presenter.subscribeCategory(obj, obj.getId(), 1);
                        AliQtTracker.trackVppAttentionClick("佛山号", obj.getId() + "", "订阅号", "", false);
                    }
                }
            }
        };
        adapter1 = new FoshanhaoListAdapter(this, subChildItems, onClickListener);

        recyclerView2.setHasFixedSize(true);
        recyclerView2.setAdapter(adapter1);

        tablayout.setStyle(0xFF666666, 0xFFFF1743, R.drawable.shape_gradient_2red);
        tablayout.setOnItemClickListener(new TopicTabLayout.OnItemClickListener() {
            @Override
            public void onItem(int position, int focus) {
                // Scrolls to the header row whose name matches the tapped title. k keeps the last
                // match and stays 0 when none matches, so the list then jumps to the top.
                int k = 0;
                for (int index = 0; index < subChildItems.size(); index++) {
                    CategoryModel categoryModel = subChildItems.get(index);
                    if (categoryModel.getCategoryExt() != null)
                        continue;
                    if (categoryModel.getName().equals(titles.get(position))) {
                        k = index;
                    }
                }
                MoveToPosition(linearLayoutManager1, k);
            }

            @Override
            public void onDoubleClick(int position) {

            }
        });

        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            //当滑动时执行
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The position is -1 while no row is fully visible, so the lookup is skipped. Only
                // a header row at the top moves the tab selection; for example, if the header "Y"
                // is at the top and titles are [X, Y], tab 1 is selected.
                int firstItemPosition = linearLayoutManager1.findFirstCompletelyVisibleItemPosition();
                if (firstItemPosition < 0) {
                    return;
                }

                CategoryModel categoryModel = subChildItems.get(firstItemPosition);
                if (categoryModel.getCategoryExt() == null) {
                    int k = 0;
                    for (int index = 0; index < titles.size(); index++) {
                        if (categoryModel.getName().equals(titles.get(index))) {
                            k = index;
                        }
                    }
                    tablayout.setItem(k, false);
                }
            }
        });

        // The broadcast carries the category id and its new subscription state, so changes made on
        // other screens show here. Missing extras read as 0.
        BroadcastManagerUtil.getInstance(mContext).addAction("SUBSCRIPT_NEWS_CATE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int isSubscribe = intent.getIntExtra("isSubscribe", 0);
                int id = intent.getIntExtra("id", 0);
                updateList(id, isSubscribe);
            }
        });
    }

    /**
     * Sets the flag on every row with the given id, and redraws only if at least one row matched;
     * header rows are included in the id check like any other row.
     */
    public void updateList(int catId, int isSubscribe) {
        boolean flag = false;
        if (subChildItems != null) {
            for (CategoryModel category :  subChildItems) {
                if (category.getId() == catId) {
                    category.setIsMemberSubscribe(isSubscribe);
                    flag = true;
                }
            }

            if (flag) adapter1.notifyDataSetChanged();
        }
    }


    /**
     * Builds a pruned copy of the tree. A top-level item whose name matches is kept whole.
     * Otherwise it is copied and given only the matching child types, plus, for other child types,
     * a copy holding only the matching categories. For example, with keyword "q", item A with
     * child X holding categories p and q becomes a copy of A containing a copy of X holding just
     * q.
     */
    private void search(String keyWords) {
        CommonUtils.hideKeyboard(edtSearch, (Activity) mContext);
        // Returning on an empty tree also guarantees that the fallback below has a first item to
        // read.
        if (allItems == null || allItems.isEmpty()) {
            return;
        }
        leftItems.clear();
        for (CategoryTreeInfo item : allItems) {

            if (item.getName().contains(keyWords)) {
                leftItems.add(item);
                continue;
            }
            CategoryTreeInfo newType = null;
            CategoryTreeInfo newSubType = null;

            // isAdd0 records whether a copy of this top-level item is already in the results, so
            // the item is added at most once.
            boolean isAdd0 = false;
            for (CategoryTreeInfo subType : item.getChildTypes()) {
                if (subType.getName().contains(keyWords)) {
                    if (!isAdd0) {
                        newType = item.copy();
                        isAdd0 = true;
                        leftItems.add(newType);
                        newType.getChildTypes().add(subType);
                        continue;
                    }
                    newType.getChildTypes().add(subType);
                    continue;
                }
                // isAdd1 starts fresh for each child type, so each child type with matching
                // categories gets its own copy, and later matches in it join that same copy.
                boolean isAdd1 = false;
                for (CategoryModel cat : subType.getCategories()) {
                    if (cat.getName().contains(keyWords)) {
                        if (!isAdd0) {
                            newType = item.copy();
                            isAdd0 = true;
                            leftItems.add(newType);
                            newSubType = subType.copy();
                            newType.getChildTypes().add(newSubType);
                            isAdd1 = true;
                            newSubType.getCategories().add(cat);
                        } else {
                            if (isAdd1) {
                                newSubType.getCategories().add(cat);
                                continue;
                            } else {
                                newSubType = subType.copy();
                                newType.getChildTypes().add(newSubType);
                                isAdd1 = true;
                                newSubType.getCategories().add(cat);
                            }
                        }
                    }
                }
            }

        }
        // With matches, the first result is selected and shown; with none, the full tree is
        // restored instead of leaving an empty list. Flags set earlier on other items are not
        // cleared here.
        if (leftItems.size() > 0) {
            leftItems.get(0).setSelect(true);
            adapter.refreshData(leftItems);
            initRight(leftItems.get(0));
        } else {
            leftItems.addAll(allItems);
            leftItems.get(0).setSelect(true);
            adapter.refreshData(leftItems);
            initRight(leftItems.get(0));
        }
    }

    /**
     * Rebuilds titles and subChildItems from the child types of the given item. For example, child
     * types X (categories a, b) and Y (category c) give titles [X, Y] and rows [header X, a, b,
     * header Y, c]. The tab strip and adapter are then refreshed from those lists.
     */
    public void initRight(CategoryTreeInfo item) {
        subItems = item.getChildTypes();
        titles.clear();
        subChildItems.clear();
        for (CategoryTreeInfo childType : subItems) {
            titles.add(childType.getName());
            CategoryModel section = new CategoryModel();
            section.setName(childType.getName());
            subChildItems.add(section);
            subChildItems.addAll(childType.getCategories());
        }
        tablayout.setupWithTitles(titles);
        adapter1.refreshData(subChildItems);

        // Clears every child type's select flag, and selects the tab whose child type name equals
        // tmpTitle, using its index in subItems.
        if (leftTitle != null || !leftTitle.equals("")) {
            for (CategoryTreeInfo childType : subItems) {
                childType.setSelect(false);
                if (childType.getName().equals(tmpTitle)) {
                    int k = subItems.indexOf(childType);
                    tablayout.setItem(k);
                }
            }
        }

    }

    /**
     * Puts the target row at the very top of the list, with a zero offset.
     */
    public void MoveToPosition(LinearLayoutManager gridLayoutManager, int firstItem) {
        gridLayoutManager.scrollToPositionWithOffset(firstItem, 0);
        gridLayoutManager.setStackFromEnd(true);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound view fields. The broadcast action is removed afterwards, and
        // any exception from that removal is printed rather than allowed to end the teardown.
        unbinder.unbind();
        super.onDestroy();
        try {
            BroadcastManagerUtil.getInstance(mContext).destroy("SUBSCRIPT_NEWS_CATE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v == ivBack) {
            finish();
        } else if (v == ibMineAttention) {
            // Opening the subscribed list requires a login; the same login check gates subscribing
            // in the right list.
            if (!ClickUtils.isNoLogin(mContext, true)) {
                MyFollowListActivity.startActivity(mContext, MyFollowListActivity.TYPE_SUBSCRIBE);
            }

        } else if (v == ibSearch) {
            SearchDataNewActivity.startActivity(mContext, "", "4");
        }
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void unLogin() {

    }


    @Override
    public void getAllCategoryNewsSuccess(List<NewsModel> list) {

    }

    @Override
    public void getHotCategoryNewsSuccess(List<NewsModel> list) {

    }

    @Override
    public void getCategoryNewsSuccess(List<NewsModel> list) {

    }

    @Override
    public void getMyCategoryNewsSuccess(List<NewsModel> list) {

    }

    @Override
    public void getRecommendCategoryNewsSuccess(List<NewsModel> list) {

    }

    @Override
    public void getHotCommonCategoriesSuccess(FoShanHaoHotResponse hotResponse) {

    }

    /**
     * A null or empty tree is ignored and the current lists stay as they were. A title match takes
     * priority over chooseId, and when neither matches, k stays 0 and the first item is both
     * selected and shown. For example, chooseId 7 with top-level ids [3, 7, 9] gives k = 1.
     */
    @Override
    public void getCategoryTreeDataSuccess(List<CategoryTreeInfo> categoryTrees) {
        if (categoryTrees != null && categoryTrees.size() != 0) {
            allItems = categoryTrees;
            leftItems.clear();
            leftItems.addAll(allItems);
            int k = 0;
            boolean found = false;
            if (leftTitle == null || leftTitle.equals("")) {
                if (chooseId == 0) {
                    leftItems.get(0).setSelect(true);
                } else {
                    for (int i = 0; i < categoryTrees.size(); i++) {
                        CategoryTreeInfo item = categoryTrees.get(i);
                        if (item.getId() == chooseId) {
                            item.setSelect(true);
                            k = i;
                            found = true;
                            break;
                        }
                    }
                    if (!found)
                        leftItems.get(0).setSelect(true);
                }
            } else {
                for (int i = 0; i < categoryTrees.size(); i++) {
                    CategoryTreeInfo item = categoryTrees.get(i);
                    if (item.getName().equals(leftTitle)) {
                        item.setSelect(true);
                        k = i;
                        found = true;
                        break;
                    }
                }

                if (!found)
                    leftItems.get(0).setSelect(true);
            }
            adapter.refreshData(leftItems);
            initRight(leftItems.get(k));
        }
    }

    @Override
    public void getCategoryDatasSuccess(CategoryDataInfo info) {

    }

    @Override
    public void subscribeCategoryDataSuccess() {

    }
}
