package com.garlevel.fs_plus.community;

import static com.garlevel.fs_plus.community.Street.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.AuthorListActivity;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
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

/** People of 佛山街: profiles and following (J30). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PeopleTest {
    /**
     * Plain activity that only serves as the starting point for deep-link redirects; it is rebuilt
     * before each test.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        Street.signIn();
        // Seeds one poster, member 2, who is not yet followed, so the profile opens with the
        // follow button showing; post 801 below belongs to the same member, which is what links
        // the detail page to this profile.
        StandInServer.put("posters", "[{\"memberId\":2,\"nickname\":\"阿强\",\"district\":\"南海区\",\"fansCount\":10,"
                + "\"postCount\":1,\"subscribeState\":false,\"type\":\"MEMBER\"}]");
        StandInServer.put("posts", "[{\"id\":801,\"memberId\":2,\"type\":\"MOMENT\",\"content\":\"西樵山的云海\","
                + "\"createTime\":1714562460000,\"poster\":{\"memberId\":2,\"nickname\":\"阿强\"}}]");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Root view of the page's window, so text checks cover the whole page rather than a single
     * view.
     */
    private static View screen(Activity page) {
        return page.getWindow().getDecorView();
    }

    @Test
    public void aPostersProfileShowsTheirPostsAndFollows() {
        RouteHelper.redirectToPage(host, "foshanplus://timeline/moment/detail?id=801");
        MomentPostDetailActivity detail = Street.start(MomentPostDetailActivity.class, Street.started(host));
        // Waits for the post content before the avatar tap, so the tap lands on a loaded detail
        // page.
        Street.until("the post", () -> Street.shows(detail.findViewById(R.id.flPostInfo), "西樵山的云海"));
        com.garlevel.fs_plus.Screens.tap(detail.findViewById(R.id.vUser));

        MomentPosterActivity profile = Street.start(MomentPosterActivity.class, Street.started(detail));
        Street.until("the poster's posts", () -> Street.shows(screen(profile), "西樵山的云海"));
        assertTrue(Street.shows(screen(profile), "阿强"));
        com.garlevel.fs_plus.Screens.tap(profile.findViewById(R.id.tv_add));
        // Following sends member 2 as posterMemberId and isSubscribe as the string "true"; the
        // server's stored poster must then be marked subscribed too.
        Map<String, Object> sent = Street.request("/activity/timeline/poster/subscribe");
        assertEquals("2", param(sent, "posterMemberId"));
        assertEquals("true", param(sent, "isSubscribe"));
        assertTrue(StandInServer.collection("posters").contains("\"subscribeState\":true"));
        // A followed profile hides the add button and shows the followed mark; both halves are
        // checked, so a page showing both would fail.
        Street.until("the 已关注 mark", () -> profile.findViewById(R.id.v_add_cancel).getVisibility() == View.VISIBLE
                && profile.findViewById(R.id.tv_add).getVisibility() == View.GONE);

        // 阿强 is also one of the journalists: the list leads to the same page, followed, and unfollowing there
        StandInServer.put("tcategories", "[{\"id\":51,\"name\":\"民生\",\"type\":\"REPORT\",\"parentId\":2,\"childCategories\":[],"
                + "\"posters\":[{\"memberId\":2,\"nickname\":\"阿强\",\"type\":\"REPORT\",\"author\":{\"id\":2,\"name\":\"记者阿强\"}}]}]");
        // The journalist list is a second route to the same profile; because the server now stores
        // the poster as followed, the page must open with the followed mark.
        RouteHelper.redirectToPage(host, "foshanplus://timeline/report/search");
        AuthorListActivity journalists = Street.start(AuthorListActivity.class, Street.started(host));
        Street.until("the journalists", () -> Street.shows(screen(journalists), "记者阿强"));
        com.garlevel.fs_plus.Screens.tap(Street.row(Street.listShowing(screen(journalists), "记者阿强"), "记者阿强"));
        MomentPosterActivity again = Street.start(MomentPosterActivity.class, Street.started(journalists));
        Street.until("the following mark", () -> again.findViewById(R.id.v_add_cancel).getVisibility() == View.VISIBLE);
        // Tapping cancel only opens a confirmation; idle lets it appear before its confirm text is
        // tapped.
        com.garlevel.fs_plus.Screens.tap(again.findViewById(R.id.tv_add_cancel));
        Street.idle();
        Street.tapText(screen(again), "取消关注");
        // Two subscribe requests in all, the follow above and this unfollow; the request read next
        // must be the unfollow and carry isSubscribe false.
        Street.until("the unfollow", () -> Street.requests("/activity/timeline/poster/subscribe").size() == 2);
        assertEquals("false", param(Street.request("/activity/timeline/poster/subscribe"), "isSubscribe"));
        Street.until("the follow mark again", () -> again.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);
        // The add button must show the unfollow artwork again, not merely become visible.
        assertEquals(R.drawable.icon_timeline_poster_unfollow0, Screens.art(again.findViewById(R.id.tv_add)));
        assertTrue(StandInServer.collection("posters").contains("\"subscribeState\":false"));
    }

    @Test
    public void unfollowingAsksFirst() {
        // Here the poster starts followed, so the page opens with the followed mark instead of the
        // add button.
        StandInServer.put("posters", "[{\"memberId\":2,\"nickname\":\"阿强\",\"subscribeState\":true,\"type\":\"MEMBER\"}]");
        RouteHelper.redirectToPage(host, "foshanplus://timeline/moment/poster?id=2");
        MomentPosterActivity profile = Street.start(MomentPosterActivity.class, Street.started(host));
        Street.until("the following mark", () -> profile.findViewById(R.id.v_add_cancel).getVisibility() == View.VISIBLE);
        com.garlevel.fs_plus.Screens.tap(profile.findViewById(R.id.tv_add_cancel));
        Street.idle();
        // No request after the cancel tap alone: the unfollow is sent only once the dialog's
        // confirm is tapped.
        assertTrue(Street.requests("/activity/timeline/poster/subscribe").isEmpty());
        Street.tapText(screen(profile), "取消关注");
        Map<String, Object> sent = Street.request("/activity/timeline/poster/subscribe");
        assertEquals("false", param(sent, "isSubscribe"));
        Street.until("the follow mark again", () -> profile.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);
    }
}
