/*
 * Drives the app's main screen under Robolectric against the backend loaded with the MAIN data and
 * checks what the shell does once it is up. Each test resets the app's statics, reloads the
 * backend, and reaches MainActivity through StartRun.toMain, which stores an earlier consent and
 * follows the launcher. From there a test taps the bottom tabs, sends PAGESELECT broadcasts, or
 * puts backend records and saved preferences in place before the start. It then reads the shown
 * tab page, dialogs, started intents and the backend's request log.
 */
package com.garlevel.fs_plus.start;

import static com.garlevel.fs_plus.start.StartRun.fragment;
import static com.garlevel.fs_plus.start.StartRun.param;
import static com.garlevel.fs_plus.start.StartRun.requests;
import static com.garlevel.fs_plus.start.StartRun.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.LoginActivity;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.fragment.ActivitiesListFragment;
import com.garlevel.fs_plus.fragment.IndexTopFragment;
import com.garlevel.fs_plus.fragment.MainMomentFragment;
import com.garlevel.fs_plus.fragment.MineFragment;
import com.garlevel.fs_plus.fragment.SubCategoryFragment;
import com.garlevel.fs_plus.fragment.VideoCategoryFragment;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.standin.StandInServer;
import com.google.gson.Gson;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J2 the main shell: the five bottom tabs, PAGESELECT codes, the update check, check-in and the grey mode. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * Robolectric keeps loaded classes between tests, so the statics are reset here, and the
     * reload empties the backend's request log so each test sees only its own calls.
     */
    @Before
    public void setUp() {
        StartRun.newProcess();
        StartRun.backend(StartRun.MAIN);
    }

    @Test
    public void eachBottomTabOpensItsPage() {
        MainActivity main = StartRun.toMain();
        // Tabs and pages are matched by index, so both lists must keep the same order; rl_1 comes
        // last, so the final tap moves from MineFragment back to IndexTopFragment.
        int[] tabs = {R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_1};
        List<Class<? extends Fragment>> pages = List.of(SubCategoryFragment.class, MainMomentFragment.class,
                ActivitiesListFragment.class, MineFragment.class, IndexTopFragment.class);
        for (int i = 0; i < tabs.length; i++) {
            Screens.tap(main.findViewById(tabs[i]));
            // The tap only queues the fragment switch; idling runs it before shown reads the child
            // fragments.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown(main), pages.get(i));
        }
        assertEquals("首页", ((TextView) main.findViewById(R.id.tv_1)).getText().toString());

        // a guest: the answers to the start and the tabs show no error and open no sign-in by themselves
        Waits.live("the community's answers", 5000, () -> !requests("/activity/timeline/subscribe/categories").isEmpty());
        // This wait tests nothing in the app: it lets one real second pass with the clock moving,
        // so answers and delayed tasks after that request are handled before the checks, and its
        // 3000 ms timeout leaves room above the 1000 ms.
        long settled = System.currentTimeMillis() + 1000;
        Waits.live("the answers handled", 3000, () -> System.currentTimeMillis() > settled);
        assertNull("no toast", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes each intent it returns, so the loop walks every started
        // screen and stops at null; none may be LoginActivity.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void pageSelectCodesSwitchTabsAndSubTabs() {
        MainActivity main = StartRun.toMain();
        // The broadcast is acted on only after the looper idles; code 995 is expected to bring the
        // MineFragment tab forward.
        BroadcastManagerUtil.getInstance(main).sendBroadcast("PAGESELECT", "995");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MineFragment.class, shown(main));

        BroadcastManagerUtil.getInstance(main).sendBroadcast("PAGESELECT", "9962");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IndexTopFragment.class, shown(main));
        // 9962 selects the home tab and, inside it, makes VideoCategoryFragment visible; fragment
        // searches the whole fragment tree for it.
        assertTrue("the 视频 page of the home tab", fragment(main, VideoCategoryFragment.class).isVisible());

        BroadcastManagerUtil.getInstance(main).sendBroadcast("PAGESELECT", "999#x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a district code that is no number is ignored", IndexTopFragment.class, shown(main));
    }

    @Test
    public void aNewerVersionOpensTheUpdateDialogThenTheDownload() {
        StandInServer.put("version", "{\"version\":\"9.1.0\",\"forcedversion\":\"1.0.0\",\"description\":\"新增夜间模式\","
                + "\"url\":\"https://res.newsapp.example/app/fs_plus-9.1.0.apk\",\"isRelease\":1}");
        MainActivity main = StartRun.toMain();
        // Polls the shown dialogs until one holds a visible tv_update view, then returns that
        // dialog.
        Dialog update = Waits.untilValue("the update dialog", 5000, () -> showing(R.id.tv_update));
        assertEquals("新增夜间模式", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        assertTrue("not forced: it can be closed", update.findViewById(R.id.iv_close).isShown());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));   // a frame lays the dialog out
        Screens.tap(update.findViewById(R.id.tv_update));
        // Each poll takes the next started intent off the queue, so intents that are not
        // ACTION_VIEW are used up and dropped while waiting.
        Intent install = Waits.untilValue("the downloaded package to install", 8000, () -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertFalse(update.isShowing());
        Dialog download = showing(R.id.common_progress);
        assertNotNull(download);
        assertEquals("发现新版本 9.1.0", ((TextView) download.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(1, requests("/app/fs_plus-9.1.0.apk").size());
    }

    @Test
    public void aSignedInMemberChecksInOnStart() {
        // The same id and token go to the backend and to the saved local user, so the app starts
        // signed in and its check-in can be matched to the stored member, whose text then gains
        // lastCheckIn.
        StandInServer.put("members", "[{\"id\":9,\"token\":\"start-token\",\"nickname\":\"阿伟\"}]");
        SharedPreferencesUtils.setUser(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"id\":9,\"token\":\"start-token\",\"nickname\":\"阿伟\"}", UserInfoModel.class));
        MainActivity main = StartRun.toMain();
        Waits.until("the check-in", 5000, () -> main.findViewById(R.id.checkin_gif).isShown());
        List<Map<String, Object>> checkIns = requests("/foshan/api/v2/memberCheckIn");
        assertEquals(1, checkIns.size());
        assertEquals("start-token", param(checkIns.get(0), "token"));
        assertTrue(StandInServer.collection("members").contains("lastCheckIn"));
    }

    @Test
    public void noCheckInWithoutAMember() {
        StartRun.toMain();
        assertTrue(requests("/foshan/api/v2/memberCheckIn").isEmpty());
    }

    @Test
    public void theGreyAppColourGreysTheMainWindow() {
        // The category answer carries APPCOLOR GREY; the checks expect the decor view on a
        // hardware layer and IsNeedGray saved as 1.
        StandInServer.put("listCategory", "{\"categoryHierarchy\":{},\"showLike\":0,\"APPCOLOR\":{\"value\":\"GREY\"}}");
        MainActivity main = StartRun.toMain();
        View window = main.getWindow().getDecorView();
        assertEquals(View.LAYER_TYPE_HARDWARE, window.getLayerType());
        assertEquals(1, SharedPreferencesUtils.get(main, SharedPreferencesUtils.SpEnum.IsNeedGray, 0));
    }

    /** The class of the bottom tab's page that is shown. */
    private static Class<?> shown(MainActivity main) {
        // Gives null when no page is shown, and fails the test as soon as a second added fragment
        // is also not hidden.
        Class<?> shown = null;
        for (Fragment f : main.mainFragment.getChildFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                assertNull("one page at a time", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }
}
