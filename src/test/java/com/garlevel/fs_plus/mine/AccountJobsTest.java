/*
 * Robolectric tests that drive the feedback screen and the account security and deletion screens
 * through taps, then check what reached the backend and what the screens show. Each test starts
 * from a reset backend with the shared member signed in. Screens are opened by routing a link or
 * by following what the previous screen started. Answers from network threads are awaited with
 * waitFor and awaitRequest, which keep idling the main looper until the backend has seen the
 * request or the screen has changed.
 */
package com.garlevel.fs_plus.mine;

import static com.garlevel.fs_plus.mine.MineRuns.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.NumericAddressShadow;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.DeleteAccountActivityStep1;
import com.garlevel.fs_plus.activity.DeleteAccountActivityStep2;
import com.garlevel.fs_plus.activity.FeedbackActivity;
import com.garlevel.fs_plus.activity.SecurityActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.standin.StandInServer;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J43 feedback with images, J44 account security and deletion. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NumericAddressShadow.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Reset has to come before signIn, because signIn writes the member into the backend's
        // members collection and a later reset would clear it.
        StandInServer.reset();
        signIn(MEMBER);
    }

    private static LocalMedia photo(String name) throws Exception {
        File file = File.createTempFile(name, ".png");
        // Writes a blank 80x60 RGB PNG to a temp file, so that generateLocalMedia reads a real
        // image from that path.
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", file);
        return LocalMedia.generateLocalMedia(app(), file.getAbsolutePath());
    }

    @Test
    public void feedbackUploadsItsImagesThenPostsTheComplaintWithTheirAddresses() throws Exception {
        // The sts reply gives the upload credentials, the bucket and the folder; the key "floder"
        // is kept as the screen reads it.
        StandInServer.put("sts", "{\"endpoint\":\"https://res.newsapp.example\",\"accessKeyId\":\"key-1\","
                + "\"accessKeySecret\":\"secret-1\",\"securityToken\":\"sts-1\",\"bucketName\":\"fsp\",\"floder\":\"feedback\"}");
        // Granting storage access up front lets the image picker open without a permission request
        // in the way.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedbackActivity page = route("foshanplus://my/feedback", FeedbackActivity.class);
        ((EditText) page.findViewById(R.id.edt_content)).setText("夜间模式下图片太亮");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the picker ignores taps in its first 0.8 s
        // The image grid is nested inside recycler_view, and its first child is the add tile that
        // opens the picker.
        RecyclerView images = page.findViewById(R.id.recycler_view).findViewById(R.id.recycler_view_img);
        Screens.tap(images.getChildAt(0));
        idle();
        ShadowActivity.IntentForResult picker;
        // Drains the activities started for a result until the one with request code 2001; if none
        // is left, picker ends up null and the assert below fails.
        do {
            picker = shadowOf(page).getNextStartedActivityForResult();
        } while (picker != null && picker.requestCode != 2001);
        assertNotNull("the picker opens", picker);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(photo("img-a"));
        picked.add(photo("img-b"));
        // Answers the picker with both photos in the result format PictureSelector itself reads
        // back.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        Screens.tap(page.findViewById(R.id.btn_push));
        Map<String, Object> complaint = awaitRequest("/addComplaint");
        assertEquals("夜间模式下图片太亮", complaint.get("content"));
        String[] urls = String.valueOf(complaint.get("imgpaths")).split(",");
        assertEquals(2, urls.length);
        // One PUT per picked photo, so two images must give exactly two uploads before the
        // complaint is posted.
        long puts = StandInServer.requests().stream().filter(r -> "PUT".equals(r.get("method"))).count();
        assertEquals(2, puts);
        // The address is built from a media host and the sts folder, not from the endpoint in the
        // sts reply.
        assertTrue(urls[0].startsWith("https://media-cdn.example/feedback/android_img_feedback_"));
        // The thank-you toast comes only after the complaint's reply has been handled on the main
        // looper, so it is awaited rather than read at once.
        waitFor("the thanks", () -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity page = route("foshanplus://my/feedback", FeedbackActivity.class);
        Screens.tap(page.findViewById(R.id.btn_push));
        // The refusal is shown straight away on the tap, before any network work, so the toast can
        // be read without waiting.
        assertEquals("请写下您的宝贵意见", ShadowToast.getTextOfLatestToast());
        // Idling lets anything already queued run, so an empty request list means the empty text
        // really was never posted.
        idle();
        assertTrue(requests("/addComplaint").isEmpty());
    }

    @Test
    public void accountIsDeletedAfterAgreeingAndTheSmsCode() {
        SecurityActivity security = route("foshanplus://my/setting/account", SecurityActivity.class);
        // The bound number is shown masked, with the middle four digits hidden.
        assertEquals("139****5678", text(security, R.id.tv_bind_phone));
        Screens.tap(security.findViewById(R.id.ll_delete_account));
        DeleteAccountActivityStep1 step1 = next(security, DeleteAccountActivityStep1.class);
        Screens.tap(step1.findViewById(R.id.tv_confirm));
        DeleteAccountActivityStep2 step2 = next(step1, DeleteAccountActivityStep2.class);

        // The agreement has to be ticked before confirming; without it the screen refuses, as the
        // last test shows.
        Screens.tap(step2.findViewById(R.id.llPromiss));
        Screens.tap(step2.findViewById(R.id.tv_confirm));
        // The SMS dialog is found by its code field rather than by its class.
        Dialog sms = dialogWith(R.id.edt_code);
        assertEquals("13912345678", text(sms.findViewById(R.id.tvPhoneNum), R.id.tvPhoneNum));
        assertEquals("获取验证码", text(sms.findViewById(R.id.tvCountDown), R.id.tvCountDown));
        // Tapping the countdown asks for a code, which must carry the full number and type "4".
        Screens.tap(sms.findViewById(R.id.tvCountDown));
        Map<String, Object> code = awaitRequest("/sms/phone/code");
        assertEquals("13912345678", code.get("phone"));
        assertEquals("4", code.get("type"));

        ((EditText) sms.findViewById(R.id.edt_code)).setText("1357");
        Screens.tap(sms.findViewById(R.id.btnRight));
        // The cancel request is read only after step 2 finishes, so the reply has been handled
        // before the backend and the sign-in state are checked.
        waitFor("the account to go", step2::isFinishing);
        assertEquals("1357", awaitRequest("/member/cancel").get("code"));
        // Whitespace is stripped so that an emptied members collection compares equal to "[]"
        // whatever its formatting.
        assertEquals("[]", StandInServer.collection("members").replaceAll("\\s", ""));
        assertFalse(App.isLogin());
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());
    }

    @Test
    public void deletionWantsTheAgreementFirst() {
        DeleteAccountActivityStep1 step1 = route("foshanplus://my/setting/account/delete", DeleteAccountActivityStep1.class);
        Screens.tap(step1.findViewById(R.id.tv_confirm));
        DeleteAccountActivityStep2 step2 = next(step1, DeleteAccountActivityStep2.class);
        Screens.tap(step2.findViewById(R.id.tv_confirm));
        assertEquals("请先阅读并同意注销协议", ShadowToast.getTextOfLatestToast());
        // The refusal must also keep the SMS dialog from opening.
        assertTrue(dialogWith(R.id.edt_code) == null);
        // Back closes each step on its own, with step 1 still open underneath step 2.
        Screens.tap(step2.findViewById(R.id.iv_back));
        assertTrue(step2.isFinishing());
        Screens.tap(step1.findViewById(R.id.iv_back));
        assertTrue(step1.isFinishing());
    }
}
