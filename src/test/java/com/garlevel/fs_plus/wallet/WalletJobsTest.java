/*
 * Walks the wallet home, account opening and account info screens against StandInServer after
 * signing in through WalletRun. The walletStatus seed decides what the home shows: an opened
 * account, one without a pay password, or no account at all. Opening an account goes from the
 * upload screen to the camera for each ID side, then to the details screen and on to the pay
 * password screen; cameraSees must set the photo file and the OCR answer before any photograph
 * call, and photograph plays the camera's result back into the upload screen. accountInfo reaches
 * the info screen from the home, and renewWith goes on from there through an upload screen started
 * for a result. The last test swaps RxJava schedulers and resets them in finally, so later tests
 * get the defaults.
 */
package com.garlevel.fs_plus.wallet;

import static com.garlevel.fs_plus.wallet.WalletRun.calls;
import static com.garlevel.fs_plus.wallet.WalletRun.dialog;
import static com.garlevel.fs_plus.wallet.WalletRun.open;
import static com.garlevel.fs_plus.wallet.WalletRun.settle;
import static com.garlevel.fs_plus.wallet.WalletRun.started;
import static com.garlevel.fs_plus.wallet.WalletRun.text;
import static com.garlevel.fs_plus.wallet.WalletRun.until;
import static com.garlevel.fs_plus.wallet.WalletRun.lastCall;
import static com.garlevel.fs_plus.wallet.WalletRun.untilValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.wallet.activity.CredentialInfoActivity;
import com.garlevel.fs_plus.wallet.activity.InitPayPwdActivity;
import com.garlevel.fs_plus.wallet.activity.UpLoadCredentialActivity;
import com.garlevel.fs_plus.wallet.activity.WalletMainActivity;
import com.garlevel.standin.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import my.mydu.ocr.ui.camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J52 wallet home, J53 opening an account, J58 account info: from the wallet link and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * The starting activity for each test; the wallet screens are built from intents it or later
     * screens start.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        WalletRun.signIn();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private WalletMainActivity openWallet() {
        return WalletRun.openWallet(host);
    }

    // J52: the wallet link shows the balance and the state; a gated button asks for what is missing
    @Test
    public void walletHomeShowsBalanceAndAsksForThePayPassword() {
        // isOpen 1 with isSetPsw 0: an account that has no pay password yet.
        StandInServer.put("walletStatus", "{\"isOpen\":1,\"isSetPsw\":0,\"isTie\":0,\"redPaperBalance\":0}");
        // A balance of 12345 is shown as 123.45, the value divided by 100.
        StandInServer.put("walletBalance", "{\"balance\":\"12345\",\"status\":\"V\"}");

        WalletMainActivity wallet = openWallet();
        until("the balance", () -> "123.45".equals(text(wallet, R.id.tvChange)));
        until("the account state", () -> calls("/payment/base/getUserStatus").size() == 1);
        // settle lets pending work finish before the home's views are checked.
        settle();
        assertEquals(View.INVISIBLE, wallet.findViewById(R.id.gGoCertification).getVisibility());
        // The prompt's button is inside the hidden group, so it is not shown even though its own
        // visibility is not checked here.
        assertFalse(wallet.findViewById(R.id.btnGoOpenAccount).isShown());   // the group hides the prompt's views
        assertTrue(WalletRun.allSigned());

        Screens.tap(wallet.findViewById(R.id.btnPasswordManagement));
        // The right button accepts the prompt, and the home then starts the pay password screen.
        Screens.tap(dialog("您还没有设置支付密码，是否现在设置？").findViewById(R.id.btnRight));
        started(wallet, InitPayPwdActivity.class);
    }

    @Test
    public void withoutAccountTheHomeOffersOpeningOneAndTellsOfTheRedPacket() {
        // redPaperBalance 150 appears as 1.50 in the dialog text, again divided by 100.
        StandInServer.put("walletStatus", "{\"isOpen\":0,\"isSetPsw\":0,\"isTie\":0,\"redPaperBalance\":150}");

        WalletMainActivity wallet = openWallet();
        // The left button closes the notice, and the home then shows the account-opening prompt.
        Screens.tap(dialog("您收到1.50元红包，开户后即可提现").findViewById(R.id.btnLeft));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.gGoCertification).getVisibility());
        assertTrue(wallet.findViewById(R.id.btnGoOpenAccount).isShown());

        Screens.tap(wallet.findViewById(R.id.btnCashCard));
        Screens.tap(dialog("您还没有开通钱包账户，是否现在开户？").findViewById(R.id.btnRight));
        Intent upload = started(wallet, UpLoadCredentialActivity.class);
        // The upload screen is told, through the UpLoadCredentialActivity.card extra, that it is
        // opening an account.
        assertEquals(UpLoadCredentialActivity.Companion.getTO_OPEN_ACCOUNT(), upload.getIntExtra("UpLoadCredentialActivity.card", 0));
    }

    @Test
    public void signedOutWalletClosesWithoutAskingForTheBalance() {
        StandInServer.put("walletBalance", "{\"balance\":\"500\"}");
        // Opens the wallet through its deep link, and the activity is then built from the intent
        // that was started.
        RouteHelper.redirectToPage(host, "foshanplus://my/wallet");
        ActivityController<WalletMainActivity> wallet =
                Robolectric.buildActivity(WalletMainActivity.class, started(host, WalletMainActivity.class)).setup();
        until("the balance", () -> calls("/payment/wallet/balance").size() == 1);

        // Signs out between pause and resume, so the resume finds no user.
        wallet.pause();
        App.clear();
        wallet.resume();
        settle();
        assertTrue(wallet.get().isFinishing());
        // Still one balance request: on resume the screen finishes without asking again.
        assertEquals(1, calls("/payment/wallet/balance").size());
    }

    /**
     * Name and address are fixed; the two %s slots take the recognised ID number and the validity
     * period.
     */
    private static final String ID_CARD = "{\"data\":{\"name\":\"李小明\",\"idNumber\":\"%s\","
            + "\"address\":\"佛山市禅城区祖庙路1号\",\"validPeriod\":\"%s\"}}";

    /** The OCR camera stand-in takes its photo from the file the run names. */
    private static void cameraSees(String ocrIdNumber, String ocrValidPeriod) {
        // The path is relative to the working directory of the test run.
        System.setProperty("standin.camera.image", new File("stubs/server/data/image.png").getAbsolutePath());
        // The OCR answer the server gives for the recognised card.
        StandInServer.put("ocrCredential", String.format(ID_CARD, ocrIdNumber, ocrValidPeriod));
    }

    /** Taps a side of the ID card and lets the camera screen take the photo and come back. */
    private static void photograph(Activity upload, int side) {
        Screens.tap(upload.findViewById(side));
        // The camera is started for a result; the IntentForResult record holds the intent that is
        // replayed below.
        ShadowActivity.IntentForResult camera = untilValue("the camera",
                () -> shadowOf(upload).getNextStartedActivityForResult());
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        shadowOf(upload).getNextStartedActivity();   // the same start, from the plain list
        // The camera is only created, and its result code and intent are read straight after.
        CameraActivity shot = Robolectric.buildActivity(CameraActivity.class, camera.intent).create().get();
        // Hands that result to the upload screen as if the camera had returned.
        shadowOf(upload).receiveResult(camera.intent, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
    }

    private static UpLoadCredentialActivity uploadScreen(Activity from, int mode) {
        // Camera permission is granted first, so a tap on a side goes straight to the camera
        // instead of the permission note.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UpLoadCredentialActivity.activityStart(from, mode);
        return open(started(from, UpLoadCredentialActivity.class));
    }

    // J53: ID photos through the OCR camera, recognised, uploaded; details and agreement open the account
    @Test
    @SuppressWarnings("unchecked")
    public void openingAnAccountSendsTheRecognisedIdAndTheDetails() {
        StandInServer.put("walletStatus", "[]");   // a member with no wallet account yet
        cameraSees("440604199001011234", "2020.01.01-2040.01.01");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        WalletMainActivity wallet = openWallet();
        until("the certification prompt", () -> wallet.findViewById(R.id.gGoCertification).getVisibility() == View.VISIBLE);
        Screens.tap(wallet.findViewById(R.id.btnGoOpenAccount));
        UpLoadCredentialActivity upload = open(started(wallet, UpLoadCredentialActivity.class));
        photograph(upload, R.id.llFrontIdCard);
        photograph(upload, R.id.llBackIdCard);
        Screens.tap(upload.findViewById(R.id.btnNext));

        CredentialInfoActivity details = open(started(upload, CredentialInfoActivity.class));
        assertEquals("李小明", text(details, R.id.tvUserName));
        assertEquals("440604199001011234", text(details, R.id.tvCardNum));
        assertEquals("2020.01.01-2040.01.01", text(details, R.id.tvValidity));
        ((EditText) details.findViewById(R.id.tvPhone)).setText("13912345678");
        Screens.tap(details.findViewById(R.id.btnNext));   // the agreement is not accepted yet
        settle();
        // With the agreement unchecked, Next sends no open request.
        assertTrue(calls("/payment/openAccount/open").isEmpty());
        Screens.tap(details.findViewById(R.id.cB));
        Screens.tap(details.findViewById(R.id.btnNext));
        started(details, InitPayPwdActivity.class);

        // The upload sends two images in order: the front with type 10, then the back with type
        // 11.
        List<Map<String, Object>> photos = (List<Map<String, Object>>) lastCall("/payment/base/uploadPhoto").get("imageInfoList");
        assertEquals("10", photos.get(0).get("imageType"));
        assertEquals("11", photos.get(1).get("imageType"));
        Map<String, Object> opened = lastCall("/payment/openAccount/open");
        assertEquals("李小明", opened.get("userName"));
        assertEquals("13912345678", opened.get("phoneNumber"));
        assertEquals("440604199001011234", opened.get("credentialNumber"));
        // The period 2020.01.01-2040.01.01 is split at the dash and its points are dropped, giving
        // 20200101 and 20400101.
        assertEquals("20200101", opened.get("issDate"));
        assertEquals("20400101", opened.get("expiryDate"));
        assertEquals("1", opened.get("imagTxSn"));
        JsonObject account = JsonParser.parseString(StandInServer.collection("walletStatus")).getAsJsonObject();
        // The server's stored account now has isOpen set to 1.
        assertEquals(1, account.get("isOpen").getAsInt());
        assertEquals("开户成功，请设置密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIdNumberShorterThan18IsRefused() {
        // A 13-character ID number; the upload screen refuses it before anything is uploaded.
        cameraSees("4406041990010", "2020.01.01-2040.01.01");
        UpLoadCredentialActivity upload = uploadScreen(host, UpLoadCredentialActivity.Companion.getTO_OPEN_ACCOUNT());
        photograph(upload, R.id.llFrontIdCard);
        photograph(upload, R.id.llBackIdCard);
        Screens.tap(upload.findViewById(R.id.btnNext));

        until("the refusal", () -> "您的身份证号识别有误，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertTrue(calls("/payment/base/uploadPhoto").isEmpty());
        // Nothing was started after the refusal, so the details screen did not open.
        assertNull(shadowOf(upload).getNextStartedActivity());
    }

    @Test
    public void refusingTheCameraOpensNoCamera() {
        // No camera permission is granted here, so the tap leads to the permission note.
        UpLoadCredentialActivity.activityStart(host, UpLoadCredentialActivity.Companion.getTO_OPEN_ACCOUNT());
        UpLoadCredentialActivity upload = open(started(host, UpLoadCredentialActivity.class));
        Screens.tap(upload.findViewById(R.id.llFrontIdCard));
        AlertDialog why = untilValue("the permission note", () -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        // The negative button refuses; the screen then shows a toast and starts no camera.
        Screens.tap(why.getButton(AlertDialog.BUTTON_NEGATIVE));

        until("the refusal", () -> "权限获取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(upload).getNextStartedActivity());
    }

    /**
     * issDate and expiryDate are filled per test: with an expiry of 20400101 the renew button
     * stays hidden, and with 20200101 it shows.
     */
    private static final String ACCOUNT = "{\"isOpen\":1,\"isSetPsw\":1,\"isTie\":1,\"redPaperBalance\":0,"
            + "\"userName\":\"李小明\",\"phoneNumber\":\"13912345678\",\"credentialNumber\":\"440604199001011234\","
            + "\"issDate\":\"%s\",\"expiryDate\":\"%s\"}";

    private CredentialInfoActivity accountInfo(String issDate, String expiryDate) {
        StandInServer.put("walletStatus", String.format(ACCOUNT, issDate, expiryDate));
        WalletMainActivity wallet = openWallet();
        // Waits for the status request before tapping, so the button works on the loaded account.
        until("the account state", () -> calls("/payment/base/getUserStatus").size() == 1);
        settle();
        Screens.tap(wallet.findViewById(R.id.btnAccountInfo));
        CredentialInfoActivity info = open(started(wallet, CredentialInfoActivity.class));
        until("the account", () -> "李小明".equals(text(info, R.id.tvUserName)));
        return info;
    }

    // J58: the account info shows the account; the mailing address is completed
    @Test
    public void accountInfoShowsTheAccountAndTakesAMailingAddress() {
        CredentialInfoActivity info = accountInfo("20200101", "20400101");
        assertEquals("440604199001011234", text(info, R.id.tvCardNum));
        assertEquals("13912345678", text(info, R.id.tvPhone));
        // The stored dates are joined with a dash as they are, unlike the dotted form that OCR
        // returns.
        assertEquals("20200101-20400101", text(info, R.id.tvValidity));
        assertEquals(View.GONE, info.findViewById(R.id.btnUpdateCard).getVisibility());

        ((EditText) info.findViewById(R.id.tvOtherUserName)).setText("陈阿姨");
        ((EditText) info.findViewById(R.id.etAddress)).setText("祖庙路1号");
        // The picker's data loads in the background, so the tap is repeated until a dialog that is
        // showing and has the finish button appears; an earlier tap only shows a loading toast, as
        // the last test shows.
        Dialog picker = untilValue("the area picker", () -> {
            Screens.tap(info.findViewById(R.id.tv_area));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_finish) != null ? d : null;
        });
        Screens.tap(picker.findViewById(R.id.tv_finish));
        // Finishing at once takes the picker's first selection, shown separated by spaces, and its
        // area code 440604 is sent below.
        assertEquals("广东省 佛山市 禅城区", text(info, R.id.tv_area));
        Screens.tap(info.findViewById(R.id.btnNext));

        Map<String, Object> address = lastCall("/payment/openAccount/completeInfo");
        assertEquals("陈阿姨", address.get("mailAddressUserName"));
        assertEquals("440604", address.get("mailAddressAreaCode"));
        assertEquals("祖庙路1号", address.get("mailAddressDetailAddress"));
        // The phone sent is the account's own number, not one typed on this screen.
        assertEquals("13912345678", address.get("mailAddressPhoneNumber"));
        JsonObject account = JsonParser.parseString(StandInServer.collection("walletStatus")).getAsJsonObject();
        assertEquals("陈阿姨", account.get("mailAddressUserName").getAsString());
    }

    /** An expired ID is renewed with new photos; the recognised period reaches the backend. */
    private CredentialInfoActivity renewWith(String validPeriod) {
        CredentialInfoActivity info = accountInfo("20000101", "20200101");
        assertEquals(View.VISIBLE, info.findViewById(R.id.btnUpdateCard).getVisibility());
        cameraSees("440604199001011234", validPeriod);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.tap(info.findViewById(R.id.btnUpdateCard));
        // Renewal starts the upload screen for a result, and that result is handed back to the
        // info screen below.
        ShadowActivity.IntentForResult renew = shadowOf(info).getNextStartedActivityForResult();
        UpLoadCredentialActivity upload = open(renew.intent);
        photograph(upload, R.id.llFrontIdCard);
        photograph(upload, R.id.llBackIdCard);
        Screens.tap(upload.findViewById(R.id.btnNext));
        // The upload screen finishes once both photos are taken, and its result then goes back to
        // the info screen.
        until("the photos to be taken", upload::isFinishing);
        shadowOf(info).receiveResult(renew.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        return info;
    }

    @Test
    public void anExpiredIdIsRenewedWithNewPhotos() {
        CredentialInfoActivity info = renewWith("2020.05.01-2040.05.01");
        Map<String, Object> cert = lastCall("/payment/openAccount/updateCert");
        assertEquals("20200501", cert.get("issDate"));
        assertEquals("20400501", cert.get("expiryDate"));
        // The info screen shows the new period in the dotted form that OCR returned.
        assertEquals("2020.05.01-2040.05.01", text(info, R.id.tvValidity));
        JsonObject account = JsonParser.parseString(StandInServer.collection("walletStatus")).getAsJsonObject();
        assertEquals("20400501", account.get("expiryDate").getAsString());
    }

    @Test
    public void photosOfAnExpiredIdDoNotRenewIt() {
        CredentialInfoActivity info = renewWith("2000.05.01-2010.05.01");
        // A period that ends in 2010 has already run out, so there is a toast, no updateCert
        // request, and the shown validity does not change.
        assertEquals("身份证已过期", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(calls("/payment/openAccount/updateCert").isEmpty());
        assertEquals("20000101-20200101", text(info, R.id.tvValidity));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCancelledRetakeKeepsTheFrontPhoto() {
        cameraSees("440604199001011234", "2020.01.01-2040.01.01");
        UpLoadCredentialActivity upload = uploadScreen(host, UpLoadCredentialActivity.Companion.getTO_OPEN_ACCOUNT());
        photograph(upload, R.id.llFrontIdCard);
        photograph(upload, R.id.llBackIdCard);
        Screens.tap(upload.findViewById(R.id.llFrontIdCard));   // a retake, then back out of the camera
        ShadowActivity.IntentForResult camera = untilValue("the camera",
                () -> shadowOf(upload).getNextStartedActivityForResult());
        // Drops the plain record of that same start.
        shadowOf(upload).getNextStartedActivity();
        // The camera returns cancelled with no data, so the front keeps its old photo.
        shadowOf(upload).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        Screens.tap(upload.findViewById(R.id.btnNext));

        until("the photos", () -> !calls("/payment/base/uploadPhoto").isEmpty());
        List<Map<String, Object>> photos = (List<Map<String, Object>>) lastCall("/payment/base/uploadPhoto").get("imageInfoList");
        assertEquals(photos.get(1).get("imageContent"), photos.get(0).get("imageContent"));   // both sides took the same picture
    }

    @Test
    public void theAreaTappedBeforeItsPickerIsBuiltAsksToWait() {
        // The area list is read at once, but what comes back to the main thread waits here, so the
        // tap falls between the two.
        ConcurrentLinkedQueue<Runnable> main = new ConcurrentLinkedQueue<>();
        // Background work runs at once, on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Main-thread work is queued instead of run, until the loop below drains it.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.from(main::add));
        try {
            CredentialInfoActivity.activityStart(host, CredentialInfoActivity.MODE_QUERY_OPEN);
            CredentialInfoActivity info = open(started(host, CredentialInfoActivity.class));
            Screens.tap(info.findViewById(R.id.tv_area));
            // The picker is not built yet, so the tap only shows a loading toast.
            assertEquals("数据加载中..", ShadowToast.getTextOfLatestToast());

            // Runs the queued main-thread work, which builds the picker.
            for (Runnable r; (r = main.poll()) != null; ) r.run();
            Screens.tap(info.findViewById(R.id.tv_area));
            Dialog picker = ShadowDialog.getLatestDialog();
            assertTrue(picker.isShowing());
            assertTrue(picker.findViewById(R.id.tv_finish) != null);
        } finally {
            // Both plugins are reset even when an assertion fails, so later tests run with the
            // default schedulers.
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
        }
    }
}
