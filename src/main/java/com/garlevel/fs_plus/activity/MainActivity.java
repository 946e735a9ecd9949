/*
 * Hosts the main screen. It puts a MainFragment into R.id.mainFragment, starts the app SDKs, and
 * sends deep links, desktop shortcut extras and in-app broadcast codes to that fragment or to
 * other activities. Half a second after setup it reads the clipboard. Text with the invite prefix
 * is posted as an invite, and text with the ad prefix is shown as an ad overlay. SharedPreferences
 * flags make the consent dialog and the invite post happen at most once. initView must run before
 * initData and the listeners, because both call mainFragment. onDestroy removes every receiver and
 * stops the 20-second skim loop that initData starts.
 */
package com.garlevel.fs_plus.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.applog.tracker.Tracker;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.teltelix.lib.utils.ObjectUtils;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.MD5;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.PushManager;
import com.garlevel.fs_plus.dialog.BindSuccessDialog;
import com.garlevel.fs_plus.dialog.PersimmionDialog;
import com.garlevel.fs_plus.fragment.MainFragment;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.PushModel;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.response.TimelineMessageListResponse;
import com.garlevel.fs_plus.response.TurnOnRedPacketResultResponse;
import com.garlevel.fs_plus.system.activity.RedPacketActivity;
import com.garlevel.fs_plus.system.data.entity.CommonActivityModel;
import com.garlevel.fs_plus.system.util.IFloatViewOwner;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.system.util.SystemEventTracker;
import com.garlevel.fs_plus.user.data.AppGlobalRequest;
import com.garlevel.fs_plus.user.data.UserStorage;
import com.garlevel.fs_plus.user.util.UserEventTracker;
import com.garlevel.fs_plus.user.util.UserMessageManager;
import com.garlevel.fs_plus.user.util.VerifyLoginHelper;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.StatisticsHelper;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Also acts as an IFloatViewOwner. The class keeps the fragment, the receivers, the regionName
 * extra and the guildNewIsOK gate as fields and shares them across the lifecycle callbacks.
 */
public class MainActivity extends BaseActivity implements IFloatViewOwner {

    /**
     * Builds a plain explicit Intent with no extras, so initData reads a null regionName and
     * handleFromDesktop finds no category JSON.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Public so that other classes can drive tabs directly. It is created in initView and is
     * dereferenced without a null check in initData, onResume, onPause and onNewIntent.
     */
    public MainFragment mainFragment;

    /**
     * Stays null if regToWx returns early, which is why onDestroy checks it before unregistering.
     */
    BroadcastReceiver wxBroadcastReceiver;

    /**
     * The view whose message queue runs the delayed clipboard check and the repeating
     * skimAppRunnable; onDestroy removes the runnable from it.
     */
    @BindView(R.id.rootCoordinatorLayout)
    View rootCoordinatorLayout;

    //启动广告

    @BindView(R.id.pximg)
    ImageView pximg;

    /**
     * The teach overlay (llTeachGif with teachGif), the check-in animation and the guide views
     * below are all bound by ButterKnife from activity_main.
     */
    @BindView(R.id.ll_teach_gif)
    View llTeachGif;
    @BindView(R.id.teach_gif)
    ImageView teachGif;
    @BindView(R.id.checkin_gif)
    ImageView checkinGif;
    @BindView(R.id.frGuide)
    FrameLayout frGuide;
    @BindView(R.id.ivGuide)
    ImageView ivGuide;
    @BindView(R.id.ivGuideGif)
    ImageView ivGuideGif;

    /**
     * The clipboard ad overlay. showAd fills these views and makes adContainer visible, and the
     * two image clicks hide it again.
     */
    @BindView(R.id.ad_container)
    LinearLayout adContainer;
    @BindView(R.id.img_delstartad)
    ImageView imgDelStartAd;
    @BindView(R.id.lv_user_info)
    LinearLayout lvUserInfo;
    @BindView(R.id.img_ad_head)
    ImageView imgAdHead;
    @BindView(R.id.tv_ad_name)
    TextView tvAdName;
    @BindView(R.id.img_startad)
    ImageView imgStartAd;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {

        // Replaces whatever fragment is in the container with a new MainFragment. The commit is
        // asynchronous, but later calls only use the object reference.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mainFragment = new MainFragment();
        transaction.replace(R.id.mainFragment, mainFragment);
        transaction.commit();

        // Lets a launch from a URI (for example a browser link) open its target screen straight
        // away.
        handleFromBrowser(getIntent());

        // Schedules the clipboard check 500 ms later instead of reading the clipboard during
        // creation.
        addInvitePhone();
        showIndexTopTeach();
        StatisticsHelper.addChannelStatistics(mContext);


        // Registers the WeChat API before the other SDK initialisers run.
        regToWx();

        App.initMap();
        PushManager.initSdk(getApplicationContext());
        App.pocStart();
        App.initMob();
        App.initTrack();
        App.initZXingLibrary();
        App.initMusic();
        VerifyLoginHelper.initSdk(App.getmContext());

        // Sets the device key and the signature that HttpRequest uses for later requests.
        initHttpUUID();
    }

    private void regToWx() {
        // The same app id is used to create the API, to register it, and to register it again in
        // the receiver.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder", true);
        if (api == null) return;
        api.registerApp("wx_app_id_placeholder");

        // Registers again each time the refresh broadcast arrives, so the registration lasts past
        // that event.
        wxBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("wx_app_id_placeholder");
            }
        };
        registerReceiver(wxBroadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Uses the full data URI of the intent, which is null when the intent carries no data, and
     * passes it to NewsIntentUtils to decide the target.
     */
    public void handleFromBrowser(Intent intent) {
        String scheme = intent.getDataString();
        NewsIntentUtils.launchFromOtherApp(mContext, scheme);
    }

    private int[] guides = {R.drawable.bg_main_guide1, R.drawable.bg_main_guide2};
    private int guideIndex = 0;

    private void initGuideView() {

    }

    @Override
    protected void initData() {
        // Sets the tracking labels for the home tabs. The map is cleared first so that only these
        // four entries remain.
        TrackerUtils.KEY_MAIN_TOP_LV1 = "推荐";
        TrackerUtils.KEY_MAIN_TOP_LV2.clear();
        TrackerUtils.KEY_MAIN_TOP_LV2.put("推荐", "精选");
        TrackerUtils.KEY_MAIN_TOP_LV2.put("佛山号", "热榜");
        TrackerUtils.KEY_MAIN_TOP_LV2.put("视频", "视频");
        TrackerUtils.KEY_MAIN_TOP_LV2.put("服务", "服务");

        Intent intent = getIntent();
        // Only a real intent is read. If the extra is absent, regionName stays null and null is
        // still passed to the fragment.
        if (null != intent)
            regionName = intent.getStringExtra("regionName");
        mainFragment.setRegionName(regionName);
        // Loads a cached splash image if one exists. No network data is needed.
        downSplashImg();
        // Opens a category page when the launch intent carries a serialized CategoryModel.
        handleFromDesktop(intent);

        // Asks for the unread message count with the current token, and hands over the storage and
        // manager objects the request needs.
        AppGlobalRequest.loadUnreadMsgCount(App.getToken()
                , new UserStorage(getApplicationContext())
                , new UserMessageManager(getApplicationContext()));

        // Starts skimAppRunnable with no delay. The runnable then posts itself every 20 s until
        // onDestroy removes it.
        rootCoordinatorLayout.postDelayed(skimAppRunnable, 0);

        //获取需弹出的公告

        getANNOUNCEMENTList();

    }

    /**
     * Comes from the launch intent's "regionName" extra and is passed on to mainFragment in
     * initData.
     */
    private String regionName;


    /**
     * Does nothing for a null intent or an empty extra. Otherwise Gson parses the extra into a
     * CategoryModel and SubCategoryActivity opens with it.
     */
    public void handleFromDesktop(Intent intent) {
        if (null != intent) {
            String categoryModelStr = intent.getStringExtra("CategoryModelJson");
            if (!TextUtils.isEmpty(categoryModelStr)) {
                CategoryModel item = App.getGson().fromJson(categoryModelStr, CategoryModel.class);
                SubCategoryActivity.startActivity(mContext, item);
            }
        }
    }

    @Override
    protected void initListener() {
        // Sets up the page selection channel. The "String" extra holds a code, and each code
        // switches a bottom item (setOnItem), a sub-tab, or shows an overlay. Unknown codes are
        // ignored.
        BroadcastManagerUtil.getInstance(mContext).addAction("PAGESELECT", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (null != intent) {
                    String code = intent.getStringExtra("String");
                    // "998" opens search with an empty keyword. Codes such as "9960" to "9963"
                    // pick bottom item 0 and then home sub-tab 0 to 3.
                    if ("998".equals(code)) {
                        SearchDataNewActivity.startActivity(mContext, "");
                    } else if ("997".equals(code)) {

                    } else if ("999".equals(code)) {
                        mainFragment.setOnItem(1);
                    } else if ("996".equals(code)) {
                        mainFragment.setOnItem(0);
                    } else if ("995".equals(code)) {
                        mainFragment.setOnItem(4);
                    } else if ("994".equals(code)) {
                        mainFragment.setOnItem(2);
                    } else if ("9960".equals(code)) {
                        mainFragment.setOnItem(0);
                        mainFragment.selectIndexTab(0);
                    } else if ("9961".equals(code)) {
                        mainFragment.setOnItem(0);
                        mainFragment.selectIndexTab(1);
                    } else if ("9962".equals(code)) {
                        mainFragment.setOnItem(0);
                        mainFragment.selectIndexTab(2);
                    } else if ("9963".equals(code)) {
                        mainFragment.setOnItem(0);
                        mainFragment.selectIndexTab(3);
                    } else if ("9940".equals(code)) {
                        mainFragment.setOnItem(2);
                        mainFragment.selectMomenttab(0);
                    } else if ("9947".equals(code)) {
                        mainFragment.setOnItem(2);
                        mainFragment.selectMomenttab(1);
                    } else if (code != null && code.startsWith("999" + "#")) {//说明带参数
                        // Parameterised form "999#<id>". For "999#12", split gives ["999","12"],
                        // toIntOrNull gives 12, bottom item 1 is chosen and district 12 is
                        // selected. "999#" splits to ["999"] and returns, and "999#ab" gives null
                        // and returns.
                        String[] arr = code.split("#");
                        if (arr.length <= 1) {
                            return;
                        }
                        Integer districiId = StringsKt.toIntOrNull(arr[1]);
                        if (districiId == null) {
                            return;
                        }
                        mainFragment.setOnItem(1);
                        mainFragment.selectDistrict(districiId);
                    } else if (code != null && code.startsWith("9961" + "#")) {//说明带参数
                        // The exact "9961" matched an earlier branch, so only "9961#<id>" reaches
                        // this one. It opens home sub-tab 1 and then broadcasts the id as a string
                        // on INDEX_CHANNEL_CHANGE.
                        String[] arr = code.split("#");
                        if (arr.length <= 1) {
                            return;
                        }
                        Integer districiId = StringsKt.toIntOrNull(arr[1]);
                        if (districiId == null) {
                            return;
                        }
                        mainFragment.setOnItem(0);
                        mainFragment.selectIndexTab(1);
                        BroadcastManagerUtil.getInstance(context).sendBroadcast("INDEX_CHANNEL_CHANGE", districiId.toString());
                    } else if ("checkinsucess".equals(code)) {
                        showCheckinSucess();
                    } else if ("2001".equals(code)) {

                    } else if ("2002".equals(code)) {

                    } else if ("douyin_teach".equals(code)) {
                        showDouyinTeach();
                    } else if ("moment_teach".equals(code)) {
                        showMomentTeach();
                    } else if ("mine_teach".equals(code)) {
                        showMineTeach();
                    }  else if ("0".equals(code)) {
                        // The plain digits "0" to "4" map one-to-one to bottom item indexes.
                        mainFragment.setOnItem(0);
                    } else if ("1".equals(code)) {
                        mainFragment.setOnItem(1);
                    } else if ("2".equals(code)) {
                        mainFragment.setOnItem(2);
                    } else if ("3".equals(code)) {
                        mainFragment.setOnItem(3);
                    } else if ("4".equals(code)) {
                        mainFragment.setOnItem(4);
                    }
                }
            }
        });

        // Passes the default code carried by the broadcast to StatisticsHelper as the name of the
        // finished task.
        BroadcastManagerUtil.getInstance(mContext).addAction("FINISH_TASK", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String finishEvent = BroadcastManagerUtil.getBroadcastDefaultCode(intent);
                StatisticsHelper.finishTask(getApplicationContext(), finishEvent);
            }
        });

        // On logout it clears the stored user object and the App state, marks the app as not
        // logged in, and resets the skim statistics.
        BroadcastManagerUtil.getInstance(mContext).addAction("FOSHANEXIT", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SharedPreferencesUtils.clear(mContext, SharedPreferencesUtils.SpEnum.UserVo);
                App.clear();
                ClickUtils.isNoLogin(mContext, true);

                StatisticsHelper.clearSkimAppData(mContext);
            }
        });

    }

    @Override
    public void onResume() {
        // The status bar is set to transparent before super.onResume.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);
        super.onResume();
        // The fragment is told after super.onResume, so it reacts once the activity has resumed.
        mainFragment.onActivityResume();
        // Set on every resume and cleared only in onDestroy. The announcement popup checks it
        // before it starts a PushCardActivity.
        App.isMainActivityExist = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mainFragment.onActivityPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent on the next line, and any later reads, see it
        // instead of the launch intent.
        this.setIntent(intent);
        mainFragment.handleIntent(intent);
        handleFromBrowser(getIntent());
        // The new intent goes to the fragment, the URI handler and the shortcut handler, in that
        // order.
        handleFromDesktop(intent);
    }

    @Override
    public void onBackPressed() {
        //退出全屏播放视频的处理
        if (GSYVideoManager.backFromWindowFull(this)) {
            // The video manager reports that it handled back by leaving full-screen video, so the
            // activity stays open.
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Records the exit before the receivers are torn down.
        SystemEventTracker.applicationExit();
        BroadcastManagerUtil.getInstance(mContext).destroy("PAGESELECT");
        BroadcastManagerUtil.getInstance(mContext).destroy("FINISH_TASK");
        BroadcastManagerUtil.getInstance(mContext).destroy("MUSIC");
        BroadcastManagerUtil.getInstance(mContext).destroy("FOSHANEXIT");
        // Matches the registerReceiver in regToWx. It is skipped when registration never happened.
        if (null != wxBroadcastReceiver) unregisterReceiver(wxBroadcastReceiver);


        if (null != rootCoordinatorLayout) {
            // Stops the self-reposting skim loop. Without this, the runnable would keep
            // rescheduling itself on the view and holding the activity.
            rootCoordinatorLayout.removeCallbacks(skimAppRunnable);
        }

        // Clears any actions still registered after the named ones above.
        BroadcastManagerUtil.getInstance(mContext).destroyAll();
        App.isMainActivityExist = false;
        super.onDestroy();
    }

    //延迟读取剪贴板中的邀请码或广告
    private void addInvitePhone() {
        // Runs dealClipData after 500 ms on the UI thread. Any exception it throws, such as one
        // from malformed clipboard text, is printed here and not passed on.
        rootCoordinatorLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    dealClipData();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    private void checkTurnOnRedPacket() {
        // guildNewIsOK is set only by showIndexTopTeach, so the red packet check waits until that
        // has run.
        if(!guildNewIsOK){
            return;
        }
        // Asks the activity API whether a red packet applies to lotteryType 1. Failures are
        // ignored.
        new HttpRequest<TurnOnRedPacketResultResponse>()
                .with(mContext)
                .setActivityApiCode("lottery/check/redPack")
                .addParam("lotteryType", 1)
                .setListener(new HttpRequest.OnNetworkListener<TurnOnRedPacketResultResponse>() {
                    @Override
                    public void onSuccess(TurnOnRedPacketResultResponse response) {
                        try {
                            CommonActivityModel turnOnResultModel = response.mTurnOnResult;
                            // Opens RedPacketActivity only when the result exists and has a
                            // non-empty activity code.
                            if (ObjectUtils.isNotEmpty(turnOnResultModel)
                                    && turnOnResultModel.getActivityCode() != null && !turnOnResultModel.getActivityCode().equals("")) {
                                RedPacketActivity.startActivity(mContext, turnOnResultModel);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TurnOnRedPacketResultResponse context, String message) {

                    }
                }).get(new TurnOnRedPacketResultResponse());
    }

    /**
     * Decides whether the clipboard may be read. The main flag records that the user accepted the
     * dialog, and the XM flag records that the dialog was offered. First launch: both are 0, XM is
     * set to 1 and the dialog is shown. On a later launch without acceptance, XM is 1 and the
     * method returns. Once accepted, the clipboard is read with no dialog.
     */
    private void dealClipData() {


        String sharedPreferencesUtilskey = SharedPreferencesUtils.SpEnum.PersimmionInitClipboard.getFileName();
        String sharedPreferencesUtilsopenkey = SharedPreferencesUtils.SpEnum.PersimmionInitClipboard.getObjectName();
        // Both flags default to 0 when they have never been written.
        int isShowed = (int) SharedPreferencesUtils.read(MainActivity.this, sharedPreferencesUtilskey, sharedPreferencesUtilsopenkey, 0);
        CommonUtils.getChannel(mContext);
        if (isShowed==0)
        {
            int isShowedxm = (int) SharedPreferencesUtils.read(MainActivity.this,
                    SharedPreferencesUtils.SpEnum.PersimmionInitClipboardXM.getFileName(), SharedPreferencesUtils.SpEnum.PersimmionInitClipboardXM.getObjectName(), 0);
            if (isShowedxm==1)
            {
                return;
            }
            else
            {
                // Written before the dialog is shown, so a dialog that is dismissed without a
                // click is not offered again.
                SharedPreferencesUtils.put(MainActivity.this, SharedPreferencesUtils.SpEnum.PersimmionInitClipboardXM.getFileName(), SharedPreferencesUtils.SpEnum.PersimmionInitClipboardXM.getObjectName(), 1);
            }
        }


        if (isShowed == 0)
        {
            // The acceptance flag is written inside the click callback, so only that click allows
            // the clipboard to be read.
            new PersimmionDialog(MainActivity.this).show(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    SharedPreferencesUtils.put(mContext, sharedPreferencesUtilskey, sharedPreferencesUtilsopenkey, 1);
                    try {
                        dealClipDataOK();
                    } catch (Exception e) {
                    }
                }
            },true,false,true);
        }
        else
        {
            // Consent was given earlier, so the clipboard is read at once. Parse errors are
            // swallowed here.
            try {
                dealClipDataOK();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads the clipboard text and, by its prefix, sends the text between 【 and 】 to invite or to
     * showAd.
     */
    private  void dealClipDataOK() throws Exception {
        String clipData = CommonUtils.getClipData(mContext);
        // An empty clipboard, or text without one of the two prefixes, is left untouched.
        if (TextUtils.isEmpty(clipData)) return;
        if (!clipData.startsWith("￥foshanplus￥") && !clipData.startsWith("￥foshanplus_ad￥")) return;
        // The two prefixes exclude each other, because "￥foshanplus_ad￥" has '_' where the invite
        // prefix has '￥'. This makes the branch choice unambiguous.
        if (clipData.startsWith("￥foshanplus￥")) {
            // For "...【abc123】..." the code is "abc123". If either bracket is missing, substring
            // throws and the exception goes up to the caller.
            String realCode = clipData.substring(clipData.indexOf("【") + 1, clipData.indexOf("】"));
            invite(realCode, App.getUid());
        } else if (clipData.startsWith("￥foshanplus_ad￥")) {
            showAd(clipData);
        }
    }


    /**
     * Shows at most one announcement per launch: the first item of page 1 (20 per page). It runs
     * only with a non-empty token.
     */
    private void getANNOUNCEMENTList() {
        if (null == App.getToken() || "".equals(App.getToken()))
            return;
        new HttpRequest<TimelineMessageListResponse>()
                .with(mContext)
                .addParam("pageSize", 20)
                .addParam("page", 1)
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/isPopMessages")
                .setListener(new HttpRequest.OnNetworkListener<TimelineMessageListResponse>() {
                    @Override
                    public void onSuccess(TimelineMessageListResponse response) {
                        try {

                            if (response.list != null && response.list.size() > 0) {
                                // The id is stored after it is shown, so the same announcement
                                // never pops up twice.
                                if (!StatisticsHelper.hasPopedThisAnnouncement(mContext, response.list.get(0).getId() + "")) {
                                    // It pops up only while the app is in the foreground and this
                                    // activity has resumed and not been destroyed.
                                    if (App.isAppActive && App.isMainActivityExist) {
                                        PushModel model = new PushModel();
                                        model.setId(response.list.get(0).getId() + "");
                                        model.setUrl(response.list.get(0).getUrl());
                                        model.setTitle(response.list.get(0).getTitle());
                                        model.setFaceImgPath(response.list.get(0).getIcon());
                                        model.setMessageType("ANNOUNCEMENT");
                                        // The list item is turned into a PushModel of type
                                        // ANNOUNCEMENT so the push card screen can show it.
                                        PushCardActivity.start(mContext, model);
                                        StatisticsHelper.setPopAnnouncement(mContext, response.list.get(0).getId() + "");
                                    }
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelineMessageListResponse response, String message) {

                    }
                }).get(new TimelineMessageListResponse());
    }

    /**
     * Posts an invite code once per install. The Invitation flag blocks repeats, and codes shorter
     * than 6 characters are dropped. memid may be null and is sent as "".
     */
    public void invite(String realCode, String memid) {
        int invitationed = (int) SharedPreferencesUtils.read(MainActivity.this, SharedPreferencesUtils.SpEnum.Invitation.getFileName(), SharedPreferencesUtils.SpEnum.Invitation.getObjectName(), 0);

        if (invitationed == 1) return;
        if (TextUtils.isEmpty(realCode) || realCode.length() < 6) return;

        String channelId = CommonUtils.getChannel(this);
        String appVersion = CommonUtils.getAppVersion(this);
        String uuid = CommonUtils.getDeviceKey(this);
        String osVersion = CommonUtils.getSystemVersion();
        String modle = CommonUtils.getSystemModel();
        // The signature hashes the device key and the code separately and then hashes their
        // concatenation: MD5(MD5(uuid) + MD5(code)).
        String MD5_ = MD5.Md5(MD5.Md5(uuid) + MD5.Md5(realCode));
        new HttpRequest<>()
                .with(this)
                .setApiCode("addInvitePhone")
                .addParam("imei", uuid)
                .addParam("phone", realCode)
                .addParam("phoneType", modle)
                .addParam("channelId", channelId)
                .addParam("os", "android")
                .addParam("osVersion", osVersion)
                .addParam("appVersion", appVersion)
                .addParam("sign", MD5_)
                .addParam("memid", memid == null ? "" : memid)
                .setListener(new HttpRequest.OnNetworkListener() {
                    @Override
                    public void onSuccess(BaseResponse context) {
                        // The flag and the code are saved on any success response, even when ret
                        // is not 1. A failure leaves the flag at 0, so the next launch tries
                        // again.
                        SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.Invitation.getFileName(), SharedPreferencesUtils.SpEnum.Invitation.getObjectName(), 1);
                        SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.InvitationCode.getFileName(), SharedPreferencesUtils.SpEnum.InvitationCode.getObjectName(), realCode);
                        CommonUtils.clearClipboard(mContext);
                        UserEventTracker.trackInvite(realCode);
                        // The bind success dialog appears only when the server returns ret == 1.
                        if (context.ret == 1) {
                            new BindSuccessDialog((Activity) mContext).show();
                        }
                    }

                    @Override
                    public void onFail(BaseResponse context, String message) {
                        Log.d("MainActivity", "invite failure, message:" + message);
                    }
                }).post(new DefaultResponse());
    }


    /**
     * Decodes the Base64 JSON between 【 and 】 and shows the shared ad overlay. JSON text shorter
     * than 6 characters is ignored, and a missing field falls back to optString's "" or optInt's
     * 0.
     */
    public void showAd(String clipData) throws Exception {
        String mdJson = clipData.substring(clipData.indexOf("【") + 1, clipData.indexOf("】"));
        String json = new String(Base64.decode(mdJson, Base64.DEFAULT));
        if (TextUtils.isEmpty(json) || json.length() < 6) return;
        JSONObject jsonObject = new JSONObject(json);
        String imgHead = jsonObject.optString("head");
        String name = jsonObject.optString("nickname");
        final String url = jsonObject.optString("url");
        final String phone = jsonObject.optString("code");
        String memid = jsonObject.optString("memid");
        jsonObject.optString("uid");
        jsonObject.optInt("id");
        int isShowUserInfo = jsonObject.optInt("isShowUserInfo");
        String cover = jsonObject.optString("cover");

        // The ad image is 76 dp narrower than the screen and 1.35 times as tall as it is wide.
        // Example: 1080 px wide at density 3 gives 228 px, so the width is 852 and the height is
        // int(1150.2) = 1150.
        int width = CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 76.0F);
        ((FrameLayout.LayoutParams) imgStartAd.getLayoutParams()).width = width;
        ((FrameLayout.LayoutParams) imgStartAd.getLayoutParams()).height = (int) (width * 1.35F);

        // isShowUserInfo == 1 shows the sender's name and avatar, and also sends the payload's
        // "code" and "memid" as an invite.
        if (isShowUserInfo == 1) {
            lvUserInfo.setVisibility(View.VISIBLE);
            tvAdName.setText(name + "赠与您的红包");
            loadImg(imgAdHead, imgHead);
            invite(phone, memid);
        } else {
            lvUserInfo.setVisibility(View.GONE);
        }

        adContainer.setVisibility(View.VISIBLE);
        // A click listener makes the container clickable, so taps on the backdrop are tracked and
        // go no further.
        adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
            }
        });
        // Tapping the image opens the ad URL in a web view, hides the overlay and clears the
        // clipboard, so the same ad does not show again on the next check.
        imgStartAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                NewsIntentUtils.startWebViewActivity(mContext, url, "");
                adContainer.setVisibility(View.GONE);
                CommonUtils.clearClipboard(mContext);
            }
        });
        // The close button hides the overlay and clears the clipboard but opens nothing.
        imgDelStartAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                adContainer.setVisibility(View.GONE);
                CommonUtils.clearClipboard(mContext);
            }
        });


        // Both callbacks return false, so Glide still sets the cover into imgStartAd itself.
        Glide.with(App.getmContext()).load(cover).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                return false;
            }
        }).into(imgStartAd);
    }

    /**
     * Plays the check-in APNG once (loop limit 1). When it ends, the view is hidden and the
     * drawable is reset, stopped and detached.
     */
    public void showCheckinSucess() {
        checkinGif.setVisibility(View.VISIBLE);
        final APNGDrawable apngDrawable = new APNGDrawable(new AssetStreamLoader(mContext, "checkin_a.png"));
        apngDrawable.setLoopLimit(1);
        checkinGif.setImageDrawable(apngDrawable);
        apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationStart(Drawable drawable) {
                super.onAnimationStart(drawable);
            }

            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                checkinGif.setVisibility(View.GONE);
                apngDrawable.reset();
                apngDrawable.stop();
                checkinGif.setImageDrawable(null);
            }
        });
        apngDrawable.start();
    }
   /**
    * Gate for checkTurnOnRedPacket. It starts false and is set to true only in showIndexTopTeach.
    */
   boolean guildNewIsOK = false;

    /**
     * Opens the gate first and then starts the red packet check, so the check passes.
     */
    public void showIndexTopTeach() {
        guildNewIsOK = true;
        checkTurnOnRedPacket();
    }

    public void showMomentTeach() {

    }

    public void showMineTeach() {

    }

    /**
     * Shows the teach overlay. The animation runs until the user taps the overlay, and that tap
     * hides it and resets, stops and detaches the drawable.
     */
    public void showDouyinTeach() {
        llTeachGif.setVisibility(View.VISIBLE);
        final APNGDrawable apngDrawable = new APNGDrawable(new AssetStreamLoader(mContext, "douyin_teach_a.png"));
        apngDrawable.setLoopLimit(0);
        teachGif.setImageDrawable(apngDrawable);
        apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationStart(Drawable drawable) {
                super.onAnimationStart(drawable);
            }
        });
        llTeachGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                llTeachGif.setVisibility(View.GONE);
                apngDrawable.reset();
                apngDrawable.stop();
                teachGif.setImageDrawable(null);
            }
        });
        apngDrawable.start();
    }


    //-----------------启动广告---------------------------
    private void downSplashImg() {
        // The splash ad is read only from the cached JSON under splashAD. An empty or missing
        // cache means no work.
        String adJson = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.splashAD, "");
        AdsModel lastSplashAD = null;
        if (null != adJson && !TextUtils.isEmpty(adJson)) {
            //有缓存
            lastSplashAD = App.getGson().fromJson(adJson, AdsModel.class);
        }
        // Also returns when Gson gives null for the cached text.
        if (null == lastSplashAD) return;

        Glide.with(App.getmContext()).load(lastSplashAD.getImgpath()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                // pximg is hidden once the cached image is ready. A failed load leaves pximg as it
                // is.
                pximg.setVisibility(View.GONE);
                return false;
            }
        }).into(pximg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful results for request 2001, which are media picker results.
        if (resultCode == Activity.RESULT_OK && 2001 == requestCode) {
            List<String> files = new ArrayList<>();
            List<FileItem> list = MediaPickHelper.getPickerResult(data);
            // A null or empty picker result gives an empty path list, so nothing is broadcast.
            if (null != list && list.size() > 0) {
                for (FileItem item : list) {
                    files.add(item.getFilePath());
                }
            }
            // Sends each non-empty path, after compression, on IMGBACK. Nothing is sent if the
            // first path is empty.
            if (files.size() > 0 && !TextUtils.isEmpty(files.get(0))) {
                for (String file : files
                ) {
                    if (!TextUtils.isEmpty(file))
                        BroadcastManagerUtil.getInstance(mContext).sendBroadcast("IMGBACK", CommonUtils.getCompressImgPath(mContext, file));
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Signs the device key with the channel: MD5(MD5(uuid) + MD5(channelId)). The key and the
     * signature are then set on HttpRequest.
     */
    private void initHttpUUID() {
        String channelId = CommonUtils.getChannel(this);
        String uuid = CommonUtils.getDeviceKey(this);
        String MD5_ = MD5.Md5(MD5.Md5(uuid) + MD5.Md5(channelId));
        HttpRequest.setUUID(uuid, MD5_);
    }


    /**
     * Checks the skim statistics every 20 s, but only while the app is active. It posts itself
     * again without condition, so only onDestroy's removeCallbacks stops it.
     */
    public Runnable skimAppRunnable = new Runnable() {
        @Override
        public void run() {
            if (App.isAppActive) {
                StatisticsHelper.checkSkimApp(mContext);
            }
            // Posting again from inside run makes it repeat. Each pass schedules the next one 20
            // 000 ms later.
            rootCoordinatorLayout.postDelayed(this, 20000L);
        }
    };
}
