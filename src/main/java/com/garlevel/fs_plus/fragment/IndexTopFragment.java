/*
 * Hosts the home screen's top bar and four switchable child pages, and changes the bar's look to
 * match the active category. The four pages are added to one container at start-up, and selectTab
 * shows only one of them at a time. Clicks on the tabs call selectTab, which sets currentItem,
 * restyles the tab labels in freshTopTab, themes the bar in setChannelStyle and toggles the music
 * float in updateSelectPage. Local broadcasts, toolbar images downloaded by Glide and category
 * colours fill bannerColorMap and toolbarBgs, and each of these triggers a fresh
 * setChannelStyle(currentItem). Those two maps are the state that setChannelStyle reads.
 */
package com.garlevel.fs_plus.fragment;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.applog.AppLog;
import com.garlevel.baselib.utils.MD5;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.broadcast.activity.BroadcastMediaActivity;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BothTracker;
import com.garlevel.fs_plus.fragment.foshanhao.FoshanhaoFragment;
import com.garlevel.fs_plus.index.fragment.ServiceFragment;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.model.ActivityCategory;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.interfaces.OnItemPageClick;
import com.garlevel.fs_plus.system.util.MusicFloatUtil;
import com.garlevel.fs_plus.system.util.MusicManager;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class IndexTopFragment extends BaseFragment {
    private ArrayList<AdsModel> adList;
    @BindView(R.id.newsToolbar)
    Toolbar newsToolbar;
    /**
     * Pull-refresh colours keyed by the category id in string form; a value of 0 means no usable
     * colour was received for that id.
     */
    private HashMap<String, Integer> bannerColorMap = new HashMap<>();
    private List<Fragment> mTempFragmentList;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * The page fragments are created once, when the field is initialised, so the same instances
     * are added in initFragment and shown or hidden by selectTab for the whole life of this
     * fragment.
     */
    IndexFragment indexFragment = new IndexFragment();
    VideoCategoryFragment mediaFragment = new VideoCategoryFragment();

    FoshanhaoFragment foshanhaoFragment = new FoshanhaoFragment();

    ServiceFragment serviceFragment = ServiceFragment.newInstance();
    /**
     * The four indicator/label pairs, suffixed 0 to 3, use the same indices as selectTab,
     * freshTopTab and setChannelStyle.
     */
    @BindView(R.id.ivSel0)
    ImageView ivSel0;
    @BindView(R.id.tvSel0)
    TextView tvSel0;
    @BindView(R.id.ivSel1)
    ImageView ivSel1;
    @BindView(R.id.tvSel1)
    TextView tvSel1;
    @BindView(R.id.ivSel2)
    ImageView ivSel2;
    @BindView(R.id.tvSel2)
    TextView tvSel2;

    @BindView(R.id.ivSel3)
    ImageView ivSel3;
    @BindView(R.id.tvSel3)
    TextView tvSel3;

    /**
     * Small badge labels above each tab; setTipsData fills them, and clicking a tab hides its
     * badge.
     */
    @BindView(R.id.tvSel0Tips)
    TextView tvSel0Tips;
    @BindView(R.id.tvSel1Tips)
    TextView tvSel1Tips;
    @BindView(R.id.tvSel2Tips)
    TextView tvSel2Tips;
    @BindView(R.id.tvSel3Tips)
    TextView tvSel3Tips;

    @BindView(R.id.snackbartop)
    TextView snackbartop;
    @BindView(R.id.snackbarbottom)
    TextView snackbarbottom;
    @BindView(R.id.iv_top_search)
    ImageView ivTopSearch;
    @BindView(R.id.iv_top_tv)
    ImageView ivTopTv;
    @BindView(R.id.appBarLayout)
    LinearLayout appBarLayout;
    @BindView(R.id.appBarLayout0)
    ImageView appBarLayout0;
    @BindView(R.id.appBarLayout1)
    LinearLayout appBarLayout1;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Starts at 1 so that it matches indexFragment, which initFragment shows first. The broadcast,
     * download and page-click callbacks all restyle the bar for this value.
     */
    int currentItem = 1;

    /**
     * Decoded toolbar background images keyed by MD5 of their URL string; setChannelStyle looks
     * them up with the same key, so both sides must hash the identical string.
     */
    private HashMap<String, BitmapDrawable> toolbarBgs = new HashMap<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_index_top;
    }

    @Override
    protected void initView() {
        fragmentManager = this.getChildFragmentManager();
        // This transaction is only used once, by initFragment. initView must therefore create it
        // before initFragment runs, and selectTab begins a new one for each switch because a
        // committed transaction cannot be committed again.
        fragmentTransaction = fragmentManager.beginTransaction();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        appBarLayout.setPadding(0, statusBarHeight, 0, 0);
        // The image behind the bar covers the status bar too: its height is the converted 40 plus
        // the status bar height. For example, 120 px plus a 72 px status bar gives 192 px.
        appBarLayout0.getLayoutParams().height = (int) (CommonUtil.dip2px(mContext, 40) + statusBarHeight);
        appBarLayout1.setPadding(0, statusBarHeight, 0, 0);
        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Picks a category, then applies one of four themes in priority order: a cached toolbar image
     * first, then the category's own colour, then a pull-refresh colour from bannerColorMap, and
     * otherwise the white default. Tabs 0, 2 and 3 always use the first category, while tab 1 uses
     * the category at indexFragment's current index.
     */
    public void setChannelStyle(int item) {
        CategoryModel model = null;
        if (item == 0 || item == 2 || item == 3) {
            List<CategoryModel> cats = indexFragment.getCats();
            if (cats != null && cats.size() > 0) {
                model = cats.get(0);
            }
        } else {
            int i = indexFragment.getCurIndex();
            List<CategoryModel> cats = indexFragment.getCats();
            if (cats != null) {
                model = cats.get(i);
            }
        }


        // When there are no categories yet, the bar keeps whatever theme it already had.
        if (model == null) return;

        String toolBarBackground = model != null && model.getCategoryExt() != null ? model.getCategoryExt().getToolbarBackground() : null;
        String bannerBackground = model != null && model.getCategoryExt() != null ? model.getCategoryExt().getBackgroundPath() : null;
        int bannerStyle = model != null ? model.getShowStyle() : 0;
        String colorStr = model.getColor();
        int bannerColor = 0;
        boolean isBannerColor = false;
        // An unparseable colour string is ignored silently. Only a successful parse sets
        // isBannerColor, so a string such as "#1E90FF" enables the category-colour theme, while
        // any text that Color.parseColor rejects leaves it disabled.
        if (!TextUtils.isEmpty(colorStr)) {
            try {
                bannerColor = Color.parseColor(colorStr);
                isBannerColor = true;
            } catch (Exception e) {
            }
        }
        // Returns 0 both when the id has no entry and when the broadcast stored 0 after a failed
        // parse.
        int bannerColor2 = bannerColorMap.get(model.getId() + "") != null ? bannerColorMap.get(model.getId() + "") : 0;

        // White theme applies only when there is no parsed category colour, no downloaded image
        // for the toolbar URL, and the pull-refresh colour is ruled out because the show style is
        // not 1 or the stored colour is 0. Meeting any one of those three fails this test and
        // selects one of the branches below.
        if (!isBannerColor && (TextUtils.isEmpty(toolBarBackground) || toolbarBgs.get(MD5.Md5(toolBarBackground)) == null) && (bannerStyle != 1 || bannerColor2 == 0)) { //系统白主题
            appBarLayout0.setBackgroundColor(0);
            appBarLayout0.setImageDrawable(null);
            ivLogo.setImageResource(R.drawable.icon_index_tab_red);
            ivTopSearch.setImageResource(R.drawable.icon_top_search_b);
            ivTopTv.setImageResource(R.drawable.icon_top_paper_b);
            tvSel0.setTextColor(0xff333333);
            tvSel1.setTextColor(0xff333333);
            tvSel2.setTextColor(0xff333333);
            tvSel3.setTextColor(0xff333333);

            // Unselected indicators become GONE here. In selectTab this runs after freshTopTab, so
            // it overrides the INVISIBLE state that freshTopTab set.
            ivSel0.setVisibility(item == 0 ? View.VISIBLE : View.GONE);
            ivSel1.setVisibility(item == 1 ? View.VISIBLE : View.GONE);
            ivSel2.setVisibility(item == 2 ? View.VISIBLE : View.GONE);
            ivSel3.setVisibility(item == 3 ? View.VISIBLE : View.GONE);
            ivSel0.setBackgroundResource(R.drawable.shape_round_red_tran_3dp);
            ivSel1.setBackgroundResource(R.drawable.shape_round_red_tran_3dp);
            ivSel2.setBackgroundResource(R.drawable.shape_round_red_tran_3dp);
            ivSel3.setBackgroundResource(R.drawable.shape_round_red_tran_3dp);


        } else if (!TextUtils.isEmpty(toolBarBackground) && toolbarBgs.get(MD5.Md5(toolBarBackground)) != null) { //图片
            appBarLayout0.setBackgroundColor(0);
            appBarLayout0.setImageDrawable(toolbarBgs.get(MD5.Md5(toolBarBackground)));
            ivLogo.setImageResource(R.drawable.icon_index_tab);
            ivTopSearch.setImageResource(R.drawable.icon_top_search_w);
            ivTopTv.setImageResource(R.drawable.icon_top_paper_w);
            tvSel0.setTextColor(0xffffffff);
            tvSel1.setTextColor(0xffffffff);
            tvSel2.setTextColor(0xffffffff);
            tvSel3.setTextColor(0xffffffff);

            ivSel0.setVisibility(item == 0 ? View.VISIBLE : View.GONE);
            ivSel1.setVisibility(item == 1 ? View.VISIBLE : View.GONE);
            ivSel2.setVisibility(item == 2 ? View.VISIBLE : View.GONE);
            ivSel3.setVisibility(item == 3 ? View.VISIBLE : View.GONE);
            ivSel0.setBackgroundResource(R.drawable.shape_round_tran_3dp);
            ivSel1.setBackgroundResource(R.drawable.shape_round_tran_3dp);
            ivSel2.setBackgroundResource(R.drawable.shape_round_tran_3dp);
            ivSel3.setBackgroundResource(R.drawable.shape_round_tran_3dp);

        } else if (isBannerColor) { //栏目自定义颜色
            appBarLayout0.setBackgroundColor(bannerColor);
            appBarLayout0.setImageDrawable(null);
            ivLogo.setImageResource(R.drawable.icon_index_tab);
            ivTopSearch.setImageResource(R.drawable.icon_top_search_w);
            ivTopTv.setImageResource(R.drawable.icon_top_paper_w);
            tvSel0.setTextColor(0xffffffff);
            tvSel1.setTextColor(0xffffffff);
            tvSel2.setTextColor(0xffffffff);
            tvSel3.setTextColor(0xffffffff);

            ivSel0.setVisibility(item == 0 ? View.VISIBLE : View.GONE);
            ivSel1.setVisibility(item == 1 ? View.VISIBLE : View.GONE);
            ivSel2.setVisibility(item == 2 ? View.VISIBLE : View.GONE);
            ivSel3.setVisibility(item == 3 ? View.VISIBLE : View.GONE);
            ivSel0.setBackgroundResource(R.drawable.shape_round_tran_3dp);
            ivSel1.setBackgroundResource(R.drawable.shape_round_tran_3dp);
            ivSel2.setBackgroundResource(R.drawable.shape_round_tran_3dp);
            ivSel3.setBackgroundResource(R.drawable.shape_round_tran_3dp);

        } else { //下拉刷新自定义颜色
            appBarLayout0.setBackgroundColor(bannerColor2);
            appBarLayout0.setImageDrawable(null);
            ivLogo.setImageResource(R.drawable.icon_index_tab);
            ivTopSearch.setImageResource(R.drawable.icon_top_search_w);
            ivTopTv.setImageResource(R.drawable.icon_top_paper_w);
            tvSel0.setTextColor(0xffffffff);
            tvSel1.setTextColor(0xffffffff);
            tvSel2.setTextColor(0xffffffff);
            tvSel3.setTextColor(0xffffffff);

            ivSel0.setVisibility(item == 0 ? View.VISIBLE : View.GONE);
            ivSel1.setVisibility(item == 1 ? View.VISIBLE : View.GONE);
            ivSel2.setVisibility(item == 2 ? View.VISIBLE : View.GONE);
            ivSel3.setVisibility(item == 3 ? View.VISIBLE : View.GONE);
            ivSel0.setBackgroundResource(R.drawable.shape_round_tran_3dp);
            ivSel1.setBackgroundResource(R.drawable.shape_round_tran_3dp);
            ivSel2.setBackgroundResource(R.drawable.shape_round_tran_3dp);
            ivSel3.setBackgroundResource(R.drawable.shape_round_tran_3dp);

        }
    }

    /**
     * Marks the chosen tab with a visible indicator and an 18sp fake-bold label, while the other
     * three get 16sp plain text. It then records the tab's name for tracking. A value outside 0 to
     * 3 changes no views and records an empty name.
     */
    public void freshTopTab(int item) {
        String name = "";
        switch (item) {
            case 0:
                ivSel0.setVisibility(View.VISIBLE);
                ivSel1.setVisibility(View.INVISIBLE);
                ivSel2.setVisibility(View.INVISIBLE);
                ivSel3.setVisibility(View.INVISIBLE);
                tvSel0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvSel1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvSel2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvSel3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                tvSel0.getPaint().setFakeBoldText(true);
                tvSel1.getPaint().setFakeBoldText(false);
                tvSel2.getPaint().setFakeBoldText(false);
                tvSel3.getPaint().setFakeBoldText(false);
                name = "佛山号";
                break;
            case 1:
                ivSel0.setVisibility(View.INVISIBLE);
                ivSel1.setVisibility(View.VISIBLE);
                ivSel2.setVisibility(View.INVISIBLE);
                ivSel3.setVisibility(View.INVISIBLE);
                tvSel0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvSel1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvSel2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvSel3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);


                tvSel0.getPaint().setFakeBoldText(false);
                tvSel1.getPaint().setFakeBoldText(true);
                tvSel2.getPaint().setFakeBoldText(false);
                tvSel3.getPaint().setFakeBoldText(false);
                name = "推荐";

                break;
            case 2:
                ivSel0.setVisibility(View.INVISIBLE);
                ivSel1.setVisibility(View.INVISIBLE);
                ivSel2.setVisibility(View.VISIBLE);
                ivSel3.setVisibility(View.INVISIBLE);
                tvSel0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvSel1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvSel2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvSel3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                tvSel0.getPaint().setFakeBoldText(false);
                tvSel1.getPaint().setFakeBoldText(false);
                tvSel2.getPaint().setFakeBoldText(true);
                tvSel3.getPaint().setFakeBoldText(false);

                name = "视频";
                break;
            case 3:
                ivSel0.setVisibility(View.INVISIBLE);
                ivSel1.setVisibility(View.INVISIBLE);
                ivSel2.setVisibility(View.INVISIBLE);
                ivSel3.setVisibility(View.VISIBLE);
                tvSel0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvSel1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvSel2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvSel3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                tvSel0.getPaint().setFakeBoldText(false);
                tvSel1.getPaint().setFakeBoldText(false);
                tvSel2.getPaint().setFakeBoldText(false);
                tvSel3.getPaint().setFakeBoldText(true);
                name = "服务";
                break;
        }

        // The level-1 key is stored globally before the page-show event. The event looks up the
        // level-2 value in TrackerUtils.KEY_MAIN_TOP_LV2 under that same name.
        TrackerUtils.KEY_MAIN_TOP_LV1 = name;
        BothTracker.trackHomepageChannelPageShow(TrackerUtils.KEY_MAIN_TOP_LV2.get(TrackerUtils.KEY_MAIN_TOP_LV1), TrackerUtils.KEY_MAIN_TOP_LV1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Both receivers are registered under action names that onDestroy tears down by the same
        // names. A "canrefresh" payload triggers the top notice and "autorefresh" the bottom one;
        // any other payload is ignored.
        BroadcastManagerUtil.getInstance(mContext)
                .addAction("SUBSCRIPTION", new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (intent != null) {
                            String str = intent.getStringExtra("String");
                            if ("canrefresh".equals(str)) {
                                IndexTopFragment.this.showTopSnackBar();
                            } else if ("autorefresh".equals(str)) {
                                IndexTopFragment.this.showBottomSnackBar();
                            }
                        }
                    }
                });
        BroadcastManagerUtil.getInstance(mContext)
                .addAction("BANNERCOLOR", new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (intent != null) {
                            // payload is "<category id>#<color>"
                            String str = intent.getStringExtra("String");
                            // The split keeps the '#' with the colour part, so "12#FF0000" gives
                            // cid "12" and colorStr "#FF0000", which is the form Color.parseColor
                            // accepts.
                            String cid = str.substring(0, str.indexOf("#"));
                            String colorStr = str.substring(str.indexOf("#"));
                            // indexFragment is passed the raw payload before parsing, so it is
                            // updated even when the colour turns out to be invalid.
                            indexFragment.refreshTop(str, cid, colorStr);
                            int bannerColor = 0;
                            if (!TextUtils.isEmpty(colorStr)) {
                                try {
                                    colorStr = colorStr.trim();
                                    cid = cid.trim();
                                    bannerColor = Color.parseColor(colorStr);
                                    // The id is trimmed before storing so that it matches the key
                                    // setChannelStyle builds from model.getId(). The bar is
                                    // restyled at once for the tab that is showing.
                                    bannerColorMap.put(cid, bannerColor);
                                    setChannelStyle(currentItem);
                                } catch (Exception e) {
                                    // An unparseable colour stores 0 for that id. That clears any
                                    // earlier colour, so setChannelStyle falls back to the other
                                    // themes.
                                    cid = cid.trim();
                                    bannerColor = 0;
                                    bannerColorMap.put(cid, bannerColor);
                                    try {
                                        setChannelStyle(currentItem);
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }

                            }
                        }
                    }
                });
    }

    private void initFragment() {
        // Only onItemPage reacts, and it restyles for currentItem rather than for the reported
        // item, so the bar always follows the top-level tab that is showing.
        indexFragment.setOnItemPageClick(new OnItemPageClick() {
            @Override
            public void onItemPage(int item) {
                setChannelStyle(currentItem);
            }

            @Override
            public void onPageChange(int position, int item) {

            }
        });
        // Adding the four pages in this order puts them all in one container. The show/hide calls
        // below then leave only indexFragment visible, matching currentItem = 1.
        fragmentTransaction.add(R.id.view_pager_cantainer, foshanhaoFragment);
        fragmentTransaction.add(R.id.view_pager_cantainer, indexFragment);
        fragmentTransaction.add(R.id.view_pager_cantainer, mediaFragment);
        fragmentTransaction.add(R.id.view_pager_cantainer, serviceFragment);

        fragmentTransaction.hide(foshanhaoFragment);
        fragmentTransaction.show(indexFragment);
        fragmentTransaction.hide(mediaFragment);
        fragmentTransaction.hide(serviceFragment);

        // Committing allowing state loss means this step does not throw if the host state has
        // already been saved; in that case the visibility change may be lost.
        fragmentTransaction.commitAllowingStateLoss();
        // The label style and the bar theme are set to the same initial tab that the transaction
        // shows.
        freshTopTab(1);
        setChannelStyle(1);
    }

    /**
     * Downloads the category's toolbar background as a file, decodes it and caches it under MD5 of
     * the URL. It then restyles the bar, so a theme applied before the image arrived is replaced.
     * A category with no toolbar background returns without starting a request.
     */
    public void downloadToolbarBg(CategoryModel model) {
        String bannerBackground = model != null && model.getCategoryExt() != null ? model.getCategoryExt().getToolbarBackground() : null;
        if (TextUtils.isEmpty(bannerBackground)) return;
        String toolbarBackground = bannerBackground;
        Glide.with(App.getmContext())
                .downloadOnly()
                .load(bannerBackground)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        if (resource != null) {
                            try {
                                // Decoding and caching happen in a try block, and any exception
                                // leaves the cache unchanged, so the bar keeps its current theme.
                                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                toolbarBgs.put(MD5.Md5(toolbarBackground), new BitmapDrawable(bitmap));
                                setChannelStyle(currentItem);
                            } catch (Exception e) {

                            }
                        }
                    }
                });
    }

    @Override
    public void showFragment() {
        // Only the index and media pages are forwarded to here; the other two pages are not
        // notified.
        indexFragment.showFragment();
        mediaFragment.showFragment();
    }

    /**
     * Fills up to four tab badges from the list in order; entries past index 3 are ignored. A
     * title longer than four characters is cut, so "ABCDEFG" shows "ABCD". A null or empty title
     * hides that badge, while a null or empty list leaves every badge as it was.
     */
    public void setTipsData(List<ActivityCategory> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ActivityCategory category = data.get(i);
                try {
                    if (category != null && category.title != null && category.title.length() > 0) {
                        String str = category.title;
                        if (str.length() > 4) str = str.substring(0, 4);
                        if (i == 0) {
                            tvSel0Tips.setText(str);
                            tvSel0Tips.setVisibility(View.VISIBLE);
                        } else if (i == 1) {
                            tvSel1Tips.setText(str);
                            tvSel1Tips.setVisibility(View.VISIBLE);
                        } else if (i == 2) {
                            tvSel2Tips.setText(str);
                            tvSel2Tips.setVisibility(View.VISIBLE);
                        } else if (i == 3) {
                            tvSel3Tips.setText(str);
                            tvSel3Tips.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (i == 0) {
                            tvSel0Tips.setVisibility(View.GONE);
                        } else if (i == 1) {
                            tvSel1Tips.setVisibility(View.GONE);
                        } else if (i == 2) {
                            tvSel2Tips.setVisibility(View.GONE);
                        } else if (i == 3) {
                            tvSel3Tips.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Passes the categories to the index page and prefetches each category's toolbar image. Each
     * category with subscribe type 2 is also handed to foshanhaoFragment, in list order.
     */
    public void setCategoryModels(List<CategoryModel> data, List<CategoryModel> tabs) {
        showFragment();
        indexFragment.setCategoryModels(data, tabs);
        for (CategoryModel model : data)
        {
            downloadToolbarBg(model);
            // The check runs for every category, so with several of subscribe type 2 each one is
            // passed in turn, in list order.
            if (model.getSubscribeType() == 2)
            {
                foshanhaoFragment.setCategoryModel(model);
            }
        }

    }

    public void setMeidaCategoryModels(CategoryModel model) {
        mediaFragment.setCategoryModel(model);
    }

    @OnClick({R.id.iv_top_search, R.id.iv_top_tv, R.id.tvSel0, R.id.tvSel1, R.id.tvSel2, R.id.tvSel3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_search:
                // Search is opened through a PAGESELECT broadcast carrying "998" rather than by
                // starting a screen directly.
                BroadcastManagerUtil.getInstance(mContext).sendBroadcast("PAGESELECT", "998");
                // JSONObject.put declares JSONException, so both tracking calls share one try
                // block; a failure is printed and the click still goes ahead.
                try {
                    AliQtTracker.trackSearchClick("首页");
                    JSONObject jsonObjectTik = new JSONObject();
                    jsonObjectTik.put("page_title", "新闻");
                    AppLog.onEventV3("search_click", jsonObjectTik);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.iv_top_tv:
                BroadcastMediaActivity.startActivity(requireContext());
                break;
            case R.id.tvSel0:
                // Tapping a tab first dismisses its badge, so a badge only shows until its tab is
                // selected.
                if (tvSel0Tips.getVisibility() == View.VISIBLE) {
                    tvSel0Tips.setVisibility(View.GONE);
                }
                selectTab(0);
                break;
            case R.id.tvSel1:
                if (tvSel1Tips.getVisibility() == View.VISIBLE) {
                    tvSel1Tips.setVisibility(View.GONE);
                }
                selectTab(1);
                break;
            case R.id.tvSel2:
                if (tvSel2Tips.getVisibility() == View.VISIBLE) {
                    tvSel2Tips.setVisibility(View.GONE);
                }
                selectTab(2);
                break;
            case R.id.tvSel3:
                if (tvSel3Tips.getVisibility() == View.VISIBLE) {
                    tvSel3Tips.setVisibility(View.GONE);
                }
                selectTab(3);
                break;
        }
    }

    /**
     * The list order (foshanhao, index, media, service) defines which page each index 0 to 3 shows
     * and must match the tab views. Every page except the one at index i is hidden, so a value
     * outside 0 to 3 hides all four.
     */
    public void selectTab(int i) {
        currentItem = i;
        // The list is refilled on every call, so it always holds the same four instances in the
        // same order.
        if (mTempFragmentList == null) {
            mTempFragmentList = new ArrayList<>(4);
        }
        mTempFragmentList.clear();
        mTempFragmentList.add(foshanhaoFragment);
        mTempFragmentList.add(indexFragment);
        mTempFragmentList.add(mediaFragment);
        mTempFragmentList.add(serviceFragment);
        fragmentTransaction = fragmentManager.beginTransaction();
        for (int index = 0; index < mTempFragmentList.size(); index++) {
            if (index == i) {
                fragmentTransaction.show(mTempFragmentList.get(index));
            } else {
                fragmentTransaction.hide(mTempFragmentList.get(index));
            }
        }
        // Label styling and bar theming run after the page switch is queued. setChannelStyle runs
        // last among the view updates so that its indicator visibility is the one that remains.
        fragmentTransaction.commitAllowingStateLoss();
        freshTopTab(i);
        setChannelStyle(i);
        updateSelectPage();
    }

    /**
     * Reacts to the tab stored in currentItem. The service tab (3) sends a tracking event and a
     * FINISH_TASK broadcast, the media tab (2) hides the music float and pauses playback, and
     * every other tab shows the float again.
     */
    public void updateSelectPage() {
        if (currentItem == 3)
        {
            IndexEventTracker.trackHomeServiceTabShow();
            BroadcastManagerUtil.getInstance(requireContext()).sendBroadcast("FINISH_TASK","skim_service");
        }
        if (currentItem == 2) {
            MusicFloatUtil.showHideFloat(false);
            MusicManager.pauseMusic();
        } else {
            MusicFloatUtil.showHideFloat(true);
        }
    }

    @Override
    public void onDestroy() {
        // Removes both receivers registered in initListener, using the same action names, before
        // the fragment is destroyed.
        BroadcastManagerUtil.getInstance(mContext).destroy("SUBSCRIPTION");
        BroadcastManagerUtil.getInstance(mContext).destroy("BANNERCOLOR");
        super.onDestroy();
    }

    /**
     * Shows the top notice and bounces it down from the converted 30 above its place over 800 ms.
     * It is hidden at 1500 ms, so it rests in place for about 700 ms after the animation ends.
     */
    public void showTopSnackBar() {
        snackbartop.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(snackbartop, "translationY", -CommonUtil.dip2px(mContext, 30), 0);
        animator.setDuration(800);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();

        snackbartop.postDelayed(new Runnable() {
            @Override
            public void run() {
                snackbartop.setVisibility(View.GONE);
            }
        }, 1500);
    }

    /**
     * Mirrors showTopSnackBar for the bottom notice: it bounces up from the converted 30 below its
     * place over 800 ms and is hidden after 1500 ms.
     */
    public void showBottomSnackBar() {
        snackbarbottom.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(snackbarbottom, "translationY", CommonUtil.dip2px(mContext, 30), 0);
        animator.setDuration(800);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();

        snackbarbottom.postDelayed(new Runnable() {
            @Override
            public void run() {
                snackbarbottom.setVisibility(View.GONE);
            }
        }, 1500);
    }
}
