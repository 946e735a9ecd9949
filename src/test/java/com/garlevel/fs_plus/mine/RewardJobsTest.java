package com.garlevel.fs_plus.mine;

import static com.garlevel.fs_plus.mine.MineRuns.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.MyPrizeActivity;
import com.garlevel.fs_plus.activity.SettingActivity;
import com.garlevel.fs_plus.activity.StepActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.system.activity.RedPacketActivity;
import com.garlevel.fs_plus.wallet.activity.WalletMainActivity;
import com.garlevel.standin.StandInServer;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

/** J48 red packet lottery, J49 step count. */
@RunWith(RobolectricTestRunner.class)
public class RewardJobsTest {

    @Before
    public void setUp() {
        StandInServer.reset();
        signIn(MEMBER);
        // The activityCode seeded here is the value openRedPacket later expects as "code" in the
        // draw request, and the remark is the title the packet screen must show.
        StandInServer.put("redPack", "{\"activityCode\":\"dw-2024\",\"remark\":\"端午红包\",\"description\":\"打开试试手气\"}");
    }

    @After
    public void tearDown() {
        // The step value is a JVM-wide system property, so it is removed after every test to keep
        // one test's steps from reaching another.
        System.clearProperty("standin.huawei.health.steps");
    }

    /** The main screen finds a red packet to open and shows it; the person opens it. */
    private static RedPacketActivity openRedPacket(String outcome) {
        StandInServer.put("lottery", outcome);
        MainActivity main = startMain();
        // The packet screen can only be looked for after the check request has gone out; otherwise
        // next() could run before the main screen has started anything.
        waitFor("the red packet check", () -> !requests("/lottery/check/redPack").isEmpty());
        RedPacketActivity packet = next(main, RedPacketActivity.class);
        assertEquals("端午红包", text(packet, R.id.tvTitle));
        Screens.tap(packet.findViewById(R.id.ibOpen));
        // awaitRequest returns the draw's parameters. The code must match the activityCode seeded
        // in setUp, and the token is the one expected for the signed-in MEMBER.
        Map<String, Object> draw = awaitRequest("/lottery/common");
        assertEquals("dw-2024", draw.get("code"));
        assertEquals("tok-21", draw.get("token"));
        return packet;
    }

    @Test
    public void walletRedPacketShowsTheAmountAndLeadsToTheWallet() {
        RedPacketActivity packet = openRedPacket("{\"prizeType\":7,\"amount\":250,\"prizeName\":\"现金红包\"}");
        // The finish button becomes visible only once the draw answer has been shown, so the
        // amount fields are read after that point.
        waitFor("the prize", () -> packet.findViewById(R.id.btnFinish).getVisibility() == View.VISIBLE);
        // The amount is sent in hundredths: 250 shows as "2.50", and 88 in the next test shows as
        // "0.88".
        assertEquals("2.50", text(packet, R.id.tvAmount));
        assertEquals("奖金已存入您的钱包", text(packet, R.id.tvPrizeDesc));
        assertEquals("领取奖品", text(packet, R.id.btnFinish));
        Screens.tap(packet.findViewById(R.id.btnFinish));
        Intent wallet = shadowOf(packet).getNextStartedActivity();
        assertEquals(WalletMainActivity.class.getName(), wallet.getComponent().getClassName());
        // Besides opening the wallet, the packet screen closes itself after the prize is taken.
        assertTrue(packet.isFinishing());
    }

    @Test
    public void wechatRedPacketSaysItWentToWechat() {
        RedPacketActivity packet = openRedPacket("{\"prizeType\":1,\"amount\":88,\"prizeName\":\"微信红包\"}");
        waitFor("the prize", () -> packet.findViewById(R.id.btnFinish).getVisibility() == View.VISIBLE);
        assertEquals("0.88", text(packet, R.id.tvAmount));
        assertEquals("奖品已发放到您的微信", text(packet, R.id.tvPrizeDesc));
    }

    @Test
    public void otherPrizeIsAnnouncedAndLeadsToMyPrizes() {
        RedPacketActivity packet = openRedPacket("{\"prizeType\":3,\"amount\":0,\"prizeName\":\"电影票\"}");
        // With prizeType 3 the prize is announced in a dialog holding tvContent rather than on the
        // packet, and the packet panel itself is hidden.
        waitFor("the prize note", () -> dialogWith(R.id.tvContent) != null);
        Dialog note = dialogWith(R.id.tvContent);
        assertEquals("恭喜您获得“电影票”，请前往查看", text(note.findViewById(R.id.tvContent), R.id.tvContent));
        assertEquals(View.GONE, packet.findViewById(R.id.clRedPacket).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // the dialog's first layout pass
        Screens.tap(note.findViewById(R.id.btnRight));
        Intent prizes = shadowOf(packet).getNextStartedActivity();
        assertEquals(MyPrizeActivity.class.getName(), prizes.getComponent().getClassName());
        assertTrue(packet.isFinishing());
    }

    @Test
    public void stepCountOnAHuaweiPhoneComesFromHealthOnceAllowed() {
        // The shadowed manufacturer makes the step setting row visible, and the system property is
        // the count the step screen will read.
        ShadowBuild.setManufacturer("HUAWEI");
        System.setProperty("standin.huawei.health.steps", "6543");
        SettingActivity settings = route("foshanplus://my/setting/system", SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_step_setting).getVisibility());
        Screens.tap(settings.findViewById(R.id.ll_step_setting));
        StepActivity steps = next(settings, StepActivity.class);
        CompoundButton allow = steps.findViewById(R.id.switch_button);
        assertFalse(allow.isChecked());
        // Refreshing before access is allowed only gives the "请先开启授权" toast and shows no count.
        Screens.tap(steps.findViewById(R.id.tvFresh));
        assertEquals("请先开启授权", ShadowToast.getTextOfLatestToast());

        Screens.tap(allow);
        ShadowActivity.IntentForResult ask = shadowOf(steps).getNextStartedActivityForResult();
        // Turning the switch on starts an activity for a result, and the test expects request code
        // 100002. Passing RESULT_OK back on that same intent is what lets the screen read the
        // count.
        assertEquals(100002, ask.requestCode);
        // the person allows step access on Huawei Health's page
        shadowOf(steps).receiveResult(ask.intent, Activity.RESULT_OK, new Intent());
        waitFor("today's steps", () -> "6543".equals(text(steps, R.id.tvCount)));

        // Changing the property and refreshing again shows that the refresh reads the count anew
        // rather than reusing the first value.
        System.setProperty("standin.huawei.health.steps", "7000");
        Screens.tap(steps.findViewById(R.id.tvFresh));
        waitFor("the steps again", () -> "7000".equals(text(steps, R.id.tvCount)));
    }

    /** A page of the app's web screen asks for today's steps through its bridge. */
    private static WebView askStepsFromAWebPage() throws Exception {
        // Any plain activity can host the redirect; RouteHelper turns the https address into a
        // WebViewActivity that next() then builds.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RouteHelper.redirectToPage(host, "https://content.newsapp.example/walk/index.html");
        WebViewActivity page = next(host, WebViewActivity.class);
        WebView web = MyListsJobsTest.findWebView(page);
        Object bridge = shadowOf(web).getJavascriptInterface("ZMBridge");
        // getSteps is called by reflection on the object registered as "ZMBridge", so it has to be
        // a public method of that object. The idle() afterwards lets the answer be loaded back
        // into the page.
        bridge.getClass().getMethod("getSteps").invoke(bridge);
        idle();
        return web;
    }

    @Test
    public void stepCountOnAXiaomiPhoneSumsTodaysWalks() throws Exception {
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14");
        // Worked case: the seeded walks begin 1 h before midnight (900 steps), 8 h after (1200)
        // and 9 h after (345). The asserted 1545 = 1200 + 345 holds only if the app's query
        // filters on "_begin_time >= " from today's midnight, which drops the 900.
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        MiuiSteps.rows = new long[][]{{midnight - 3_600_000L, 900}, {midnight + 8 * 3_600_000L, 1200}, {midnight + 9 * 3_600_000L, 345}};
        // The provider is registered under the authority the app is expected to query on MIUI; the
        // version property set above is what makes the phone count as MIUI.
        Robolectric.setupContentProvider(MiuiSteps.class, "com.miui.providers.steps");
        WebView web = askStepsFromAWebPage();
        assertEquals("javascript:fs_setSteps(1545)", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void otherPhonesGiveThePageNoSteps() throws Exception {
        WebView web = askStepsFromAWebPage();
        // String.valueOf guards the case where the page loaded nothing at all, since a null last
        // URL becomes "null" and the check still passes.
        assertFalse(String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("fs_setSteps"));
    }

    /** MIUI's step counter provider: one row per walk, its begin time and steps. */
    public static class MiuiSteps extends ContentProvider {
        /**
         * Each row holds {begin time in epoch ms, steps}. The array is static and shared by all
         * tests, and it starts empty, so a provider registered without seeding returns no rows.
         */
        static long[][] rows = new long[0][];

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_steps"});
            // A selection starting with "_begin_time >= " takes its lower bound from the first
            // argument parsed as a long; any other selection, including null, keeps every row,
            // because the bound is then 0.
            long from = selection != null && selection.startsWith("_begin_time >= ") ? Long.parseLong(args[0]) : 0;
            for (long[] row : rows) {
                // Only the step count goes into the single "_steps" column, so the caller has to
                // add up the rows itself.
                if (row[0] >= from) cursor.addRow(new Object[]{row[1]});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
