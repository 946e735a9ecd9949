package com.garlevel.fs_plus.community;

import static com.garlevel.fs_plus.community.Street.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.SearchDataNewActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.moment.activity.MomentFindCategoryTagActivity;
import com.garlevel.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Searching 佛山街 for posts, people and topics (J31). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        Street.signIn();
        // One tag, one poster and one post contain the keyword; the others must stay hidden in
        // their tabs.
        StandInServer.put("tags", "[{\"id\":31,\"name\":\"早茶地图\",\"type\":\"MOMENT\",\"categoryId\":21},"
                + "{\"id\":32,\"name\":\"夜跑\",\"type\":\"MOMENT\",\"categoryId\":21}]");
        StandInServer.put("posters", "[{\"memberId\":2,\"nickname\":\"早茶阿强\",\"type\":\"MEMBER\"},"
                + "{\"memberId\":3,\"nickname\":\"阿芳\",\"type\":\"MEMBER\"}]");
        StandInServer.put("posts", "[{\"id\":901,\"memberId\":2,\"type\":\"MOMENT\",\"content\":\"周末早茶去哪\","
                + "\"createTime\":1714562460000,\"poster\":{\"memberId\":2,\"nickname\":\"早茶阿强\"}},"
                + "{\"id\":902,\"memberId\":3,\"type\":\"MOMENT\",\"content\":\"江边夜跑\",\"createTime\":1714562460000,"
                + "\"poster\":{\"memberId\":3,\"nickname\":\"阿芳\"}}]");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static View screen(Activity page) {
        return page.getWindow().getDecorView();
    }

    @Test
    public void searchFindsTopicsPostsAndPeople() {
        RouteHelper.redirectToPage(host, "foshanplus://timeline/moment/find/tag");
        MomentFindCategoryTagActivity find = Street.start(MomentFindCategoryTagActivity.class, Street.started(host));
        Screens.tap(find.findViewById(R.id.ibSearch));
        SearchDataNewActivity search = Street.start(SearchDataNewActivity.class, Street.started(find));
        // Lets the search page settle before any text is typed into its box.
        Street.settle(500);
        EditText box = search.findViewById(R.id.edt_search);
        box.setText("早茶");
        // Sends the keyboard's search action, which is what starts the search in this test.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        ViewPager tabs = search.findViewById(R.id.view_pager);
        // Both conditions are polled together: the pager must be on index 9 and the matching topic
        // must show.
        Street.until("the topic tab with the topics found", () -> tabs.getCurrentItem() == 9
                && Street.shows(screen(search), "早茶地图"));
        assertFalse(Street.shows(screen(search), "夜跑"));
        // The topic query goes out with the typed text as its keywords.
        assertEquals("早茶", param(Street.request("/activity/timeline/tags"), "keywords"));

        // Index 8 holds the posts; only the post containing the keyword may appear.
        tabs.setCurrentItem(8);
        Street.until("the posts found", () -> Street.shows(screen(search), "周末早茶去哪"));
        assertFalse(Street.shows(screen(search), "江边夜跑"));

        tabs.setCurrentItem(10);
        Street.until("the people found", () -> Street.shows(screen(search), "早茶阿强"));
        // The people tab queries posters with the same keywords.
        assertEquals("早茶", param(Street.request("/activity/timeline/posters"), "keywords"));
    }
}
