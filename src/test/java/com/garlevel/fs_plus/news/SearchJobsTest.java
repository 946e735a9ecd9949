/*
 * Drives the search screen end to end under Robolectric. The backend() fixture puts one channel,
 * two hot words, two news items, one activity and two posts before each test. Each test then opens
 * screens through NewsRun and waits with NewsRun.until before asserting. The first test enters
 * from the news tab's search icon, submits words with search(), taps rows found in the first tab
 * (located with row()), switches to the news tab and finally searches words nothing matches. The
 * other two check the history list's limit, order and persistence, and that
 * SearchMainFragment.startActivity opens the new search screen with its words filled in.
 */
package com.garlevel.fs_plus.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.activity.SearchDataNewActivity;
import com.garlevel.fs_plus.fragment.SearchFragment;
import com.garlevel.fs_plus.moment.activity.DeputyDetailActivity;
import com.garlevel.fs_plus.moment.activity.FireworkPostDetailActivity;
import com.garlevel.standin.StandInServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J17 search: from the search icon of the news tab, hot words, results per tab, history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchJobsTest {

    @Before
    public void backend() {
        // Called ahead of the puts below. The titles, hot words and poster nickname in them are
        // the exact strings the tests look for on screen.
        NewsRun.freshBackend();
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"要闻\",\"top\":true,\"fixed\":1}]");
        // Two hot words; the first test waits for the one at position 2 to appear in
        // llHotContainer.
        StandInServer.put("searchInfo", "{\"hotWordList\":[{\"id\":1,\"keyWord\":\"龙舟\",\"position\":1},{\"id\":2,\"keyWord\":\"早茶\",\"position\":2}]}");
        // Only news 31 contains 龙舟. The news tab check expects 31 in its list and asserts that 32
        // stays out.
        StandInServer.put("news", "[{\"id\":31,\"cid\":1,\"title\":\"叠滘龙舟漂移赛\",\"shorttitle\":\"叠滘龙舟漂移赛\",\"newsPubExt\":{\"type\":0}},"
                + "{\"id\":32,\"cid\":1,\"title\":\"顺德早茶地图\",\"shorttitle\":\"顺德早茶地图\",\"newsPubExt\":{\"type\":0}}]");
        StandInServer.put("activities", "[{\"id\":61,\"title\":\"龙舟体验日报名\",\"imgPath\":\"https://res.timeline.example/take-1.png\","
                + "\"url\":\"https://portal.newsapp.example/activity/61\"}]");
        // A FIREWORKS post and a DEPUTY post, both by member 3 with nickname 阿芳. The first test's
        // loop pairs them with FireworkPostDetailActivity and DeputyDetailActivity.
        StandInServer.put("posts", "[{\"id\":71,\"memberId\":3,\"type\":\"FIREWORKS\",\"content\":\"龙舟饭开席\",\"createTime\":1714562460000,"
                + "\"poster\":{\"memberId\":3,\"nickname\":\"阿芳\"}},{\"id\":72,\"memberId\":3,\"type\":\"DEPUTY\",\"open\":true,"
                + "\"content\":\"龙舟下水仪式\",\"createTime\":1714562460000,\"updateTime\":1714562460000,\"poster\":{\"memberId\":3,\"nickname\":\"阿芳\"}}]");
    }

    /**
     * Climbs from a view inside a list item to the item itself, the ancestor whose parent is the
     * RecyclerView. The given view must sit inside a RecyclerView for the loop to stop.
     */
    private static View row(View inList) {
        while (!(inList.getParent() instanceof RecyclerView)) inList = (View) inList.getParent();
        return inList;
    }

    /**
     * Types the words and fires the search editor action, which calls the box's editor-action
     * listener as the keyboard's search key would. It then settles pending work, so callers see
     * the results and history it produced.
     */
    private static void search(Activity page, String words) {
        EditText box = page.findViewById(R.id.edt_search);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        NewsRun.settle();
    }

    @Test
    public void searchFromTheNewsTabShowsHotWordsAndEachTabsResults() {
        MainActivity main = NewsRun.open(MainActivity.class, null);
        // Waits for news 31 from the channel's feed before tapping the top search icon.
        NewsRun.until("the news tab", () -> NewsRun.withText(main.getWindow().getDecorView(), "叠滘龙舟漂移赛") != null);
        Screens.tap(main.findViewById(R.id.iv_top_search));
        Activity page = NewsRun.openNext(main);
        assertTrue(page instanceof SearchDataNewActivity);
        View root = page.getWindow().getDecorView();
        NewsRun.until("the hot words", () -> NewsRun.withText(root.findViewById(R.id.llHotContainer), "早茶") != null);

        search(page, "龙舟");
        ViewPager tabs = page.findViewById(R.id.view_pager);
        NewsRun.until("the results of the first tab", () -> NewsRun.withText(tabs, "叠滘龙舟漂移赛") != null);
        // The first text-search request carries the typed words in its text parameter.
        assertEquals("龙舟", NewsRun.param(NewsRun.requests("/foshan/api/v2/search/text").get(0), "text"));
        // the 活动 found shows its picture and opens its page; the 烟花贴 and 副帖 found show their poster and open
        // their own detail page, at the comments from 评论
        View event = row(NewsRun.withText(tabs, "龙舟体验日报名"));
        // At the xhdpi density set in @Config, a height above 100 px means the picture got more
        // than 50dp.
        assertTrue(event.findViewById(R.id.ivImg).getHeight() > 100);
        Screens.tap(event);
        // Tapping the activity row starts a screen whose class name contains WebView.
        assertTrue(shadowOf(page).getNextStartedActivity().getComponent().getClassName().contains("WebView"));
        // row() guarantees this parent is the first tab's RecyclerView, which holds every kind of
        // result.
        RecyclerView all = (RecyclerView) event.getParent();
        // Drags the list before looking for the posts, which come after the activity in it; the
        // loop still waits for each one.
        NewsRun.drag(all, 600, 100);
        for (Class<?> detail : new Class<?>[]{FireworkPostDetailActivity.class, DeputyDetailActivity.class}) {
            // Picks the post each detail class should open: the DEPUTY post for
            // DeputyDetailActivity, the FIREWORKS post otherwise.
            String post = detail == DeputyDetailActivity.class ? "龙舟下水仪式" : "龙舟饭开席";
            NewsRun.until(post, () -> NewsRun.withText(all, post) != null);
            View postRow = NewsRun.childWith(all, post);
            assertTrue(NewsRun.texts(postRow).toString(), NewsRun.texts(postRow).contains("阿芳"));
            Screens.tap(postRow.findViewById(R.id.vPoster));
            assertEquals(MomentPosterActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            // The comment button opens the same detail class with a true boolean extra named after
            // its simple name, e.g. DeputyDetailActivity.goComment.
            Screens.tap(postRow.findViewById(R.id.btnCommentPost));
            Intent atComments = shadowOf(page).getNextStartedActivity();
            assertEquals(detail.getName(), atComments.getComponent().getClassName());
            assertTrue(atComments.getBooleanExtra(detail.getSimpleName() + ".goComment", false));
            // Here the tap's screen is actually opened with openNext, so its flPostInfo can be
            // checked for the post text.
            Screens.tap(postRow);
            Activity opened = NewsRun.openNext(page);
            assertEquals(detail, opened.getClass());
            NewsRun.until("the post on its detail page", () -> NewsRun.withText(opened.findViewById(R.id.flPostInfo), post) != null);
        }
        // the news tab asked the backend with the same words
        tabs.setCurrentItem(1);
        NewsRun.until("the news tab's results", () -> !NewsRun.requests("/foshan/api/v2/searchNews").isEmpty());
        assertEquals("龙舟", NewsRun.param(NewsRun.requests("/foshan/api/v2/searchNews").get(0), "key"));
        SearchFragment news = NewsRun.fragment((SearchDataNewActivity) page, SearchFragment.class);
        NewsRun.until("the news tab's list", () -> news.getView() != null && NewsRun.withText(news.getView(), "叠滘龙舟漂移赛") != null);
        // The news tab lists only the matching item; 顺德早茶地图 lacks 龙舟.
        assertTrue(NewsRun.withText(news.getView(), "顺德早茶地图") == null);

        // words nothing matches
        search(page, "无此内容");
        // The earlier result must leave the first tab once the unmatched search finishes.
        NewsRun.until("no results", () -> NewsRun.withText(tabs, "叠滘龙舟漂移赛") == null);
        List<String> history = NewsRun.texts(page.findViewById(R.id.llHistoryContainer));
        // The list's text doubles as the failure message. History holds both words, the unmatched
        // one included.
        assertTrue(history.toString(), history.contains("龙舟") && history.contains("无此内容"));
    }

    @Test
    public void historyKeepsTheLastFiveWordsNewestFirstAcrossVisits() {
        Activity page = NewsRun.open(SearchDataNewActivity.class, null);
        // Six searches into a five-entry history, then a repeat. After six, 祖庙 is dropped as the
        // oldest. The repeat moves 西樵山 to the front instead of adding it twice, leaving 西樵山, 南风古灶,
        // 清晖园, 千灯湖, 岭南天地.
        for (String w : new String[]{"祖庙", "岭南天地", "西樵山", "千灯湖", "清晖园", "南风古灶"}) search(page, w);
        search(page, "西樵山");
        assertEquals(java.util.Arrays.asList("西樵山", "南风古灶", "清晖园", "千灯湖", "岭南天地"),
                NewsRun.texts(page.findViewById(R.id.llHistoryContainer)));

        // A new opening of the screen shows the same five words, so the history outlives the
        // activity that wrote it.
        Activity again = NewsRun.open(SearchDataNewActivity.class, null);
        assertEquals(java.util.Arrays.asList("西樵山", "南风古灶", "清晖园", "千灯湖", "岭南天地"),
                NewsRun.texts(again.findViewById(R.id.llHistoryContainer)));
    }

    @Test
    public void theOldSearchPagesHelperOpensTheSearchScreenWithItsWords() {
        // A bare Activity is enough as the caller of the helper.
        Activity from = NewsRun.open(Activity.class, null);
        com.garlevel.fs_plus.fragment.SearchMainFragment.startActivity(from, "龙舟");
        Activity page = NewsRun.openNext(from);
        assertTrue(page.toString(), page instanceof SearchDataNewActivity);
        // The helper's words arrive already typed in the new screen's search box.
        assertEquals("龙舟", ((EditText) page.findViewById(R.id.edt_search)).getText().toString());
    }
}
