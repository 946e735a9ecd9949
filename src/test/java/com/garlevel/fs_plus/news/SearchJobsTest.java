package com.garlevel.fs_plus.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.SearchDataNewActivity;
import com.garlevel.fs_plus.fragment.SearchFragment;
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
        NewsRun.freshBackend();
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"要闻\",\"top\":true,\"fixed\":1}]");
        StandInServer.put("searchInfo", "{\"hotWordList\":[{\"id\":1,\"keyWord\":\"龙舟\",\"position\":1},{\"id\":2,\"keyWord\":\"早茶\",\"position\":2}]}");
        StandInServer.put("news", "[{\"id\":31,\"cid\":1,\"title\":\"叠滘龙舟漂移赛\",\"shorttitle\":\"叠滘龙舟漂移赛\",\"newsPubExt\":{\"type\":0}},"
                + "{\"id\":32,\"cid\":1,\"title\":\"顺德早茶地图\",\"shorttitle\":\"顺德早茶地图\",\"newsPubExt\":{\"type\":0}}]");
    }

    private static void search(Activity page, String words) {
        EditText box = page.findViewById(R.id.edt_search);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        NewsRun.settle();
    }

    @Test
    public void searchFromTheNewsTabShowsHotWordsAndEachTabsResults() {
        MainActivity main = NewsRun.open(MainActivity.class, null);
        NewsRun.until("the news tab", () -> NewsRun.withText(main.getWindow().getDecorView(), "叠滘龙舟漂移赛") != null);
        Screens.tap(main.findViewById(R.id.iv_top_search));
        Activity page = NewsRun.openNext(main);
        assertTrue(page instanceof SearchDataNewActivity);
        View root = page.getWindow().getDecorView();
        NewsRun.until("the hot words", () -> NewsRun.withText(root.findViewById(R.id.llHotContainer), "早茶") != null);

        search(page, "龙舟");
        ViewPager tabs = page.findViewById(R.id.view_pager);
        NewsRun.until("the results of the first tab", () -> NewsRun.withText(tabs, "叠滘龙舟漂移赛") != null);
        assertEquals("龙舟", NewsRun.param(NewsRun.requests("/foshan/api/v2/search/text").get(0), "text"));
        // the news tab asked the backend with the same words
        tabs.setCurrentItem(1);
        NewsRun.until("the news tab's results", () -> !NewsRun.requests("/foshan/api/v2/searchNews").isEmpty());
        assertEquals("龙舟", NewsRun.param(NewsRun.requests("/foshan/api/v2/searchNews").get(0), "key"));
        SearchFragment news = NewsRun.fragment((SearchDataNewActivity) page, SearchFragment.class);
        NewsRun.until("the news tab's list", () -> news.getView() != null && NewsRun.withText(news.getView(), "叠滘龙舟漂移赛") != null);
        assertTrue(NewsRun.withText(news.getView(), "顺德早茶地图") == null);

        // words nothing matches
        search(page, "无此内容");
        NewsRun.until("no results", () -> NewsRun.withText(tabs, "叠滘龙舟漂移赛") == null);
        List<String> history = NewsRun.texts(page.findViewById(R.id.llHistoryContainer));
        assertTrue(history.toString(), history.contains("龙舟") && history.contains("无此内容"));
    }

    @Test
    public void historyKeepsTheLastFiveWordsNewestFirstAcrossVisits() {
        Activity page = NewsRun.open(SearchDataNewActivity.class, null);
        for (String w : new String[]{"祖庙", "岭南天地", "西樵山", "千灯湖", "清晖园", "南风古灶"}) search(page, w);
        search(page, "西樵山");
        assertEquals(java.util.Arrays.asList("西樵山", "南风古灶", "清晖园", "千灯湖", "岭南天地"),
                NewsRun.texts(page.findViewById(R.id.llHistoryContainer)));

        Activity again = NewsRun.open(SearchDataNewActivity.class, null);
        assertEquals(java.util.Arrays.asList("西樵山", "南风古灶", "清晖园", "千灯湖", "岭南天地"),
                NewsRun.texts(again.findViewById(R.id.llHistoryContainer)));
    }
}
