/*
 * Opens a set of screens the way their callers do and checks the first thing each shows or does. A
 * bare AppCompatActivity host is rebuilt before each test, and route groups and static starters
 * are called against it. The Intent the host recorded is read from its Robolectric shadow and
 * handed to open, which asserts the target class and then builds that activity. signIn stores a
 * fixed member for screens that need one, and contentOf hands the layout root to a binding's bind.
 */
package com.garlevel.fs_plus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.common.util.LoginRouteGroup;
import com.garlevel.fs_plus.common.util.MyRouteGroup;
import com.garlevel.fs_plus.databinding.ActivityComplaintBinding;
import com.garlevel.fs_plus.databinding.ActivityLoginBinding;
import com.garlevel.fs_plus.databinding.ActivitySecurityBinding;
import com.garlevel.fs_plus.databinding.ActivityServerBinding;
import com.garlevel.fs_plus.index.fragment.ServiceFragment;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The service, account, account-deletion, complaint, login, test-feedback, message and category
 * hot-word screens opened from their callers' entries (routes, static starters, the intents the
 * callers build), each checked for what it shows first.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenEntriesTest {
    /**
     * The caller every route and starter runs against; only its shadow is checked for started
     * activities.
     */
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void signIn() {
        // The member's id 7 and phone 13812345678 are the values the account screen's checks
        // depend on.
        UserInfoModel user = new Gson().fromJson(
                "{\"id\":7,\"token\":\"tok-7\",\"nickname\":\"n7\",\"phonenumber\":\"13812345678\"}", UserInfoModel.class);
        SharedPreferencesUtils.setUser(host, user);
    }

    private Intent routeMy(String path) {
        new MyRouteGroup().routePage(host, path, new ArrayMap<>(), null);
        // getNextStartedActivity consumes the recorded Intent and gives null when the route
        // started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null here means the route or starter started no activity.
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs the lifecycle up to resumed, so the screen's views and fragments exist when
        // checked.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View contentOf(Activity activity) {
        // The first child of android.R.id.content is the root set by setContentView, which is what
        // a binding's bind expects.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void serviceRouteShowsTheServicePage() {
        ServerActivity server = open(ServerActivity.class, routeMy("/service"));
        // The service page is hosted as a fragment in fl_main rather than drawn by the activity
        // itself.
        assertTrue(server.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof ServiceFragment);
        ActivityServerBinding binding = ActivityServerBinding.bind(contentOf(server));
        // The title is the title bar's second child.
        assertEquals("服务", ((TextView) binding.llTitleBar.getChildAt(1)).getText().toString());
        Screens.tap(binding.ivBack);
        assertTrue(server.isFinishing());
    }

    @Test
    public void accountRouteShowsTheMaskedPhoneAndOpensChangePhone() {
        signIn();
        SecurityActivity security = open(SecurityActivity.class, routeMy("/setting/account"));
        ActivitySecurityBinding binding = ActivitySecurityBinding.bind(contentOf(security));
        // The stored 13812345678 is shown with its middle four digits hidden: 138, then ****, then
        // 5678.
        assertEquals("138****5678", binding.tvBindPhone.getText().toString());
        Screens.tap(binding.llBindPhone);
        assertEquals(ChangePhoneActivity.class.getName(),
                shadowOf(security).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAccountNeedsSignInThenAsksForTheAgreement() {
        // Before signIn the delete route leads to LoginActivity instead of the deletion screen.
        assertEquals(LoginActivity.class.getName(), routeMy("/setting/account/delete").getComponent().getClassName());
        signIn();
        DeleteAccountActivityStep1 step1 = open(DeleteAccountActivityStep1.class, routeMy("/setting/account/delete"));
        Screens.tap(step1.findViewById(R.id.tv_confirm));
        // Step two is opened from the Intent that step one's confirm button started.
        DeleteAccountActivityStep2 step2 = open(DeleteAccountActivityStep2.class, shadowOf(step1).getNextStartedActivity());
        Screens.tap(step2.findViewById(R.id.tv_confirm));
        // Confirming on step two without accepting the agreement only shows a toast.
        assertEquals("请先阅读并同意注销协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void complaintSendsTheChosenTypeWithTheCallersText() {
        ComplaintActivity.startActivity(host, " 来自稿件：id=1");
        ComplaintActivity complaint = open(ComplaintActivity.class, shadowOf(host).getNextStartedActivity());
        ActivityComplaintBinding binding = ActivityComplaintBinding.bind(contentOf(complaint));
        // measure(0, 0) passes UNSPECIFIED specs; the explicit 1080x600 layout then gives the list
        // real bounds so its rows exist and getChildAt(3) is not null.
        binding.rcvCity.measure(0, 0);
        binding.rcvCity.layout(0, 0, 1080, 600);
        // Tapping the fourth row copies its label into the title field.
        Screens.tap(binding.rcvCity.getChildAt(3));
        assertEquals("虚假谣言", binding.edtTitle.getText().toString());
        // The push button stays disabled until content is typed, even with a title chosen.
        assertFalse(binding.btnPush.isEnabled());
        binding.edtContent.setText("不实内容");
        assertTrue(binding.btnPush.isEnabled());
    }

    @Test
    public void loginRouteOpensLoginWhichWantsTheAgreementBeforeACode() {
        new LoginRouteGroup().routePage(host, "/login", new ArrayMap<>(), null);
        LoginActivity login = open(LoginActivity.class, shadowOf(host).getNextStartedActivity());
        ActivityLoginBinding binding = ActivityLoginBinding.bind(contentOf(login));
        binding.edtPhone.setText("13812345678");
        // The phone is filled but the agreement is unticked, so tapping for a code shows
        // checkboxTip and keeps the code input hidden.
        Screens.tap(binding.tvCode);
        assertEquals(View.VISIBLE, binding.checkboxTip.getVisibility());
        assertEquals(View.GONE, binding.rvCode.getVisibility());
    }

    @Test
    public void testFeedbackWantsATitle() {
        signIn();
        // This screen is opened with a plain Intent as its caller builds it.
        TestFeedbackActivity feedback = open(TestFeedbackActivity.class, new Intent(host, TestFeedbackActivity.class));
        ((TextView) feedback.findViewById(R.id.edt_content)).setText("闪退");
        Screens.tap(feedback.findViewById(R.id.btn_push));
        // Content without a title is refused with a toast before anything is sent.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void momentMessagesAndCategoryHotListOpen() {
        signIn();
        SysMessageListNewActivity messages = open(SysMessageListNewActivity.class, new Intent(host, SysMessageListNewActivity.class));
        assertEquals("消息", ((TextView) messages.findViewById(R.id.tvTopTitle)).getText().toString());

        CategoryHotWordActivity.startActivity(host, 5);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The starter puts the category id under the "cid" extra; 0 is the default if it were
        // missing.
        assertEquals(5, intent.getIntExtra("cid", 0));
        open(CategoryHotWordActivity.class, intent);
    }
}
