/*
 * Runs the launch screen, which on each start goes one of three ways: it shows four welcome pages
 * once per new version code, shows a cached splash ad with a skip countdown, or goes straight to
 * MainActivity. initLayout binds the views and reads the privacy-consent and last-shown-version
 * flags from SharedPreferences. loadPrivacyRefs then either shows the privacy dialog (consent
 * never stored) or calls getPersimmions, which leads into startDataThread. startDataThread reads
 * the ad cached by an earlier launch and then calls getAD, which replaces that cache for the next
 * launch. Each path that leaves this screen goes through startIntent, which cancels the countdown
 * runnable posted on tvCancel before moving on to MainActivity.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.mob.MobSDK;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.DateUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.AppHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.dialog.PersimmionDialog;
import com.garlevel.fs_plus.dialog.PrivacyDialog;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.response.AdsResponse;
import com.garlevel.fs_plus.utils.AutoLoginUtil;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.tencent.mm.opensdk.utils.Log;
import com.to.aboomy.banner.IndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class StartActivity extends BaseActivity {
    private RelativeLayout lay2;
    private TextView tvVersion;
    private View lay3;
    private ViewPager viewpager;
    private View llSlogon;
    private ImageView ivAd;
    private View lvCancel;
    private TextView tvCancel;
    private TextView tvLogoName;
    private View ivGotoDetail;
    private View ivShadow;
    /**
     * Set to true by loadPrivacyRefs when no privacy consent was stored (privacyInit is 0), and
     * false otherwise.
     */
    private boolean isFirstTime = false;
    /**
     * Seconds left on the skip countdown. The runnable shows the value and then decrements it, so
     * the label reads 5, 4, 3, 2, 1 and then 0, and the screen leaves on the tick that shows 0,
     * about six seconds after the first post.
     */
    public int remainTime = 5;
    /**
     * Ad parsed from the splashAD cache in startDataThread. The ad click handler and onResume read
     * it for navigation and tracking.
     */
    private AdsModel model;


    /**
     * True when the installed version code is greater than the stored NEW_VERSION_COME value. For
     * example, a fresh install reads 0, and a version code of 42 gives 42 - 0 > 0.
     */
    boolean isRequireSplash = false;
    /**
     * Privacy consent flag: 1 once the user agrees in the privacy dialog, 0 when nothing has been
     * stored.
     */
    int privacyInit = 0;

    @Override
    protected void initLayout() {
        AppHelper.fixMultiLaunchOpenFromInstaller(this);
        // Only when the status bar can be made translucent does the layout draw under it; its
        // height is then kept so the skip button and logo name can be pushed below it.
        boolean setStatusBarTranslucent = StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        int statusBarHeight = 0;
        if (setStatusBarTranslucent) {
            statusBarHeight = CommonUtils.getStatusBarHeight(this);
            StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);
        }
        setContentView(R.layout.activity_start);

        lay2 = findViewById(R.id.lay2);
        tvVersion = findViewById(R.id.tv_version);
        lay3 = findViewById(R.id.lay3);
        viewpager = findViewById(R.id.view_pager);
        llSlogon = findViewById(R.id.ll_slogon);
        ivAd = findViewById(R.id.iv_ad);
        lvCancel = findViewById(R.id.lv_cancel);
        tvCancel = findViewById(R.id.tv_cancel);
        tvLogoName = findViewById(R.id.tvLogoName);
        ivGotoDetail = findViewById(R.id.ivGotoDetail);
        ivShadow = findViewById(R.id.ivShadow);

        // Moves lvCancel and tvLogoName down by the status bar height. For example, a 20px top
        // margin with a 72px bar becomes 92px.
        if (statusBarHeight > 0) {
            RelativeLayout.LayoutParams cancelParams = (RelativeLayout.LayoutParams) lvCancel.getLayoutParams();
            cancelParams.topMargin = cancelParams.topMargin + statusBarHeight;
            lvCancel.setLayoutParams(cancelParams);

            RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) tvLogoName.getLayoutParams();
            logoParams.topMargin = logoParams.topMargin + statusBarHeight;
            tvLogoName.setLayoutParams(logoParams);
        }


        ivGotoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The tap opens the ad only when it has a target: a non-zero news id, a non-empty
                // news URL or a non-empty URL. Otherwise the tap is ignored and the countdown
                // keeps running.
                if (model != null && (model.getNewsId() != 0 || !TextUtils.isEmpty(model.getNewsUrl())||!TextUtils.isEmpty(model.getUrl()))) {
                    if (tvCancel != null) {
                        tvCancel.removeCallbacks(runnable);
                    }
                    // Saves the tapped ad as JSON under the startAd key before startIntent
                    // finishes this screen.
                    SharedPreferencesUtils.set(StartActivity.this, SharedPreferencesUtils.SpEnum.startAd, App.getGson().toJson(model));
                    startIntent();

                    // Tracking errors are caught and only printed, so they cannot interrupt
                    // navigation, which has already been started.
                    try {
                        AliQtTracker.trackOspAdClick(model.getId() + "", model.getSummary());
                        BytedanceTracker.trackLaunchClickBanner(model.getUrl(), model.getSummary(), model.getId() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        lvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (tvCancel != null) {
                    tvCancel.removeCallbacks(runnable);
                }
                startIntent();
            }
        });
        // A tap on the version text also skips straight to MainActivity, the same as the skip
        // button.
        tvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (tvCancel != null) {
                    tvCancel.removeCallbacks(runnable);
                }
                startIntent();
            }
        });


        tvVersion.setText("开启" + App.getAppVersion() + "全新体验");

        // When consent was never stored this reads the default 0, which sends loadPrivacyRefs to
        // the privacy dialog.
        privacyInit = (int) SharedPreferencesUtils.read(this, SharedPreferencesUtils.SpEnum.PrivacyInit.getFileName(), SharedPreferencesUtils.SpEnum.PrivacyInit.getObjectName(), 0);

        int existSplashVersion = (int) SharedPreferencesUtils.read(this, SharedPreferencesUtils.SpEnum.NEW_VERSION_COME.getFileName(), SharedPreferencesUtils.SpEnum.NEW_VERSION_COME.getObjectName(), 0);
        Log.e("existSplashVersion=", existSplashVersion + "");

        // After loadLunBo stores the current version code, this difference stays 0 until a build
        // with a higher version code is installed.
        if (CommonUtils.getAppVersionCode(mContext) - existSplashVersion > 0) {
            isRequireSplash = true;
        }
        // Must run after the views and both flags are set, because it may go straight on into
        // startDataThread.
        loadPrivacyRefs();

    }

    /**
     * Does nothing unless isRequireSplash is set, or once the pages are set up. It stores the
     * current version code so the pages are shown once per version.
     */
    private void loadLunBo() {
        if (isRequireSplash && viewpager.getAdapter() == null) {
            // lay2 holds the pager and its indicator, and lay3 holds the ad and slogan layout;
            // only one of the two is visible.
            lay2.setVisibility(View.VISIBLE);
            lay3.setVisibility(View.GONE);

            // These four strings only set the page count. The page images come from the adapter's
            // fixed four-entry drawable arrays, so the list must not have more than four entries.
            List<String> img = new ArrayList<>();
            img.add("第" + 0 + "个View");
            img.add("第" + 1 + "个View");
            img.add("第" + 2 + "个View");
            img.add("第" + 3 + "个View");
            WelcomePagerAdapter adapter = new WelcomePagerAdapter(StartActivity.this, img);
            viewpager.setAdapter(adapter);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            //底部居中
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = CommonUtils.dip2px(mContext, 8);

            //初始化指示器
            IndicatorView indicatorView = new IndicatorView(mContext)
                    .setIndicatorStyle(4)
                    .setIndicatorRatio(1)
                    .setIndicatorRadius(2)
                    .setIndicatorSelectedRatio(3)
                    .setIndicatorSelectedRadius(2)
                    .setIndicatorColor(0x30ff1743)
                    .setIndicatorSelectorColor(0xffff1743) // 红色
                    .setParams(params);
            // One dot per page, four in all, to match the pager.
            indicatorView.initIndicatorCount(img.size());
            lay2.addView(indicatorView.getView(), indicatorView.getParams());
            // Passes the pager's scroll and selection events to the indicator so the highlighted
            // dot follows the swipe.
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    indicatorView.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    indicatorView.onPageScrollStateChanged(state);
                }
            });
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.NEW_VERSION_COME.getFileName(), SharedPreferencesUtils.SpEnum.NEW_VERSION_COME.getObjectName(), CommonUtils.getAppVersionCode(mContext));

        }
    }

    /**
     * Without stored consent, shows the privacy dialog and waits for agreement before
     * startDataThread runs; with consent, goes straight through getPersimmions. loadLunBo runs in
     * both cases, so on the first start of a new version the welcome pages are set up behind the
     * dialog.
     */
    private void loadPrivacyRefs() {
        if (privacyInit == 0) {
            isFirstTime = true;
            showPrivacy();

        } else {
            isFirstTime = false;
            getPersimmions();
        }
        loadLunBo();

        //系统字体大小埋点
        int fontSize = (int) SharedPreferencesUtils.read(this, SharedPreferencesUtils.SpEnum.Font.getFileName(), SharedPreferencesUtils.SpEnum.Font.getObjectName(), 0);
        // A stored 0 means the system font size event has not been sent yet. Storing 1 makes it
        // report only once until that value is cleared.
        if (fontSize == 0) {
            BehaviorUtil.onEvent(mContext, "system_font", "system_font", "system_font_" + CommonUtils.getFontSize(mContext));
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.Font.getFileName(), SharedPreferencesUtils.SpEnum.Font.getObjectName(), 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the tracker measures time spent on this page.
        AliQtTracker.onPageStart("open_screen_page");
        App.refererPage = "开屏页";

        // model is set by startDataThread, which may already have run from initLayout, so this can
        // report the ad view again on resume.
        if(model!=null){
            AliQtTracker.trackOpenScreenPage(model.getId()+"",model.getSummary());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("open_screen_page");
    }

    /**
     * On confirm, stores PersimmionInit as 1 so this dialog is skipped on later starts, then goes
     * on into startDataThread.
     */
    public void showPersimmion() {
        new PersimmionDialog(this).show(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.PersimmionInit.getFileName(), SharedPreferencesUtils.SpEnum.PersimmionInit.getObjectName(), 1);
                getPersimmions();
            }
        });


    }

    public void showPrivacy() {

        new PrivacyDialog(this).show(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // 同意隐私政策按钮
                SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.PrivacyInit.getFileName(), SharedPreferencesUtils.SpEnum.PrivacyInit.getObjectName(), 1);
                //隐私协议同意提交给sdk
                submitPrivacyGrantResult(true);
                // The permission dialog is shown only the first time. Once PersimmionInit is
                // stored, agreeing to privacy goes straight to startDataThread.
                int persimmionInit = (int) SharedPreferencesUtils.read(mContext, SharedPreferencesUtils.SpEnum.PersimmionInit.getFileName(), SharedPreferencesUtils.SpEnum.PersimmionInit.getObjectName(), 0);
                if (persimmionInit == 0) {
                    showPersimmion();
                } else {
                    getPersimmions();
                }
            }
        });
    }

    private void submitPrivacyGrantResult(boolean b) {
        MobSDK.submitPolicyGrantResult(b);
    }


    /**
     * Decides what the screen shows once consent is settled. With isRequireSplash set it shows the
     * welcome pages and waits for the last-page tap. Otherwise it shows the cached ad, or leaves
     * at once when there is no ad or it has expired.
     */
    public void startDataThread() {

        if (isRequireSplash) {
            loadLunBo();
        } else {
            lay2.setVisibility(View.GONE);

            lay3.setVisibility(View.VISIBLE);

            // Ad JSON cached by getAD during an earlier launch; an empty string means there is no
            // ad.
            String str = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.splashAD, "");
            if (!TextUtils.isEmpty(str)) {
                model = App.getGson().fromJson(str, AdsModel.class);
                if (model != null) {
                    AliQtTracker.trackOpenScreenPage(model.getId()+"",model.getSummary());

                }
                // When the endTime string is present it is parsed as yyyy-MM-dd HH:mm and
                // overrides localEndTime. An end time of 0 counts as expired.
                long currentTime = System.currentTimeMillis();
                long ad_endtime = model.getLocalEndTime();
                String endTime = model.getEndTime();
                if (endTime != null) {
                    ad_endtime = DateUtils.convertToTimeStamp(new SimpleDateFormat("yyyy-MM-dd HH:mm"), endTime);
                }
                // With no end time, or one already passed, the cache is cleared so the ad is not
                // read again, the slogan is shown, and the screen leaves at once.
                if (ad_endtime == 0 || currentTime >= ad_endtime) {
                    SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.splashAD, "");
                    ivAd.setVisibility(View.INVISIBLE);
                    lvCancel.setVisibility(View.GONE);
                    ivGotoDetail.setVisibility(View.GONE);
                    ivShadow.setVisibility(View.GONE);
                    llSlogon.setVisibility(View.VISIBLE);
                    startIntent();
                } else {
                    ivAd.setVisibility(View.VISIBLE);
                    lvCancel.setVisibility(View.VISIBLE);
                    ivGotoDetail.setVisibility(View.VISIBLE);
                    ivShadow.setVisibility(View.VISIBLE);

                    llSlogon.setVisibility(View.GONE);

                    // A missing logo name leaves the label empty instead of showing the previous
                    // text.
                    String logoName = !TextUtils.isEmpty(model.getLogoName()) ? model.getLogoName() : "";
                    tvLogoName.setText(logoName);

                    Glide.with(App.getmContext()).load(model.getImgpath()).into(ivAd);

                    try {
                        BytedanceTracker.trackLaunchShowBanner(model.getUrl(), model.getSummary(), model.getId()+"");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Starts the countdown; the first tick runs one second later and shows 5.
                    tvCancel.postDelayed(runnable, 1000);
                }
            } else {
                ivAd.setVisibility(View.INVISIBLE);
                lvCancel.setVisibility(View.GONE);
                ivGotoDetail.setVisibility(View.GONE);
                ivShadow.setVisibility(View.GONE);
                llSlogon.setVisibility(View.VISIBLE);
                startIntent();
            }
        }
        // getAD is requested on every path, even after startIntent has been called, so the cache
        // is refreshed for the next launch.
        getAD();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        //环信自动登录
        AutoLoginUtil.loginHuanxin();
        AutoLoginUtil.getMyfriend();
    }


    /**
     * 跳转
     */
    private void startIntent() {
        // Cancelling here keeps a pending countdown tick from calling startIntent a second time
        // after the user has tapped.
        if (tvCancel != null) {
            tvCancel.removeCallbacks(runnable);
        }
        // Forward the link, and regionName and CategoryModelJson only when the launching intent
        // carries them.
        Intent currentIntent = getIntent();
        String regionName = currentIntent.getStringExtra("regionName");
        Intent intent = new Intent(this, MainActivity.class);
        // A link the app was opened with goes on to MainActivity, which opens its page.
        intent.setData(currentIntent.getData());
        if (regionName != null) {
            intent.putExtra("regionName", regionName);
        }
        String categoryJson = currentIntent.getStringExtra("CategoryModelJson");
        if (categoryJson != null) {
            intent.putExtra("CategoryModelJson", categoryJson);
        }
        startActivity(intent);
        // Finishing takes the launch screen off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so the runnable does not call startIntent after the activity is
        // destroyed.
        if (tvCancel != null) {
            tvCancel.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    /**
     * 广告页倒计时
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the current value and posts itself again one second later. The tick
            // that finds 0 shows "0" and navigates instead of posting.
            if (remainTime > 0) {
                tvCancel.setText("跳过 " + remainTime);
                remainTime--;
                tvCancel.postDelayed(runnable, 1000);

            } else {
                tvCancel.setText("跳过 " + remainTime);
                startIntent();
            }
        }
    };

    //获取开屏广告并缓存，供下次启动展示
    private void getAD() {
        // Fetches the ad for the next launch and does not change what this launch shows.
        HttpRequest<AdsResponse> hr = new HttpRequest<>();
        hr.with(this).setApiCode("getAds").setListener(new HttpRequest.OnNetworkListener<AdsResponse>() {
            @Override
            public void onSuccess(AdsResponse bean) {
                AdsModel model = bean.model;
                // The cache is cleared before the null check, so a successful reply without a
                // model removes the old ad. A failed request leaves the old cache in place.
                SharedPreferencesUtils.set(StartActivity.this, SharedPreferencesUtils.SpEnum.splashAD, "");
                if (model == null) {
                    return;
                }
                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.splashAD, App.getGson().toJson(model));
            }

            @Override
            public void onFail(AdsResponse bean, String msg) {
            }
        }).get(new AdsResponse());
    }

    /**
     * Only forwards to startDataThread; both dialog paths and the consent-already-stored path join
     * here.
     */
    private void getPersimmions() {
        startDataThread();
    }


    /**
     * The page count comes from mData, but the images and text overlays come from these fixed
     * arrays, so a position is valid only from 0 to 3.
     */
    class WelcomePagerAdapter extends PagerAdapter {
        int[] imgs = {R.drawable.page_start_1, R.drawable.page_start_2, R.drawable.page_start_3, R.drawable.page_start_4};
        int[] texts = {R.drawable.page_start_1_text, R.drawable.page_start_2_text, R.drawable.page_start_3_text, R.drawable.page_start_4_text};
        private Context mContext;
        private List<String> mData;

        public WelcomePagerAdapter(Context context, List<String> data) {
            mContext = context;
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(mContext, R.layout.item_start_page, null);
            ImageView tvImg = view.findViewById(R.id.tv_img);
            tvImg.setImageResource(imgs[position]);
            ImageView tvText = view.findViewById(R.id.tv_text);
            tvText.setImageResource(texts[position]);

            // Only the last page (index 3) is tappable, and a tap there leaves for MainActivity;
            // the other pages only swipe.
            if (position == 3) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        if (tvCancel != null) {
                            tvCancel.removeCallbacks(runnable);
                        }
                        startIntent();
                    }
                });
            }

            // The inflated view is itself the page key, which isViewFromObject matches by identity
            // and destroyItem removes.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


}
