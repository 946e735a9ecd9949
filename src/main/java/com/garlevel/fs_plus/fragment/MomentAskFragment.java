/*
 * Shows a paged list of ASK-type timeline entries in an XRecyclerView whose header holds category
 * tabs, sort buttons, three shortcut entries and a poster banner. The first refresh requests the
 * child categories of parent 3 and the poster groups. A successful category reply prepends a tab
 * with id 3, builds the tabs and calls getTagList. getTagList chooses the request from currentId:
 * id 3 goes to getAllPostList, and any other id goes to the timeline/tags request ordered by
 * orders[orderIndex]. The fields page, orderIndex, currentId and pageHolder are shared by every
 * request. Sort clicks, tab selection, refresh and load-more change these fields before calling
 * getTagList again, and HCUtils applies each result or failure to the list.
 */
package com.garlevel.fs_plus.fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Joiner;
import com.teltelix.lib.utils.L;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.AuthorListActivity;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.adapter.ExpertHolderCreator;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.PageInfoHolder;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.model.PostHodlerModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.model.PosterModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.moment.data.entity.PageItem;
import com.garlevel.fs_plus.response.TimelineAllTagsResponse;
import com.garlevel.fs_plus.response.TimelineCategoryPosterResponse;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.response.TimelineTagsResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.json.JSONObject;

public class MomentAskFragment extends BaseFragment implements XRecyclerView.LoadingListener{
    @BindView(R.id.momentRecyclerView)
    XRecyclerView momentRecyclerView;
    @BindView(R.id.emptyCantainer)
    View emptyCantainer;

    /**
     * Set through setCategoryModel. While it is null, onRefresh and getTimeLineCategory return at
     * once, so nothing loads. Its contents are not read here.
     */
    private TimelineCategoryModel categoryModel;

    View askExpertCantainer;
    View vToAskDoctor;
    View vToAskExpert;
    View vToAskLawyer;
    Banner expertCantainer;

    //order
    View lvOrder;
    TextView tvOrderName;
    TextView tvOrderHot;
    TextView tvOrderNew;
    TextView tvOrderNear;
    TabLayout tbCategory;

    Broccoli mBroccoli = new Broccoli();
    private MomentAdapter adapter;
    /**
     * Zero-based index of the last requested page. Requests send page+1, so page 0 asks the server
     * for page 1. Each failure handler replaces it with HCUtils.refreshFail's return value.
     */
    private int page = 0;
    private boolean isInMain = true;
    /**
     * Poster groups from getTimeLineCategory; initAsk reads them to fill the banner.
     */
    private ArrayList<TimelineCategoryModel> list;
    private String pageName;
    /**
     * Indexed by orderIndex for the tags request's "order" parameter. Positions 0, 1 and 2 match
     * the hot, new and near buttons. The id-3 post request ignores this and always sends
     * "updateTime".
     */
    private String[] orders = new String[]{"hotCount","updateTime","distance"};
    /**
     * Categories from the server with a tab of id 3 inserted at index 0. Tab position i holds
     * allTags.get(i), so indexOf on this list gives a tab position.
     */
    private List<TimelineCategoryModel> allTags;
    /**
     * Starts at 1, so the first tags request is ordered by "updateTime".
     */
    private int orderIndex = 1;//0是最热，1是最新，2是附近
    private int tabIndex = 0;
    /**
     * Id of the selected category. The value 3 matches the tab inserted in getAllTimeLineCategory
     * and sends getTagList to getAllPostList.
     */
    private int currentId = 3;
    /**
     * True until the first refresh dispatches its requests. A failed category request sets it back
     * to true, so the next pull-to-refresh requests the categories and posters again.
     */
    private boolean isFirstIn = true;
    private int pageSize = 20;
    /**
     * Tracks ids already shown for the id-3 post request. It is reset by initFirstPage on refresh
     * or tab change, advanced by nextPage on load-more and filled by updatePageInfo after each
     * success.
     */
    private PageInfoHolder pageHolder = new PageInfoHolder();

    public MomentAskFragment() {
    }

    public MomentAskFragment(String pageName){
        this.pageName = pageName;
    }

    @Override
    protected void initView() {
        momentRecyclerView.setHasFixedSize(true);
        momentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter calls this listener when a comment list is tapped. The tapped view's tag
        // must be the PostModel, which is handed to a PostCommentFragment shown as a dialog at
        // offset 0.
        adapter = new MomentAdapter(getActivity(),momentRecyclerView);
        adapter.setCommentListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                PostModel model = (PostModel) view.getTag();
                PostCommentFragment fragment = new PostCommentFragment();
                fragment.setData(model,0);
                fragment.show(getParentFragmentManager(),"");
            }
        });
        momentRecyclerView.setAdapter(adapter);
        momentRecyclerView.setRefreshProgressStyle(-1,1);
        momentRecyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        momentRecyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        momentRecyclerView.setLayoutManager(linearLayoutManager);
        //开启视屏尾窗
        WidgetHelper.bindPlayVideoViewHolder(momentRecyclerView);
        // The header is inflated with no parent, so it may have no layout params. Both branches
        // force its width to the first element of CommonUtils.getScreenSize, which stretches it
        // across the screen inside the list.
        headView = View.inflate(mContext,R.layout.fragment_moment_ask_head,null);
        momentRecyclerView.addHeaderView(headView);
        if (headView.getLayoutParams()==null) {
            headView.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], ViewGroup.LayoutParams.WRAP_CONTENT));
        }else{
            headView.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];
        }
        askExpertCantainer = headView.findViewById(R.id.askExpertCantainer);
        vToAskDoctor = headView.findViewById(R.id.vToAskDoctor);
        vToAskExpert = headView.findViewById(R.id.vToAskExpert);
        vToAskLawyer = headView.findViewById(R.id.vToAskLawyer);
        expertCantainer = headView.findViewById(R.id.expertCantainer);
        tvOrderName = headView.findViewById(R.id.tvOrderName);
        lvOrder = headView.findViewById(R.id.lvOrder);

        tvOrderHot = headView.findViewById(R.id.tvOrderHot);
        tvOrderNew = headView.findViewById(R.id.tvOrderNew);
        tvOrderNear = headView.findViewById(R.id.tvOrderNear);

        tbCategory = headView.findViewById(R.id.tbCategory);

        // All three sort buttons start hidden. initOrderTab still styles them so they are correct
        // if shown later.
        tvOrderNear.setVisibility(View.GONE);
        tvOrderHot.setVisibility(View.GONE);
        tvOrderNew.setVisibility(View.GONE);

        // Applies the selected style for the default order 1 and leaves orderIndex unchanged.
        initOrderTab(orderIndex);

    }

    @Override
    protected void initListener() {
        momentRecyclerView.setLoadingListener(this);
        tvOrderHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (orderIndex==0){//已经是这个筛选
                    return;
                }
                initOrderTab(0);
                // The event JSON is built inside try, so a JSON error is only printed and the
                // reload still runs.
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("sort_type", "最热");
                    obj.put("module_source", "问吧");
                    obj.put("module_name", "问吧");
                    AppLog.onEventV3("foshanfun_click_sort", obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.clear();
                momentRecyclerView.reset();
                page = 0;
                getTagList();
            }
        });
        tvOrderNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (orderIndex==1){//已经是这个筛选
                    return;
                }
                // Logging comes before initOrderTab here, unlike the other two handlers. The order
                // does not matter, because both steps finish before getTagList reads orderIndex.
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("sort_type", "最新");
                    obj.put("module_source", "问吧");
                    obj.put("module_name", "问吧");
                    AppLog.onEventV3("foshanfun_click_sort", obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initOrderTab(1);
                page = 0;
                adapter.clear();
                momentRecyclerView.reset();
                getTagList();
            }
        });
        tvOrderNear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (orderIndex==2){//已经是这个筛选
                    return;
                }
                initOrderTab(2);
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("sort_type", "附近");
                    obj.put("module_source", "问吧");
                    obj.put("module_name", "问吧");
                    AppLog.onEventV3("foshanfun_click_sort", obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.clear();
                momentRecyclerView.reset();
                page = 0;
                getTagList();
            }
        });
    }

    /**
     * Sets orderIndex and restyles all three buttons. The selected button gets the rounded white
     * background, text color 0xff333333 and bold type; the others get no background, 0xff999999
     * and normal type. For example, index 0 marks only the hot button. Callers pass 0 to 2,
     * because getTagList indexes orders with this value.
     */
    public void initOrderTab(int index){
        orderIndex = index;
        //默认-未选中
        if (orderIndex==2) {
            tvOrderNear.setBackgroundResource(R.drawable.shape_round_14dp_white);
            tvOrderNear.setTextColor(0xff333333);
            tvOrderNear.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            tvOrderNear.setBackground(null);
            tvOrderNear.setTextColor(0xff999999);
            tvOrderNear.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (orderIndex==1) {
            tvOrderNew.setBackgroundResource(R.drawable.shape_round_14dp_white);
            tvOrderNew.setTextColor(0xff333333);
            tvOrderNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            tvOrderNew.setBackground(null);
            tvOrderNew.setTextColor(0xff999999);
            tvOrderNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (orderIndex==0) {
            tvOrderHot.setBackgroundResource(R.drawable.shape_round_14dp_white);
            tvOrderHot.setTextColor(0xff333333);
            tvOrderHot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            tvOrderHot.setBackground(null);
            tvOrderHot.setTextColor(0xff999999);
            tvOrderHot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }

    @Override
    protected void initData() {
        momentRecyclerView.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setCategoryModel(TimelineCategoryModel model) {
        categoryModel = model;
    }

    /**
     * Must be called before the first refresh; until categoryModel is set, onRefresh loads
     * nothing.
     */
    public void setCategoryModel(TimelineCategoryModel model,boolean isInMain) {
        categoryModel = model;
        this.isInMain = isInMain;
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        if (categoryModel==null){
            return;
        }
        // Both counters reset before either branch runs, so every path starts again at server page
        // 1.
        page = 0;
        pageHolder.initFirstPage();
        // Categories and the poster banner load on the first refresh, and again after a failed
        // category request; the category success goes on to call getTagList. Other refreshes
        // reload only the current list.
        if (isFirstIn){
            getAllTimeLineCategory();
            getTimeLineCategory();
        }else {
            getTagList();
        }
        // Cleared right after the requests are sent. The category failure callback runs later and
        // can set it back to true.
        isFirstIn = false;
    }

    View headView;

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Advances the page index and pageHolder together, then reloads from whichever source
        // currentId selects. On failure, refreshFail's return value replaces page.
        page++;
        pageHolder.nextPage();
        getTagList();
    }

    /**
     * For any category other than 3, requests timeline/tags with categoryId=currentId, page+1 and
     * the chosen order. For example, after one load-more on the new order, page is 1, so the
     * request sends page 2 and order "updateTime".
     */
    private void getTagList(){
        if (currentId!=3){
            new HttpRequest<TimelineTagsResponse>().with(mContext)
                    .addParam("token", App.getToken())
                    .addParam("categoryId",currentId)
                    .addParam("type", "ASK")
                    .addParam("page", page+1)
                    .addParam("pageSize", pageSize)
                    .addParam("order",orders[orderIndex])
                    .setActivityApiCode("timeline/tags")
                    .setListener(new HttpRequest.OnNetworkListener<TimelineTagsResponse>() {
                        @Override
                        public void onSuccess(TimelineTagsResponse data) {
                            hidePlaceholders();
                            List<PostTagModel> tagsList = data.list;
                            List<PostHodlerModel> modelList = new ArrayList<>();
                            // A null or empty tag list still produces an empty modelList. That
                            // empty list is passed to refreshListForPage, so the list is updated
                            // even when there are no rows. Each tag otherwise becomes a holder of
                            // type 1.
                            if (tagsList != null && tagsList.size() > 0) {
                                for (PostTagModel model : tagsList) {
                                    PostHodlerModel postModel = new PostHodlerModel();
                                    postModel.setType(1);
                                    postModel.setTag(model);
                                    modelList.add(postModel);
                                }
                            }
                            // HCUtils receives page and pageSize together with the rows for this
                            // request.
                            HCUtils.refreshListForPage(momentRecyclerView, adapter, modelList, page, pageSize);
                            try {
                                JSONObject obj = new JSONObject();
                                obj.put("page", page);
                                obj.put("module_source", "栏目");
                                obj.put("module_name", "问吧");
                                AppLog.onEventV3("ab_foshanfun_list_page", obj);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Selects the tab whose category matches currentId; tab positions
                            // equal allTags indexes because initAllTags built them in that order.
                            // Selecting a tab that is already selected makes TabLayout call
                            // onTabReselected, which is empty here, so no second load starts. If
                            // allTags is still null, the exception is caught and only printed.
                            try {
                                for (TimelineCategoryModel model : allTags) {
                                    if (model.getId() == currentId) {
                                        tbCategory.getTabAt(allTags.indexOf(model)).select();
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(TimelineTagsResponse data, String msg) {
                            hidePlaceholders();
                            page = HCUtils.refreshFail(momentRecyclerView, page, mContext, data, msg);
                        }
                    }).get(new TimelineTagsResponse());
        }else{
            getAllPostList();
        }
    }

    /**
     * Loads the combined id-3 list. The request always sends order "updateTime" and passes
     * excludeIds, the comma-joined ids from pageHolder; for example, ids 5, 9 and 12 are sent as
     * "5,9,12". Each returned row is marked type 110. The reply's page data becomes a PageItem,
     * and the row ids are recorded so the next page excludes them. Any exception, such as a
     * missing model or page data, is caught, and the list is then not refreshed.
     */
    private void getAllPostList() {
        new HttpRequest<TimelinePostResponse>().with(mContext)
                .setActivityApiCode("timeline/posts")
                .addParam("categoryId", 3)
                .addParam("page", page+1)
                .addParam("excludeIds", Joiner.on(",").join(pageHolder.getExcludeIds()))
                .addParam("pageSize", pageSize)
                .addParam("order", "updateTime")
                .addParam("type", "ASK")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse data) {
                        try {
                            for (PostHodlerModel hodlerModel : data.list){
                                hodlerModel.setType(110);
                            }
                            PageItem item = new PageItem(data.model.getPageData().page, data.model.getPageData().size, data.model.getPageData().pages, data.model.getPageData().total);
                            ArrayList<Integer> postIds = new ArrayList<>();

                            for (PostHodlerModel model : data.list) {
                                postIds.add(model.getPostModel().getId());
                            }
                            pageHolder.updatePageInfo(postIds, item);

                            HCUtils.refreshListForPage(momentRecyclerView,adapter,data.list,page,pageSize);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelinePostResponse data, String msg) {
                        page = HCUtils.refreshFail(momentRecyclerView,page,mContext,data,msg);
                    }
                }).get(new TimelinePostResponse());
    }

    private void getAllTimeLineCategory(){
        // Requests the child categories of parent "3". On success, a selected tab named with the
        // given label and id 3 is inserted at index 0, the tabs are built, and getTagList loads
        // the list for currentId. A null list makes the insert throw, which is caught, so no tabs
        // are built and no list request is sent.
        new HttpRequest<TimelineAllTagsResponse>().with(mContext)
                .setActivityApiCode("timeline/categories")
                .addParam("parentId", "3")
                .addParam("type", "ASK")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineAllTagsResponse>() {
                    @Override
                    public void onSuccess(TimelineAllTagsResponse data) {
                        try {
                            allTags = data.list;
                            TimelineCategoryModel model = new TimelineCategoryModel();
                            model.setName("问答");
                            model.setId(3);
                            model.setChoosed(true);
                            allTags.add(0, model);
                            initAllTags();
                            getTagList();
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelineAllTagsResponse data, String msg) {
                        isFirstIn = true;
                        page = HCUtils.refreshFail(momentRecyclerView,page,mContext,data,msg);
                    }
                }).get(new TimelineAllTagsResponse());
    }

    /**
     * Shows the tab bar, removes the old tabs, registers a selection listener and then creates one
     * tab per category, in allTags order. When a tab is selected, its tag's id becomes currentId,
     * page and pageHolder are reset, and the list reloads.
     */
    private void initAllTags() {
        tbCategory.setVisibility(View.VISIBLE);
        tbCategory.removeAllTabs();
        tbCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                L.i("onTabSelected");
                try {
                    TimelineCategoryModel model = (TimelineCategoryModel) tab.getTag();
                    currentId = model.getId();
                    page = 0;
                    pageHolder.initFirstPage();
                    getTagList();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tags are attached only in the second loop. A selection callback that fires while tabs
        // are still being added sees a null tag and ends in the listener's catch.
        for (TimelineCategoryModel model : allTags) {
            tbCategory.addTab(tbCategory.newTab());
        }
        for (int i = 0; i < allTags.size(); i++) {
            tbCategory.getTabAt(i).setText(allTags.get(i).getName());
            tbCategory.getTabAt(i).setTag(allTags.get(i));
        }

        //去除点击水波纹与长按提示
        try {
            tbCategory.setTabRippleColorResource(R.color.transparent);
            for (int i = 0; i < tbCategory.getTabCount(); i++) {
                TabLayout.Tab tab = tbCategory.getTabAt(i);
                if (tab != null) {
                    View view = tab.view;
                    view.setLongClickable(false);
                    view.setBackgroundResource(R.drawable.trans_bg);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        view.setTooltipText(null);
                    }
                }
            }
        }
        catch (Exception e)
        {

        }
    }

    private void getTimeLineCategory(){
        // Returns when categoryModel is null, as onRefresh also checks. On success, the poster
        // groups are stored in list and initAsk builds the header from them. Failure goes through
        // the same refreshFail path as the list requests.
        if (categoryModel==null){
            return;
        }
        new HttpRequest<TimelineCategoryPosterResponse>().with(mContext)
                .setActivityApiCode("timeline/ask/hot/category/related/posters")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineCategoryPosterResponse>() {
                    @Override
                    public void onSuccess(TimelineCategoryPosterResponse data) {
                        try {
                            list = data.list;
                            initAsk();
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelineCategoryPosterResponse data, String msg) {
                        page = HCUtils.refreshFail(momentRecyclerView,page,mContext,data,msg);
                    }
                }).get(new TimelineCategoryPosterResponse());
    }

    private void showPlaceholders() {
    }

    private void hidePlaceholders() {
    }

    private void initPlaceholders() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_moment_ask;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 专家问答
     */
    public void initAsk() {
        tvOrderName.setText("");
        tvOrderNear.setVisibility(View.GONE);
        vToAskDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                AuthorListActivity.startActivity(getActivity(),"问医生","ASK",102);
                AliQtTracker.trackFspAuthorClick("佛山街页","问吧","问医生");
            }
        });
        vToAskExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                AuthorListActivity.startActivity(getActivity(),"问专家","ASK",103);
                AliQtTracker.trackFspAuthorClick("佛山街页","问吧","问专家");
            }
        });
        vToAskLawyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                AuthorListActivity.startActivity(getActivity(),"问律师","ASK",104);
                AliQtTracker.trackFspAuthorClick("佛山街页","问吧","问律师");
            }
        });

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.bottomMargin = CommonUtils.dip2px(getContext(), 8);
        //指示器配置
        IndicatorView mIndicator = new IndicatorView(mContext)
                .setIndicatorStyle(4)
                // indicator与indicatorSelector宽度比
                .setIndicatorRatio(1.0f)
                // indicator与indicatorSelector圆角比
                .setIndicatorRadius(2f)
                // 选中时宽度是圆形直径的倍数
                .setIndicatorSelectedRatio(3f)
                // 选中圆角也跟着发生变化。
                .setIndicatorSelectedRadius(2f)
                // 未选中颜色
                .setIndicatorColor(0x30ff1743)
                // 选中颜色
                .setIndicatorSelectorColor(0xffff1743)
                // 位置
                .setParams(lp);

        // Keeps only groups with at least one poster. For example, three groups where one has a
        // null poster list give two banner pages. A null or empty list gives a banner with no
        // pages.
        List<TimelineCategoryModel> adList = new ArrayList<>();
        if (list!=null && list.size()>0){
            for (TimelineCategoryModel posterModel : list){
                if (posterModel.getPosters()!=null && posterModel.getPosters().size()>0){
                    adList.add(posterModel);
                }
            }
        }
        expertCantainer.setIndicator(mIndicator)
                .setHolderCreator(new ExpertHolderCreator(adList,toPosterListener))
                .setAutoPlay(true)
                .setPageMargin(CommonUtils.dip2px(getContext(),16),CommonUtils.dip2px(getContext(),16))
                .setPages(adList);
    }

    /**
     * Given to ExpertHolderCreator for the banner items. The cast and the final call to
     * MomentPosterActivity sit outside the try, so the clicked view's tag must be a non-null
     * PosterModel. Failures in the analytics calls, such as a null professor, are caught, and
     * navigation still happens.
     */
    public View.OnClickListener toPosterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            PosterModel model = (PosterModel) v.getTag();
            try{
                BytedanceTracker.trackConsultClick(model.getProfessor().getAppellation(),model.getMemberId()+"",model.getNickname());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("from_position","佛山街");
                jsonObject.put("from_name",model.getType());
                jsonObject.put("tag_name","问吧");
                AppLog.onEventV3("foshanfun_enter_poster", jsonObject);
                BytedanceTracker.trackClickUser(model.getMemberId()+"", false,"问吧");
            }catch (Exception e){
                e.printStackTrace();
            }

            // Opens the poster's page by member id, using the moment_askName string as its title.
            MomentPosterActivity.startActivity(mContext, model.getMemberId(), getString(R.string.moment_askName));
        }
    };



}
