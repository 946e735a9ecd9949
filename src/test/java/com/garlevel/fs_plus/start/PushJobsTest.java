/*
 * Feeds pushes straight into MyJPushMessageReceiver through deliver() and checks what the app
 * opens or shows afterwards. A news notification opened before the app runs starts StartActivity
 * first. The news opens only once the main screen is up, after which the stored startPush value is
 * empty. A vendor-channel notification opened through PopupPushActivity opens its news as well.
 * Other tests hold a red packet until the main screen runs, toast only member-points messages, and
 * show the backend's pop message as a PushCardActivity whose tap opens its link.
 */
package com.garlevel.fs_plus.start;

import static com.garlevel.fs_plus.start.StartRun.open;
import static com.garlevel.fs_plus.start.StartRun.openNext;
import static com.garlevel.fs_plus.start.StartRun.param;
import static com.garlevel.fs_plus.start.StartRun.requests;
import static com.garlevel.fs_plus.start.StartRun.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import cn.jpush.android.service.JPushMessageReceiver;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.activity.PopupPushActivity;
import com.garlevel.fs_plus.activity.PushCardActivity;
import com.garlevel.fs_plus.activity.StartActivity;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.push.MyJPushMessageReceiver;
import com.garlevel.fs_plus.system.activity.RedPacketActivity;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.standin.StandInServer;
import com.google.gson.Gson;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J5 pushes through the app's JPush receiver: news, red packet and points, held back until the app runs; announcements. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * Set in setUp; deliver() and the started-activity checks read it.
     */
    private Application app;

    @Before
    public void setUp() {
        StartRun.newProcess();
        StartRun.backend(StartRun.MAIN);
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aNewsNotificationOpenedBeforeTheAppRunsOpensTheNewsOnceTheMainScreenIsUp() {
        // This test marks consent as given before the push arrives.
        StartRun.consentGiven();
        deliver(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED).putExtra("notificationExtras",
                "{\"id\":\"501\",\"type\":2,\"title\":\"新桥今日通车\",\"url\":\"foshanplus://news/detail?ID=501\"}"));

        // The receiver starts StartActivity, and nothing else is queued behind it, so the news has
        // to wait.
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals("the app starts first", StartActivity.class.getName(), launch.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Opening the launch intent, then the screen it starts, yields the main screen. That
        // screen must start news 501, the id from notificationExtras.
        MainActivity main = (MainActivity) openNext(open(launch));
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsWebViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("501", news.getStringExtra("newsId"));
        // An empty startPush value after the news opened means the held push was consumed and
        // won't open again.
        assertEquals("the push is handled once", "", SharedPreferencesUtils.get(main, SharedPreferencesUtils.SpEnum.startPush, ""));

        // a vendor-channel notification, opened through PopupPushActivity, opens its news as well
        String ext = Base64.getEncoder().encodeToString("{\"id\":\"503\",\"type\":2,\"title\":\"地铁新线\",\"url\":\"foshanplus://news/detail?ID=503\"}"
                .getBytes(StandardCharsets.UTF_8));
        open(new Intent(app, PopupPushActivity.class).putExtra("extraMap", "{\"fspext\":\"" + ext + "\"}"));
        Intent vendor = shadowOf(app).getNextStartedActivity();
        assertNotNull("the vendor notification opens something", vendor);
        assertEquals(NewsWebViewActivity.class.getName(), vendor.getComponent().getClassName());
        assertEquals("503", vendor.getStringExtra("newsId"));
    }

    @Test
    public void aRedPacketArrivingInTheBackgroundWaitsForTheAppToComeToTheFront() {
        // messageType REDPACKET with isPop 1; the escaped json string nested inside carries amount
        // 188.
        deliver(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_ARRIVED).putExtra("notificationExtras",
                "{\"id\":\"61\",\"messageType\":\"REDPACKET\",\"isPop\":1,\"json\":\"{\\\"prizeType\\\":7,\\\"amount\\\":188,\\\"prizeName\\\":\\\"现金红包\\\"}\"}"));
        assertNull("nothing opens while the app is in the background", shadowOf(app).getNextStartedActivity());

        StartRun.toMain();
        // 500 ms of main-looper time lets delayed work after the main screen comes up run before
        // the red packet is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent redPacket = shadowOf(app).getNextStartedActivity();
        assertEquals(RedPacketActivity.class.getName(), redPacket.getComponent().getClassName());
        // The extra's key is not fixed here. The test reads the value under the first key and
        // checks that its text contains the amount 188.
        assertTrue(String.valueOf(redPacket.getExtras().get(redPacket.getExtras().keySet().iterator().next())).contains("188"));
    }

    @Test
    public void aMemberPointsMessageToastsTheScoreWhileOtherMessagesAreIgnored() {
        StartRun.toMain();
        // Baseline count; a CHAT message must leave it unchanged.
        int toasts = ShadowToast.shownToastCount();
        deliver(new Intent(JPushMessageReceiver.ACTION_MESSAGE).putExtra("message", "其他消息").putExtra("contentType", "CHAT"));
        assertEquals(toasts, ShadowToast.shownToastCount());

        // The surrounding spaces are trimmed: " 阅读新闻 +5积分 " shows as "阅读新闻 +5积分".
        deliver(new Intent(JPushMessageReceiver.ACTION_MESSAGE).putExtra("message", " 阅读新闻 +5积分 ")
                .putExtra("extra", "{\"messageContentType\":\"MEMBER_POINTS\"}"));
        View toast = ShadowToast.getLatestToast().getView();
        TextView text = toast.findViewById(R.id.tv_title);
        assertEquals("阅读新闻 +5积分", text.getText().toString());
        int wrap = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);   // a toast window wraps its view
        toast.measure(wrap, wrap);
        toast.layout(0, 0, toast.getMeasuredWidth(), toast.getMeasuredHeight());
        // Measured at its natural size and laid out from 0,0, the title must end up with a
        // non-zero width and height.
        assertTrue("the words have room in the toast", text.getWidth() > 0 && text.getHeight() > 0);
    }

    @Test
    public void theMainScreenShowsTheBackendsAnnouncementAndItsTapOpensTheLink() {
        // The member is both in the backend data and saved below as the signed-in user. The
        // pop-message request therefore carries token start-token, as asserted later.
        StandInServer.put("members", "[{\"id\":9,\"token\":\"start-token\",\"nickname\":\"阿伟\"}]");
        StandInServer.put("popMessages", "[{\"id\":41,\"title\":\"停水通知\",\"icon\":\"https://res.newsapp.example/img/n41.png\","
                + "\"url\":\"foshanplus://news/detail?ID=502\"}]");
        SharedPreferencesUtils.setUser(app, new Gson().fromJson("{\"id\":9,\"token\":\"start-token\",\"nickname\":\"阿伟\"}", UserInfoModel.class));

        MainActivity main = StartRun.toMain();
        // Waits up to 5000 ms for the main screen to start something, which must be
        // PushCardActivity.
        Intent card = Waits.untilValue("the announcement", 5000, () -> shadowOf(main).getNextStartedActivity());
        assertEquals(PushCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("start-token", param(requests("/activity/timeline/isPopMessages").get(0), "token"));

        Activity cardScreen = open(card);
        // The announcement is the dialog showing a view with id img_main.
        Dialog announcement = showing(R.id.img_main);
        assertNotNull(announcement);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // a frame lays the card out
        // Tapping the image opens news 502 from the pop message's url and finishes the card
        // screen.
        Screens.tap(announcement.findViewById(R.id.img_main));
        Intent news = shadowOf(cardScreen).getNextStartedActivity();
        assertEquals(NewsWebViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("502", news.getStringExtra("newsId"));
        assertTrue(cardScreen.isFinishing());
    }

    /** A push as JPush hands it to the app: the broadcast reaches the app's own receiver. */
    private void deliver(Intent push) {
        // Calls onReceive directly, then idles the main looper so work the receiver posted has run
        // before the caller checks.
        new MyJPushMessageReceiver().onReceive(app, push);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
