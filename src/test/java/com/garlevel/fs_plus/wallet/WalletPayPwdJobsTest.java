package com.garlevel.fs_plus.wallet;

import static com.garlevel.fs_plus.wallet.WalletRun.calls;
import static com.garlevel.fs_plus.wallet.WalletRun.dialog;
import static com.garlevel.fs_plus.wallet.WalletRun.lastCall;
import static com.garlevel.fs_plus.wallet.WalletRun.open;
import static com.garlevel.fs_plus.wallet.WalletRun.page;
import static com.garlevel.fs_plus.wallet.WalletRun.settle;
import static com.garlevel.fs_plus.wallet.WalletRun.started;
import static com.garlevel.fs_plus.wallet.WalletRun.text;
import static com.garlevel.fs_plus.wallet.WalletRun.typeOnKeyboard;
import static com.garlevel.fs_plus.wallet.WalletRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.wallet.activity.InitPayPwdActivity;
import com.garlevel.fs_plus.wallet.activity.ModifyPayPwdActivity;
import com.garlevel.fs_plus.wallet.activity.PayPwdManageActivity;
import com.garlevel.fs_plus.wallet.activity.ResetPayPwdActivity;
import com.garlevel.fs_plus.wallet.activity.WalletMainActivity;
import com.garlevel.standin.StandInServer;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J54 the payment password: set from the wallet home, changed and reset from its management page. */
@RunWith(RobolectricTestRunner.class)
public class WalletPayPwdJobsTest {
    /**
     * Wallet status template; the %d fills isSetPsw, where 0 makes the wallet prompt to set a
     * password and 1 opens the management page.
     */
    private static final String ACCOUNT = "{\"isOpen\":1,\"isSetPsw\":%d,\"isTie\":1,\"redPaperBalance\":0,"
            + "\"userName\":\"李小明\",\"credentialNumber\":\"440604199001011234\"}";
    private AppCompatActivity host;

    @Before
    public void setUp() {
        WalletRun.signIn();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Seeds an account without a password, taps password management and accepts the dialog asking
     * whether to set one, which starts the set-password screen.
     */
    private InitPayPwdActivity setPasswordScreen() {
        StandInServer.put("walletStatus", String.format(ACCOUNT, 0));
        WalletMainActivity wallet = WalletRun.openWallet(host);
        Screens.tap(wallet.findViewById(R.id.btnPasswordManagement));
        Screens.tap(dialog("您还没有设置支付密码，是否现在设置？").findViewById(R.id.btnRight));
        return open(started(wallet, InitPayPwdActivity.class));
    }

    /** Types the digits on the page now shown, once it asks with this title. */
    private static void enter(Activity screen, String title, String digits) {
        // Waits until the page now shown has a title view with exactly this text; the null check
        // covers pages that have no title view.
        until("the page " + title, () -> {
            View title1 = page((AppCompatActivity) screen).findViewById(R.id.tvTitle);
            return title1 != null && title.equals(((android.widget.TextView) title1).getText().toString());
        });
        typeOnKeyboard(page((AppCompatActivity) screen), digits);
    }

    // J54: set the payment password twice alike; the backend keeps that the account has one
    @Test
    public void settingThePayPasswordSendsItEncrypted() {
        InitPayPwdActivity screen = setPasswordScreen();
        enter(screen, "设置支付密码", "135790");
        enter(screen, "确认支付密码", "135790");
        // Accepting the success dialog finishes the set-password screen.
        Screens.tap(dialog("支付密码设置成功").findViewById(R.id.btnRight));
        assertTrue(screen.isFinishing());

        String pa = (String) lastCall("/payment/openAccount/addPaw").get("pa");
        // The sent payload is long and does not contain the typed digits, so the password does not
        // travel as plain text.
        assertTrue(pa.length() > 100);
        assertTrue(!pa.contains("135790"));
        assertEquals(1, JsonParser.parseString(StandInServer.collection("walletStatus")).getAsJsonObject()
                .get("isSetPsw").getAsInt());
        assertTrue(WalletRun.allSigned());
    }

    @Test
    public void twoDifferentEntriesStartTheSettingOver() {
        InitPayPwdActivity screen = setPasswordScreen();
        enter(screen, "设置支付密码", "135790");
        // The confirmation differs from the first entry by its last digit.
        enter(screen, "确认支付密码", "135791");

        // A mismatch sends the screen back to the first entry with an error hint; after settling,
        // no password has been sent to the backend.
        until("the first entry again", () -> "设置支付密码".equals(text(page(screen), R.id.tvTitle)));
        assertEquals("两次输入的密码不一致", text(page(screen), R.id.tvErrorHint));
        settle();
        assertTrue(calls("/payment/openAccount/addPaw").isEmpty());
    }

    /**
     * Seeds an account that has a password, so the same tap opens the management page directly.
     */
    private PayPwdManageActivity management() {
        StandInServer.put("walletStatus", String.format(ACCOUNT, 1));
        WalletMainActivity wallet = WalletRun.openWallet(host);
        Screens.tap(wallet.findViewById(R.id.btnPasswordManagement));
        return open(started(wallet, PayPwdManageActivity.class));
    }

    @Test
    public void changingThePayPasswordChecksTheOldOneFirst() {
        PayPwdManageActivity manage = management();
        Screens.tap(manage.findViewById(R.id.btnModifyPwd));
        ModifyPayPwdActivity screen = open(started(manage, ModifyPayPwdActivity.class));
        // The old password is entered first and checked through checkPaw before the new one is set
        // twice.
        enter(screen, "修改密码", "135790");
        enter(screen, "设置支付密码", "246802");
        enter(screen, "确认支付密码", "246802");
        dialog("支付密码修改成功");

        String old = (String) lastCall("/payment/openAccount/checkPaw").get("pa");
        String now = (String) lastCall("/payment/openAccount/addPaw").get("pa");
        // The old and new payloads differ, and the new password is sent once.
        assertNotEquals(old, now);
        assertEquals(1, calls("/payment/openAccount/addPaw").size());
    }

    @Test
    public void resettingThePayPasswordAsksForTheIdNumber() {
        PayPwdManageActivity manage = management();
        Screens.tap(manage.findViewById(R.id.btnResetPwd));
        ResetPayPwdActivity screen = open(started(manage, ResetPayPwdActivity.class));
        View idPage = page(screen);
        ((EditText) idPage.findViewById(R.id.etIdCardNo)).setText("440604199001011234");
        Screens.tap(idPage.findViewById(R.id.btnNext));
        enter(screen, "设置支付密码", "112233");
        enter(screen, "确认支付密码", "112233");
        dialog("支付密码重置成功");

        assertEquals("440604199001011234", lastCall("/payment/openAccount/confirmCert").get("credentialNumber"));
        assertEquals(1, calls("/payment/openAccount/addPaw").size());
    }

    @Test
    public void anIdNumberOtherThanTheAccountsGetsTheBackendsAnswer() {
        PayPwdManageActivity manage = management();
        Screens.tap(manage.findViewById(R.id.btnResetPwd));
        ResetPayPwdActivity screen = open(started(manage, ResetPayPwdActivity.class));
        View idPage = page(screen);
        ((EditText) idPage.findViewById(R.id.etIdCardNo)).setText("44060419900101123");   // 17 characters
        Screens.tap(idPage.findViewById(R.id.btnNext));
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(calls("/payment/openAccount/confirmCert").isEmpty());

        ((EditText) idPage.findViewById(R.id.etIdCardNo)).setText("440604198801015678");
        Screens.tap(idPage.findViewById(R.id.btnNext));
        until("the backend's answer", () -> "证件号码与开户信息不符".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(idPage, page(screen));
        assertTrue(calls("/payment/openAccount/addPaw").isEmpty());
    }
}
