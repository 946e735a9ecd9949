package com.garlevel.fs_plus.mine;

import static com.garlevel.fs_plus.mine.MineRuns.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.garlevel.fs_plus.NumericAddressShadow;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.AddIntroductionActivity;
import com.garlevel.fs_plus.activity.BackgroundListActivity;
import com.garlevel.fs_plus.activity.ChangePhoneActivity;
import com.garlevel.fs_plus.activity.EditNameActivity;
import com.garlevel.fs_plus.activity.UserSettingActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.standin.StandInServer;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import javax.imageio.ImageIO;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J40 edit profile, J41 change phone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NumericAddressShadow.class)
public class ProfileJobsTest {

    @Before
    public void setUp() {
        StandInServer.reset();
        signIn(MEMBER);
    }

    /**
     * Parses the members collection afresh on each call, so it always reflects the latest server
     * state; it assumes the signed-in member is the first row.
     */
    private static JsonObject member() {
        return JsonParser.parseString(StandInServer.collection("members")).getAsJsonArray().get(0).getAsJsonObject();
    }

    @Test
    public void profileEditsArePostedToMemberAndShown() {
        UserSettingActivity profile = route("foshanplus://my/user/edit", UserSettingActivity.class);
        assertEquals("阿明", text(profile, R.id.tv_user_name));
        // The bound phone is shown masked: the first three and last four digits stay, with four
        // stars in between.
        assertEquals("139****5678", text(profile, R.id.tv_bind_phone));
        assertEquals("男", text(profile, R.id.tv_sex));

        // nickname: its own page, posted, then shown back on the profile
        Screens.tap(profile.findViewById(R.id.ll_user_name));
        EditNameActivity edit = next(profile, EditNameActivity.class);
        EditText name = edit.findViewById(R.id.edt_comment);
        // The field is cleared, then the new name appended, so the saved value is exactly 小明同学.
        name.setText("");
        name.append("小明同学");
        Screens.tap(edit.findViewById(R.id.tv_right));
        // The edit page finishes only after the save; then the server's nickname is read.
        waitFor("the nickname to be saved", edit::isFinishing);
        assertEquals("小明同学", member().get("nickname").getAsString());

        // sex from the sheet
        Screens.tap(profile.findViewById(R.id.ll_bind_sex));
        // The sex sheet's tvDelete item is the one expected to pick 女, which is stored as "2".
        Dialog sheet = dialogWith(R.id.tvDelete);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // the dialog's first layout pass
        Screens.tap(sheet.findViewById(R.id.tvDelete));
        waitFor("sex to be saved and shown", () -> "2".equals(member().get("sex").getAsString())
                && "2".equals(App.getSex()) && "女".equals(text(profile, R.id.tv_sex)));

        // district from area.json: the first province, its first city, its second district
        Screens.tap(profile.findViewById(R.id.ll_area));
        Dialog area = dialogWith(R.id.options3);
        ((WheelView) area.findViewById(R.id.options3)).setCurrentItem(1);
        Screens.tap(area.findViewById(R.id.tv_finish));
        // Waits until the server has an areaCode and the displayed area matches the saved
        // district.
        waitFor("district to be saved and shown", () -> member().has("areaCode")
                && text(profile, R.id.tv_area).equals(member().get("district").getAsString()));
        assertEquals("广东省 佛山市 南海区", text(profile, R.id.tv_area));

        // birthday from the date wheels
        Screens.tap(profile.findViewById(R.id.ll_birth));
        // (the date wheels show over the page itself)
        View year = profile.findViewById(R.id.year);
        ((WheelView) year).setCurrentItem(0);
        View picker = year;
        while (picker.findViewById(R.id.tv_finish) == null) picker = (View) picker.getParent();
        Screens.tap(picker.findViewById(R.id.tv_finish));
        // Waits until the birthday differs from the earlier value 1991-02-03, which means the new
        // one was saved.
        waitFor("birthday to be saved", () -> !"1991-02-03".equals(member().get("birthday").getAsString()));
        assertTrue(member().get("birthday").getAsString().startsWith("1930-"));

        // Calling onResume directly makes the page re-render from stored values, proving the edits
        // persisted beyond the live views.
        profile.onResume();
        idle();
        assertEquals("小明同学", text(profile, R.id.tv_user_name));
        assertEquals("女", text(profile, R.id.tv_sex));
        assertEquals(member().get("birthday").getAsString(), text(profile, R.id.tv_birth));
    }

    @Test
    public void avatarIsUploadedThroughOssThenPostedAsThePhoto() throws Exception {
        // Upload credentials that the app fetches before uploading; the avatar URL is built from
        // this endpoint and stored under the avatar folder.
        StandInServer.put("sts", "{\"endpoint\":\"https://res.newsapp.example\",\"accessKeyId\":\"key-1\","
                + "\"accessKeySecret\":\"secret-1\",\"securityToken\":\"sts-1\",\"bucketName\":\"fsp\",\"floder\":\"avatar\"}");
        // Storage permissions are granted up front, so tapping the avatar opens the picker rather
        // than a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserSettingActivity profile = route("foshanplus://my/user/edit", UserSettingActivity.class);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the picker ignores taps in its first 0.8 s
        Screens.tap(profile.findViewById(R.id.ll_head));
        idle();
        ShadowActivity.IntentForResult picker;
        // Skips any other activity started for a result until it reaches the picker's request code
        // 2003, or runs out.
        do {
            picker = shadowOf(profile).getNextStartedActivityForResult();
        } while (picker != null && picker.requestCode != 2003);
        assertTrue("the photo picker opens", picker != null);
        // the person picks and crops a square photo
        File photo = File.createTempFile("head", ".png");
        // Writes a real 64×64 PNG so the upload has an actual file to read.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", photo);
        LocalMedia media = LocalMedia.generateLocalMedia(app(), photo.getAbsolutePath());
        // The picked photo is marked as cropped, with its crop path set to the same file, just as
        // a cropped pick would return.
        media.setCut(true);
        media.setCutPath(photo.getAbsolutePath());
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        waitFor("the photo to be posted", () -> member().get("photo") != null);
        String photoUrl = member().get("photo").getAsString();
        // Finds the first PUT among the requests recorded for an empty path filter; that PUT is
        // the photo upload.
        Map<String, Object> put = requests("").stream().filter(r -> "PUT".equals(r.get("method"))).findFirst().get();
        // The saved photo URL is the endpoint followed by the uploaded object's path.
        assertEquals("https://res.newsapp.example" + put.get("path"), photoUrl);
        assertTrue(String.valueOf(put.get("path")).startsWith("/avatar/android_img_feedback_"));
        waitFor("the saved photo to be kept", () -> photoUrl.equals(App.getPhoto()));
    }

    @Test
    public void phoneIsRebindAfterAnSmsCodeToTheNewNumber() {
        ChangePhoneActivity page = route("foshanplus://my/user/edit/phone", ChangePhoneActivity.class);
        assertEquals("更换绑定", text(page, R.id.tv_top));
        ((EditText) page.findViewById(R.id.edt_phone)).setText("13912345678");
        ((EditText) page.findViewById(R.id.edt_new_phone)).setText("13700001111");
        Screens.tap(page.findViewById(R.id.tv_code));
        // The SMS code is sent to the new number, not the old one.
        assertEquals("13700001111", awaitRequest("/sms/phone/code").get("phone"));

        ((EditText) page.findViewById(R.id.edt_code)).setText("2468");
        Screens.tap(page.findViewById(R.id.btn_bind));
        waitFor("the rebind", page::isFinishing);
        Map<String, Object> bind = awaitRequest("/updateBindPhone");
        // The rebind request carries the old phone and the code typed into edt_code.
        assertEquals("13912345678", bind.get("oldPhone"));
        assertEquals("2468", bind.get("code"));
        assertEquals("13700001111", member().get("phonenumber").getAsString());
        assertEquals("13700001111", App.getPhone());

        UserSettingActivity profile = route("foshanplus://my/user/edit", UserSettingActivity.class);
        // The profile now shows the new number with the same 3 + 4 mask.
        assertEquals("137****1111", text(profile, R.id.tv_bind_phone));
    }

    @Test
    public void malformedNewNumberIsRefusedBeforeAnyRequest() {
        ChangePhoneActivity page = route("foshanplus://my/user/edit/phone", ChangePhoneActivity.class);
        ((EditText) page.findViewById(R.id.edt_phone)).setText("13912345678");
        ((EditText) page.findViewById(R.id.edt_new_phone)).setText("1370000111");
        Screens.tap(page.findViewById(R.id.tv_code));
        assertEquals("新手机号码格式不正确，请输入正确手机号", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(requests("/sms/phone/code").isEmpty());
    }

    /** Types like a person, one character at a time at the cursor. */
    private static void type(EditText field, String text) {
        for (int i = 0; i < text.length(); i++) {
            // Inserting at the cursor, one character at a time, lets the field's length limit act
            // on each keystroke as it would for a person.
            field.getText().insert(field.getSelectionStart(), text.substring(i, i + 1));
        }
    }

    @Test
    public void nicknameStopsAtTenCharacters() {
        EditNameActivity edit = route("foshanplus://my/user/edit/nickname", EditNameActivity.class);
        EditText name = edit.findViewById(R.id.edt_comment);
        name.setText("");
        // Twelve characters are typed; only the first ten stay, and the counter reads 10/10.
        type(name, "一二三四五六七八九十多两");
        assertEquals("一二三四五六七八九十", name.getText().toString());
        assertEquals("10/10", text(edit, R.id.tv_num));
    }

    @Test
    public void introductionOfAtMost24CharactersIsSavedAfterConfirming() {
        AddIntroductionActivity edit = route("foshanplus://my/user/edit/introduction", AddIntroductionActivity.class);
        EditText intro = edit.findViewById(R.id.edt_comment);
        // The typed sentence is 27 characters; the field keeps the first 24.
        type(intro, "周末去祖庙看醒狮然后去吃双皮奶再逛岭南天地最后回家睡觉");
        assertEquals(24, intro.length());
        assertEquals("24/24", text(edit, R.id.tv_num));
        Screens.tap(edit.findViewById(R.id.tv_right));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // the dialog's first layout pass
        // Saving asks for confirmation in an AlertDialog; its positive button commits the
        // introduction.
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor("the introduction to be saved", edit::isFinishing);
        assertEquals(intro.getText().toString(), member().get("introduction").getAsString());
        assertEquals(intro.getText().toString(), App.getintroduction());
    }

    @Test
    public void backgroundPickedFromTheListBecomesTheMembersBackground() {
        StandInServer.put("backgrounds", "[{\"id\":1,\"name\":\"江畔\",\"url\":\"https://res.newsapp.example/bg/river.png\"},"
                + "{\"id\":2,\"name\":\"醒狮\",\"url\":\"https://res.newsapp.example/bg/lion.png\"}]");
        BackgroundListActivity page = route("foshanplus://my/user/edit/background", BackgroundListActivity.class);
        waitFor("the backgrounds", () -> withText(page.getWindow().getDecorView(), "醒狮") != null);
        // Tapping the 醒狮 row's description picks it; the page finishes once its URL is saved as
        // the background.
        Screens.tap(rowWith(page.getWindow().getDecorView(), "醒狮").findViewById(R.id.tv_description));
        waitFor("the background to be saved", page::isFinishing);
        assertEquals("https://res.newsapp.example/bg/lion.png", member().get("background").getAsString());
        assertEquals("https://res.newsapp.example/bg/lion.png", App.getBackground());
    }
}
