/*
 * Follows the app's launch from the manifest's launcher intent under Robolectric, against the
 * backend loaded with the MAIN data. Some tests start as a new install and step through the
 * consent dialog, the permission note and the welcome pages to MainActivity. Others call
 * StartRun.consentGiven first to act as a later start, sometimes with a raised package version
 * code or a splash ad cached in the splashAD preference. The checks read dialogs found by view id,
 * saved preferences, started intents, the countdown text and the backend's request log.
 */
package com.garlevel.fs_plus.start;

import static com.garlevel.fs_plus.start.StartRun.open;
import static com.garlevel.fs_plus.start.StartRun.openNext;
import static com.garlevel.fs_plus.start.StartRun.param;
import static com.garlevel.fs_plus.start.StartRun.requests;
import static com.garlevel.fs_plus.start.StartRun.showing;
import static com.garlevel.fs_plus.start.StartRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.activity.StartActivity;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils.SpEnum;
import com.to.aboomy.banner.IndicatorView;
import com.garlevel.standin.StandInServer;
import java.security.Permission;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J1/J2 first launch: consent, welcome pages, and on to the main screen with the backend's channels and news; the
 * cached splash ad with its countdown, skip and target.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Resets the statics that survive between tests and reloads the backend so its request log
     * starts empty.
     */
    @Before
    public void setUp() {
        StartRun.newProcess();
        StartRun.backend(StartRun.MAIN);
    }

    @Test
    public void consentAcceptedLeadsThroughTheWelcomePagesToTheChannelsAndNewsOfTheBackend() {
        Activity start = open(StartRun.launcher());
        assertTrue(start instanceof StartActivity);

        Dialog consent = showing(R.id.tv_content);
        assertNotNull("the privacy consent shows first", consent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // a frame lays the dialog out
        // Accepting brings up the permission note; PrivacyInit reads 1 only after both dialogs are
        // accepted and the looper has idled.
        Screens.tap(consent.findViewById(R.id.tv_yes));
        Dialog note = showing(R.id.ll_one);
        assertNotNull("the permission note follows", note);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // a frame lays the dialog out
        Screens.tap(note.findViewById(R.id.tv_yes));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, read(SpEnum.PrivacyInit));

        ViewPager pages = start.findViewById(R.id.view_pager);
        assertTrue("a new install shows the welcome pages", pages.isShown());
        assertEquals(4, pages.getAdapter().getCount());
        ViewGroup welcome = start.findViewById(R.id.lay2);
        // Counts only the direct IndicatorView children of lay2, so setting the pages up twice
        // would add a second indicator and fail the count.
        int indicators = 0;
        for (int i = 0; i < welcome.getChildCount(); i++) if (welcome.getChildAt(i) instanceof IndicatorView) indicators++;
        assertEquals("one page indicator, set up once", 1, indicators);
        // Tapping tv_version leaves the welcome pages and starts MainActivity, which openNext then
        // builds from the queued intent.
        Screens.tap(start.findViewById(R.id.tv_version));

        MainActivity main = (MainActivity) openNext(start);
        // Both the channel name and the news title come from the backend's data, so the wait ends
        // only once the category and news answers are on screen.
        Waits.until("the channels and news of the backend", 8000, () -> withText(main.getWindow().getDecorView(), "城事") != null
                && withText(main.getWindow().getDecorView(), "新桥今日通车") != null);
        View root = main.getWindow().getDecorView();
        assertNotNull(withText(root, "要闻"));
        assertNull("a channel not shown by default is left to add", withText(root, "美食"));
        assertEquals(1, requests("/foshan/api/v2/getListCategory").size());
        // At least one news-list request must carry cids 21.
        assertTrue(requests("/foshan/api/v2/getNewsList").stream().anyMatch(r -> "21".equals(param(r, "cids"))));
    }

    @Test
    public void consentRefusedEndsTheApp() {
        Activity start = open(StartRun.launcher());
        Dialog consent = showing(R.id.tv_content);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // a frame lays the dialog out
        // The current manager is kept so that finally can put it back, even when an assertion
        // fails.
        SecurityManager before = System.getSecurityManager();
        // The replacement allows every permission check, so the test keeps running, but turns
        // System.exit into a SecurityException that carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Refusing is expected to call System.exit(0); if the tap returns normally, fail ends
            // the test.
            Screens.tap(consent.findViewById(R.id.tv_no));
            fail("refusing goes on");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
            shadowOf(Looper.getMainLooper()).idle();   // lets ButterKnife take clicks again
        }
        // Because the exit was stopped, the dialog stays up, PrivacyInit keeps its default of 0
        // and no screen was started.
        assertTrue(consent.isShowing());
        assertEquals(0, read(SpEnum.PrivacyInit));
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionCodeShowsTheWelcomePagesOnce() throws Exception {
        StartRun.consentGiven();
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Sets the installed version code one above the stored one, so a stored 40 makes the
        // package report 41.
        info.versionCode = read(SpEnum.NEW_VERSION_COME) + 1;

        Activity upgraded = open(StartRun.launcher());
        assertTrue(upgraded.findViewById(R.id.view_pager).isShown());
        assertNull("no consent asked again", showing(R.id.tv_content));
        // The start saves the new code, which is why the second open below skips the welcome pages
        // and starts MainActivity at once.
        assertEquals(info.versionCode, read(SpEnum.NEW_VERSION_COME));
        assertNull("the pages wait for a tap", shadowOf(upgraded).getNextStartedActivity());

        Activity again = open(StartRun.launcher());
        assertFalse(again.findViewById(R.id.view_pager).isShown());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCachedSplashAdCountsDownAndSkipGoesOnWhileTheNextAdIsFetched() {
        StartRun.consentGiven();
        // Ad 7, ending in 2099, is cached before the start, while the backend holds ad 8 as the
        // next one to fetch.
        cacheAd("{\"id\":7,\"title\":\"端午市集\",\"logoName\":\"佛山发布\",\"imgpath\":\"https://res.newsapp.example/img/ad7.png\","
                + "\"url\":\"foshanplus://news/detail?ID=501\",\"endTime\":\"2099-01-01 00:00\"}");
        StandInServer.put("splash", "{\"id\":8,\"title\":\"夜游祖庙\",\"imgpath\":\"https://res.newsapp.example/img/ad8.png\",\"endTime\":\"2099-01-01 00:00\"}");

        Activity start = open(StartRun.launcher());
        assertTrue(start.findViewById(R.id.iv_ad).isShown());
        assertEquals("佛山发布", ((TextView) start.findViewById(R.id.tvLogoName)).getText().toString());
        TextView skip = start.findViewById(R.id.tv_cancel);
        // The skip label counts down one per second: 5 after one second and 3 after three, so
        // after n seconds it reads 6 minus n.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过 5", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过 3", skip.getText().toString());
        assertNull("the ad is still up", shadowOf(start).getNextStartedActivity());

        // Skipping starts MainActivity and finishes the start screen before the count ends, and
        // the ad fetch still replaces the cached ad 7 with ad 8.
        Screens.tap(start.findViewById(R.id.lv_cancel));
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
        Waits.until("the next ad cached", 5000, () -> cachedAd().contains("夜游祖庙"));
        assertEquals(1, requests("/foshan/api/v2/getAds").size());
    }

    @Test
    public void aTappedAdOpensItsTargetOnceTheMainScreenIsUp() {
        StartRun.consentGiven();
        cacheAd("{\"id\":7,\"title\":\"端午市集\",\"imgpath\":\"https://res.newsapp.example/img/ad7.png\","
                + "\"url\":\"foshanplus://news/detail?ID=501\",\"endTime\":\"2099-01-01 00:00\"}");
        Activity start = open(StartRun.launcher());
        // The target is not opened from the start screen; it is expected as the first screen
        // MainActivity starts.
        Screens.tap(start.findViewById(R.id.ivGotoDetail));

        MainActivity main = (MainActivity) openNext(start);
        Intent target = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsWebViewActivity.class.getName(), target.getComponent().getClassName());
        // 501 is the ID parameter in the ad's url field.
        assertEquals("501", target.getStringExtra("newsId"));
        assertEquals("the ad is opened once", "", SharedPreferencesUtils.get(main, SpEnum.startAd, ""));
    }

    @Test
    public void anAdPastItsEndTimeIsNotShown() {
        StartRun.consentGiven();
        // An endTime in 2020 is past, so the ad view stays hidden and MainActivity starts straight
        // away.
        cacheAd("{\"id\":6,\"title\":\"旧广告\",\"imgpath\":\"https://res.newsapp.example/img/ad6.png\",\"endTime\":\"2020-01-01 00:00\"}");
        Activity start = open(StartRun.launcher());
        assertFalse(start.findViewById(R.id.iv_ad).isShown());
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Waits for the single ad request, then idles so its answer is handled before the cache is
        // read.
        Waits.until("the ad answer", 5000, () -> requests("/foshan/api/v2/getAds").size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the expired ad is dropped", cachedAd().contains("旧广告"));
    }

    private static void cacheAd(String json) {
        SharedPreferencesUtils.set(RuntimeEnvironment.getApplication(), SpEnum.splashAD, json);
    }

    private static String cachedAd() {
        // String.valueOf turns any stored value, null included, into text that contains can check.
        return String.valueOf(SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), SpEnum.splashAD, ""));
    }

    private static int read(SpEnum key) {
        // Reads by the key's file and object names with a default of 0; the stored value must be
        // an Integer for the cast to succeed.
        return (int) SharedPreferencesUtils.read(RuntimeEnvironment.getApplication(), key.getFileName(), key.getObjectName(), 0);
    }
}
