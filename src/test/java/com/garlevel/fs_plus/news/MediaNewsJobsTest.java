/*
 * Drives the app's media screens under Robolectric against a seeded backend. Each test writes JSON
 * collections into StandInServer, then either opens MainActivity or hosts a single fragment or
 * activity. It taps through the UI with the Screens and NewsRun helpers and checks views, recorded
 * requests, stored fields, pinned shortcuts or broadcasts. The @Before hook runs
 * NewsRun.freshBackend before every test, so each test sees only the data it seeds; tests that
 * need a user call NewsRun.signIn before opening the activity. The fixed 360x640 dp, xhdpi screen
 * keeps the on-screen geometry checks repeatable.
 */
package com.garlevel.fs_plus.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.AllFoshanhaoActivity;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity;
import com.garlevel.fs_plus.fragment.foshanhao.FoshanhaoFavNewsFragment;
import com.garlevel.fs_plus.fragment.foshanhao.FoshanhaoFragment;
import com.garlevel.fs_plus.fragment.foshanhao.FoshanhaoNewsFragment;
import com.garlevel.fs_plus.activity.VideoListActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;
import com.garlevel.fs_plus.index.fragment.ServiceFragment;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.fragment.AddToDeskTopFragment;
import com.garlevel.fs_plus.fragment.ChangeCityFragment;
import com.garlevel.fs_plus.fragment.SubCategoryFragment;
import com.garlevel.standin.StandInServer;
import com.teltelix.lib.BasePresenterImpl;
import com.teltelix.lib.base.MvpBaseActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The media jobs of the first tab: J13 videos, J14 佛山号, J15 city services, J16 district news.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MediaNewsJobsTest {

    @Before
    public void backend() {
        // Runs before every test, so later StandInServer.put calls seed on top of a reset backend
        // rather than on the previous test's collections and requests.
        NewsRun.freshBackend();
    }

    /**
     * Builds one video news item as JSON. The id is reused as the listvideo id and in both the
     * media and page URLs, cid is fixed at 7, and sno is passed through. newsPubExt starts at
     * lovecount 2 with loveLogoState true, so video(41, "西樵山云海", 9) is the item whose like count
     * the like step later expects to read 3.
     */
    private static String video(int id, String title, int sno) {
        return "{\"id\":" + id + ",\"cid\":7,\"sno\":" + sno + ",\"title\":\"" + title + "\",\"shorttitle\":\"" + title + "\","
                + "\"listvideo\":[{\"id\":" + id + ",\"filePath\":\"https://media.example/v/" + id + ".mp4\",\"duration\":60000}],"
                + "\"newsPubExt\":{\"type\":0,\"lovecount\":2,\"loveLogoState\":true,\"url\":\"https://content.newsapp.example/n/" + id + ".html\"}}";
    }

    /**
     * Follows one video from the rank on the video tab into VideoListActivity, then checks the
     * comment, like and follow each reach the backend with video 41's or channel 88's ids.
     */
    @Test
    public void videoTabOpensTheVerticalListWhereADanmakuCommentALikeAndAFollowReachTheBackend() {
        NewsRun.signIn();
        // Channel 88 matches the face entry's categoryId, which is why the follow request must
        // later send categoryId 88.
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"要闻\",\"top\":true,\"fixed\":1},{\"id\":88,\"name\":\"佛山电视台\",\"isMemberSubscribe\":0}]");
        StandInServer.put("news", "[" + video(41, "西樵山云海", 9) + "," + video(42, "千灯湖夜景", 8) + "]");
        // The rank's video list holds only video 41, the one the test taps; the live list is
        // empty.
        StandInServer.put("videoRank", "{\"videoInfo\":{\"name\":\"视频热播榜\",\"videos\":[" + video(41, "西樵山云海", 9) + "]},"
                + "\"liveInfo\":{\"name\":\"直播榜\",\"lives\":[]}}");
        StandInServer.put("face", "{\"title\":\"佛山电视台\",\"categoryId\":88,\"subscribeState\":false}");
        StandInServer.put("newsHome", "{\"runimgs\":[{\"id\":1,\"title\":\"龙舟竞渡迎端午\",\"imgpath\":\"https://res.newsapp.example/img/banner-1.png\",\"newsid\":41,\"categoryid\":1}]}");
        MainActivity main = NewsRun.open(MainActivity.class, null);
        NewsRun.settle();
        // tvSel2 is the bottom tab whose ll_adcontent area shows the video rank.
        Screens.tap(main.findViewById(R.id.tvSel2));
        NewsRun.until("the video rank", () -> NewsRun.withText(main.findViewById(R.id.ll_adcontent), "西樵山云海") != null);
        // the tall video card shows its title above the bottom tabs, and its comment / like / share bar under it
        // the card shown (wholly inside the banner, its neighbours peeking in) is the first video's, worded
        android.view.ViewGroup pager = (android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.cardBanner)).getChildAt(0);
        // box gets the pager's screen position and edge each child's. A child counts as shown only
        // if both of its edges fall inside the pager, so neighbours that peek in are skipped. For
        // a pager at x=0 and 720 px wide, a child at x=60 and 600 px wide passes (660 ≤ 720),
        // while one at x=-600 fails. If no child fits, shown stays null and the next line throws.
        int[] box = new int[2], edge = new int[2];
        pager.getLocationOnScreen(box);
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).getLocationOnScreen(edge);
            if (edge[0] >= box[0] && edge[0] + pager.getChildAt(i).getWidth() <= box[0] + pager.getWidth()) shown = pager.getChildAt(i);
        }
        TextView title = shown.findViewById(R.id.tvTitle);
        assertEquals("西樵山云海", title.getText().toString());
        // Climbs parents from the title up to cardCantainer, so lvBottom is read from the same
        // card as the title.
        View card = title;
        while (card.getId() != R.id.cardCantainer) card = (View) card.getParent();
        int[] tabs = new int[2], at = new int[2];
        main.findViewById(R.id.bottom_tab_bar).getLocationOnScreen(tabs);
        title.getLocationOnScreen(at);
        // Compares screen y values. The title's bottom, at[1] plus its height, must not go below
        // the top of the bottom tab bar, tabs[1].
        assertTrue("title ends at " + (at[1] + title.getHeight()) + ", under the bottom tabs at " + tabs[1],
                title.isShown() && at[1] + title.getHeight() <= tabs[1]);
        assertTrue(card.findViewById(R.id.lvBottom).isShown() && card.findViewById(R.id.lvBottom).getHeight() > 0);
        NewsRun.tap(main.findViewById(R.id.ll_adcontent), "西樵山云海");
        // The tap on the rank entry must start VideoListActivity from main.
        Activity videos = NewsRun.openNext(main);
        assertTrue(videos instanceof VideoListActivity);
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        // Waits for at least three items in the list and for the tapped video's row before any row
        // view is used.
        NewsRun.until("the video and the next ones", () -> list.getAdapter().getItemCount() >= 3
                && NewsRun.withText(list, "西樵山云海") != null);
        View item = NewsRun.childWith(list, "西樵山云海");
        // The visible imgAdd is treated as the sign that the video's source has loaded, since the
        // follow step later taps it.
        NewsRun.until("the video's source", () -> item.findViewById(R.id.imgAdd).getVisibility() == View.VISIBLE);

        // a danmaku comment
        // the page's own comment box at the bottom (each video has another one for full screen)
        android.view.ViewGroup page = (android.view.ViewGroup) ((android.view.ViewGroup) videos.findViewById(android.R.id.content)).getChildAt(0);
        // Scans only the direct children of the content root, so the btnComment taken is the one
        // inside vTool and not a row's full-screen box. Without a vTool child, say stays null and
        // setText throws.
        EditText say = null;
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.vTool) say = page.getChildAt(i).findViewById(R.id.btnComment);
        }
        say.setText("云海好壮观");
        // Fires the send editor action, as the keyboard's send key would, to submit the typed
        // text.
        say.onEditorAction(EditorInfo.IME_ACTION_SEND);
        NewsRun.until("the comment", () -> !NewsRun.requests("/foshan/api/v2/addNewsReview").isEmpty());
        // The first recorded addNewsReview request must carry video id 41 and the exact typed
        // text.
        Map<String, Object> comment = NewsRun.requests("/foshan/api/v2/addNewsReview").get(0);
        assertEquals("41", NewsRun.param(comment, "newsid"));
        assertEquals("云海好壮观", NewsRun.param(comment, "content"));

        // like
        Screens.tap(item.findViewById(R.id.ll_v_like));
        // The like count starts at 2 in video(), so a single like must show 3. The seeded news
        // collection must also record supported true.
        TextView likes = item.findViewById(R.id.tv_v_like);
        NewsRun.until("the like", () -> "3".contentEquals(likes.getText()));
        assertTrue(StandInServer.collection("news").contains("\"supported\":true"));

        // follow the source
        // the row as it is shown now (the like may have bound the video to another row view)
        Screens.tap(NewsRun.childWith(list, "西樵山云海").findViewById(R.id.imgAdd));
        NewsRun.until("the follow", () -> !NewsRun.requests("/foshan/api/v2/subscribeCategory").isEmpty());
        Map<String, Object> follow = NewsRun.requests("/foshan/api/v2/subscribeCategory").get(0);
        assertEquals("88", NewsRun.param(follow, "categoryId"));
        // An isSubscribe of 1 marks a follow; the 佛山号 test expects 0 for an unsubscription.
        assertEquals("1", NewsRun.param(follow, "isSubscribe"));
    }

    /**
     * Subscribes an account from the 佛山号 strip and checks its news in 关注 and under its type tab,
     * then unsubscribes from the account's own page.
     */
    @Test
    public void foshanhaoTabSubscribesAnAccountListsItsNewsAndItsPageUnsubscribes() {
        NewsRun.signIn();
        // Account 21 has typeId 5, the 政务号 type seeded below, while 22 has typeId 6, which has no
        // type tab. Account 22's news is therefore the one that must stay out of both the 关注 list
        // and the type tab.
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"要闻\",\"top\":true,\"fixed\":1},"
                + "{\"id\":21,\"name\":\"佛山发布\",\"isMemberSubscribe\":0,\"typeId\":5},{\"id\":22,\"name\":\"南海发布\",\"isMemberSubscribe\":0,\"typeId\":6}]");
        StandInServer.put("news", "[{\"id\":51,\"cid\":21,\"title\":\"佛山发布的消息\",\"shorttitle\":\"佛山发布的消息\",\"newsPubExt\":{\"type\":0}},"
                + "{\"id\":52,\"cid\":22,\"title\":\"南海发布的消息\",\"shorttitle\":\"南海发布的消息\",\"newsPubExt\":{\"type\":0}}]");
        // Supplies the account strip (topCategores), the section flags and the single type, 政务号,
        // with its one account.
        StandInServer.put("fshCategoryDatas", "{\"topCategores\":[{\"id\":21,\"name\":\"佛山发布\",\"isMemberSubscribe\":0}],"
                + "\"categoryConfig\":{\"showRecommendCategory\":false,\"showHotCategory\":true,\"showLastestCategory\":true},\"types\":[{\"id\":5,\"name\":\"政务号\",\"categories\":[{\"id\":21,\"name\":\"佛山发布\"}]}]}");
        MainActivity main = NewsRun.open(MainActivity.class, null);
        NewsRun.settle();
        // tvSel0 opens the 佛山号 tab.
        Screens.tap(main.findViewById(R.id.tvSel0));
        FoshanhaoFragment fsh = NewsRun.fragment(main, FoshanhaoFragment.class);
        NewsRun.until("the accounts and the latest news", () -> fsh.getView() != null
                && NewsRun.withText(fsh.getView().findViewById(R.id.recyclerView), "佛山发布") != null
                && NewsRun.withText(fsh.getView().findViewById(R.id.view_pager), "南海发布的消息") != null);

        // subscribe from the strip of accounts; the 关注 list then has the account's news
        Screens.tap(NewsRun.childWith(fsh.getView().findViewById(R.id.recyclerView), "佛山发布").findViewById(R.id.tvAdd));
        // The subscription is confirmed through the stored channel field, which moves from 0 to 1.
        NewsRun.until("the subscription", () -> "1".equals(NewsRun.field("channels", 21, "isMemberSubscribe")));
        NewsRun.tap(fsh.getView().findViewById(R.id.my_tab), "关注");
        FoshanhaoFavNewsFragment mine = NewsRun.fragment(main, FoshanhaoFavNewsFragment.class);
        // Drags down the 关注 list, from y 50 to y 900, before waiting for the subscribed account's
        // news.
        NewsRun.drag(mine.getView().findViewById(R.id.recycler_view), 50, 900);
        NewsRun.until("the subscribed account's news", () -> NewsRun.withText(mine.getView(), "佛山发布的消息") != null
                && NewsRun.withText(mine.getView(), "南海发布的消息") == null);

        // the 政务号 type tab lists its own accounts' news
        NewsRun.tap(fsh.getView().findViewById(R.id.my_tab), "政务号");
        FoshanhaoNewsFragment type = NewsRun.fragment(main, FoshanhaoNewsFragment.class);
        NewsRun.until("the type's news", () -> type.getView() != null && NewsRun.withText(type.getView(), "佛山发布的消息") != null);
        // Account 22 belongs to typeId 6, so its news must not be listed under type 5.
        assertNull(NewsRun.withText(type.getView(), "南海发布的消息"));

        // the account's own page unsubscribes
        Screens.tap(NewsRun.childWith(fsh.getView().findViewById(R.id.recyclerView), "佛山发布"));
        Activity account = NewsRun.openNext(main);
        assertTrue(account instanceof SubscribeCategoryActivity);
        NewsRun.until("the account's page", () -> NewsRun.withText(account.getWindow().getDecorView(), "佛山发布") != null);
        Screens.tap(account.findViewById(R.id.iv_add));
        NewsRun.until("the unsubscription", () -> "0".equals(NewsRun.field("channels", 21, "isMemberSubscribe")));
        // Index 1 is the second subscribeCategory request, the unsubscription; index 0 was the
        // subscription from the strip.
        Map<String, Object> last = NewsRun.requests("/foshan/api/v2/subscribeCategory").get(1);
        assertEquals("21", NewsRun.param(last, "categoryId"));
        assertEquals("0", NewsRun.param(last, "isSubscribe"));
    }

    /**
     * Opens the district tab built from listCategory, switches district through the city chooser,
     * then pins a desktop shortcut for a district.
     */
    @Test
    public void districtTabShowsADistrictsChannelsChangesCityAndAsksForADesktopShortcut() {
        // This test does not sign in.
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"要闻\",\"top\":true,\"fixed\":1}]");
        // two channels: the channel tabs show (a district of one channel hides them)
        StandInServer.put("listCategory", "{\"categoryHierarchy\":{\"left\":[{\"id\":100,\"name\":\"五区\",\"child\":["
                + "{\"id\":90,\"name\":\"禅城区\",\"child\":[{\"id\":901,\"name\":\"禅城要闻\",\"fixed\":1},{\"id\":902,\"name\":\"禅城民生\",\"fixed\":1}]},"
                + "{\"id\":91,\"name\":\"南海区\",\"child\":[{\"id\":911,\"name\":\"南海要闻\",\"fixed\":1}]}]}]},"
                + "\"showLike\":1,\"APPCOLOR\":{\"value\":\"NORMAL\"}}");
        // News 201 sits in 禅城区's channel 901 and 202 in 南海区's channel 911, so the title shown
        // tells which district is loaded.
        StandInServer.put("news", "[{\"id\":201,\"cid\":901,\"title\":\"祖庙路改造完工\",\"shorttitle\":\"祖庙路改造完工\",\"newsPubExt\":{\"type\":0}},"
                + "{\"id\":202,\"cid\":911,\"title\":\"桂城地铁新站\",\"shorttitle\":\"桂城地铁新站\",\"newsPubExt\":{\"type\":0}}]");
        MainActivity main = NewsRun.open(MainActivity.class, null);
        NewsRun.settle();
        // 五区, the top node of listCategory, appears as a label in the bottom tab bar; its page
        // opens on 禅城区, the first child.
        NewsRun.tap(main.findViewById(R.id.bottom_tab_bar), "五区");
        SubCategoryFragment district = NewsRun.fragment(main, SubCategoryFragment.class);
        NewsRun.until("the first district's channel", () -> NewsRun.withText(district.getView(), "祖庙路改造完工") != null
                && NewsRun.withText(district.getView(), "禅城要闻") != null);

        // change city
        Screens.tap(district.getView().findViewById(R.id.tv_title));
        NewsRun.settle();
        ChangeCityFragment cities = NewsRun.fragment(main, ChangeCityFragment.class);
        NewsRun.tap(cities.getView().findViewById(R.id.rcv_city), "南海区");
        NewsRun.until("the other district", () -> NewsRun.withText(district.getView(), "桂城地铁新站") != null);
        // After the change, the bottom tab bar's label must show the picked district.
        assertTrue(NewsRun.texts(main.findViewById(R.id.bottom_tab_bar)).contains("南海区"));

        // a shortcut to a district on the desktop
        Screens.tap(district.getView().findViewById(R.id.tv_title));
        NewsRun.settle();
        // The chooser is looked up afresh for this second tap; its 添加到桌面 entry opens
        // AddToDeskTopFragment.
        NewsRun.tap(NewsRun.fragment(main, ChangeCityFragment.class).getView(), "添加到桌面");
        NewsRun.settle();
        AddToDeskTopFragment desktop = NewsRun.fragment(main, AddToDeskTopFragment.class);
        NewsRun.tap(desktop.getView().findViewById(R.id.rcv_city2), "南海区");
        NewsRun.tap(desktop.getView(), "添加");
        // Here the pin goes through ShortcutManager. Exactly one pinned shortcut is expected,
        // labelled with the district and carrying regionName in its intent.
        ShortcutManager shortcuts = main.getSystemService(ShortcutManager.class);
        List<ShortcutInfo> pinned = shortcuts.getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("南海区", pinned.get(0).getShortLabel().toString());
        assertEquals("南海区", pinned.get(0).getIntent().getStringExtra("regionName"));
    }

    /**
     * Checks that the services from serverTypes are listed and that tapping one opens its url in
     * WebViewActivity.
     */
    @Test
    public void cityServicesTabListsTheServicesAndATapOpensItsPage() {
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"要闻\",\"top\":true,\"fixed\":1}]");
        // Two service types with one service each; the tap below must forward bus.html and not
        // shebao.html.
        StandInServer.put("serverTypes", "[{\"name\":\"社保医疗\",\"lifeServers\":[{\"name\":\"社保查询\","
                + "\"url\":\"https://content.newsapp.example/s/shebao.html\"}]},"
                + "{\"name\":\"交通出行\",\"lifeServers\":[{\"name\":\"公交到站\",\"url\":\"https://content.newsapp.example/s/bus.html\"}]}]");
        MainActivity main = NewsRun.open(MainActivity.class, null);
        NewsRun.settle();
        // tvSel3 opens the city services tab.
        Screens.tap(main.findViewById(R.id.tvSel3));
        ServiceFragment services = NewsRun.fragment(main, ServiceFragment.class);
        NewsRun.until("the services", () -> services.getView() != null
                && NewsRun.withText(services.getView(), "社保查询") != null && NewsRun.withText(services.getView(), "公交到站") != null);

        NewsRun.tap(services.getView(), "公交到站");
        Activity page = NewsRun.openNext(main);
        assertTrue(page instanceof WebViewActivity);
        assertEquals("https://content.newsapp.example/s/bus.html", page.getIntent().getStringExtra("url"));
    }

    /**
     * Hosts AddToDeskTopFragment in a plain FragmentActivity, with 南海区 as both the only choice and
     * the picked one.
     */
    @Test
    public void belowAndroid8TheShortcutBroadcastCarriesThePictureAsTheIcon() {
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        CategoryModel nanhai = new com.google.gson.Gson().fromJson("{\"id\":91,\"name\":\"南海区\"}", CategoryModel.class);
        AddToDeskTopFragment desktop = new AddToDeskTopFragment();
        desktop.setCategoryList(new java.util.ArrayList<>(java.util.Collections.singletonList(nanhai)), nanhai);
        desktop.show(host.getSupportFragmentManager(), "");
        NewsRun.settle();
        int sdk = android.os.Build.VERSION.SDK_INT;
        // Sets SDK_INT to 25, below Android 8.0's 26, so the tap takes the broadcast path. The
        // finally block restores the real level even if the tap throws, so later tests are
        // unaffected.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 25);
        try {
            NewsRun.tap(desktop.getView(), "添加");
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        // Keeps the last INSTALL_SHORTCUT broadcast. It must carry the name, a Bitmap icon and an
        // inner intent whose regionName is the district.
        android.content.Intent request = null;
        for (android.content.Intent i : org.robolectric.Shadows.shadowOf((android.app.Application) NewsRun.app()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())) request = i;
        }
        assertTrue("the shortcut request", request != null);
        assertEquals("南海区", request.getStringExtra(android.content.Intent.EXTRA_SHORTCUT_NAME));
        assertTrue(request.getParcelableExtra(android.content.Intent.EXTRA_SHORTCUT_ICON) instanceof android.graphics.Bitmap);
        assertEquals("南海区", ((android.content.Intent) request.getParcelableExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT)).getStringExtra("regionName"));
    }

    /**
     * Same set-up as the broadcast test, but null is passed as the picked district, so tapping 添加
     * must pin nothing.
     */
    @Test
    public void addWithoutAPickedDistrictPinsNothing() {
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        CategoryModel nanhai = new com.google.gson.Gson().fromJson("{\"id\":91,\"name\":\"南海区\"}", CategoryModel.class);
        AddToDeskTopFragment desktop = new AddToDeskTopFragment();
        desktop.setCategoryList(new java.util.ArrayList<>(java.util.Collections.singletonList(nanhai)), null);
        desktop.show(host.getSupportFragmentManager(), "");
        NewsRun.settle();
        NewsRun.tap(desktop.getView(), "添加");
        assertTrue(host.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
    }

    /**
     * Checks that the channel tabs, hidden for a one-channel district, show again after returning
     * to a district with two.
     */
    @Test
    public void aDistrictOfSeveralChannelsShowsItsChannelTabsAgainAfterADistrictOfOne() {
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"要闻\",\"top\":true,\"fixed\":1}]");
        StandInServer.put("listCategory", "{\"categoryHierarchy\":{\"left\":[{\"id\":100,\"name\":\"五区\",\"child\":["
                + "{\"id\":90,\"name\":\"禅城区\",\"child\":[{\"id\":901,\"name\":\"禅城要闻\",\"fixed\":1},{\"id\":902,\"name\":\"禅城民生\",\"fixed\":1}]},"
                + "{\"id\":91,\"name\":\"南海区\",\"child\":[{\"id\":911,\"name\":\"南海要闻\",\"fixed\":1}]}]}]},"
                + "\"showLike\":1,\"APPCOLOR\":{\"value\":\"NORMAL\"}}");
        StandInServer.put("news", "[{\"id\":201,\"cid\":901,\"title\":\"祖庙路改造完工\",\"shorttitle\":\"祖庙路改造完工\",\"newsPubExt\":{\"type\":0}},"
                + "{\"id\":202,\"cid\":911,\"title\":\"桂城地铁新站\",\"shorttitle\":\"桂城地铁新站\",\"newsPubExt\":{\"type\":0}}]");
        MainActivity main = NewsRun.open(MainActivity.class, null);
        NewsRun.settle();
        NewsRun.tap(main.findViewById(R.id.bottom_tab_bar), "五区");
        SubCategoryFragment district = NewsRun.fragment(main, SubCategoryFragment.class);
        NewsRun.until("the first district's channel", () -> NewsRun.withText(district.getView(), "祖庙路改造完工") != null);
        // tabs is captured once and checked again at the end, so the page must keep and reuse this
        // same view across district changes.
        View tabs = district.getView().findViewById(R.id.tab_cantainer);
        assertEquals(View.VISIBLE, tabs.getVisibility());

        // 南海区 has one channel (tabs hidden), then back to 禅城区 with two
        for (String[] city : new String[][]{{"南海区", "桂城地铁新站"}, {"禅城区", "祖庙路改造完工"}}) {
            Screens.tap(district.getView().findViewById(R.id.tv_title));
            NewsRun.settle();
            NewsRun.tap(NewsRun.fragment(main, ChangeCityFragment.class).getView().findViewById(R.id.rcv_city), city[0]);
            NewsRun.until(city[0] + "'s news", () -> NewsRun.withText(district.getView(), city[1]) != null);
        }
        // Back on 禅城区's two channels, the same tab container must be visible again.
        assertEquals(View.VISIBLE, tabs.getVisibility());
    }

    /**
     * Checks that the channel page still loads its news after its host is recreated.
     */
    @Test
    public void anAccountsChannelPageMadeAgainByTheSystemStillLoadsItsNews() {
        // A single news item in channel 31, the channel the page below is given.
        StandInServer.put("news", "[{\"id\":61,\"cid\":31,\"title\":\"禅城发布的消息\",\"shorttitle\":\"禅城发布的消息\",\"newsPubExt\":{\"type\":1,\"showstyle\":1}}]");
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        // The label goes in through the constructor and the category through a setter. recreate
        // below rebuilds the fragment through its no-argument constructor, so the rebuilt page
        // must still reach channel 31 to show news 61.
        com.garlevel.fs_plus.fragment.VolcengineNewsFragment page = new com.garlevel.fs_plus.fragment.VolcengineNewsFragment("订阅号");
        page.setCategoryModel(new com.google.gson.Gson().fromJson("{\"id\":31,\"name\":\"禅城发布\",\"redirectType\":5}", CategoryModel.class));
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        NewsRun.settle();
        // rotation: the system makes the page again through its no-argument constructor
        host.recreate();
        // Fetches the fragment from the recreated host, since page refers to the instance before
        // recreation.
        com.garlevel.fs_plus.fragment.VolcengineNewsFragment again = NewsRun.fragment(host.get(), com.garlevel.fs_plus.fragment.VolcengineNewsFragment.class);
        NewsRun.until("the channel's news on the page made again", () -> again.getView() != null
                && NewsRun.withText(again.getView(), "禅城发布的消息") != null);
    }

    /**
     * Checks that rebuilding the type tab's view does not add more receivers for subscription
     * broadcasts.
     */
    @Test
    public void aTypeTabWhoseViewIsMadeAgainListensForSubscriptionsOnce() {
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        FoshanhaoNewsFragment type = new FoshanhaoNewsFragment();
        type.setCategoryModel(new com.google.gson.Gson().fromJson("{\"id\":5,\"name\":\"政务号\"}", com.garlevel.fs_plus.model.CategoryTreeInfo.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, type).commitNow();
        // Counts the receivers registered for this action before the view is rebuilt, to compare
        // with the count afterwards.
        android.content.Intent subscribed = new android.content.Intent("SUBSCRIPT_NEWS_CATE");
        int listening = org.robolectric.Shadows.shadowOf((android.app.Application) NewsRun.app()).getReceiversForIntent(subscribed).size();
        // switching tabs away and back destroys the tab's view and makes it again
        for (int i = 0; i < 2; i++) {
            // Detach destroys the fragment's view and attach makes it again. With two rounds, a
            // receiver added on each view creation would raise the count and fail the final check.
            host.getSupportFragmentManager().beginTransaction().detach(type).commitNow();
            host.getSupportFragmentManager().beginTransaction().attach(type).commitNow();
        }
        assertEquals(listening, org.robolectric.Shadows.shadowOf((android.app.Application) NewsRun.app()).getReceiversForIntent(subscribed).size());
    }

    /**
     * Checks that closing AllFoshanhaoActivity detaches its presenter from it.
     */
    @Test
    public void allFoshanhaoPageLetsGoOfItsPresenterWhenClosed() throws Exception {
        // The page is ready once the seeded type 政务号 is shown.
        StandInServer.put("mediaTypes", "[{\"id\":5,\"name\":\"政务号\",\"categories\":[{\"id\":21,\"name\":\"佛山发布\"}]}]");
        ActivityController<AllFoshanhaoActivity> page = Robolectric.buildActivity(AllFoshanhaoActivity.class,
                new Intent(NewsRun.app(), AllFoshanhaoActivity.class)).setup();
        NewsRun.until("the account types", () -> NewsRun.withText(page.get().getWindow().getDecorView(), "政务号") != null);
        // presenter is a private field of MvpBaseActivity, so it is read by reflection.
        java.lang.reflect.Field field = MvpBaseActivity.class.getDeclaredField("presenter");
        field.setAccessible(true);
        BasePresenterImpl<?> presenter = (BasePresenterImpl<?>) field.get(page.get());
        assertTrue(presenter.isViewAttached());

        // Runs the close lifecycle; after destroy, the presenter must report that no view is
        // attached.
        page.pause().stop().destroy();
        assertFalse("the closed page's presenter still holds it", presenter.isViewAttached());
    }
}
