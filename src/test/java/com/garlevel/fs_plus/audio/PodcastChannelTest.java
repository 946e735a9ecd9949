/*
 * Drives the podcast page, PodCastMainFragment, in three hosts: the 首页 tab of MainActivity,
 * SubCategoryActivity and PodCastShellActivity. Channel, card, news and subscription data are
 * seeded by setUp and cards. The 播客 channel's redirectUrl "7" is expected as the chan_id of the
 * card request, while its id 50 is expected as the cids of the news that follows the cards. The
 * tests check which cards render and in what order, and that album tiles and the more button start
 * MusicAlbumActivity and MoreContentActivity. They also check that a SUBSCRIPT_NEWS_CATE broadcast
 * updates an anchor, that a new intent switches category, and that exactly one subscription
 * receiver exists while the view lives. find, scrolledTexts and askedForChannel are the shared
 * probes the tests poll through.
 */
package com.garlevel.fs_plus.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.SubCategoryActivity;
import com.garlevel.fs_plus.broadcast.activity.MoreContentActivity;
import com.garlevel.fs_plus.broadcast.activity.MusicAlbumActivity;
import com.garlevel.fs_plus.broadcast.activity.PodCastShellActivity;
import com.garlevel.fs_plus.broadcast.fragment.PodCastMainFragment;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.start.Waits;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.standin.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * J32: a podcast channel among the 首页 tabs: its cards (banner, a row of albums, a single audio),
 * the 佛山号 anchors after the first card, the channel's news once the cards run out, and "more"
 * opening the card's full list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PodcastChannelTest {

    @Before
    public void setUp() {
        // Reset first, so request lists such as getContentList only hold this test's calls.
        StandInServer.reset();
        // Channel 50 has redirectType 3 and redirectUrl 7, which the tests expect as chan_id;
        // channel 60, with isMemberSubscribe 0, is the unsubscribed anchor.
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"推荐\",\"top\":true,\"fixed\":1},"
                + "{\"id\":50,\"name\":\"播客\",\"top\":true,\"fixed\":1,\"redirectType\":3,\"redirectUrl\":\"7\"},"
                + "{\"id\":60,\"name\":\"阿声电台\",\"isMemberSubscribe\":0}]");
        // The anchors come from subscriptionCategories; id 60 is the one the subscription
        // broadcast later targets.
        StandInServer.put("podcastCategoryDatas", "{\"subscriptionCategories\":[{\"id\":60,\"name\":\"阿声电台\",\"isMemberSubscribe\":0}]}");
        // News with cid 50 belongs to the 播客 channel and is expected only after the cards run out.
        StandInServer.put("news", "[{\"id\":501,\"cid\":50,\"sno\":2,\"title\":\"播客节上新\",\"newsPubExt\":{\"type\":1}}]");
    }

    private static void cards(String json) {
        StandInServer.put("podcastCards", json);
    }

    /**
     * Card types: 1 is the banner, 6 a row of albums, 7 a single audio, and 9 a type the first
     * test requires to stay hidden (别的卡 must not appear).
     */
    private static final String CARDS = "["
            + "{\"id\":1,\"chanId\":7,\"type\":1,\"name\":\"头图\",\"content\":[{\"id\":11,\"types\":1,\"cid\":\"31\",\"title\":\"老街故事\"}]},"
            + "{\"id\":2,\"chanId\":7,\"type\":6,\"name\":\"好声音\",\"content\":[{\"id\":31,\"title\":\"老街故事\",\"views\":\"1200\"},{\"id\":32,\"title\":\"粤曲时光\"}]},"
            + "{\"id\":3,\"chanId\":7,\"type\":7,\"name\":\"单曲\",\"content\":[{\"id\":33,\"title\":\"晚安佛山\",\"audio_title\":\"第一期\"}]},"
            + "{\"id\":4,\"chanId\":7,\"type\":9,\"name\":\"不显示\",\"content\":[{\"id\":34,\"title\":\"别的卡\"}]}]";

    /** Starts the app's main screen and opens the 播客 tab of 首页. */
    private static PodCastMainFragment openPodcastTab(MainActivity main) {
        // The tab is found by its text once the main screen has loaded its channels, hence the
        // long wait.
        View tab = Waits.untilValue("the 播客 tab", 10000, () -> AudioFixture.withText(main.getWindow().getDecorView(), "播客"));
        Screens.tap(tab);
        return Waits.untilValue("the podcast page", 5000, () -> find(main.getSupportFragmentManager()));
    }

    /**
     * Searches depth-first through each fragment and, for added ones, their child managers,
     * returning the first PodCastMainFragment that is resumed and has a view, so a page not yet
     * shown is passed over.
     */
    private static PodCastMainFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof PodCastMainFragment && f.isResumed() && f.getView() != null) return (PodCastMainFragment) f;
            PodCastMainFragment inner = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The texts of every row, scrolling the list from top to bottom. */
    private static List<String> scrolledTexts(RecyclerView list) {
        // Only rows near the viewport exist, so each position is scrolled to and the main looper
        // idled before findViewByPosition; a position the layout manager still doesn't place is
        // skipped.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null) out.addAll(AudioFixture.texts(row));
        }
        return out;
    }

    @Test
    public void thePodcastTabShowsItsCardsTheAnchorsAndThenTheChannelsNews() {
        cards(CARDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PodCastMainFragment page = openPodcastTab(main);
        RecyclerView list = page.requireView().findViewById(R.id.rvList);
        // Waits until the adapter holds at least four items before walking them, so scrolledTexts
        // sees the cards rather than a partly loaded list.
        Waits.until("the cards", 10000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        List<String> shown = scrolledTexts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("好声音", "粤曲时光", "晚安佛山", "第一期", "阿声电台")));
        // The anchors must sit before the 好声音 album card, which is the second card.
        assertTrue(shown.indexOf("阿声电台") < shown.indexOf("好声音"));
        assertTrue(!shown.contains("别的卡"));
        // The first card request must use chan_id 7, taken from redirectUrl, and page 1.
        Map<String, Object> asked = AudioFixture.requests("/appapi/channel/getContentList").get(0);
        assertEquals("7", AudioFixture.param(asked, "chan_id"));
        assertEquals("1", AudioFixture.param(asked, "page"));

        // News arrives only after the cards, so it gets its own wait, and the list is re-scrolled
        // on each poll.
        Waits.until("the channel's news", 10000, () -> scrolledTexts(list).contains("播客节上新"));
        Map<String, Object> news = null;
        // Only requests sent to api.newshost.example count, and the first of them is the one
        // checked.
        for (Map<String, Object> r : AudioFixture.requests("/foshan/api/v2/getNewsList")) {
            if (news == null && "api.newshost.example".equals(r.get("host"))) news = r;
        }
        assertEquals("50", AudioFixture.param(news, "cids"));
        assertEquals("-1", AudioFixture.param(news, "sno"));

        // Returning to the top re-attaches the album row that scrolling had recycled.
        list.scrollToPosition(0);
        Waits.until("the top", 2000, () -> AudioFixture.withText(list, "好声音") != null);
        View tile = AudioFixture.withText(list, "粤曲时光");
        while (((View) tile.getParent()).getId() != R.id.ll_content) tile = (View) tile.getParent();
        Screens.tap(tile);
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(MusicAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("32", album.getStringExtra("MusicAlbumActivity.id"));

        View card = AudioFixture.withText(list, "好声音");
        while (card.getParent() != list) card = (View) card.getParent();
        Screens.tap(card.findViewById(R.id.moreTv));
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreContentActivity.class.getName(), more.getComponent().getClassName());
        // Seeded only now, before the screen that requests it is built; parentId 2 matches the 好声音
        // card's id.
        StandInServer.put("podcastContents", "[{\"id\":41,\"parentId\":2,\"title\":\"好声音第一辑\"}]");
        MoreContentActivity moreScreen = Robolectric.buildActivity(MoreContentActivity.class, more).setup().get();
        Waits.until("the card's full list", 5000,
                () -> AudioFixture.withText(moreScreen.getWindow().getDecorView(), "好声音第一辑") != null);
        assertTrue(AudioFixture.texts(moreScreen.getWindow().getDecorView()).contains("好声音"));
    }

    @Test
    public void withoutCardsTheAnchorsAtTheTopFollowASubscriptionMadeElsewhere() {
        cards("[]");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Category id 50 is the 播客 channel, and with no cards the anchors become the first row.
        SubCategoryActivity.startActivity(host, 50);
        SubCategoryActivity screen = Robolectric.buildActivity(SubCategoryActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        PodCastMainFragment page = Waits.untilValue("the podcast page", 5000, () -> find(screen.getSupportFragmentManager()));
        RecyclerView list = page.requireView().findViewById(R.id.rvList);
        Waits.until("the anchors", 5000, () -> AudioFixture.withText(list, "阿声电台") != null);
        View anchor = list.getChildAt(0);
        // Before any subscription, the anchor's subscribe button is visible.
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.ibSubscribe).getVisibility());

        // Sent as a subscription made on another screen would be, for anchor 60, which is the one
        // shown.
        Intent subscribed = new Intent("SUBSCRIPT_NEWS_CATE").putExtra("isSubscribe", 1).putExtra("id", 60);
        BroadcastManagerUtil.getInstance(screen).sendBroadcast(subscribed);
        Waits.until("the subscribed anchor", 5000,
                () -> list.getChildAt(0).findViewById(R.id.tvSubscribe).getVisibility() == View.VISIBLE);
        // After the broadcast the button becomes INVISIBLE rather than GONE, while tvSubscribe
        // shows.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.ibSubscribe).getVisibility());
    }

    /**
     * Builds a CategoryModel whose redirectUrl carries the chan_id the page is expected to
     * request.
     */
    private static CategoryModel category(int id, String name, String chanId) {
        CategoryModel model = new CategoryModel();
        model.setId(id);
        model.setName(name);
        model.setRedirectUrl(chanId);
        return model;
    }

    /**
     * True if any recorded getContentList request carried this chan_id, not only the latest one.
     */
    private static boolean askedForChannel(String chanId) {
        for (Map<String, Object> r : AudioFixture.requests("/appapi/channel/getContentList")) {
            if (chanId.equals(AudioFixture.param(r, "chan_id"))) return true;
        }
        return false;
    }

    /** The podcast page's receivers that a subscription broadcast would reach. */
    private static int podcastReceivers() {
        // Counts receivers matched by SUBSCRIPT_NEWS_CATE whose class name starts with
        // PodCastMainFragment's, which covers its nested and anonymous classes.
        int n = 0;
        for (android.content.BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent("SUBSCRIPT_NEWS_CATE"))) {
            if (r.getClass().getName().startsWith(PodCastMainFragment.class.getName())) n++;
        }
        return n;
    }

    /** Opens the podcast screen from host for channel 7, with no cards, and waits for its request. */
    private static ActivityController<PodCastShellActivity> openPodcastShell(AppCompatActivity host) {
        cards("[]");
        PodCastShellActivity.startActivity(host, category(50, "播客", "7"));
        ActivityController<PodCastShellActivity> shell = Robolectric.buildActivity(PodCastShellActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        Waits.until("the first channel", 5000, () -> askedForChannel("7"));
        return shell;
    }

    @Test
    public void openingThePodcastScreenAgainForAnotherCategoryShowsThatCategory() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityController<PodCastShellActivity> shell = openPodcastShell(host);

        PodCastShellActivity.startActivity(host, category(51, "粤韵", "8"));
        // newIntent hands a second category to the existing activity instead of building a new
        // one; the page must then request chan_id 8 and retitle itself.
        shell.newIntent(shadowOf(host).getNextStartedActivity());
        Waits.until("the other channel", 5000, () -> askedForChannel("8"));
        TextView title = shell.get().findViewById(R.id.tv_title);
        assertEquals("粤韵", title.getText().toString());
    }

    @Test
    public void thePodcastPagesSubscriptionReceiverGoesWithItsView() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityController<PodCastShellActivity> shell = openPodcastShell(host);
        assertEquals(1, podcastReceivers());

        // recreate rebuilds the page, so a count of one afterwards means the old receiver went
        // away with the old view.
        shell.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, podcastReceivers());

        // After the full teardown no receiver may remain.
        shell.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, podcastReceivers());
    }
}
