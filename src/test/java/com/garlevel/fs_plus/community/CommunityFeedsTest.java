/*
 * Checks the 佛山街 tab of MainActivity against posters, categories and posts seeded into
 * StandInServer. The follow feed shows only posts by followed posters. The discover feed shows all
 * posts, subscribes a category from a post row, sends likes for radio and firework posts, and
 * fills its recommended strips by category type. Further tests count backend requests as community
 * pages open, and show a post whose only media is an audio. Street waits, finds rows and reads
 * captured request bodies throughout.
 */
package com.garlevel.fs_plus.community;

import static com.garlevel.fs_plus.community.Street.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.standin.StandInServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feeds of the 佛山街 tab (J20). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommunityFeedsTest {

    @Before
    public void setUp() {
        Street.signIn();
        // Member 2 is followed and member 3 is not; the follow feed must split the posts on that
        // flag.
        StandInServer.put("posters", "[{\"memberId\":2,\"nickname\":\"阿强\",\"subscribeState\":true,\"type\":\"MEMBER\"},"
                + "{\"memberId\":3,\"nickname\":\"阿芳\",\"subscribeState\":false,\"type\":\"MEMBER\"}]");
        // 11 is an unsubscribed MOMENT root, 12 a hot NEIGHBOR root, and 13 a hot MOMENT child of
        // 11; the two strips are checked against these types.
        StandInServer.put("tcategories", "[{\"id\":11,\"name\":\"随手拍\",\"type\":\"MOMENT\",\"parentId\":0,\"subscribeState\":false},"
                + "{\"id\":12,\"name\":\"桂城街坊\",\"type\":\"NEIGHBOR\",\"parentId\":0,\"hot\":true},"
                + "{\"id\":13,\"name\":\"航拍佛山\",\"type\":\"MOMENT\",\"parentId\":11,\"hot\":true}]");
        // Post 501, by followed member 2, carries category 11; 502 to 504 come from member 3, one
        // each of MOMENT, BROADCAST and FIREWORKS.
        StandInServer.put("posts", "["
                + "{\"id\":501,\"memberId\":2,\"type\":\"MOMENT\",\"content\":\"祖庙的醒狮表演\",\"createTime\":1714562460000,"
                + "\"poster\":{\"memberId\":2,\"nickname\":\"阿强\"},\"categories\":[{\"id\":11,\"name\":\"随手拍\",\"subscribeState\":false}]},"
                + "{\"id\":502,\"memberId\":3,\"type\":\"MOMENT\",\"content\":\"千灯湖夜景\",\"createTime\":1714562520000,"
                + "\"poster\":{\"memberId\":3,\"nickname\":\"阿芳\"}},"
                + "{\"id\":503,\"memberId\":3,\"type\":\"BROADCAST\",\"content\":\"早晨热线开播啦\",\"createTime\":1714562580000,\"updateTime\":1714562580000,"
                + "\"poster\":{\"memberId\":3,\"nickname\":\"阿芳\"}},"
                + "{\"id\":504,\"memberId\":3,\"type\":\"FIREWORKS\",\"content\":\"中秋烟花汇演\",\"createTime\":1714562640000,"
                + "\"poster\":{\"memberId\":3,\"nickname\":\"阿芳\"}}]");
    }

    @Test
    public void followTabShowsFollowedPostersAndDiscoverSubscribesACategory() {
        MainActivity main = Street.openStreetTab();
        View pages = main.findViewById(R.id.momentsViewPager);
        View follow = pages.findViewById(R.id.momentRecyclerView);
        View discover = pages.findViewById(R.id.rvList);

        Street.until("the followed poster's post", () -> Street.shows(follow, "祖庙的醒狮表演"));
        // Post 502 is by an unfollowed poster, so it may appear only in discover.
        assertFalse(Street.shows(follow, "千灯湖夜景"));
        Street.until("the discover feed", () -> Street.shows(discover, "千灯湖夜景"));

        // The add button sits on the row of post 501, the only post that carries a category (11,
        // unsubscribed), so 11 is the id expected in the request.
        View subscribe = Street.inRow((android.view.ViewGroup) discover, "祖庙的醒狮表演", R.id.ivAddCategory);
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        Screens.tap(subscribe);

        Map<String, Object> sent = Street.request("/activity/timeline/category/subscribe");
        assertEquals("11", param(sent, "categoryId"));
        assertEquals("true", param(sent, "isSubscribe"));
        // Once the subscribe call returns, the button is hidden and the stored category's
        // subscribeState is now true.
        Street.until("the category shown as subscribed", () -> subscribe.getVisibility() == View.GONE);
        assertTrue(StandInServer.collection("tcategories").contains("\"subscribeState\":true"));

        // the radio and the firework posts of 推荐 further down: poster and words at the row, 点赞 reaches the backend
        RecyclerView feed = (RecyclerView) discover;
        // Each pair is the post's text and the id its like must send.
        for (String[] post : new String[][]{{"早晨热线开播啦", "503"}, {"中秋烟花汇演", "504"}}) {
            scrollTo(feed, post[0]);
            assertTrue(Street.shows(Street.row(discover, post[0]), "阿芳"));
            Screens.tap(Street.inRow(discover, post[0], R.id.btnLovePost));
            assertEquals(post[1], param(Street.request("/activity/timeline/post/love"), "postId"));
        }
        // the 推荐社区 strip lists the hot communities of its own type only
        scrollTo(feed, "推荐社区");
        assertTrue(Street.shows(Street.row(discover, "推荐社区"), "桂城街坊"));
        // 航拍佛山 is hot but of type MOMENT, so the community strip must leave it out; the circle
        // strip in turn must leave out the NEIGHBOR community.
        assertFalse(Street.shows(Street.row(discover, "推荐社区"), "航拍佛山"));
        scrollTo(feed, "推荐圈子");
        assertTrue(Street.shows(Street.row(discover, "推荐圈子"), "随手拍"));
        assertFalse(Street.shows(Street.row(discover, "推荐圈子"), "桂城街坊"));
    }

    /** Scrolls the feed down from its top, a screen at a time, until a row shows the text. */
    private static void scrollTo(RecyclerView feed, String text) {
        // Starting from the top means rows above the current scroll position are never skipped.
        feed.scrollToPosition(0);
        Street.until(text, () -> {
            if (Street.shows(feed, text)) return true;
            // Moving half a height at a time keeps each view overlapping the previous one between
            // checks; returning false makes the wait check again.
            feed.scrollBy(0, feed.getHeight() / 2);
            return false;
        });
    }

    /** A community page (随手拍, 友邻) asks once for its category and once for its posts, not again and again. */
    @Test
    public void aCommunityPageAsksForItsCategoryAndItsPostsOnce() throws Exception {
        // One category of each of two types, so both kinds of community page are covered.
        StandInServer.put("tcategories", "[{\"id\":1,\"name\":\"随手拍\",\"type\":\"MOMENT\",\"parentId\":0},"
                + "{\"id\":5,\"name\":\"友邻\",\"type\":\"NEIGHBOR\",\"parentId\":0}]");
        androidx.appcompat.app.AppCompatActivity host =
                org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        for (int id : new int[]{1, 5}) {
            // Counts are taken before each page opens, so the check holds per page whatever
            // earlier pages sent.
            int categories = Street.requests("/activity/timeline/category").size();
            int posts = Street.requests("/activity/timeline/posts").size();
            com.garlevel.fs_plus.activity.MomentShellActivity.startActivity(host, id);
            Street.start(com.garlevel.fs_plus.activity.MomentShellActivity.class, Street.started(host));
            Street.until("the posts of " + id, () -> Street.requests("/activity/timeline/posts").size() > posts);
            long end = System.currentTimeMillis() + 1500;   // time for any further round to reach the backend
            while (System.currentTimeMillis() < end) {
                // The main looper is drained again and again while wall-clock time passes, so any
                // request queued later still gets sent and counted.
                Street.idle();
                Thread.sleep(20);
            }
            // Exactly one more request each: a repeated load would leave the count higher.
            assertEquals(categories + 1, Street.requests("/activity/timeline/category").size());
            assertEquals(posts + 1, Street.requests("/activity/timeline/posts").size());
        }
    }

    @Test
    public void discoverShowsAPostWithOnlyAnAudio() {
        // The post has neither images nor video, only an audio entry, and it must still render
        // with its poster.
        StandInServer.put("posts", "[{\"id\":505,\"memberId\":3,\"type\":\"MOMENT\",\"content\":\"西樵山的鸟鸣\",\"createTime\":1714562460000,"
                + "\"poster\":{\"memberId\":3,\"nickname\":\"阿芳\"},\"audios\":[{\"type\":1,"
                + "\"filePath\":\"https://res.timeline.example/birds.mp3\",\"coverPath\":\"https://res.timeline.example/birds.png\",\"duration\":20}]}]");
        MainActivity main = Street.openStreetTab();
        View discover = main.findViewById(R.id.momentsViewPager).findViewById(R.id.rvList);
        Street.until("the audio post", () -> Street.shows(discover, "西樵山的鸟鸣"));
        assertTrue(Street.shows(Street.row(discover, "西樵山的鸟鸣"), "阿芳"));
    }
}
