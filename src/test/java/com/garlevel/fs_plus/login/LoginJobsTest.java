/*
 * Tests signing in to the app under Robolectric against StandInServer: an SMS-code sign-in started
 * by commenting on an article, a wrong code, a 401 answer that signs the member out, the one-click
 * page of the RichAuth library, an invite read from the clipboard, and the comment length limit.
 * The server starts once for the class, and each test resets it with no members and no reviews.
 * Tests drive screens by tapping views and opening the next started intent, then read what the
 * backend recorded: awaitRequest waits for the newest request whose path ends with a given suffix,
 * and member finds the member row the backend holds for a phone number.
 */
package com.garlevel.fs_plus.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.LoginActivity;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.activity.SettingActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.databinding.ActivityLoginBinding;
import com.garlevel.fs_plus.dialog.BindSuccessDialog;
import com.garlevel.fs_plus.dialog.EdtCommentDialog;
import com.garlevel.fs_plus.dialog.InviteConfirmDialog;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.user.util.VerifyLoginHelper;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.standin.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rich.oauth.core.RichAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** J3: signing in (SMS code, one-click), what a member's token opens, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The number every SMS sign-in uses; member(PHONE) later finds the row the backend holds for
     * it after sign-in.
     */
    private static final String PHONE = "13900000009";
    private Activity host;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class; setUp only resets its data between tests.
        StandInServer.start();
    }

    @Before
    public void setUp() {
        StandInServer.reset();
        // With no members at the start, the only member after a sign-in is the one it created,
        // which the one-click test asserts through only().
        StandInServer.put("members", "[]");
        StandInServer.put("reviews", "[]");
        // The flag is static, so a value left by an earlier test would otherwise carry into this
        // one.
        InviteConfirmDialog.isInviteConfirmDialogShowing = false;
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clears the number the one-click tests set and closes any one-click page left open, so
        // neither reaches the next test.
        System.clearProperty("standin.richauth.phone");
        RichAuth.getInstance().closeOauthPage();
    }

    // ---------------------------------------------------------------- the job

    @Test
    @Config(instrumentedPackages = {"com.tencent.mm.opensdk", "com.tencent.map.geolocation"})
    public void commentOnAnArticleSignsInBySmsCodeThenPostsWithTheMembersTokenAndSignOutGatesItAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouteHelper.redirectToPage(main, "foshanplus://news/detail?id=101&title=龙舟竞渡迎端午");
        // next runs queued main-looper work before taking the intent the route started.
        NewsWebViewActivity news = Robolectric.buildActivity(NewsWebViewActivity.class, next(main)).setup().get();

        Screens.tap(news.findViewById(R.id.tv_comment));
        // Still signed out, so the comment tap starts LoginActivity; open asserts that before
        // building it.
        LoginActivity login = open(next(news));
        signInBySms(login, PHONE, null);
        Wait.until("sign-in", App::isLogin);

        // The token the backend issued to the member it holds for PHONE; the app must hold the
        // same one.
        String token = member(PHONE).get("token").getAsString();
        assertEquals(token, App.getToken());
        assertEquals(PHONE, SharedPreferencesUtils.read(login, SharedPreferencesUtils.SpEnum.LoginPhone.getFileName(),
                SharedPreferencesUtils.SpEnum.LoginPhone.getObjectName(), ""));
        assertTrue(login.isFinishing());
        assertTrue(broadcastSent("FOSHANLOGINACTION"));
        // the community's 关注 tab, not opened yet, reloads the member's followed posts
        Wait.until("the member's followed posts", () -> StandInServer.requests().stream()
                .anyMatch(r -> String.valueOf(r.get("path")).endsWith("/subscribe/posters/posts") && token.equals(r.get("token"))));

        Screens.tap(news.findViewById(R.id.tv_comment));
        // Now signed in, the same tap opens the comment dialog and starts no activity.
        assertNull(shadowOf(news).getNextStartedActivity());
        Dialog comment = ShadowDialog.getLatestDialog();
        assertTrue(comment instanceof EdtCommentDialog);
        ((EditText) comment.findViewById(R.id.edt_comment)).setText("赛龙舟真热闹");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));   // a frame lays the input out
        Screens.tap(comment.findViewById(R.id.tv_send));
        // The newest request whose path ends with /addNewsReview; it must carry the member's
        // token.
        Map<String, Object> posted = awaitRequest("/addNewsReview");
        assertEquals(token, posted.get("token"));
        Wait.until("the comment's answer", () -> "评论成功，待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StandInServer.collection("reviews").contains("赛龙舟真热闹"));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The sign-out check comes straight after the tap with no wait, and the logout request
        // that follows still carries the old token.
        Screens.tap(setting.findViewById(R.id.btn_out));
        assertFalse(App.isLogin());
        assertEquals(token, awaitRequest("/logout").get("token"));
        Screens.tap(news.findViewById(R.id.tv_comment));
        assertEquals(LoginActivity.class.getName(), next(news).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void wrongSmsCodeShowsTheBackendsMessageAndKeepsTheMemberSignedOut() {
        RouteHelper.redirectToPage(host, "foshanplus://login");
        LoginActivity login = open(next(host));
        // A non-null third argument makes the helper type a code other than the one sent.
        ActivityLoginBinding screen = signInBySms(login, PHONE, "wrong");
        assertEquals("登录即同意《用户协议》和《隐私政策》", screen.tvAgreement.getText().toString());

        Map<String, Object> refused = awaitRequest("/login");
        Wait.until("the message", () -> screen.edtTip2.getText().length() > 0);
        assertEquals("验证码错误", screen.edtTip2.getText().toString());
        // The refusal is recorded with status 200, so the message in edtTip2 comes from a normal
        // answer and not from an HTTP error.
        assertEquals(200.0, refused.get("status"));
        assertFalse(App.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    @Config(instrumentedPackages = {"com.tencent.mm.opensdk", "com.tencent.map.geolocation"})
    public void unauthorizedAnswerSignsOutAndOpensLogin() {
        StandInServer.put("members", "[{\"id\": 5, \"token\": \"live-token\", \"phonenumber\": \"13900000005\"}]");
        StandInServer.put("news", "[]");   // the main screen's feed stays empty: only the article's comment matters
        // The device holds member 5 with a token the backend does not have, so the app counts as
        // signed in and opens the comment dialog without a login.
        SharedPreferencesUtils.setUser(host, new Gson().fromJson(
                "{\"id\": 5, \"token\": \"expired-token\", \"nickname\": \"阿明\"}", UserInfoModel.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouteHelper.redirectToPage(main, "foshanplus://news/detail?id=101");
        NewsWebViewActivity news = Robolectric.buildActivity(NewsWebViewActivity.class, next(main)).setup().get();

        Screens.tap(news.findViewById(R.id.tv_comment));
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.edt_comment)).setText("再来一条");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));   // a frame lays the input out
        Screens.tap(comment.findViewById(R.id.tv_send));

        // The backend answers 401 for the unknown token; the app then signs out and starts
        // LoginActivity from the main screen.
        assertEquals(401.0, awaitRequest("/addNewsReview").get("status"));
        Wait.until("sign-out", () -> !App.isLogin());
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void oneClickSignInExchangesTheCarrierTokenForTheMember() {
        // The test expects the verify request to carry "standin-richauth-" followed by this number
        // as its token, 13900000007 here.
        System.setProperty("standin.richauth.phone", "13900000007");
        VerifyLoginHelper.initSdk(RuntimeEnvironment.getApplication());
        RouteHelper.redirectToPage(host, "foshanplus://login");
        LoginActivity login = open(next(host));
        Wait.until("the one-click page", () -> RichAuth.getInstance().isPageShowing());

        // The one-click page is shown as a dialog, so its views are searched from that dialog's
        // content view.
        View page = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        CheckBox agree = find(page, CheckBox.class);
        assertEquals("登录即同意并授权获取本机号码 《用户协议》 《隐私政策》", agree.getText().toString());
        // The box must be ticked before the button press is expected to send the verify request.
        agree.setChecked(true);
        Screens.tap(find(page, Button.class));

        Map<String, Object> verify = awaitRequest("/member/mobile/verify/tencent");
        assertEquals("standin-richauth-13900000007", params(verify).get("token"));
        Wait.until("sign-in", App::isLogin);
        // Asserts exactly one member exists, the one the verify request created, and reads its
        // token and id.
        JsonObject member = only(StandInServer.collection("members"));
        assertEquals(member.get("token").getAsString(), App.getToken());
        assertEquals(member.get("id").getAsString(), App.getUid());
        assertTrue(login.isFinishing());
        assertFalse(RichAuth.getInstance().isPageShowing());
    }

    @Test
    public void backOnTheOneClickPageClosesLogin() {
        System.setProperty("standin.richauth.phone", "13900000007");
        VerifyLoginHelper.initSdk(RuntimeEnvironment.getApplication());
        // Opens login through ClickUtils, a second entry point, rather than a route.
        ClickUtils.openLogin(host);
        LoginActivity login = open(next(host));
        Wait.until("the one-click page", () -> RichAuth.getInstance().isPageShowing());

        // Cancelling the dialog stands for the back key on the one-click page.
        ShadowDialog.getLatestDialog().cancel();
        Wait.until("login closed", login::isFinishing);
        assertTrue(broadcastSent("LOGINACTION_BACK"));
        assertFalse(App.isLogin());
    }

    @Test
    public void inviteOnTheClipboardIsOfferedAfterSignInAndSentWithTheNewToken() {
        // This clipboard preference is stored as 1 on the device before the login screen opens.
        SharedPreferencesUtils.put(host, SharedPreferencesUtils.SpEnum.PersimmionInitClipboard.getFileName(),
                SharedPreferencesUtils.SpEnum.PersimmionInitClipboard.getObjectName(), 1);
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The test expects this text to split into inviteMemberId 88, code S7 and the message
        // 阿珍邀请你加入 shown in the dialog.
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "【佛山+客户端】88 S7 阿珍邀请你加入"));
        RouteHelper.redirectToPage(host, "foshanplus://login");
        LoginActivity login = open(next(host));
        signInBySms(login, PHONE, null);
        Wait.until("sign-in", App::isLogin);

        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(invite instanceof InviteConfirmDialog);
        assertEquals("阿珍邀请你加入", ((TextView) invite.findViewById(R.id.tvMsg)).getText().toString());
        // Login stays open while the invite dialog waits for an answer.
        assertFalse(login.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));   // a frame lays the dialog out
        Screens.tap(invite.findViewById(R.id.btnRight));

        Map<String, Object> confirm = awaitRequest("/invite/member/confirm");
        // The confirm request must use the token issued by this sign-in.
        assertEquals(member(PHONE).get("token").getAsString(), confirm.get("token"));
        assertEquals("S7", params(confirm).get("code"));
        assertEquals("88", params(confirm).get("inviteMemberId"));
        Wait.until("the bound note", () -> ShadowDialog.getLatestDialog() instanceof BindSuccessDialog);
    }

    // ---------------------------------------------------------------- helpers

    /** Agrees to the terms, asks for a code and types it (or a wrong one). */
    private static ActivityLoginBinding signInBySms(LoginActivity login, String phone, String wrong) {
        // Binds to the views LoginActivity already inflated, the first child of its content frame,
        // instead of inflating new ones.
        ActivityLoginBinding screen = ActivityLoginBinding.bind(
                ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        Screens.tap(screen.checkbox);
        screen.edtPhone.setText(phone);
        Screens.tap(screen.tvCode);
        // The code exists only after the backend has handled this request, so the loop below waits
        // for it.
        awaitRequest("/sms/phone/code");
        Wait.until("the code page", () -> screen.rvCode.getVisibility() == View.VISIBLE);
        String code = null;
        // Keeps the last code recorded for the phone, so with several entries the latest recorded
        // one is typed.
        for (JsonElement e : JsonParser.parseString(StandInServer.collection("smsCodes")).getAsJsonArray()) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                code = e.getAsJsonObject().get("code").getAsString();
            }
        }
        assertNotNull("no code sent to " + phone, code);
        if (wrong != null) {
            // Any code but the sent one: 000000, or 111111 when 000000 was sent; a sent 482913
            // becomes 000000.
            code = code.equals("000000") ? "111111" : "000000";
        }
        screen.vceCode.setText(code);
        return screen;
    }

    private static Intent next(Activity activity) {
        // Runs queued main-looper work first, so a start posted by a click is recorded; the call
        // then removes and returns the oldest started intent, or null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static LoginActivity open(Intent intent) {
        assertNotNull("nothing was started", intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static Map<String, Object> awaitRequest(String pathEnd) {
        // A one-slot array, because the lambda cannot assign a local variable.
        Map<String, Object>[] found = new Map[1];
        Wait.until("a request to " + pathEnd, () -> {
            List<Map<String, Object>> seen = StandInServer.requests();
            // Scans newest first, so a repeated path yields its latest request.
            for (int i = seen.size() - 1; i >= 0; i--) {
                if (String.valueOf(seen.get(i).get("path")).endsWith(pathEnd)) {
                    found[0] = seen.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> params(Map<String, Object> request) {
        return (Map<String, Object>) request.get("params");
    }

    private static JsonObject member(String phone) {
        for (JsonElement e : JsonParser.parseString(StandInServer.collection("members")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            // Members without a phonenumber field are skipped rather than failing on get.
            if (o.has("phonenumber") && phone.equals(o.get("phonenumber").getAsString())) {
                return o;
            }
        }
        throw new AssertionError("no member with phone " + phone);
    }

    private static JsonObject only(String json) {
        JsonArray all = JsonParser.parseString(json).getAsJsonArray();
        // Fails unless the array holds exactly one element.
        assertEquals(1, all.size());
        return all.get(0).getAsJsonObject();
    }

    private static boolean broadcastSent(String action) {
        // Every broadcast the application sent during this test, in any order.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Checks the root itself first and then children depth first, returning the first view of
        // the type, or null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pastingPastTheCommentLimitKeepsTheFirstHundredCharacters() {
        EdtCommentDialog comment = new EdtCommentDialog(host);
        comment.show();
        EditText input = comment.findViewById(R.id.edt_comment);
        StringBuilder typed = new StringBuilder();
        // 98 characters, two short of the 100 the dialog allows.
        for (int i = 0; i < 98; i++) typed.append('赛');
        input.setText(typed);
        input.setSelection(98);
        // Inserting six characters at 98 leaves room for two, so 98 + 2 = 100 and the last four
        // are dropped.
        input.getText().insert(98, "龙舟真热闹啊");   // a paste of six characters, four past the limit
        assertEquals(typed + "龙舟", input.getText().toString());
        // The cursor ends after the kept text, at 100.
        assertEquals(100, input.getSelectionStart());
        assertEquals("100/100", ((TextView) comment.findViewById(R.id.tv_num)).getText().toString());
    }
}
