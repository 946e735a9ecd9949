/*
 * Opens the category, tag, topic and place feeds and the find page through RouteHelper links,
 * using posts seeded into StandInServer. Post 701 belongs to category 21, tag 31, topic 41 and a
 * place; post 702 belongs to none of them. Each feed must show 701 and hide 702. Subscribing a
 * category or tag is checked through the request body Street captured and through the stored
 * state.
 */
package com.garlevel.fs_plus.community;

import static com.garlevel.fs_plus.community.Street.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.MomentCategoryPostActivity;
import com.garlevel.fs_plus.activity.MomentLocPostActivity;
import com.garlevel.fs_plus.activity.MomentTagPostActivity;
import com.garlevel.fs_plus.activity.MomentTopicPostActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.moment.activity.MomentPostDetailActivity;
import com.garlevel.standin.StandInServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The category, tag, topic and place feeds of 友趣 and their subscriptions (J22). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedPagesTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        Street.signIn();
        // Category 21 is a child of 1, tag 31 sits in 21 and topic 41 in 21; post 701 below refers
        // to all three.
        StandInServer.put("tcategories", "[{\"id\":21,\"name\":\"美食\",\"type\":\"MOMENT\",\"parentId\":1,"
                + "\"subscribeState\":false,\"postCount\":2,\"fansCount\":5}]");
        StandInServer.put("tags", "[{\"id\":31,\"name\":\"早茶\",\"type\":\"MOMENT\",\"categoryId\":21,\"subscribeState\":false}]");
        StandInServer.put("topics", "[{\"id\":41,\"name\":\"寻味顺德\",\"categoryId\":21}]");
        // Post 702 is in category 22, has no tags and lies at another location, so every feed here
        // must leave it out.
        StandInServer.put("posts", "["
                + post(701, "肠粉推荐", "\"categoryIds\":[21],\"tagIds\":[31],\"topicId\":41,\"address\":\"祖庙\",\"location\":\"23.03,113.11\","
                        + "\"tags\":[{\"id\":31,\"name\":\"早茶\",\"type\":\"MOMENT\"}]") + ","
                + post(702, "南海的夜市", "\"categoryIds\":[22],\"tagIds\":[],\"address\":\"千灯湖\",\"location\":\"23.05,113.15\"") + "]");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * more is pasted between the poster field and the closing brace, so it must hold at least one
     * field and must not end with a comma.
     */
    private static String post(int id, String content, String more) {
        return "{\"id\":" + id + ",\"memberId\":2,\"type\":\"MOMENT\",\"content\":\"" + content + "\",\"createTime\":1714562460000,"
                + "\"poster\":{\"memberId\":2,\"nickname\":\"阿强\"}," + more + "}";
    }

    /**
     * Fires the link from the host activity and starts the page from the intent it left, typed as
     * the expected activity.
     */
    private <T extends Activity> T route(String link, Class<T> page) {
        RouteHelper.redirectToPage(host, link);
        return Street.start(page, Street.started(host));
    }

    private static View screen(Activity page) {
        return page.getWindow().getDecorView();
    }

    @Test
    public void categoryAndTagFeedsListTheirPostsAndSubscribe() {
        MomentCategoryPostActivity category = route("foshanplus://timeline/moment/category?id=21", MomentCategoryPostActivity.class);
        Street.until("the category's posts", () -> Street.shows(category.findViewById(R.id.momentRecyclerView), "肠粉推荐"));
        assertTrue(Street.shows(category.findViewById(R.id.tvTitle), "美食"));
        assertFalse(Street.shows(screen(category), "南海的夜市"));
        Screens.tap(category.findViewById(R.id.btnCategorySubscribe));
        Map<String, Object> joined = Street.request("/activity/timeline/category/subscribe");
        assertEquals("21", param(joined, "categoryId"));
        assertEquals("true", param(joined, "isSubscribe"));

        MomentTagPostActivity tag = route("foshanplus://timeline/moment/tag?id=31", MomentTagPostActivity.class);
        Street.until("the tag and its posts", () -> Street.shows(tag.findViewById(R.id.tv_name), "早茶")
                && Street.shows(screen(tag), "肠粉推荐"));
        assertFalse(Street.shows(screen(tag), "南海的夜市"));
        // The tag page shows follow0 art while not subscribed and switches to the follow art once
        // the subscribe call has returned.
        assertEquals(R.drawable.icon_timeline_poster_follow0, Screens.art(tag.findViewById(R.id.tvTagSubscribe)));
        Screens.tap(tag.findViewById(R.id.tvTagSubscribe));
        Map<String, Object> followed = Street.request("/activity/timeline/tag/subscribe");
        assertEquals("31", param(followed, "tagId"));
        assertEquals("true", param(followed, "isSubscribe"));
        Street.until("the 已关注 mark", () -> Screens.art(tag.findViewById(R.id.tvTagSubscribe)) == R.drawable.icon_timeline_poster_follow);
        assertTrue(StandInServer.collection("tags").contains("\"subscribeState\":true"));
    }

    @Test
    public void topicFeedListsThePostsOfTheTopic() {
        MomentTopicPostActivity topic = route("foshanplus://timeline/moment/topic?id=41", MomentTopicPostActivity.class);
        Street.until("the topic's posts", () -> Street.shows(screen(topic), "肠粉推荐"));
        assertTrue(Street.shows(screen(topic), "寻味顺德"));
        assertFalse(Street.shows(screen(topic), "南海的夜市"));
    }

    @Test
    public void aPostsPlaceOpensThePostsOfThatPlace() {
        MomentPostDetailActivity detail = route("foshanplus://timeline/moment/detail?id=701", MomentPostDetailActivity.class);
        Street.until("the post", () -> Street.shows(detail.findViewById(R.id.flPostInfo), "祖庙"));
        // The place name on the post's info block is the link into the place feed.
        Screens.tap(Street.findText(detail.findViewById(R.id.flPostInfo), "祖庙"));
        MomentLocPostActivity place = Street.start(MomentLocPostActivity.class, Street.started(detail));
        Street.until("the place's posts", () -> Street.shows(screen(place), "肠粉推荐"));
        assertFalse(Street.shows(screen(place), "南海的夜市"));
        // The place feed asks the backend by the post's location string, not by its address text.
        assertEquals("23.03,113.11", param(Street.request("/activity/timeline/location/posts"), "location"));
    }

    /** J23: the 话题 page lists the communities to join and the hottest topics. */
    @Test
    public void findCommunitiesAndTopics() {
        com.garlevel.fs_plus.moment.activity.MomentFindCategoryTagActivity find = route(
                "foshanplus://timeline/moment/find/category", com.garlevel.fs_plus.moment.activity.MomentFindCategoryTagActivity.class);
        Street.until("the communities", () -> Street.shows(screen(find), "美食"));
        // The join button is searched only within the row of the community 美食 on the list showing
        // it.
        View join = Street.inRow((android.view.ViewGroup) Street.listShowing(screen(find), "美食"), "美食", R.id.btnSubscribe);
        Screens.tap(join);
        Map<String, Object> joined = Street.request("/activity/timeline/category/subscribe");
        assertEquals("21", param(joined, "categoryId"));
        assertEquals("true", param(joined, "isSubscribe"));

        ((androidx.viewpager.widget.ViewPager) find.findViewById(R.id.viewPager)).setCurrentItem(1);
        Street.until("the topics", () -> Street.shows(screen(find), "早茶"));
        Screens.tap(Street.row(Street.listShowing(screen(find), "早茶"), "早茶"));
        android.content.Intent opened = Street.started(find);
        assertEquals(MomentTagPostActivity.class.getName(), opened.getComponent().getClassName());
    }
}
