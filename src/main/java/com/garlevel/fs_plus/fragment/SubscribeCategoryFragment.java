/*
 * Shows one subscription category: a collapsing header with a background, name, summary, icon and
 * subscribe toggle, above a pager that holds one feed fragment per child category. Callers pass
 * the model through setCategoryModel or initNewsFragment after the views are bound, because
 * initNewsFragment stops early while the pager is still null. It fills the header and, when there
 * are children, builds the pages through refreshNewsFragment. Both subscription methods post the
 * same "subscribeCategory" request, flip the model's flag only on success, and broadcast
 * "SUBSCRIPT_NEWS_CATE" with the new state and id. Subscribing to the main category can also list
 * related unsubscribed categories, each with its own toggle.
 */
package com.garlevel.fs_plus.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.response.SubcribeCategoryResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.IndexTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SubscribeCategoryFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ivCbg)
    ImageView ivCbg;
    @BindView(R.id.iv_icon)
    ImageView ivImg;


    @BindView(R.id.tv_name)
    TextView textView;


    @BindView(R.id.tv_description)
    TextView tvDescription;


    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.my_tab)
    IndexTabLayout myTab;

    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    /**
     * Rebuilt by each refreshNewsFragment call and kept in the same order as listTitle, so page i
     * gets title i.
     */
    private List<Fragment> fragmentList;
    /**
     * The category on screen. It is read by share, the share success callback, both header
     * subscription paths and refreshNewsFragment, which takes the single-page title from this
     * model's first child.
     */
    private CategoryModel categoryModel;
    private List<String> listTitle;

    @BindView(R.id.iv_logo_type)
    ImageView ivLogoType;
    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    /**
     * Set from outside through setBackListener; while it is null, the back icon only records the
     * click.
     */
    private View.OnClickListener onBackListener;

    @BindView(R.id.tvRelative)
    View tvRelative;
    @BindView(R.id.cantainerRelative)
    View cantainerRelative;
    @BindView(R.id.llRelative)
    LinearLayout llRelative;
    @BindView(R.id.tab_cantainer)
    LinearLayout tabCantainer;
    @BindView(R.id.v_sub_category_line)
    View line;//tab上的线
    @BindView(R.id.ivTip)
    ImageView ivTip;//更多按钮提示
    @BindView(R.id.ll_sub_category_cantainer)
    LinearLayout llSubCategoryCantainer;
    @BindView(R.id.ivExpand)
    ImageView ivExpand;

    /**
     * Whether the related-category rows are shown. Each subscribe response that fills them sets it
     * to true, and the expand icon flips it.
     */
    boolean isExpand = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_subscribe_category;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Scales the background to the screen width at a 375:211 ratio. A 1080 px wide screen
        // gives 1080 * 211 / 375 = 607.68, which is cast down to 607.
        final int newHeight = (int) (CommonUtils.getScreenSize(mContext)[0] * 211f / 375f);
        ivCbg.getLayoutParams().height = newHeight;
        int statusHeight = CommonUtils.getStatusBarHeight(getActivity());
        // The toolbar grows by the status bar height and takes that height as top padding, so its
        // icons sit below the status bar while the usable bar keeps its first height.
        rvTool.getLayoutParams().height = rvTool.getLayoutParams().height + statusHeight;
        rvTool.setPadding(0, statusHeight, 0, 0);

        appBarLayout
                .addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
                    // Read again on every callback, so a change in header height is picked up.
                    int scrollRange = -1;
                    boolean isShow;

                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout,
                                                int verticalOffset) {
                        scrollRange = appBarLayout
                                .getTotalScrollRange();

                        // verticalOffset runs from 0 down to minus the scroll range. With a range
                        // of 300, an offset of -300 gives 0, which counts as fully collapsed and
                        // switches to the dark back and more icons.
                        if (scrollRange + verticalOffset <= 0) {
                            isShow = true;
                            ivBack.setImageResource(R.drawable.icon_moment_back_b);
                            ivShare.setImageResource(R.drawable.icon_moment_more_b);
                        } else if (isShow) {
                            isShow = false;
                            ivBack.setImageResource(R.drawable.icon_timeline_cat_close_w);
                            ivShare.setImageResource(R.drawable.icon_timeline_more_w);
                        }
                    }
                });
        // The tip flag is 0 when nothing is stored yet. Writing 1 straight away means the tip is
        // shown at most once for as long as that preference is kept.
        int times = (int) SharedPreferencesUtils.read(mContext, SharedPreferencesUtils.SpEnum.FSHSHOWTIP.getFileName(), SharedPreferencesUtils.SpEnum.FSHSHOWTIP.getObjectName(), 0);
        if (times == 0) {
            ivTip.setVisibility(View.VISIBLE);
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.FSHSHOWTIP.getFileName(), SharedPreferencesUtils.SpEnum.FSHSHOWTIP.getObjectName(), 1);
            ivTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The field may be cleared before the five seconds pass; in that case the hide
                    // step is skipped.
                    if (ivTip == null) {
                        return;
                    }
                    ivTip.setVisibility(View.INVISIBLE);
                }
            }, 5000);

        } else {
            ivTip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // With no listener set, the click is only tracked and nothing else happens.
                if (onBackListener != null) {
                    onBackListener.onClick(v);
                }
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Share does nothing until a model has been set.
                if (categoryModel != null) {
                    share(categoryModel);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initNewsFragment(CategoryModel categoryModel) {
        // The model is stored before the null checks, so share and subscription can use it even
        // when the pager is not bound yet.
        this.categoryModel = categoryModel;
        if (viewPager == null) {
            return;
        }
        if (categoryModel == null) {
            return;
        }
        if (categoryModel.getCategoryExt() == null || TextUtils.isEmpty(categoryModel.getCategoryExt().getBackgroundPath())) {
            ivCbg.setVisibility(View.VISIBLE);
        } else {
            ivCbg.setVisibility(View.VISIBLE);
            HCUtils.loadWebImg(mContext, ivCbg, categoryModel.getCategoryExt().getBackgroundPath());
        }
        // A null name becomes empty text. The top title gets the full name, while the header name
        // is cut to seven characters, so "abcdefghij" shows as "abcdefg...".
        String nameStr = categoryModel.getName() == null ? "" : categoryModel.getName();
        tvNameTop.setText(nameStr);
        if (nameStr.length() > 7) {
            nameStr = nameStr.substring(0, 7) + "...";
        }
        textView.setText(nameStr);

        // A summary with a '#' shows its second '#'-separated part, so "a#b#c" shows "b" and
        // "#Text" shows "Text". "Title#" splits into a single element, so reading index 1 throws
        // and the catch shows the whole summary instead.
        String tagName = categoryModel.getSummary();
        try {
            if (!TextUtils.isEmpty(tagName) && tagName.contains("#")) {
                String[] strs = tagName.split("#");
                String title = strs[0];
                String des = strs[1];
                tvDescription.setText(des);
            } else {
                tvDescription.setText(tagName);
            }
        } catch (Exception e) {
            tvDescription.setText(tagName);
        }

        // The round icon is hidden when the model has no extension data; otherwise it is loaded
        // from the extension's image path.
        if (categoryModel.getCategoryExt() == null) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
            HCUtils.loadWebImg(mContext, ivImg, categoryModel.getCategoryExt().getImgpath());
        }
        // A positive member-subscribe value means the user is already subscribed and picks the
        // filled icon. Zero or less picks the red add icon.
        if (categoryModel.getIsMemberSubscribe() > 0) {
            ivAdd.setImageResource(R.drawable.icon_fsh_faved);
        } else {
            ivAdd.setImageResource(R.drawable.icon_fsh_fav_red);
        }
        ivAdd.setTag(categoryModel);
        // The click toggles the subscription of the categoryModel field, not of the view's tag.
        ivAdd.setOnClickListener(addSubscriptionListener);
        ImageHelper.loadImg(ivLogoType.getContext(), ivLogoType, categoryModel.getMediaTypeIcon(), R.drawable.trans_bg, R.drawable.trans_bg);
        // Pages are built only when there is at least one child. With none, the pager keeps
        // whatever adapter it already had.
        if (categoryModel.getChild() != null && categoryModel.getChild().size() > 0) { //二级栏目
            refreshNewsFragment(categoryModel.getChild());
        }
    }

    /**
     * Replaces the pages with one per entry in listData, in order. Each page gets its child's name
     * as title, and regular feed pages also receive the current category's id.
     */
    public void refreshNewsFragment(List<CategoryModel> listData) {
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.clear();
        }
        if (listTitle != null && listTitle.size() > 0) {
            listTitle.clear();
        }
        fragmentList = new ArrayList<>();
        listTitle = new ArrayList<>();
        NewsFragment newsFragment;
        BaseFragment baseFragment;
        for (CategoryModel model : listData) {
            //redirectType为5的话才是火山
            if (5 == model.getRedirectType()) {
                VolcengineNewsFragment vf = new VolcengineNewsFragment("订阅号");
                vf.setCategoryModel(model);
                baseFragment = vf;
            } else {
                newsFragment = new NewsFragment("订阅号");
                newsFragment.setCategoryModel(false, model, categoryModel.getId());
                baseFragment = newsFragment;
            }
            fragmentList.add(baseFragment);
            listTitle.add(model.getName());
        }
        // Both lists go to the adapter, which pairs them by position.
        viewPager.setAdapter(new FragmentAdapter<Fragment>(getChildFragmentManager(),
                listTitle, fragmentList));
        // With exactly one child, the tab strip and its line are hidden, and the top title shows
        // that child's name instead of the category's.
        if (fragmentList.size() == 1) {
            tabCantainer.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tvNameTop.setText(categoryModel.getChild().get(0).getName() == null ?
                    "" : categoryModel.getChild().get(0).getName());
        }
        // The tabs are linked to the pager on the UI thread after about 100 ms rather than at
        // once.
        myTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                myTab.setupWithViewPager(viewPager);
            }
        }, 100);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting another page stops every video player, so playback on the page just
                // left does not continue.
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Delegates to initNewsFragment, with the same early returns.
     */
    public void setCategoryModel(CategoryModel categoryModel) {
        initNewsFragment(categoryModel);
    }

    public void setBackListener(View.OnClickListener listener) {
        this.onBackListener = listener;
    }

    /**
     * Shared click handler for the header subscribe icon; it tracks the click, then toggles the
     * current category.
     */
    public View.OnClickListener addSubscriptionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            subscription();
        }
    };

    @Override
    public void onDestroy() {
        // Releases what the shared broadcast manager holds under the "SUBCHANNEL" key before the
        // fragment is destroyed.
        BroadcastManagerUtil.getInstance(mContext).destroy("SUBCHANNEL");

        super.onDestroy();
    }

    /*再次用户关注*/
    private void subscription() {
        // When isNoLogin reports no login, no request is sent.
        if (ClickUtils.isNoLogin(mContext, true)) {
            return;
        }

        // The request asks for the opposite of the current state: a positive flag sends 0 to
        // unsubscribe, and anything else sends 1 to subscribe.
        new HttpRequest<SubcribeCategoryResponse>()
                .with(mContext)
                .setApiCode("subscribeCategory")
                .addParam("token", App.getToken())
                .addParam("categoryId", categoryModel.getId())
                .addParam("isSubscribe", categoryModel.getIsMemberSubscribe() > 0 ? 0 : 1)
                .setListener(new HttpRequest.OnNetworkListener<SubcribeCategoryResponse>() {

                    @Override
                    public void onSuccess(SubcribeCategoryResponse data) {
                        // The local flag flips only after the server confirms, so a failed request
                        // leaves both the model and the icon unchanged.
                        categoryModel.setIsMemberSubscribe(categoryModel
                                .getIsMemberSubscribe() > 0 ? 0 : 1);
                        Intent intent = new Intent();
                        intent.putExtra("isSubscribe", categoryModel.getIsMemberSubscribe());
                        intent.putExtra("id", categoryModel.getId());
                        intent.setAction("SUBSCRIPT_NEWS_CATE");
                        // Receivers of "SUBSCRIPT_NEWS_CATE" get the new flag under "isSubscribe"
                        // and the category id under "id".
                        BroadcastManagerUtil.getInstance(mContext).sendBroadcast(intent);
                        if (categoryModel.getIsMemberSubscribe() > 0) {
                            ivAdd.setImageResource(R.drawable.icon_fsh_faved);
                            //记录相关订阅

                            if (data.notSubscriptionCategories != null && data.notSubscriptionCategories.size() > 0) {//有相关订阅
                                // Related categories appear only after subscribing, and only when
                                // the response lists some. Unsubscribing just restores the add
                                // icon.
                                tvRelative.setVisibility(View.VISIBLE);
                                cantainerRelative.setVisibility(View.VISIBLE);
                                llRelative.setVisibility(View.VISIBLE);
                                ivExpand.setVisibility(View.VISIBLE);
                                ivExpand.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Tracker.onClick(v);
                                        // Each tap flips isExpand and shows or hides the label,
                                        // container and row together, with an up arrow when open
                                        // and a down arrow when closed.
                                        isExpand = !isExpand;
                                        tvRelative.setVisibility(isExpand ? View.VISIBLE : View.GONE);
                                        cantainerRelative.setVisibility(isExpand ? View.VISIBLE : View.GONE);
                                        llRelative.setVisibility(isExpand ? View.VISIBLE : View.GONE);
                                        ivExpand.setImageResource(isExpand ? R.drawable.icon_s_up : R.drawable.icon_s_down);
                                    }
                                });
                                isExpand = true;
                                // Old rows are removed first, so subscribing again after an
                                // unsubscribe does not stack duplicate rows.
                                llRelative.removeAllViews();
                                int screenW = CommonUtils.getScreenSize(mContext)[0];
                                // Each row takes a third of the screen width, with a zero dip
                                // margin subtracted. A 1080 px screen gives 360 px per row.
                                int maxW = (int) ((screenW - CommonUtil.dip2px(mContext, 0)) / 3f);
                                for (CategoryModel model : data.notSubscriptionCategories) {
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.view_subcribe_channel_item, llRelative, false);
                                    ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
                                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                                    ImageView tvToSubcribe = (ImageView) view.findViewById(R.id.tvToSubcribe);

                                    llRelative.addView(view);
                                    // Inflating against llRelative usually gives the row layout
                                    // params, whose width is then overridden. If there are none,
                                    // new params of maxW by match-parent are created.
                                    ViewGroup.LayoutParams params = view.getLayoutParams();
                                    if (params == null) {
                                        params = new LinearLayout.LayoutParams(maxW, LinearLayout.LayoutParams.MATCH_PARENT);
                                        view.setLayoutParams(params);
                                    } else {
                                        params.width = maxW;
                                    }
                                    HCUtils.loadWebImg(mContext, iv_img,
                                            model.getCategoryExt() == null ? "" : model.getCategoryExt().getImgpath());
                                    tv_name.setText(model.getName());
                                    view.setTag(model);
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Tracker.onClick(v);
                                            // Reads the model back from the row's tag and opens
                                            // that category in its own screen.
                                            SubscribeCategoryActivity.startActivity(mContext, ((CategoryModel) view.getTag()).getId());
                                        }
                                    });
                                    if (model.getIsMemberSubscribe() > 0) {
                                        tvToSubcribe.setImageResource(R.drawable.icon_fsh_faved);
                                    } else {
                                        tvToSubcribe.setImageResource(R.drawable.icon_fsh_fav_red);
                                    }
                                    tvToSubcribe.setTag(model);
                                    tvToSubcribe.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Tracker.onClick(v);
                                            // Toggles the related category through the
                                            // two-argument subscription, which updates only this
                                            // row's button.
                                            subscription((CategoryModel) v.getTag(), (ImageView) v);
                                        }
                                    });
                                }

                            }
                        } else {
                            ivAdd.setImageResource(R.drawable.icon_fsh_fav_red);
                        }
                    }

                    @Override
                    public void onFail(SubcribeCategoryResponse data, String error) {
                        // Failures go to HCUtils.loadFail with the response and the error text; no
                        // state changes.
                        HCUtils.loadFail(mContext, data, error);
                    }
                })
                .post(new SubcribeCategoryResponse());
    }

    /**
     * Sends the same request as the no-argument version, but for a related category. It flips the
     * given model's flag and swaps the icon on the given button, without touching the header or
     * the related list.
     */
    private void subscription(CategoryModel model, ImageView imageView) {
        if (ClickUtils.isNoLogin(mContext, true)) {
            return;
        }

        new HttpRequest<SubcribeCategoryResponse>()
                .with(mContext)
                .setApiCode("subscribeCategory")
                .addParam("token", App.getToken())
                .addParam("categoryId", model.getId())
                .addParam("isSubscribe", model.getIsMemberSubscribe() > 0 ? 0 : 1)
                .setListener(new HttpRequest.OnNetworkListener<SubcribeCategoryResponse>() {

                    @Override
                    public void onSuccess(SubcribeCategoryResponse data) {
                        // The model is the one stored in the row tag, so the flipped flag decides
                        // which request the next tap sends.
                        model.setIsMemberSubscribe(model
                                .getIsMemberSubscribe() > 0 ? 0 : 1);
                        Intent intent = new Intent();
                        intent.putExtra("isSubscribe", model.getIsMemberSubscribe());
                        intent.putExtra("id", model.getId());
                        intent.setAction("SUBSCRIPT_NEWS_CATE");
                        BroadcastManagerUtil.getInstance(mContext).sendBroadcast(intent);
                        if (model.getIsMemberSubscribe() > 0) {
                            imageView.setImageResource(R.drawable.icon_fsh_faved);
                        } else {
                            imageView.setImageResource(R.drawable.icon_fsh_fav_red);
                        }
                    }

                    @Override
                    public void onFail(SubcribeCategoryResponse data, String error) {
                        HCUtils.loadFail(mContext, data, error);
                    }
                })
                .post(new SubcribeCategoryResponse());
    }

    private void share(CategoryModel detailBean) {
        //简介形如“标题#描述”时拆分出标题和描述，否则用栏目名和简介
        String tagName = detailBean.getSummary();

        String title = detailBean.getName();
        String text = detailBean.getSummary();
        // "Sports#Daily scores" gives title "Sports" and text "Daily scores". With "Sports#", the
        // title is already set to "Sports" before reading index 1 throws, so the text stays the
        // whole summary.
        try {
            if (!TextUtils.isEmpty(tagName) && tagName.contains("#")) {
                String[] strs = tagName.split("#");
                title = strs[0];
                text = strs[1];
            }
        } catch (Exception e) {

        }

        String imageUrl = "https://content.example/logo.png";
        // The link carries the category id, then '&' and the extra parameters AliQtTracker returns
        // for type 4 and this id.
        String url = "https://content.example/news.html?cids=" +
                detailBean.getId() + "&" +
                AliQtTracker.getShareParams(4, detailBean.getId());


        // mContext is cast to Activity, so this works only when the fragment's context is an
        // Activity.
        new ShareDialog((Activity) mContext).show(title, text, imageUrl, url,
                onekeyShareListener, false, false,
                false);
    }

    /**
     * Only shareSuccess does any work; the other callbacks are empty.
     */
    public ShareListener onekeyShareListener = new ShareListener() {
        @Override
        public void copyLink() {

        }

        @Override
        public void collectNews() {

        }

        @Override
        public void fontsize(int size) {

        }

        @Override
        public void refresh() {

        }

        @Override
        public void feedbackNews() {

        }

        @Override
        public void shareSuccess(Platform platform) {
            try {
                // Reports the share with the category id and name as text and the platform name as
                // converted by ShareDialog.
                AliQtTracker.trackShareClick("首页", "",
                        "" + categoryModel.getId(), "" + categoryModel.getName(),
                        7, "栏目",
                        "栏目", ShareDialog.convertShareTypeName(platform.getName()));

                //埋点
                //{"content_classify":"视频类型","content_name":"新闻标题","content_id":"信息ID","content_key":"","button_name":"按钮名称","publish_time":"发布时间","source":"来源","journalist_name":"记者姓名","editor_name":"编辑姓名","forward_type":"转发途径"}
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("content_name", categoryModel.getName());
                jsonObject.put("content_id", categoryModel.getId());
                jsonObject.put("content_classify", "频道");
                // In org.json, putting a null value removes the key, so these fields are left out
                // of the event rather than sent as null.
                jsonObject.put("content_key", null);
                jsonObject.put("button_name", categoryModel.getName());
                jsonObject.put("publish_time", null);
                jsonObject.put("source", null);
                jsonObject.put("journalist_name", null);
                jsonObject.put("editor_name", null);
                jsonObject.put("forward_type", platform.getName());
                // Sends the payload as the "content_transmit_type" event.
                AppLog.onEventV3("content_transmit_type", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void shareFail() {

        }

        @Override
        public void card() {

        }
    };
}
