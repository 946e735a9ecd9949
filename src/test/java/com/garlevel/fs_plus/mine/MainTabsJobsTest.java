/*
 * Robolectric tests that open the main screen and drive its bottom tabs: the activities tab and
 * its per-activity list, the mine tab's member summary, check-in strip, wallet and ads, the
 * signed-out gate, and QR scanning. Each test loads the backend with JSON, starts MainActivity
 * through startMain, taps a tab and waits until the expected texts appear on the decor view.
 * Scanning goes through a real CaptureActivity: it is given a generated QR image and its result is
 * fed back to the main screen. Clicks go through ButterKnife's debouncer, so tests that don't sign
 * in reopen it with clicksTaken first.
 */
package com.garlevel.fs_plus.mine;

import static com.garlevel.fs_plus.mine.MineRuns.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;


import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.MomentActivityListActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;
import com.garlevel.standin.StandInServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J38 活动 tab, J39 我的 tab, J50 QR scan: from the main screen's bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobsTest {

    @Before
    public void setUp() {
        // Only the backend is reset here; each test chooses whether to sign in, and signIn also
        // reopens clicks.
        StandInServer.reset();
    }

    /**
     * Matches only visible TextViews with exactly this text, so hidden or partial matches count as
     * absent.
     */
    private static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    @Test
    public void activitiesTabListsTheActivitiesAndAnActivityOpensItsOwnList() {
        // This test never signs in, so clicks have to be reopened here.
        clicksTaken();
        // All three ads share one time window, so the time range cannot explain which of them the
        // tab shows.
        String times = "\"startTime\":\"2024-06-01 09:00:00\",\"endTime\":\"2024-06-30 18:00:00\"";
        // The first two ads have relatedId 8 and the third has 12; the tab is expected to show the
        // first two, and the second's url names activity 12, whose own list holds the third.
        StandInServer.put("activityAds", "["
                + "{\"id\":1,\"title\":\"龙舟赛观赛指南\",\"summary\":\"顺德龙舟\",\"url\":\"https://content.newsapp.example/act/1.html\",\"interfacePath\":\"foshanplus://timeline/category\",\"relatedId\":8,\"position\":\"DEFAULT\"," + times + "},"
                + "{\"id\":2,\"title\":\"非遗\",\"url\":\"foshanplus://timeline/activity?id=12\",\"interfacePath\":\"foshanplus://timeline/category\",\"relatedId\":8,\"position\":\"DATA_TOP_LOGO_TEN\"," + times + "},"
                + "{\"id\":3,\"title\":\"醒狮表演报名\",\"summary\":\"南海\",\"url\":\"https://content.newsapp.example/act/3.html\",\"interfacePath\":\"foshanplus://timeline/category\",\"relatedId\":12,\"position\":\"DEFAULT\"," + times + "}]");
        MainActivity main = startMain();
        // rl_4 is the bottom tab that opens the activities list.
        Screens.tap(main.findViewById(R.id.rl_4));
        View screen = main.getWindow().getDecorView();
        waitFor("the activities and their header", () -> shows(screen, "龙舟赛观赛指南") && shows(screen, "非遗"));
        // The third ad belongs only to activity 12's list, so it must not appear on the tab
        // itself.
        assertEquals(false, shows(screen, "醒狮表演报名"));

        // the header item's own view takes the click
        View item = withText(screen, "非遗");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        // The tap goes to the nearest ancestor of the header title that has a click listener.
        Screens.tap(item);
        MomentActivityListActivity activity = next(main, MomentActivityListActivity.class);
        // The new list screen titles itself with the header item's title.
        assertEquals("非遗", text(activity.findViewById(R.id.ll_topview), R.id.tv_title));
        View list = activity.getWindow().getDecorView();
        waitFor("the activity's own list", () -> shows(list, "醒狮表演报名"));
        assertEquals(false, shows(list, "龙舟赛观赛指南"));

        // A row of the per-activity list opens its url in the web view screen, not its
        // interfacePath.
        Screens.tap(rowWith(list, "醒狮表演报名"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://content.newsapp.example/act/3.html", web.getStringExtra("url"));
    }

    @Test
    public void mineTabShowsTheMemberTheirPointsCheckInsBalanceAndAds() {
        // Sign in first, then overwrite the backend's members so that the screen shows the name it
        // fetches rather than the stored one.
        signIn(MEMBER);
        // the backend knows the member by a newer name than the one stored at sign-in
        StandInServer.put("members", "[" + MEMBER.replace("阿明", "阿明哥") + "]");
        // These counts are shown as fans 12, following 4 and posts 7.
        StandInServer.put("posters", "[{\"memberId\":21,\"nickname\":\"阿明哥\",\"fansCount\":12,\"subscribeCount\":4,\"postCount\":7,\"type\":\"MOMENT\"}]");
        // The surplus of 86 is shown with a trailing space; the check-in score of 9 drives the
        // strip below.
        StandInServer.put("points", "{\"surplusPoints\":86,\"todayCheckInStatus\":1,\"checkIn\":{\"score\":9},"
                + "\"tasks\":[{\"code\":\"READ\",\"name\":\"阅读新闻\",\"score\":5,\"currentCount\":2,\"limitCount\":5}]}");
        StandInServer.put("walletStatus", "{\"isOpen\":1,\"isSetPsw\":1,\"isTie\":0,\"redPaperBalance\":0}");
        // The balance string "12345" is expected to be shown as "123.45", that is divided by 100
        // with two decimals.
        StandInServer.put("walletBalance", "{\"balance\":\"12345\",\"status\":\"0\"}");
        StandInServer.put("advertisements", "[{\"interfacePath\":\"foshanplus://app/center\","
                + "\"welfare\":[{\"id\":1,\"title\":\"签到抽奖\",\"url\":\"https://content.newsapp.example/w/1.html\"}],"
                + "\"pointsChange\":[{\"id\":2,\"title\":\"电影票\",\"url\":\"https://content.newsapp.example/g/2.html\"}]}]");
        MainActivity main = startMain();
        Screens.tap(main.findViewById(R.id.rl_5));
        View screen = main.getWindow().getDecorView();
        // All four fields come from separate requests answered on network threads, so they are
        // awaited together.
        waitFor("the member summary", () -> "阿明哥".equals(text(screen, R.id.mTvAuthNickName))
                && "粉丝12".equals(text(screen, R.id.mTvFans)) && "86 ".equals(text(screen, R.id.mTvIntegralAmount))
                && "123.45".equals(text(screen, R.id.mTvMineWalletWithdraw)));
        assertEquals("关注4", text(screen, R.id.mTvAttention));
        assertEquals("动态7", text(screen, R.id.mTvDynamic));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mLlAuth).getVisibility());
        // The member is looked up with the token that signIn set.
        assertEquals("tok-21", requests("/getMemberByToken").get(0).get("token"));

        // a score of 9 is the fourth day of the strip, and today is signed
        assertEquals("已连续签到4天", text(screen, R.id.mTvContinueDay));
        // The strip always has seven day cells; the first four show signed and the fifth shows its
        // day number.
        ViewGroup strip = screen.findViewById(R.id.mLlSevenSign);
        assertEquals(7, strip.getChildCount());
        for (int i = 0; i < 4; i++) assertEquals("已签", text(strip.getChildAt(i), R.id.tv_day));
        assertEquals("5天", text(strip.getChildAt(4), R.id.tv_day));
        // The task list shows the name of each task in the points reply.
        assertTrue(shows(screen.findViewById(R.id.mLlTaskCenterList), "阅读新闻"));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.llWelfarePanel).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llScorePanel).getVisibility());
        // The single pointsChange entry gives one item in the goods list.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.rvGoodList)).getAdapter().getItemCount());

        // a member without a wallet account has no money on the line
        StandInServer.put("walletStatus", "[]");
        // A fresh main screen is needed so that the wallet status is fetched again with the new
        // reply.
        MainActivity again = startMain();
        Screens.tap(again.findViewById(R.id.rl_5));
        waitFor("the wallet line", () -> "0.00".equals(text(again.getWindow().getDecorView(), R.id.mTvMineWalletWithdraw)));
        // With no wallet account there is nothing waiting to be taken, so the icon stays hidden.
        assertEquals(View.GONE, again.findViewById(R.id.mIvWaitForTake).getVisibility());
    }

    @Test
    public void signedOutMineTabOffersSignInAndGatesTheWallet() {
        // Signed out, so no signIn; clicks are reopened directly.
        clicksTaken();
        MainActivity main = startMain();
        Screens.tap(main.findViewById(R.id.rl_5));
        idle();
        View screen = main.getWindow().getDecorView();
        assertEquals("登录/注册", text(screen, R.id.mTvAuthNickName));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mLlNoAuth).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.mLlIntegralAndBalance).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.mLlSign).getVisibility());
        // A signed-out tab must not look the member up at all.
        assertTrue(requests("/getMemberByToken").isEmpty());

        // Cleared so that the next started activity can only be the one the balance click opens.
        shadowOf(main).clearNextStartedActivities();
        // hidden on purpose while signed out (its row is GONE above); the click still gates the wallet
        screen.findViewById(R.id.mLlBalance).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertNotNull(login);
        assertEquals("com.garlevel.fs_plus.activity.LoginActivity", login.getComponent().getClassName());
    }

    /** A picture of a QR code holding this text, as the scan screen is given it. */
    private static Uri qrPicture(String content) throws Exception {
        // Encodes the text as a 240x240 bit matrix, one module bit per pixel.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            // Set bits become black and clear bits white, the usual dark-on-light QR picture.
            for (int y = 0; y < 240; y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        File file = File.createTempFile("qr-code", ".png");
        ImageIO.write(image, "png", file);
        // A file URI is what the scan screen's picker result carries in its data.
        return Uri.fromFile(file);
    }

    /** Taps scan on the Mine tab, shows the scan screen a picture of this code and hands its answer back. */
    private static MainActivity scan(String content) throws Exception {
        // Camera permission lets the scan tap go straight to the capture screen.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = startMain();
        Screens.tap(main.findViewById(R.id.rl_5));
        idle();
        Screens.tap(main.findViewById(R.id.mIvScan));
        idle();
        ShadowActivity.IntentForResult open;
        // Drains results-for-activities until the one aimed at CaptureActivity; null stops the
        // loop and fails the assert.
        do {
            open = shadowOf(main).getNextStartedActivityForResult();
        } while (open != null && !CaptureActivity.class.getName().equals(open.intent.getComponent().getClassName()));
        assertNotNull("the scan screen opens", open);
        // The capture screen is built from the very intent the main screen sent, so its result
        // pairs with that request.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, open.intent).setup().get();
        // The capture screen starts a picker for a picture; answering it with the QR file makes it
        // decode that picture.
        ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(qrPicture(content)));
        // Decoding finishes asynchronously; the screen finishing means its result is set.
        waitFor("the code to be read", capture::isFinishing);
        // Cleared so any activity found after the result is the one the scan caused.
        shadowOf(main).clearNextStartedActivities();
        // Passes the capture screen's own result code and intent back to the main screen, as the
        // system would.
        shadowOf(main).receiveResult(open.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();
        return main;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedCodeOpensThePageItNames() throws Exception {
        signIn(MEMBER);
        MainActivity main = scan("https://content.newsapp.example/act/9.html");
        // A scanned web address opens in the web view screen with the address as its url extra.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://content.newsapp.example/act/9.html", page.getStringExtra("url"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedTextThatIsNoAddressIsCopied() throws Exception {
        signIn(MEMBER);
        MainActivity main = scan("FSP-2024-0618");
        // Text that is not an address is copied, and a toast says so.
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("FSP-2024-0618", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Nothing is started for plain text.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
