/*
 * Holds the app-wide state and the start-up of its services. onCreate reads the display settings,
 * points the network layer at its base URL and header, starts following the stored member and
 * starts counting started screens. The SDK init methods (tracking, sharing, location,
 * mini-programs, music, scanning) are separate static calls; initTrack, initFinApp and initMusic
 * skip work already done. Push messages enter through sendMessage, move to the main thread, and
 * are routed by whether they arrived or were opened and whether the main screen exists. Most
 * statics need onCreate to have set mContext and instance first.
 */
package com.garlevel.fs_plus.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.BuildConfig;
import com.garlevel.fs_plus.activity.StartActivity;
import com.garlevel.fs_plus.common.data.NetHelper;
import com.garlevel.fs_plus.common.data.UserServiceFactory;
import com.garlevel.fs_plus.common.data.entity.CommonHeader;
import com.garlevel.fs_plus.common.util.PushDelayTaskManager;
import com.garlevel.fs_plus.common.util.PushProcessManager;
import com.garlevel.fs_plus.common.util.PushType;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTrackHandler;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceSaasTrackHandler;
import com.garlevel.fs_plus.common.util.track.BytedanceTrackHandler;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.HotWordModel;
import com.garlevel.fs_plus.model.PushModel;
import com.garlevel.fs_plus.model.VersionModel;
import com.garlevel.fs_plus.system.util.MusicFloatUtil;
import com.garlevel.fs_plus.system.util.MusicManager;
import com.garlevel.fs_plus.system.util.RedPacketPushProcessor;
import com.garlevel.fs_plus.system.util.ScoreToastPushProcessor;
import com.garlevel.fs_plus.utils.LocationService;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils.SpEnum;
import com.garlevel.fs_plus.utils.finapp.CustomLoadingPage;
import com.garlevel.fs_plus.utils.finapp.FinAppAppletProcessHandler;
import com.garlevel.fs_plus.utils.finapp.FinAppHandlerImpl;
import com.garlevel.fs_plus.utils.finapp.FinAppLifecycleCallbackImpl;
import com.garlevel.fs_plus.view.CustomToast;
import com.garlevel.tracker.TrackManager;
import com.google.gson.Gson;
import com.mob.MobSDK;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.mop.plugins.apis.live.AnyRtcLiverSDK;
import com.syvonix.mop.plugins.apis.location.LocationPlugin;
import com.syvonix.mop.plugins.apis.media.AudioRecordPlugin;
import com.teltelix.lib.common.HttpUrl;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.List;

/**
 * The application. The signed-in member lives in SharedPreferences (the "user" file of
 * SpEnum.UserVo, filled by SharedPreferencesUtils.setUser), so it survives a restart; the user
 * getters read it from there. uid and userName mirror it for the code that reads the fields, and
 * the request token of HttpRequest and the trackers follow it whenever the file changes.
 */
public class App extends Application {

    private static App instance;
    /**
     * The application context. The member getters, the setters and most init methods read it, so
     * they need onCreate to have run.
     */
    private static Context mContext;
    private static final Gson gson = new Gson();
    /**
     * A handler on the main looper, so push handling runs on the main thread whichever thread
     * sendMessage is called from.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Page the user came from, for the trackers. */
    public static String refererPage = "";
    /** Last location fix. */
    public static String Latitude;
    public static String Longitude;
    public static String province;
    public static String City;
    public static String region;
    public static String addr;
    /** The system font scale. */
    public static float fontScale = 1f;
    public static List<HotWordModel> hotWords;
    public static List<AdsModel> settingsAd;
    public static VersionModel versionModel;
    /** Id and nickname of the signed-in member, null when signed out. */
    public static String uid;
    public static String userName;
    /** 1 shows read counts, 0 hides them. */
    public static int readCountSetting = 1;
    public static boolean isNewsShowLike;
    public static boolean isNeedGray;
    /** 1 list, 2 waterfall. */
    public static int waterFallMode = 1;
    public static boolean isMainActivityExist;
    /** True while one of the app's screens is started. */
    public static boolean isAppActive;

    private static final String FINAPP_KEY = "YOUR_FINAPP_APP_KEY";
    private static final String FINAPP_SECRET = "YOUR_FINAPP_SECRET";
    private static final String FINAPP_API_SERVER = "https://api.finapp.example";

    /**
     * Empty until setNewVersion is called; never null.
     */
    private static String newVersion = "";
    private static Typeface typeface;
    private static LocationService locationService;
    private static CustomToast customToast;
    /**
     * Set by initTrack; until then syncUser leaves the trackers alone.
     */
    private static boolean trackInit;
    /**
     * Counts screens started and not yet stopped; only ForegroundCallbacks changes it.
     */
    private int startedActivities;

    /**
     * Kept in a field because SharedPreferences holds its listeners weakly, so an inline lambda
     * could be collected and stop firing. A null key is what clearing the file reports on recent
     * Android releases, so it also counts as a member change. Other keys, such as the photo, do
     * not resync.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener userListener =
            (sp, key) -> {
                if (key == null || SpEnum.LoginId.getObjectName().equals(key)
                        || SpEnum.LoginNickName.getObjectName().equals(key)
                        || SpEnum.LoginToken.getObjectName().equals(key)) {
                    syncUser();
                }
            };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        fontScale = getResources().getConfiguration().fontScale;
        // Missing values give the defaults: read counts shown, likes off and gray mode off.
        readCountSetting = (int) SharedPreferencesUtils.get(this, SpEnum.ReadCountSetting, 1);
        // True only for a stored 1.
        isNewsShowLike = 1 == (int) SharedPreferencesUtils.get(this, SpEnum.IsNewsShowLike, 0);
        isNeedGray = 1 == (int) SharedPreferencesUtils.get(this, SpEnum.IsNeedGray, 0);

        // teltelix Api reads HttpUrl.BASE_URL once when it loads, so it is set before anything uses it.
        HttpUrl.BASE_URL = HttpUrl.getBaseUrl();
        String channel = getChannel();
        // The channel fills two places in the common header, and the app version two more.
        NetHelper.initNetRequest(UserServiceFactory.create(), new CommonHeader(channel, getAppVersion(), "",
                CommonUtils.getSystemVersion(), CommonUtils.getSystemModel(), "", getAppVersion(), channel));

        // Registered before the first syncUser, so every later change to the member file is
        // followed.
        getSharedPreferences(SpEnum.UserVo.getFileName(), MODE_PRIVATE).registerOnSharedPreferenceChangeListener(userListener);
        // Runs with trackInit still false, so only the fields and the request token are set here.
        syncUser();
        registerActivityLifecycleCallbacks(new ForegroundCallbacks());
        // the audio float follows the screens that show it (IFloatViewOwner)
        MusicFloatUtil.initShowClass(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps fontScale current when the system font size changes while the app runs.
        fontScale = newConfig.fontScale;
    }

    /**
     * Brings the fields, the request token and the trackers in line with the stored member.
     */
    private static void syncUser() {
        // uid follows the stored id alone, while userName also needs a token. Example: id "42"
        // with no token gives uid "42" and userName null, and the trackers are signed out.
        String id = getUid();
        uid = TextUtils.isEmpty(id) ? null : id;
        userName = isLogin() ? getUserName() : null;
        // The token is passed even when empty, so the requests also follow a sign-out.
        HttpRequest.setToken(getToken());
        if (trackInit) {
            // Signing in to the trackers needs both a token and a non-empty id.
            if (isLogin() && uid != null) {
                TrackManager.signIn(uid);
            } else {
                TrackManager.signOut();
            }
        }
    }

    public static Context getmContext() {
        return mContext;
    }

    public static Gson getGson() {
        return gson;
    }

    // ---------------------------------------------------------------- the signed-in member

    private static String readUser(SpEnum key) {
        // A stored null becomes "", so none of the getters below return null.
        Object value = SharedPreferencesUtils.get(mContext, key, "");
        return value == null ? "" : value.toString();
    }

    public static boolean isLogin() {
        // Sign-in is judged by the token alone; an id without a token counts as signed out.
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return readUser(SpEnum.LoginToken);
    }

    public static String getUid() {
        return readUser(SpEnum.LoginId);
    }

    public static String getUserName() {
        return readUser(SpEnum.LoginNickName);
    }

    public static void setUserName(String name) {
        // Writing the nickname fires userListener, which runs syncUser and updates userName.
        SharedPreferencesUtils.set(mContext, SpEnum.LoginNickName, name);
    }

    public static String getPhoto() {
        return readUser(SpEnum.LoginHeadImg);
    }

    public static void setPhoto(String photo) {
        // The photo key is not one userListener watches, so this write does not resync.
        SharedPreferencesUtils.set(mContext, SpEnum.LoginHeadImg, photo);
    }

    public static String getPhone() {
        return readUser(SpEnum.LoginPhone);
    }

    /** "0" not set, "1" male, "2" female, "-1" hidden. */
    public static String getSex() {
        return readUser(SpEnum.LoginSex);
    }

    public static void setSex(String sex) {
        SharedPreferencesUtils.set(mContext, SpEnum.LoginSex, sex);
    }

    public static String getBirth() {
        return readUser(SpEnum.LoginBirthday);
    }

    public static String getBackground() {
        return readUser(SpEnum.LoginBackground);
    }

    public static void setBackground(String background) {
        SharedPreferencesUtils.set(mContext, SpEnum.LoginBackground, background);
    }

    public static String getHeadDecoration() {
        return readUser(SpEnum.LoginHeadPortraitPendantPath);
    }

    public static void setHeadDecoration(String path) {
        SharedPreferencesUtils.set(mContext, SpEnum.LoginHeadPortraitPendantPath, path);
    }

    public static String getintroduction() {
        return readUser(SpEnum.LoginIntroDuction);
    }

    public static void setIntroduction(String introduction) {
        SharedPreferencesUtils.set(mContext, SpEnum.LoginIntroDuction, introduction);
    }

    /**
     * Signs the member out: the stored member (the whole "user" file) is removed, and with it the
     * request token and the tracked user.
     */
    public static void clear() {
        SharedPreferences sp = mContext.getSharedPreferences(SpEnum.UserVo.getFileName(), MODE_PRIVATE);
        // commit() writes before returning, so the syncUser below already reads the empty file.
        // The listener may run it too, which sets the same values.
        sp.edit().clear().commit();
        syncUser();
    }

    // ---------------------------------------------------------------- app values

    public static String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getChannel() {
        return CommonUtils.getChannel(mContext);
    }

    /** The newest version the server names, "" until the update check answers. */
    public static String getNewVersion() {
        return newVersion;
    }

    public static void setNewVersion(String version) {
        // null is stored as "", so getNewVersion never returns null.
        newVersion = version == null ? "" : version;
    }

    /** The district the home page was switched to, "" for the whole city. */
    public static String getMainRegion() {
        Object value = SharedPreferencesUtils.get(mContext, SpEnum.MainPageRegion, "");
        // A stored null also gives "".
        return value == null ? "" : value.toString();
    }

    public static void setMainRegion(String region) {
        SharedPreferencesUtils.set(mContext, SpEnum.MainPageRegion, region);
    }

    public static Typeface getTypeface() {
        // Loaded once on first use. If the font cannot be loaded, the default typeface is kept and
        // the asset is not tried again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Barlow-BoldItalic.ttf");
            } catch (Exception e) {
                typeface = Typeface.DEFAULT;
            }
        }
        return typeface;
    }

    public static synchronized LocationService getLocationService() {
        // synchronized so at most one service is made; before onCreate this returns null.
        if (locationService == null && mContext != null) {
            locationService = new LocationService(mContext);
        }
        return locationService;
    }

    public static boolean isAppInForeground() {
        return isAppActive;
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the process list cannot be read, or this pid is not in it, the answer is true.
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // Only a process named exactly like the package is main; a process named package +
                // ":push", for example, gives false.
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- start work after consent

    /** Location service. */
    public static void initMap() {
        // Making the service is all this does; an existing one is left as it is.
        getLocationService();
    }

    /** The analytics log user follows the signed-in member. */
    public static void pocStart() {
        if (isLogin()) {
            // While signed out, the analytics ID is left as it was.
            AppLog.setUserUniqueID(getUid());
        }
    }

    /** Sharing: the user has accepted the privacy policy by the time this runs. */
    public static void initMob() {
        MobSDK.submitPolicyGrantResult(true);
    }

    public static synchronized void initTrack() {
        // This check runs inside the synchronized method, so the handlers are registered once even
        // if two threads call.
        if (trackInit) {
            return;
        }
        TrackManager.registerTrackHandler(new BytedanceTrackHandler());
        TrackManager.registerTrackHandler(new AliQtTrackHandler(mContext));
        TrackManager.registerTrackHandler(new BytedanceSaasTrackHandler(mContext));
        TrackManager.preInit();
        TrackManager.init();
        AliQtTracker.registerGlobalProperties();
        trackInit = true;
        // trackInit is set first, so this syncUser signs the trackers in or out for the member
        // already stored.
        syncUser();
    }

    public static void initZXingLibrary() {
        ZXingLibrary.initDisplayOpinion(mContext);
    }

    /**
     * The mini-program host: its handlers, loading page, the plugin APIs and live views; once.
     */
    public static synchronized void initFinApp() {
        if (FinAppClient.isInitialized()) {
            return;
        }
        // The uid is read at init time. While signed out it is "", and later sign-ins do not reach
        // this config.
        FinAppClient.init(instance, new FinAppConfig(FINAPP_KEY, FINAPP_SECRET, FINAPP_API_SERVER, getUid()));
        FinAppClient.setAppletHandler(new FinAppHandlerImpl(mContext));
        FinAppClient.setAppletLifecycleCallback(new FinAppLifecycleCallbackImpl(mContext));
        FinAppClient.setAppletProcessHandler(new FinAppAppletProcessHandler(mContext));
        FinAppClient.setLoadingPageClass(CustomLoadingPage.class);
        FinAppClient.registerAppletApi(LocationPlugin.class);
        FinAppClient.registerAppletApi(AudioRecordPlugin.class);
        AnyRtcLiverSDK.INSTANCE.install();
    }

    public static void initMusic() {
        // init runs once; later calls do nothing.
        if (!MusicManager.isInit()) {
            MusicManager.init(instance);
        }
    }

    // ---------------------------------------------------------------- messages and toasts

    /**
     * A push notification handed over by the push receivers: what 0 arrived, 1 opened; obj is
     * the notification's extras, a PushModel in JSON.
     */
    public static void sendMessage(Message message) {
        if (message == null) {
            return;
        }
        // what and obj are read now, before posting, since a Message may be recycled once its
        // sender is done with it.
        final int what = message.what;
        final String json = message.obj == null ? null : message.obj.toString();
        mainHandler.post(() -> handlePush(what, json));
    }

    private static void handlePush(int what, String json) {
        // An empty payload is dropped; one that fails to parse is logged and dropped.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        PushModel model;
        try {
            model = gson.fromJson(json, PushModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (model == null) {
            return;
        }
        // An arrived notification goes only to PushProcessManager, which is told whether the app
        // is in front.
        if (what == 0) {
            PushProcessManager.processPush(mContext, model, PushType.TYPE_NOTIFICATION, isAppActive);
            return;
        }
        // If the push is opened while the main screen is gone, the JSON is saved and the app is
        // started instead. NEW_TASK is needed because mContext is not an activity.
        if (!isMainActivityExist) {
            // The main screen picks the push up from startPush once the app has started.
            SharedPreferencesUtils.set(mContext, SpEnum.startPush, json);
            android.content.Intent intent = new android.content.Intent(mContext, StartActivity.class);
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return;
        }
        // When processPush returns true the push is handled. Otherwise its URL is routed, and if
        // no route matches, the push's own screen is opened.
        if (PushProcessManager.processPush(mContext, model, PushType.TYPE_NOTIFICATION_OPEN, isAppActive)) {
            return;
        }
        if (!RouteHelper.redirectToPage(mContext, model.getUrl())) {
            NewsIntentUtils.startPushActivity(mContext, model);
        }
    }

    /** The points toast of a finished task. */
    public static void showTaskComplete(String message) {
        // The previous toast is cancelled first, so only one is shown at a time.
        cancelCustomToast();
        customToast = new CustomToast(mContext);
        customToast.showToast(message, Toast.LENGTH_LONG);
    }

    public static void cancelCustomToast() {
        if (customToast != null) {
            customToast.cancel();
            customToast = null;
        }
    }

    /**
     * Keeps isAppActive: true while one of the app's screens is started. Pushes that waited for
     * the app run when it comes to the front.
     */
    private class ForegroundCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            startedActivities++;
            // Only the first start after all screens have stopped flips the flag and runs the
            // delayed push tasks, each after 500 ms.
            if (!isAppActive) {
                isAppActive = true;
                PushDelayTaskManager.processTask(RedPacketPushProcessor.DELAY_TASK, 500L);
                PushDelayTaskManager.processTask(ScoreToastPushProcessor.DELAY_TASK, 500L);
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            // The count never goes below 0. Example: A starts (1); A opens B and B starts (2)
            // before A stops (1); then B stops (0) and the app counts as in the background.
            startedActivities = Math.max(0, startedActivities - 1);
            if (startedActivities == 0) {
                isAppActive = false;
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
