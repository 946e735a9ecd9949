package com.garlevel.fs_plus.mine;

import static com.garlevel.fs_plus.mine.MineRuns.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MyCollectionsActivity;
import com.garlevel.fs_plus.activity.MyFollowListActivity;
import com.garlevel.standin.StandInServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J45 collections, follows and subscriptions; J46 invites; J47 prizes and points. */
@RunWith(RobolectricTestRunner.class)
public class MyListsJobsTest {

    @Before
    public void setUp() {
        StandInServer.reset();
        signIn(MEMBER);
    }

    private static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    @Test
    public void collectionsFollowsAndSubscriptionsListTheMembersOwnAndUnfollowTakesOneOff() {
        StandInServer.put("collections", "[{\"relationid\":501,\"memberId\":21,\"title\":\"禅城早茶节开幕\",\"source\":\"佛山+\",\"newstype\":1},"
                + "{\"relationid\":502,\"memberId\":99,\"title\":\"别人的收藏\",\"source\":\"佛山+\",\"newstype\":1}]");
        StandInServer.put("posters", "[{\"memberId\":31,\"nickname\":\"阿强\",\"subscribeState\":true,\"fansCount\":3},"
                + "{\"memberId\":32,\"nickname\":\"路人甲\",\"subscribeState\":false}]");
        StandInServer.put("tcategories", "[{\"id\":5,\"name\":\"顺德美食圈\",\"subscribeState\":true,\"fansCount\":1}]");
        StandInServer.put("channels", "[{\"id\":70,\"name\":\"南海频道\",\"isMemberSubscribe\":1},"
                + "{\"id\":71,\"name\":\"高明频道\",\"isMemberSubscribe\":0}]");

        MyCollectionsActivity collections = route("foshanplus://my/collection", MyCollectionsActivity.class);
        View list = collections.getWindow().getDecorView();
        waitFor("the collections", () -> shows(list, "禅城早茶节开幕"));
        assertFalse(shows(list, "别人的收藏"));

        MyFollowListActivity follows = route("foshanplus://my/follow", MyFollowListActivity.class);
        View screen = follows.getWindow().getDecorView();
        waitFor("the followed people and circles", () -> shows(screen, "阿强") && shows(screen, "顺德美食圈"));
        assertFalse(shows(screen, "路人甲"));
        rowWith(screen, "阿强").findViewById(R.id.ivFollow).performClick();
        Map<String, Object> unfollow = awaitRequest("/timeline/poster/subscribe");
        assertEquals("false", unfollow.get("isSubscribe"));
        assertEquals("31", unfollow.get("posterMemberId"));
        JsonArray posters = JsonParser.parseString(StandInServer.collection("posters")).getAsJsonArray();
        assertFalse(posters.get(0).getAsJsonObject().get("subscribeState").getAsBoolean());

        MyFollowListActivity subscriptions = route("foshanplus://my/follow/subscribe", MyFollowListActivity.class);
        assertEquals(MyFollowListActivity.TYPE_SUBSCRIBE, ((ViewPager) subscriptions.findViewById(R.id.view_pager_main)).getCurrentItem());
        View channels = subscriptions.getWindow().getDecorView();
        waitFor("the subscribed channels", () -> shows(channels, "南海频道"));
        assertFalse(shows(channels, "高明频道"));
    }

    @Test
    public void followedTopicIsUnfollowedFromItsTab() {
        StandInServer.put("tags", "[{\"id\":9,\"name\":\"周末去哪儿\",\"type\":\"MOMENT\",\"subscribeState\":true,\"fansCount\":4}]");
        MyFollowListActivity follows = route("foshanplus://my/follow", MyFollowListActivity.class);
        View screen = follows.getWindow().getDecorView();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitFor("the followed topics", () -> shows(screen, "周末去哪儿"));
        rowWith(screen, "周末去哪儿").findViewById(R.id.ivFollow).performClick();
        Map<String, Object> unfollow = awaitRequest("/timeline/tag/subscribe");
        assertEquals("9", unfollow.get("tagId"));
        assertEquals("false", unfollow.get("isSubscribe"));
        JsonArray tags = JsonParser.parseString(StandInServer.collection("tags")).getAsJsonArray();
        assertFalse(tags.get(0).getAsJsonObject().get("subscribeState").getAsBoolean());
        assertEquals(3, tags.get(0).getAsJsonObject().get("fansCount").getAsInt());
    }
}
