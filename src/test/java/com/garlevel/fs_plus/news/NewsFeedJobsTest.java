/*
 * Drives the first tab's news screens through MainActivity and StandInServer. Each test fills the
 * backend collections it needs, opens the screen, then polls the main looper with NewsRun.until
 * until the expected texts, pager positions or backend fields show up. Feed tests check the
 * parameters of recorded requests, such as the first-load flag and the paging cursor. The
 * channel-management test edits the tab list in its dialog and reopens MainActivity to see the
 * order kept. Later tests bind single widgets directly to Gson-built models, to check how they
 * behave when bound again or recreated.
 */
package com.garlevel.fs_plus.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.adapter.ChannelNewAdapter;
import com.garlevel.fs_plus.broadcast.fragment.PodCastMainFragment;
import com.garlevel.fs_plus.fragment.DynamicsNewsFragment;
import com.garlevel.fs_plus.fragment.IndexChildFragment;
import com.garlevel.fs_plus.fragment.IndexFragment;
import com.garlevel.fs_plus.fragment.NewsFragment;
import com.garlevel.fs_plus.fragment.foshanhao.FoshanhaoFragment;
import com.garlevel.fs_plus.index.fragment.DynamicFeedFragment;
import com.garlevel.fs_plus.fragment.NewsChannelFragment;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.garlevel.standin.StandInServer;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The news feeds of the first tab: J6 channel feed, J7 recommendation feed, J8 manage channels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsFeedJobsTest {

    @Before
    public void backend() {
        // Runs before every test, so the channels, news and recorded requests of one test never
        // reach the next.
        NewsRun.freshBackend();
    }

    /** news of a channel: titles prefix1..prefixN, the cursor sno counting down from top */
    private static String news(int cid, String prefix, int from, int to, int topSno) {
        // Builds only the comma-joined objects, without brackets, so callers can join several
        // channels' news inside one JSON array.
        StringBuilder b = new StringBuilder();
        // Both ends are inclusive; from greater than to yields an empty string, and news(1, "快讯",
        // 0, 0, 101) yields exactly one item.
        for (int i = from; i <= to; i++) {
            // A comma goes before every item but the first, so the result never starts or ends
            // with one.
            if (b.length() > 0) b.append(',');
            // For cid 1, i 3 and topSno 100 this gives id 1003, sno 97 and title 要闻3. The sno
            // falls as i rises, so later items sit further down the cursor, and ids stay unique
            // across channels while i is below 1000.
            b.append("{\"id\":").append(cid * 1000 + i).append(",\"cid\":").append(cid).append(",\"sno\":").append(topSno - i)
                    .append(",\"title\":\"").append(prefix).append(i).append("\",\"shorttitle\":\"").append(prefix).append(i)
                    .append("\",\"newsPubExt\":{\"type\":1,\"showstyle\":1}}");
        }
        return b.toString();
    }

    @Test
    public void channelFeedShowsTheChannelsAsTabsAndPagesThroughTheirNews() {
        // Only 要闻 is fixed and only 本地 is marked default; 汽车 has neither, so it is expected to
        // stay out of the tabs.
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"要闻\",\"top\":true,\"fixed\":1},"
                + "{\"id\":2,\"name\":\"本地\",\"top\":true,\"categoryExt\":{\"defaultState\":1}},"
                + "{\"id\":3,\"name\":\"汽车\",\"top\":true}]");
        // Channel 1 gets 32 items, more than one page, so paging can be tested; channel 2 gets a
        // single item for its own tab.
        StandInServer.put("news", "[" + news(1, "要闻", 1, 32, 100) + "," + news(2, "本地", 1, 1, 100) + "]");

        MainActivity main = NewsRun.open(MainActivity.class, null);
        IndexFragment index = NewsRun.fragment(main, IndexFragment.class);
        // The view is checked for null first, because the fragment can be added before its view
        // exists.
        NewsRun.until("the channel tabs", () -> index.getView() != null
                && NewsRun.withText(index.getView().findViewById(R.id.my_tab), "本地") != null);
        List<String> tabs = NewsRun.texts(index.getView().findViewById(R.id.my_tab));
        assertTrue(tabs.toString(), tabs.contains("要闻"));
        assertTrue("a channel neither fixed nor default waits in channel management", !tabs.contains("汽车"));

        ViewPager pager = index.getView().findViewById(R.id.view_pager);
        NewsRun.until("the first channel's news", () -> NewsRun.withText(pager, "要闻1") != null);
        View page = NewsRun.childWith(pager, "要闻1");
        // Of the news-list requests, only the one whose cids is 1 belongs to the first channel;
        // its first parameter marks the initial load.
        Map<String, Object> first = NewsRun.requests("/foshan/api/v2/getNewsList").stream()
                .filter(r -> "1".equals(NewsRun.param(r, "cids"))).findFirst().get();
        assertEquals("1", NewsRun.param(first, "first"));

        // pull to refresh: what the backend has now comes first
        StandInServer.put("news", "[" + news(1, "快讯", 0, 0, 101) + "," + news(1, "要闻", 1, 32, 100) + "]");
        XRecyclerView list = page.findViewById(R.id.recycler_view);
        // the first load's "done" header folds away before the next pull is taken
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Dragging from 50 to 900 moves the finger downward, which the list takes as pull to
        // refresh.
        NewsRun.drag(list, 50, 900);
        // 快讯0 has sno 101, above the old top of 100, so it can only show if the refreshed answer
        // was taken.
        NewsRun.until("the refreshed list", () -> NewsRun.withText(page, "快讯0") != null);

        // load more at the end of the page: the next page starts after the last news' cursor
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Lets the scroll lay out before the drag, so the drag lands on the last rows.
        NewsRun.settle();
        // An upward drag from 600 to 500 at the end of the list asks for the next page.
        NewsRun.drag(list, 600, 500);
        NewsRun.until("the next page", () -> {
            // The list is scrolled to its end again on every poll, because withText only finds
            // rows that are laid out, and the appended page adds rows below the view.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return NewsRun.withText(page, "要闻32") != null;
        });
        List<Map<String, Object>> asked = NewsRun.requests("/foshan/api/v2/getNewsList");
        // With topSno 100, 100 - 29 = 71 is the sno of 要闻29, so the last request must carry the
        // cursor of that item.
        assertEquals(String.valueOf(100 - 29), NewsRun.param(asked.get(asked.size() - 1), "sno"));

        // the other channel's tab shows its own news
        NewsRun.tap(index.getView().findViewById(R.id.my_tab), "本地");
        // Both conditions are needed: the tap must move the pager to index 1, and that page must
        // show channel 2's own news.
        NewsRun.until("the second channel's news", () -> pager.getCurrentItem() == 1
                && NewsRun.withText(pager, "本地1") != null);
    }

    /** The row of the channel list that shows this name. */
    private static View row(RecyclerView list, String name) {
        // Only attached children are searched, so the row must be on screen; otherwise the error
        // lists the texts that are visible.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (NewsRun.withText(list.getChildAt(i), name) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name + " in " + NewsRun.texts(list));
    }

    @Test
    public void managingChannelsMovesAndRemovesTabsAndIsKept() {
        // 要闻 is fixed with moveState 0; 本地 and 体育 are default; 汽车 is neither. The starting tabs
        // are therefore the first three.
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"要闻\",\"top\":true,\"fixed\":1,\"categoryExt\":{\"moveState\":0}},"
                + "{\"id\":2,\"name\":\"本地\",\"top\":true,\"categoryExt\":{\"defaultState\":1}},"
                + "{\"id\":3,\"name\":\"体育\",\"top\":true,\"categoryExt\":{\"defaultState\":1}},"
                + "{\"id\":4,\"name\":\"汽车\",\"top\":true}]");
        MainActivity main = NewsRun.open(MainActivity.class, null);
        IndexFragment index = NewsRun.fragment(main, IndexFragment.class);
        NewsRun.until("the channel tabs", () -> index.getView() != null
                && NewsRun.texts(index.getView().findViewById(R.id.my_tab)).contains("体育"));

        // Opens the channel management dialog; settle then lets it attach before its fragment is
        // looked up.
        Screens.tap(index.getView().findViewById(R.id.ib_tab_add));
        NewsRun.settle();
        NewsChannelFragment manage = NewsRun.fragment(main, NewsChannelFragment.class);
        RecyclerView list = manage.getView().findViewById(R.id.recycler_view);
        Screens.tap(row(list, "本地").findViewById(R.id.iv_delete));     // remove 本地
        NewsRun.settle();
        NewsRun.tap(row(list, "汽车"), "汽车");                             // add 汽车 from the others
        NewsRun.settle();
        ((ChannelNewAdapter) list.getAdapter()).onItemMove(3, 2);         // drag 汽车 before 体育
        NewsRun.settle();
        // Tapping 完成 closes the dialog, and the tab list should then follow the edited order.
        NewsRun.tap(list, "完成");
        NewsRun.settle();

        // 本地 was removed, and 汽车 was added and moved before 体育, while the fixed 要闻 stays first.
        List<String> expected = java.util.Arrays.asList("要闻", "汽车", "体育");
        NewsRun.until("the new tabs", () -> tabNames(index).equals(expected));
        // a channel chosen in the dialog opens its tab, the first one too
        ViewPager pager = index.getView().findViewById(R.id.view_pager);
        NewsRun.tap(index.getView().findViewById(R.id.my_tab), "体育");
        // The pager is moved away from page 0 first, so coming back to 0 after choosing 要闻 proves
        // the dialog choice opened that tab.
        NewsRun.until("体育's page", () -> pager.getCurrentItem() == 2);
        Screens.tap(index.getView().findViewById(R.id.ib_tab_add));
        NewsRun.settle();
        NewsRun.tap(NewsRun.fragment(main, NewsChannelFragment.class).getView().findViewById(R.id.recycler_view), "要闻");
        NewsRun.until("the first channel's page", () -> pager.getCurrentItem() == 0);
        // A freshly opened MainActivity must build the same tabs, which shows the edited order was
        // stored and not only held in memory.
        assertEquals(expected, tabNames(NewsRun.fragment(NewsRun.open(MainActivity.class, null), IndexFragment.class)));
    }

    private static List<String> tabNames(IndexFragment index) {
        List<String> names = new java.util.ArrayList<>();
        // Repeats are dropped and first-seen order is kept, so a name shown by more than one text
        // view counts once.
        for (String t : NewsRun.texts(index.getView().findViewById(R.id.my_tab))) if (!names.contains(t)) names.add(t);
        return names;
    }

    @Test
    public void recommendationFeedShowsItsModulesAndTakesALikeAndAVote() {
        // A channel with redirectType 5 is shown as DynamicFeedFragment, as the page-kind test
        // below checks.
        StandInServer.put("channels", "[{\"id\":5,\"name\":\"推荐\",\"top\":true,\"fixed\":1,\"redirectType\":5}]");
        // Module type 70 holds a likeable item with loveCount 3; type 73 holds a vote with counts
        // 5 and 3 for its two options.
        StandInServer.put("aiModules", "[{\"type\":70,\"basicData\":[{\"id\":42,\"showTitle\":\"早茶新店开张\",\"loveCount\":3,"
                + "\"isEnableLove\":true}]},{\"type\":73,\"basicData\":[{\"id\":43,\"showTitle\":\"你最爱哪款点心？\",\"voteData\":["
                + "{\"voteId\":9,\"chooseId\":1,\"title\":\"虾饺\",\"count\":5},{\"voteId\":9,\"chooseId\":2,\"title\":\"烧卖\",\"count\":3}]}]}]");
        StandInServer.put("news", "[{\"id\":42,\"title\":\"早茶新店开张\",\"supported\":false}]");
        StandInServer.put("votes", "[{\"id\":9,\"voted\":false}]");
        NewsRun.signIn();
        MainActivity main = NewsRun.open(MainActivity.class, null);
        View feed = main.getWindow().getDecorView();
        NewsRun.until("the modules", () -> NewsRun.withText(feed, "早茶新店开张") != null && NewsRun.withText(feed, "你最爱哪款点心？") != null);

        // The like button is found through the row that shows both the title and the count 3, so a
        // second button elsewhere cannot match.
        android.widget.Button love = (android.widget.Button) NewsRun.childWith(
                (android.view.ViewGroup) NewsRun.withText(feed, "早茶新店开张").getParent(), "3").findViewById(R.id.btnLove);
        Screens.tap(love);
        // The count must rise from 3 to 4 on screen, and the backend's news 42 must now have
        // supported set to true.
        NewsRun.until("the like", () -> "4".contentEquals(love.getText())
                && "true".equals(NewsRun.field("news", 42, "supported")));

        View talk = (View) NewsRun.withText(feed, "你最爱哪款点心？").getParent();
        Screens.tap(talk.findViewById(R.id.btnFirstChoose));
        // 66% matches 6 of 9 votes (5 + 1 for the first option, 3 for the second) cut down to a
        // whole percent, so the shown share counts the new vote.
        NewsRun.until("the vote", () -> String.valueOf(((android.widget.TextView) talk.findViewById(R.id.btnFirstChoose)).getText()).contains("66%"));
        Map<String, Object> vote = NewsRun.requests("/foshan/api/v2/vote").get(0);
        // The request names vote 9 and option 1, the chooseId of the first option, and the backend
        // record must then be marked voted.
        assertEquals("9", NewsRun.param(vote, "voteid"));
        assertEquals("1", NewsRun.param(vote, "voteitemids"));
        assertEquals("true", NewsRun.field("votes", 9, "voted"));

        // pull to refresh: the feed shows what the backend recommends now
        StandInServer.put("aiModules", "[{\"type\":70,\"basicData\":[{\"id\":44,\"showTitle\":\"龙舟下水\",\"loveCount\":0}]}]");
        // The earlier request count is kept, so the assertion below can tell a new recommendation
        // request from the first load.
        int asked = NewsRun.requests("/foshan/api/v2/data/recommend/ai").size();
        // Waits a second so the first load's header can fold away before the pull is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NewsRun.drag(NewsRun.fragment(main, DynamicFeedFragment.class).getView(), 50, 900);
        NewsRun.until("the refreshed feed", () -> NewsRun.withText(feed, "龙舟下水") != null);
        // A higher count proves the refresh asked the backend again and did not just redraw old
        // modules.
        assertTrue(NewsRun.requests("/foshan/api/v2/data/recommend/ai").size() > asked);
    }

    @Test
    public void launchAdWithOnlyANewsIdOpensThatArticle() {
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"要闻\",\"top\":true,\"fixed\":1}]");
        // what the splash screen keeps when its ad is tapped: this ad names a news item, no page link
        SharedPreferencesUtils.set(NewsRun.app(), SharedPreferencesUtils.SpEnum.startAd, "{\"id\":3,\"title\":\"端午龙舟赛\",\"newsId\":11}");
        MainActivity main = NewsRun.open(MainActivity.class, null);
        NewsRun.settle();
        android.content.Intent article = null;
        // Drains every started Intent and keeps the last that targets NewsWebViewActivity, because
        // MainActivity may start other screens too.
        for (android.content.Intent next; (next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            if (NewsWebViewActivity.class.getName().equals(next.getComponent().getClassName())) article = next;
        }
        assertTrue("the article of the ad", article != null);
        assertEquals("11", article.getStringExtra("newsId"));
        // After use the stored ad must be reset to the empty string, not just left in place.
        assertEquals("", SharedPreferencesUtils.get(NewsRun.app(), SharedPreferencesUtils.SpEnum.startAd, ""));
    }

    @Test
    public void eachKindOfChannelGetsItsOwnPage() {
        // One channel per kind: plain, with children, with isSubscribe 2, and redirectType 3, 4
        // and 5. The expected list below pairs each with its page class in the same order.
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"要闻\",\"top\":true,\"fixed\":1},"
                + "{\"id\":2,\"name\":\"专栏\",\"top\":true,\"fixed\":1,\"child\":[{\"id\":21,\"name\":\"专栏一\"}]},"
                + "{\"id\":3,\"name\":\"佛山号\",\"top\":true,\"fixed\":1,\"isSubscribe\":2},"
                + "{\"id\":4,\"name\":\"播客\",\"top\":true,\"fixed\":1,\"redirectType\":3,\"redirectUrl\":\"12\"},"
                + "{\"id\":5,\"name\":\"动态新闻\",\"top\":true,\"fixed\":1,\"redirectType\":4},"
                + "{\"id\":6,\"name\":\"推荐\",\"top\":true,\"fixed\":1,\"redirectType\":5}]");
        MainActivity main = NewsRun.open(MainActivity.class, null);
        IndexFragment index = NewsRun.fragment(main, IndexFragment.class);
        // Waits until the adapter exists and holds all six pages, so no position is read before
        // the tabs are built.
        NewsRun.until("the channel tabs", () -> index.getView() != null
                && ((ViewPager) index.getView().findViewById(R.id.view_pager)).getAdapter() != null
                && ((ViewPager) index.getView().findViewById(R.id.view_pager)).getAdapter().getCount() == 6);
        androidx.fragment.app.FragmentPagerAdapter pages = (androidx.fragment.app.FragmentPagerAdapter)
                ((ViewPager) index.getView().findViewById(R.id.view_pager)).getAdapter();
        List<Class<?>> kinds = new java.util.ArrayList<>();
        // Each position's getItem is asked once, and only the class of what it returns is
        // compared.
        for (int i = 0; i < pages.getCount(); i++) kinds.add(pages.getItem(i).getClass());
        assertEquals(java.util.Arrays.asList(NewsFragment.class, IndexChildFragment.class, FoshanhaoFragment.class,
                PodCastMainFragment.class, DynamicsNewsFragment.class, DynamicFeedFragment.class), kinds);
    }

    @Test
    public void aTalkWhoseFirstOptionHasNoWordingTakesAVote() {
        StandInServer.put("channels", "[{\"id\":5,\"name\":\"推荐\",\"top\":true,\"fixed\":1,\"redirectType\":5}]");
        // The first option has no title, only a count of 5; the vote must still go through and
        // show the same 66% as a titled option.
        StandInServer.put("aiModules", "[{\"type\":73,\"basicData\":[{\"id\":43,\"showTitle\":\"周末去哪玩？\",\"voteData\":["
                + "{\"voteId\":9,\"chooseId\":1,\"count\":5},{\"voteId\":9,\"chooseId\":2,\"title\":\"西樵山\",\"count\":3}]}]}]");
        StandInServer.put("votes", "[{\"id\":9,\"voted\":false}]");
        NewsRun.signIn();
        MainActivity main = NewsRun.open(MainActivity.class, null);
        View feed = main.getWindow().getDecorView();
        NewsRun.until("the talk", () -> NewsRun.withText(feed, "周末去哪玩？") != null);

        View talk = (View) NewsRun.withText(feed, "周末去哪玩？").getParent();
        Screens.tap(talk.findViewById(R.id.btnFirstChoose));
        NewsRun.until("the vote", () -> String.valueOf(((android.widget.TextView) talk.findViewById(R.id.btnFirstChoose)).getText()).contains("66%"));
        assertEquals("true", NewsRun.field("votes", 9, "voted"));
    }

    @Test
    public void aRecommendedAccountWithNoNewsYetStillGetsItsCard() {
        MainActivity main = NewsRun.open(MainActivity.class, null);
        // The widget is built directly on MainActivity's context, so no feed or backend answer is
        // needed.
        com.garlevel.fs_plus.widget.SubscriptionChannelRecmmendView recommend = new com.garlevel.fs_plus.widget.SubscriptionChannelRecmmendView(main);
        List<com.garlevel.fs_plus.model.SubscriptionItemModel> accounts = new com.google.gson.Gson().fromJson(
                "[{\"id\":\"s7\",\"name\":\"佛山楼市\",\"subscriptionNews\":[]}]",
                new com.google.gson.reflect.TypeToken<List<com.garlevel.fs_plus.model.SubscriptionItemModel>>() {}.getType());
        recommend.setSubscriptionItems(accounts, "");
        assertTrue(NewsRun.texts(recommend).toString(), NewsRun.withText(recommend, "佛山楼市") != null);
        // An account with an empty subscriptionNews list still shows its name, while the news area
        // of the card is hidden.
        assertEquals(View.GONE, recommend.findViewById(R.id.ll_news_info).getVisibility());
    }

    @Test
    public void theAuthorsRowShowsAgainWhenItsListComesBack() {
        MainActivity main = NewsRun.open(MainActivity.class, null);
        com.garlevel.fs_plus.widget.IndexPopAuthorView authors = new com.garlevel.fs_plus.widget.IndexPopAuthorView(main);
        List<com.garlevel.fs_plus.model.AuthorModel> list = new com.google.gson.Gson().fromJson("[{\"id\":3,\"name\":\"佛山发布\"}]",
                new com.google.gson.reflect.TypeToken<List<com.garlevel.fs_plus.model.AuthorModel>>() {}.getType());
        // Binding the list, then an empty list, then the list again copies a recycled row. The
        // view must be visible after the last binding.
        authors.setList(list);
        // the recycled row is bound to a model without authors, then to the first one again
        authors.setList(new java.util.ArrayList<>());
        authors.setList(list);
        assertEquals(View.VISIBLE, authors.getVisibility());
    }

    @Test
    public void theDistrictChannelDialogKeepsItsChannelsWhenItsScreenIsRecreated() {
        // Seeds the stored district channels that the dialog built with argument 1 is expected to
        // show.
        SharedPreferencesUtils.set(NewsRun.app(), SharedPreferencesUtils.SpEnum.ChanchengColumn, "[{\"id\":7,\"name\":\"禅城要闻\"}]");
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        new NewsChannelFragment(1).show(host.get().getSupportFragmentManager(), "");
        NewsRun.settle();
        // Recreation throws the dialog away and restores it through the fragment manager, so the
        // channel must come back without the test showing it again.
        host.recreate();
        NewsRun.settle();
        NewsChannelFragment manage = NewsRun.fragment(host.get(), NewsChannelFragment.class);
        assertTrue("the dialog is back", manage != null && manage.getView() != null);
        assertTrue(NewsRun.texts(manage.getView()).toString(), NewsRun.withText(manage.getView(), "禅城要闻") != null);
    }

    @Test
    public void theTopNewsLeaveTheirListWholeForTheNextView() {
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        List<com.garlevel.fs_plus.model.NewsModel> top = new com.google.gson.Gson().fromJson("[{\"id\":71,\"shorttitle\":\"头条一\"},"
                + "{\"id\":72,\"shorttitle\":\"头条二\"},{\"id\":73,\"shorttitle\":\"头条三\"},{\"id\":74,\"shorttitle\":\"头条四\"},"
                + "{\"id\":75,\"shorttitle\":\"头条五\"},{\"id\":76,\"shorttitle\":\"头条六\"}]",
                new com.google.gson.reflect.TypeToken<List<com.garlevel.fs_plus.model.NewsModel>>() {}.getType());
        // The same six-item list is bound to two views in turn; the second binding must find it
        // unchanged.
        new com.garlevel.fs_plus.widget.IndexTopNewsView(host).setData(top, "首页", "要闻", "");
        // the list scrolls on and a new row view is bound to the same top news
        com.garlevel.fs_plus.widget.IndexTopNewsView again = new com.garlevel.fs_plus.widget.IndexTopNewsView(host);
        again.setData(top, "首页", "要闻", "");
        // The caller's list must still hold all six items, so setData must not shrink it.
        assertEquals(6, top.size());
        // Only the first three titles show, and in the order given.
        assertEquals(java.util.Arrays.asList("头条一", "头条二", "头条三"), NewsRun.texts(again));
    }

    @Test
    public void theTagStripScrollsByItself() {
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.garlevel.fs_plus.widget.CustomMarqueeView strip = new com.garlevel.fs_plus.widget.CustomMarqueeView(host);
        // The strip is placed in a window so it is laid out and can scroll.
        host.setContentView(strip);
        strip.initData();
        RecyclerView tags = strip.findViewById(R.id.recyclerView);
        // No input is given, so any positive horizontal offset can only come from the strip moving
        // by itself.
        NewsRun.until("the strip moving", () -> tags.computeHorizontalScrollOffset() > 0);
    }

    @Test
    public void theTopNewsViewShowsTheNewTopNewsAfterARefresh() {
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<List<com.garlevel.fs_plus.model.NewsModel>>() {}.getType();
        com.garlevel.fs_plus.widget.IndexTopNewsView top = new com.garlevel.fs_plus.widget.IndexTopNewsView(host);
        top.setData(new com.google.gson.Gson().fromJson("[{\"id\":71,\"shorttitle\":\"头条一\"}]", type), "首页", "要闻", "");
        // pull to refresh binds the same row view to the new answer's top news
        top.setData(new com.google.gson.Gson().fromJson("[{\"id\":72,\"shorttitle\":\"头条二\"}]", type), "首页", "要闻", "");
        // Only the second binding's single title may remain; a leftover 头条一 would mean the first
        // data was kept.
        assertEquals(java.util.Arrays.asList("头条二"), NewsRun.texts(top));
    }
}
