/*
 * Builds real app rows inside a Robolectric activity and checks three things: that their banners
 * turn pages by themselves, that they report each page's colour, and that a tap goes to the right
 * place. Each test parses item JSON with Gson and binds a holder, through row() or a delegate
 * directly. It then attaches the holder to root so the views have a window, and advances the
 * paused main looper with idle() and pass() so the timed page turns fire. find() and page() locate
 * the pager and the page that shows a given text. bannerColors() collects the BANNERCOLOR
 * broadcasts sent so far, and the host's queue of started activities shows where a tap led.
 */
package com.garlevel.fs_plus.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.NewsLiveWebViewActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;
import com.garlevel.fs_plus.adapter.NewsAdapter;
import com.garlevel.fs_plus.index.widget.AutoHorizontalScrollRecyclerView;
import com.garlevel.fs_plus.model.IconEntranceModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.moment.adapter.ActivityBannerDelegate;
import com.garlevel.fs_plus.moment.data.entity.ActivityBannerItem;
import com.garlevel.fs_plus.moment.data.entity.AdBannerInfo;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The banner stand-ins (aboomy Banner, ConvenientBanner, XBanner) and LooperLinearLayoutManager driven by the
 * rows of the app that show them: pages come from the row's data, turn on their own, move the app's
 * indicator, and a tap reaches the app's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class BannersTest {
    /**
     * Replaced before every test by setUp. Every row is attached under root, which is the
     * activity's content view, so the row's views are in a window while the looper runs.
     */
    private AppCompatActivity host;
    private FrameLayout root;
    private NewsAdapter adapter;

    @Before
    public void setUp() {
        // setup() moves the activity through create, start and resume, so views added to it later
        // are attached and get laid out once the looper idles.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        root = new FrameLayout(host);
        host.setContentView(root);
        // Rows are created and bound by hand through onCreateViewHolder and onBindViewHolder, so
        // the XRecyclerView passed here is only the adapter's constructor argument.
        adapter = new NewsAdapter(host, new XRecyclerView(host));
        adapter.setPageInfo("首页", "推荐");
    }

    /** Creates and binds the news list row of this item and shows it. */
    private RecyclerView.ViewHolder row(String itemJson) {
        // The list holds a single item, so position 0 is the only row, and its view type decides
        // which layout onCreateViewHolder builds.
        List<NewsModel> items = new ArrayList<>();
        items.add(new Gson().fromJson(itemJson, NewsModel.class));
        adapter.setList(items);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(root, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // Attaching comes before idle(), so layout and any work posted on attach run in the same
        // pass.
        root.addView(holder.itemView);
        idle();
        return holder;
    }

    private static void idle() {
        // Runs every task that is already due on the paused main looper without moving its clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pass(long ms) {
        // Moves the main looper's clock ahead by ms and runs each delayed task that falls due on
        // the way; this is how timed page turns are made to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A depth-first search that checks the view itself before its children and returns the first
     * match in child order, or null when the subtree holds no view of that type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page of the pager whose view holds this text. */
    private static View page(ViewGroup pager, String text) {
        // Only the pager's current child views are searched, not adapter positions, so a page that
        // is not laid out at the moment cannot match and the call throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            ArrayList<View> hits = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches TextViews whose text contains the given string, so any
            // text view on the page can identify it.
            child.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            if (!hits.isEmpty()) return child;
        }
        throw new AssertionError("no page shows " + text);
    }

    private List<String> bannerColors() {
        List<String> colors = new ArrayList<>();
        // Walks every broadcast the application has sent, in order, and keeps the String extra of
        // those whose action is BANNERCOLOR. The list only grows during a test, so callers look at
        // its first or last entry.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("BANNERCOLOR".equals(sent.getAction())) colors.add(sent.getStringExtra("String"));
        }
        return colors;
    }

    @Test
    public void channelBannerTurnsItsPagesTellsTheColourAndOpensTheTappedImage() {
        adapter.setShowStyle(1);
        RecyclerView.ViewHolder holder = row("{\"newFragmentType\":101,\"runimgs\":["
                + "{\"id\":1,\"summary\":\"龙舟赛开锣\",\"newstype\":7,\"url\":\"https://content.newsapp.example/a1\",\"categoryid\":11,\"color\":\"#c0392b\"},"
                + "{\"id\":2,\"summary\":\"岭南天地夜游\",\"newstype\":7,\"url\":\"https://content.newsapp.example/a2\",\"categoryid\":11,\"color\":\"#2c3e50\"}]}");
        ViewPager pager = find(holder.itemView, ViewPager.class);
        assertNotNull(pager);
        // The first broadcast joins categoryid 11 and the first image's colour, giving 11#c0392b,
        // which means the indicator is told about page one before any turn happens.
        assertEquals(List.of("11#c0392b"), bannerColors().subList(0, 1));

        pass(3600);   // the row turns its pages every 3500 ms
        // 3600 ms covers one 3500 ms turn. The position is taken modulo the two images because the
        // pager may count through a looping range, so the second image gives 1.
        assertEquals(1, pager.getCurrentItem() % 2);
        List<String> colors = bannerColors();
        // The newest broadcast must carry the second image's colour, 11#2c3e50, which shows that
        // the turn itself sent a colour.
        assertEquals("the app's indicator hears the new page", "11#2c3e50", colors.get(colors.size() - 1));

        Screens.tap(page(pager, "岭南天地夜游"));
        Intent opened = shadowOf(host).getNextStartedActivity();
        // The tapped page's url goes out as the url extra of an intent for WebViewActivity.
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://content.newsapp.example/a2", opened.getStringExtra("url"));
    }

    @Test
    public void liveRecommendBannerPagesTheLivesAndOpensTheTappedOne() {
        RecyclerView.ViewHolder holder = row("{\"newFragmentType\":107,\"liveRecommend\":["
                + "{\"id\":31,\"title\":\"祖庙庙会直播\",\"url\":\"https://content.newsapp.example/live/31\",\"flag\":0},"
                + "{\"id\":32,\"title\":\"秋色巡游回顾\",\"url\":\"https://content.newsapp.example/live/32\",\"flag\":1}]}");
        ViewPager pager = find(holder.itemView, ViewPager.class);
        assertNotNull(pager);
        // The start position is recorded rather than assumed to be 0, and the turn is checked as a
        // single step from it.
        int first = pager.getCurrentItem();

        pass(5100);   // startTurning(5000)
        // 5100 ms is one 5000 ms interval plus 100 ms of slack, so exactly one step is expected.
        assertEquals(first + 1, pager.getCurrentItem());
        View second = page(pager, "秋色巡游回顾");
        // The second live has flag 1, and the state label in its page must show the text asserted
        // here.
        assertEquals("回顾", ((TextView) second.findViewById(R.id.tv_live_states1)).getText().toString());

        Screens.tap(second);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(NewsLiveWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped live's id, 32, reaches NewsLiveWebViewActivity as the string extra newsId.
        assertEquals("32", opened.getStringExtra("newsId"));
    }

    @Test
    public void activityBannerShowsEachAdAndReportsTheTappedOne() {
        List<AdBannerInfo> ads = new ArrayList<>();
        for (String title : new String[]{"端午包粽子", "亲子徒步"}) {
            // Each ad is parsed from JSON that carries a title and a start and end time, with the
            // end far ahead, and is then wrapped in an AdBannerInfo.
            IconEntranceModel ad = new Gson().fromJson("{\"title\":\"" + title
                    + "\",\"startTime\":\"2024-06-01 09:00\",\"endTime\":\"2099-06-10 18:00\"}", IconEntranceModel.class);
            ads.add(new AdBannerInfo(ad));
        }
        List<Integer> clicked = new ArrayList<>();
        // The click callback gets the item, the parent and the tapped child index. It records only
        // the child index and returns Unit, as a Kotlin function type requires.
        ActivityBannerDelegate delegate = new ActivityBannerDelegate(null, (item, parent, child) -> {
            clicked.add(child);
            return kotlin.Unit.INSTANCE;
        });
        // The row is built the way a delegate adapter builds one: inflate the delegate's layout
        // without attaching it, wrap it in a holder, then bind it at position 0 with the two ads.
        View view = LayoutInflater.from(host).inflate(delegate.getItemViewLayoutId(), root, false);
        RecyclerView.ViewHolder holder = delegate.createViewHolder(view);
        delegate.updateItem(holder, new ActivityBannerItem(ads, 0), 0);
        root.addView(view);
        idle();

        ViewPager pager = find(view, ViewPager.class);
        assertNotNull(pager);
        pass(3100);   // XBanner plays every 3000 ms when there are two or more
        // One 3000 ms play has happened. Modulo 2 maps a looping position onto the two ads, so 1
        // means the second ad is showing.
        assertEquals(1, pager.getCurrentItem() % 2);
        Screens.tap(page(pager, "亲子徒步"));
        // Exactly one click must be reported, and its child index 1 must match the second ad.
        assertEquals(List.of(1), clicked);
    }

    @Test
    public void tagStripLoopsBackToTheFirstTagAndOpensATappedOne() {
        List<NewsModel> items = new ArrayList<>();
        // Three tags are given so the strip has an end to run past.
        items.add(new Gson().fromJson("{\"newFragmentType\":962,\"dataMidTags\":["
                + "{\"title\":\"停水通知\",\"url\":\"https://content.newsapp.example/t1\"},"
                + "{\"title\":\"招聘会\",\"url\":\"https://content.newsapp.example/t2\"},"
                + "{\"title\":\"天气\",\"url\":\"https://content.newsapp.example/t3\"}]}", NewsModel.class));
        adapter.setList(items);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(root, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // The bound row's itemView is the strip itself, so it is cast directly instead of searched
        // for.
        AutoHorizontalScrollRecyclerView strip = (AutoHorizontalScrollRecyclerView) holder.itemView;
        // The fixed width of 200 px bounds the viewport, so eight drags of 100 px, 800 px in all,
        // go past the three tags several times.
        root.addView(strip, new FrameLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        // held as a finger on it holds it: the strip's own drift never settles under a paused clock
        strip.pauseScroll();
        idle();

        List<String> passed = new ArrayList<>();
        // After each drag the first child is the tag at the left edge, and its title is recorded
        // in the order the tags pass.
        for (int step = 0; step < 8; step++) {
            strip.scrollBy(100, 0);   // a drag to the left
            passed.add(title(strip.getChildAt(0)));
        }
        // This holds only if the first tag shows up again after the third one was seen, meaning
        // the layout wraps around instead of stopping at the end.
        assertTrue("tags keep coming after the last one: " + passed, passed.lastIndexOf("停水通知") > passed.indexOf("天气"));

        View tag = strip.getChildAt(0);
        // Which tag sits at the left edge depends on the drags, so the expected url is looked up
        // from that tag's title.
        String url = "https://content.newsapp.example/" + Map.of("停水通知", "t1", "招聘会", "t2", "天气", "t3").get(title(tag));
        Screens.tap(tag);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(url, opened.getStringExtra("url"));
    }

    private static String title(View tag) {
        return ((TextView) tag).getText().toString();   // the row is the TextView itself
    }
}
