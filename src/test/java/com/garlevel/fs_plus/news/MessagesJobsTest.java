/*
 * Checks the message center end to end under Robolectric. Before each test the backend is reset.
 * The test signs the member in and fills the message and pushed-news collections of StandInServer,
 * then follows a route link from a bare host activity into the activity it starts. It waits on the
 * main looper until both system messages show and checks that the request carried the stored
 * token. Last, it turns the pager to its second page and taps a pushed item to confirm the article
 * screen is started with that item's id.
 */
package com.garlevel.fs_plus.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.user.activity.SysMessageListActivity;
import com.garlevel.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * J19: the message center with the system messages and the history of pushed news.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessagesJobsTest {

    @Before
    public void backend() {
        // Clears the collections and recorded requests, so a request seen by the token check below
        // can only come from this test.
        NewsRun.freshBackend();
    }

    @Test
    public void messageCenterLinkShowsSystemMessagesAndThePushedNewsWhichOpen() {
        NewsRun.signIn();
        StandInServer.put("tmessages", "[{\"id\":1,\"title\":\"系统通知\",\"content\":\"你的帖子被推荐到首页\",\"type\":\"SYSTEM\",\"readState\":0},"
                + "{\"id\":2,\"title\":\"社区公约更新\",\"content\":\"请阅读新版公约\",\"type\":\"ANNOUNCEMENT\",\"url\":\"https://content.newsapp.example/rules.html\",\"readState\":0}]");
        StandInServer.put("pushNews", "[{\"id\":301,\"title\":\"台风预警：今夜有大雨\",\"shorttitle\":\"台风预警：今夜有大雨\",\"newsPubExt\":{\"type\":0}}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric the route only records the started Intent, so openNext must follow to
        // build and run the activity it names.
        assertTrue(RouteHelper.redirectToPage(host, "foshanplus://message/center"));
        Activity center = NewsRun.openNext(host);
        assertTrue(center instanceof SysMessageListActivity);
        View page = center.getWindow().getDecorView();
        NewsRun.until("the system messages", () -> NewsRun.withText(page, "你的帖子被推荐到首页") != null
                && NewsRun.withText(page, "社区公约更新") != null);
        // The expected token is the one signIn stored before the screen opened; without that
        // sign-in the request would carry no such token and the assertion fails.
        assertEquals("news-token", NewsRun.requests("/activity/timeline/messages").get(0).get("token"));

        ((ViewPager) center.findViewById(R.id.viewPager)).setCurrentItem(1);
        NewsRun.until("the pushed news", () -> NewsRun.withText(page, "台风预警：今夜有大雨") != null);
        NewsRun.tap(page, "台风预警：今夜有大雨");
        // The tap starts nothing real; the recorded Intent is read instead, so the article class
        // and the newsId extra are checked on it.
        Intent article = shadowOf(center).getNextStartedActivity();
        assertEquals(NewsWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("301", article.getStringExtra("newsId"));
    }
}
