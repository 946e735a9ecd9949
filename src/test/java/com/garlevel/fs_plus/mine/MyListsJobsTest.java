package com.garlevel.fs_plus.mine;

import static com.garlevel.fs_plus.mine.MineRuns.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.JifenWebViewActivity;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.MyCollectionsActivity;
import com.garlevel.fs_plus.activity.MyFollowListActivity;
import com.garlevel.fs_plus.activity.MyInviteActivity;
import com.garlevel.fs_plus.activity.MyPrizeActivity;
import com.garlevel.fs_plus.activity.SettingActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;
import com.garlevel.fs_plus.dialog.BindSuccessDialog;
import com.garlevel.fs_plus.dialog.PersimmionDialog;
import com.garlevel.fs_plus.fragment.QrcodeFragment;
import com.garlevel.standin.StandInServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.decoding.DecodeFormatManager;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J45 collections, follows and subscriptions; J46 invites; J47 prizes and points. */
@RunWith(RobolectricTestRunner.class)
public class MyListsJobsTest {

    @Before
    public void setUp() {
        // Server data is cleared before signing in, so nothing seeded by an earlier test can leak
        // into this one.
        StandInServer.reset();
        signIn(MEMBER);
    }

    /**
     * True when some view under root carries exactly this text, as found by withText.
     */
    private static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    @Test
    public void collectionsFollowsAndSubscriptionsListTheMembersOwnAndUnfollowTakesOneOff() {
        // Only the collection row with memberId 21 is expected to render; the memberId 99 row must
        // stay off the list.
        StandInServer.put("collections", "[{\"relationid\":501,\"memberId\":21,\"title\":\"禅城早茶节开幕\",\"source\":\"佛山+\",\"newstype\":1},"
                + "{\"relationid\":502,\"memberId\":99,\"title\":\"别人的收藏\",\"source\":\"佛山+\",\"newstype\":1}]");
        // Poster 31 is subscribed and poster 32 is not, so only 阿强 should appear among the
        // followed people.
        StandInServer.put("posters", "[{\"memberId\":31,\"nickname\":\"阿强\",\"subscribeState\":true,\"fansCount\":3},"
                + "{\"memberId\":32,\"nickname\":\"路人甲\",\"subscribeState\":false}]");
        StandInServer.put("tcategories", "[{\"id\":5,\"name\":\"顺德美食圈\",\"subscribeState\":true,\"fansCount\":1}]");
        // Channels are filtered by isMemberSubscribe: 1 (南海频道) is listed and 0 (高明频道) is not.
        StandInServer.put("channels", "[{\"id\":70,\"name\":\"南海频道\",\"isMemberSubscribe\":1},"
                + "{\"id\":71,\"name\":\"高明频道\",\"isMemberSubscribe\":0}]");

        MyCollectionsActivity collections = route("foshanplus://my/collection", MyCollectionsActivity.class);
        View list = collections.getWindow().getDecorView();
        waitFor("the collections", () -> shows(list, "禅城早茶节开幕"));
        assertFalse(shows(list, "别人的收藏"));

        MyFollowListActivity follows = route("foshanplus://my/follow", MyFollowListActivity.class);
        View screen = follows.getWindow().getDecorView();
        waitFor("the followed people and circles", () -> shows(screen, "阿强") && shows(screen, "顺德美食圈"));
        assertFalse(shows(screen, "路人甲"));
        // Before the tap, a followed row shows the follow-state icon; tapping it must send an
        // unsubscribe.
        assertEquals(R.drawable.icon_timeline_poster_follow, Screens.art(rowWith(screen, "阿强").findViewById(R.id.ivFollow)));
        Screens.tap(rowWith(screen, "阿强").findViewById(R.id.ivFollow));
        Map<String, Object> unfollow = awaitRequest("/timeline/poster/subscribe");
        // Request values are compared as strings, so the boolean arrives as "false" and the member
        // id as "31".
        assertEquals("false", unfollow.get("isSubscribe"));
        assertEquals("31", unfollow.get("posterMemberId"));
        // The row switches to the icon_timeline_poster_follow0 art only after the unsubscribe has
        // been answered.
        waitFor("the 关注 mark", () -> Screens.art(rowWith(screen, "阿强").findViewById(R.id.ivFollow)) == R.drawable.icon_timeline_poster_follow0);
        // Reads the server's copy back to prove that the first poster, 阿强, is no longer subscribed
        // there as well as on screen.
        JsonArray posters = JsonParser.parseString(StandInServer.collection("posters")).getAsJsonArray();
        assertFalse(posters.get(0).getAsJsonObject().get("subscribeState").getAsBoolean());

        MyFollowListActivity subscriptions = route("foshanplus://my/follow/subscribe", MyFollowListActivity.class);
        // The subscribe route must open the outer pager directly on the subscriptions page rather
        // than on the default page.
        assertEquals(MyFollowListActivity.TYPE_SUBSCRIBE, ((ViewPager) subscriptions.findViewById(R.id.view_pager_main)).getCurrentItem());
        View channels = subscriptions.getWindow().getDecorView();
        waitFor("the subscribed channels", () -> shows(channels, "南海频道"));
        assertFalse(shows(channels, "高明频道"));
    }

    @Test
    public void followedTopicIsUnfollowedFromItsTab() {
        // One followed topic with 4 fans; unfollowing it should bring fansCount down to 3 on the
        // server.
        StandInServer.put("tags", "[{\"id\":9,\"name\":\"周末去哪儿\",\"type\":\"MOMENT\",\"subscribeState\":true,\"fansCount\":4}]");
        MyFollowListActivity follows = route("foshanplus://my/follow", MyFollowListActivity.class);
        View screen = follows.getWindow().getDecorView();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitFor("the followed topics", () -> shows(screen, "周末去哪儿"));
        Screens.tap(rowWith(screen, "周末去哪儿").findViewById(R.id.ivFollow));
        Map<String, Object> unfollow = awaitRequest("/timeline/tag/subscribe");
        assertEquals("9", unfollow.get("tagId"));
        assertEquals("false", unfollow.get("isSubscribe"));
        JsonArray tags = JsonParser.parseString(StandInServer.collection("tags")).getAsJsonArray();
        assertFalse(tags.get(0).getAsJsonObject().get("subscribeState").getAsBoolean());
        // Worked check: the seeded fansCount of 4 minus the one unfollow gives 3.
        assertEquals(3, tags.get(0).getAsJsonObject().get("fansCount").getAsInt());
    }

    @Test
    public void clipboardInviteIsBoundAfterConsentAndTheInviterSeesTheInvitee() {
        // the invitee has copied the inviter's share text (the code is the inviter's number)
        signIn("{\"id\":22,\"token\":\"tok-22\",\"nickname\":\"阿芳\",\"phonenumber\":\"13600002222\"}");
        // Both members are seeded so that, after binding, the inviter's invite screen can list
        // member 22 as an invitee.
        StandInServer.put("members", "[" + MEMBER + ",{\"id\":22,\"token\":\"tok-22\",\"nickname\":\"阿芳\",\"phonenumber\":\"13600002222\"}]");
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The invite code is the bracketed number inside the share text; the bind request below
        // must carry exactly 13912345678.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "￥foshanplus￥复制整段打开佛山+，填我的邀请码【13912345678】"));
        // The consent flag is static and outlives a test, so it is reset here to make the app ask
        // again as if freshly started.
        PersimmionDialog.isShow = false;   // a new process

        MainActivity main = startMain();
        waitFor("the clipboard consent", () -> dialogWith(R.id.llClipboard) != null);
        Dialog consent = dialogWith(R.id.llClipboard);
        assertEquals(View.VISIBLE, consent.findViewById(R.id.llClipboard).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // the dialog's first layout pass
        Screens.tap(consent.findViewById(R.id.tv_ok));
        Map<String, Object> bind = awaitRequest("/addInvitePhone");
        assertEquals("13912345678", bind.get("phone"));
        // memid is the signed-in invitee, 22, not the inviter whose number was the code.
        assertEquals("22", bind.get("memid"));
        // Waits for a dialog holding btnLeft while the newest dialog is a BindSuccessDialog, which
        // shows the bind went through.
        waitFor("the bound note", () -> dialogWith(R.id.btnLeft) != null && ShadowDialog.getLatestDialog() instanceof BindSuccessDialog);
        // After binding, the clipboard must hold no non-empty text, so the same code is not
        // offered again.
        assertFalse(clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemAt(0).getText().length() > 0);

        signIn(MEMBER);
        MyInviteActivity invites = route("foshanplus://my/invite", MyInviteActivity.class);
        View screen = invites.getWindow().getDecorView();
        // The invitee row also shows the device model, which Robolectric reports as "robolectric".
        waitFor("the invitees", () -> shows(screen, "您成功邀请了：1 人") && shows(screen, "手机型号：robolectric"));
    }

    @Test
    public void declinedClipboardConsentLeavesTheCodeUnread() {
        signIn(MEMBER);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "￥foshanplus￥【13600002222】"));
        PersimmionDialog.isShow = false;
        startMain();
        waitFor("the clipboard consent", () -> dialogWith(R.id.llClipboard) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // the dialog's first layout pass
        // Declining consent must leave the clipboard unread, so no bind request may follow.
        Screens.tap(dialogWith(R.id.llClipboard).findViewById(R.id.tv_cancel));
        idle();
        assertTrue(requests("/addInvitePhone").isEmpty());
        // asked once: a later start does not read the clipboard without consent either
        startMain();
        // A full second of idling gives a second start time to show the consent dialog, if it were
        // going to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(dialogWith(R.id.llClipboard));
        assertTrue(requests("/addInvitePhone").isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void prizesListTheMembersOwnAndAPrizeShowsItsRedeemCode() {
        // Prizes 1 and 2 belong to member 21 and prize 3 to member 99; only prize 1 has a
        // consumeUrl to encode.
        StandInServer.put("prizes", "["
                + "{\"id\":1,\"memberId\":21,\"prizeName\":\"早茶券\",\"activityTitle\":\"端午抽奖\",\"sendStatus\":1,\"consumeUrl\":\"https://content.newsapp.example/redeem/1\"},"
                + "{\"id\":2,\"memberId\":21,\"prizeName\":\"公仔\",\"activityTitle\":\"端午抽奖\",\"sendStatus\":0},"
                + "{\"id\":3,\"memberId\":99,\"prizeName\":\"别人的奖品\",\"activityTitle\":\"端午抽奖\",\"sendStatus\":1}]");
        MyPrizeActivity prizes = route("foshanplus://my/prize", MyPrizeActivity.class);
        View screen = prizes.getWindow().getDecorView();
        waitFor("the prizes", () -> shows(screen, "早茶券") && shows(screen, "公仔"));
        assertFalse(shows(screen, "别人的奖品"));
        // sendStatus 1 renders as 已派发 and 0 as 待派发, checked inside each prize's own row.
        assertTrue(shows(rowWith(screen, "早茶券"), "已派发"));
        assertTrue(shows(rowWith(screen, "公仔"), "待派发"));

        Screens.tap(rowWith(screen, "早茶券"));
        idle();
        // Assumes the QR sheet is the only fragment the prize screen holds once opened.
        QrcodeFragment code = (QrcodeFragment) prizes.getSupportFragmentManager().getFragments().get(0);
        View sheet = code.getDialog().getWindow().getDecorView();
        assertEquals("早茶券", text(sheet, R.id.tv_title));
        Bitmap qr = ((BitmapDrawable) ((ImageView) sheet.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // Decodes the drawn QR bitmap back to text; this needs real pixels, which is why the test
        // runs in native graphics mode.
        assertEquals("https://content.newsapp.example/redeem/1", CodeUtils.parseCode(qr, DecodeFormatManager.ALL_HINTS).getText());

        // a prize without a code opens nothing
        Screens.tap(rowWith(screen, "公仔"));
        idle();
        // Tapping the prize without a consumeUrl must add no second fragment, so the count stays
        // at 1.
        assertEquals(1, prizes.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void pointsDetailAndPointsMallOpenFromTheMineTab() throws Exception {
        signIn(MEMBER);
        MainActivity main = startMain();
        // Taps rl_5 and idles so that the points rows on that tab exist before they are tapped.
        Screens.tap(main.findViewById(R.id.rl_5));
        idle();
        // Drops activities started earlier, so the next started activity is the one opened by the
        // points-detail tap.
        shadowOf(main).clearNextStartedActivities();
        Screens.tap(main.findViewById(R.id.mLlIntegral));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("积分明细", detail.getStringExtra("title"));

        idle();
        Screens.tap(main.findViewById(R.id.mLlIntegralTaskShop));
        WebViewActivity welfare = next(main, WebViewActivity.class);
        assertEquals("福利派", welfare.getIntent().getStringExtra("title"));
        // the welfare page sends its mall through the bridge to the full-screen points page
        WebView web = findWebView(welfare);
        // The bridge object's class is not referenced here, so its method is found and called
        // through reflection, as page script would call it.
        Object bridge = shadowOf(web).getJavascriptInterface("ZMBridge");
        bridge.getClass().getMethod("viewWithNoActionbar", String.class).invoke(bridge, "https://content.portal.example/web/mall/#/goods");
        JifenWebViewActivity mall = next(welfare, JifenWebViewActivity.class);
        // String.valueOf turns a still-null last URL into "null", so the check keeps polling
        // instead of throwing before the mall page loads.
        waitFor("the mall page", () -> String.valueOf(shadowOf(findWebView(mall)).getLastLoadedUrl()).startsWith("https://content.portal.example/web/mall/"));
    }

    /**
     * Breadth-first walk from the window's decor view that returns the first WebView found; if
     * none is found it fails the test with an AssertionError naming the page.
     */
    static WebView findWebView(Activity page) {
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(page.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof WebView) return (WebView) v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no web view on " + page);
    }

    @Test
    public void invitationCodeEnteredInSettingsMustHaveSixToEighteenCharacters() {
        signIn("{\"id\":22,\"token\":\"tok-22\",\"nickname\":\"阿芳\",\"phonenumber\":\"13600002222\"}");
        SettingActivity settings = route("foshanplus://my/setting/system", SettingActivity.class);
        // what the code dialog hands over when confirmed
        assertFalse(settings.onConfirm(""));
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.onConfirm("1234567890123456789"));
        assertEquals("超出最长限制", ShadowToast.getTextOfLatestToast());
        // Five characters is under six; only the toast is checked here, and idling afterwards
        // proves no bind request was sent.
        settings.onConfirm("12345");
        assertEquals("请输入正确的邀请码", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(requests("/addInvitePhone").isEmpty());

        // An 11-digit code lies inside 6 to 18, so it is accepted and posted as the phone to bind
        // for member 22.
        assertTrue(settings.onConfirm("13912345678"));
        Map<String, Object> bind = awaitRequest("/addInvitePhone");
        assertEquals("13912345678", bind.get("phone"));
        assertEquals("22", bind.get("memid"));
        // The settings page reveals its invitation-code row once the bind is answered.
        waitFor("the bound code row", () -> settings.findViewById(R.id.ll_invitation_code).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancelTappedTwiceTakesOffOnlyThatCollection() {
        StandInServer.put("collections", "[{\"relationid\":501,\"memberId\":21,\"title\":\"禅城早茶节开幕\",\"source\":\"佛山+\",\"newstype\":1},"
                + "{\"relationid\":503,\"memberId\":21,\"title\":\"顺德双皮奶上新\",\"source\":\"佛山+\",\"newstype\":1}]");
        MyCollectionsActivity collections = route("foshanplus://my/collection", MyCollectionsActivity.class);
        View list = collections.getWindow().getDecorView();
        waitFor("the collections", () -> shows(list, "禅城早茶节开幕") && shows(list, "顺德双皮奶上新"));
        // a quick second tap on the same row's cancel, before the first answer came back
        View cancel = rowWith(list, "顺德双皮奶上新").findViewById(R.id.tvCancelFav);
        cancel.performClick();
        cancel.performClick();
        // Waits until two /collection requests were sent and the tapped row is gone.
        waitFor("both cancels answered", () -> requests("/collection").size() == 2 && !shows(list, "顺德双皮奶上新"));
        // A wall-clock deadline 1500 ms ahead, polled through waitFor, gives the second answer
        // time to arrive and update the list.
        long settled = System.currentTimeMillis() + 1500;
        waitFor("the second answer", () -> System.currentTimeMillis() > settled);
        // The other collection must survive the late second answer.
        assertTrue(shows(list, "禅城早茶节开幕"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPrizesCodeSheetRecreatedWithoutItsPrizeClosesInsteadOfCrashing() {
        // A bare FragmentActivity hosts the sheet, so the only thing recreate can restore is the
        // fragment itself.
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        com.garlevel.fs_plus.model.PrizeModel prize = new com.garlevel.fs_plus.model.PrizeModel();
        prize.setPrizeName("早茶券");
        prize.setConsumeUrl("https://content.newsapp.example/redeem/1");
        QrcodeFragment code = new QrcodeFragment();
        // The prize is handed over through setData rather than fragment arguments, so recreation
        // brings back the sheet without it.
        code.setData(prize);
        code.show(host.get().getSupportFragmentManager(), "");
        idle();
        assertEquals("早茶券", text(code.getDialog().getWindow().getDecorView(), R.id.tv_title));
        host.recreate();
        idle();
        // After recreation the restored sheet is expected to remove itself, leaving the fragment
        // manager empty.
        assertTrue(host.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
