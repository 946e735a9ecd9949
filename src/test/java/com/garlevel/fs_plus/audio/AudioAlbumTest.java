package com.garlevel.fs_plus.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.broadcast.activity.AlbumDetailActivity;
import com.garlevel.fs_plus.broadcast.activity.MusicAlbumActivity;
import com.garlevel.fs_plus.broadcast.fragment.MusicListFragment;
import com.garlevel.fs_plus.broadcast.fragment.PeanutCommentListFragment;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.start.Waits;
import com.garlevel.standin.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J33: an audio album opened by its link: the track list in the album's order, the sort toggle, the
 * next pages and the description page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioAlbumTest {
    /**
     * A plain activity used only to resolve links; the activity a link starts is read back from
     * its shadow and built separately.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        AudioFixture.album();
        AudioFixture.quietPlayer();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AudioFixture.quietPlayer();
    }

    /**
     * Asserts that the router handles the link and targets the album screen, then builds that
     * screen from the very intent the router started, so the album id travels as it would in the
     * app.
     */
    static MusicAlbumActivity openAlbum(AppCompatActivity host, String id) {
        assertTrue(RouteHelper.redirectToPage(host, "foshanplus://media/audio/album?id=" + id));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MusicAlbumActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MusicAlbumActivity.class, intent).setup().get();
    }

    static RecyclerView trackList(MusicAlbumActivity album) {
        // Polls for up to 5 seconds for a MusicListFragment whose view exists, because the
        // fragment is not there when setup returns; the rows live in its rvList.
        Fragment list = Waits.untilValue("the track list", 5000, () -> {
            for (Fragment f : album.getSupportFragmentManager().getFragments()) {
                if (f instanceof MusicListFragment && f.getView() != null) return f;
            }
            return null;
        });
        return list.requireView().findViewById(R.id.rvList);
    }

    /** The titles of the rows the list shows, top down. */
    static List<String> titles(RecyclerView list) {
        // Reads only the attached children, so it returns the rows laid out now, not every item
        // the adapter holds; children without a tvTitle, such as an end row, are skipped.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    @Test
    public void albumLinkShowsTheTracksNewestFirstAndTheToggleTurnsTheOrder() {
        MusicAlbumActivity album = openAlbum(host, "31");
        Waits.until("the album title", 5000,
                () -> "老街故事".contentEquals(((TextView) album.findViewById(R.id.tvAlbumTitle)).getText()));
        assertEquals("讲述老街的声音", ((TextView) album.findViewById(R.id.tvDesc)).getText().toString());
        RecyclerView list = trackList(album);
        Waits.until("the tracks", 5000, () -> titles(list).size() == 3);
        // The server's order is 第一集, 第二集, 第三集; the list opens reversed, matching the sort=1 that
        // the first content request carries.
        assertEquals(List.of("第三集", "第二集", "第一集"), titles(list));
        Map<String, Object> first = AudioFixture.requests("/appapi/audio-Album/content").get(0);
        assertEquals("31", AudioFixture.param(first, "cid"));
        assertEquals("1", AudioFixture.param(first, "sort"));

        AudioFixture.album();
        Screens.tap(album.findViewById(R.id.ibSortChange));
        // Waits on the first row rather than the row count, because the count stays at three
        // through the reload.
        Waits.until("the tracks in the server's order", 5000, () -> titles(list).get(0).equals("第一集"));
        assertEquals(List.of("第一集", "第二集", "第三集"), titles(list));
        Map<String, Object> sorted = AudioFixture.requests("/appapi/audio-Album/content").get(0);
        // The toggle asks for sort 0 and starts again from page 1, and the rows come back in the
        // server's own order.
        assertEquals("0", AudioFixture.param(sorted, "sort"));
        assertEquals("1", AudioFixture.param(sorted, "page"));

        // The description opens the detail page, which shows the same description and the anchor's
        // nickname from the album data.
        Screens.tap(album.findViewById(R.id.tvDesc));
        Intent detail = shadowOf(album).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), detail.getComponent().getClassName());
        AlbumDetailActivity page = Robolectric.buildActivity(AlbumDetailActivity.class, detail).setup().get();
        assertEquals("讲述老街的声音", ((TextView) page.findViewById(R.id.tvDesc)).getText().toString());
        assertTrue(AudioFixture.texts(page.getWindow().getDecorView()).contains("阿声"));
    }

    /**
     * Page numbers of every content request, oldest first; a repeated or extra page would show up
     * here.
     */
    private static List<String> pages() {
        List<String> pages = new ArrayList<>();
        for (Map<String, Object> r : AudioFixture.requests("/appapi/audio-Album/content")) {
            pages.add(AudioFixture.param(r, "page"));
        }
        return pages;
    }

    /**
     * Scrolling to the last adapter position brings the end row into view, which is what makes the
     * list ask for the next page; scrolling back to the top lets it come into view again on the
     * next round. The short real sleep gives work outside the paused main looper time to run.
     */
    private static void scrollDownAndUp(RecyclerView list) throws InterruptedException {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    @Test
    public void theEndOfTheListAsksForTheNextPageUntilOneComesBackEmpty() throws InterruptedException {
        StringBuilder tracks = new StringBuilder("[");
        // Builds twelve tracks, ids 401 to 412 titled 片段1 to 片段12, so that the list has to page.
        for (int i = 1; i <= 12; i++) tracks.append(i > 1 ? "," : "").append(AudioFixture.track(400 + i, "片段" + i));
        StandInServer.put("audios", tracks.append("]").toString());
        MusicAlbumActivity album = openAlbum(host, "31");
        RecyclerView list = trackList(album);
        Waits.until("the first page", 5000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        // a reader scrolls down, up and down again; the list asks for a page each time its end row shows,
        // until a page comes back empty
        for (int i = 0; i < 100 && !pages().contains("3"); i++) scrollDownAndUp(list);
        // Three more rounds after page 3 check that the empty page stops paging: a fourth request
        // or a repeated one would break the assertion.
        for (int i = 0; i < 3; i++) scrollDownAndUp(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1", "2", "3"), pages());
        assertEquals(12 + 1, list.getAdapter().getItemCount());   // the tracks and the end row
        // With the newest track first, 片段12 sits at position 0 and 片段1 at position 11, the last
        // track before the end row.
        View last = list.getLayoutManager().findViewByPosition(11);
        assertEquals("片段1", ((TextView) last.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void theCommentsTabCountsAndListsTheAlbumsComments() {
        // Two comments belong to album 31 and one belongs to album 99; the tab counts only the
        // first two, whether or not a comment names a track.
        StandInServer.put("peanutComments", "[{\"id\":1,\"cid\":\"31\",\"content\":\"老街的味道\",\"user\":{\"nickname\":\"老街坊\"}},"
                + "{\"id\":2,\"cid\":\"31\",\"content_id\":\"302\",\"content\":\"第二集最好\",\"user\":{\"nickname\":\"阿声\"}},"
                + "{\"id\":3,\"cid\":\"99\",\"content\":\"别的专辑\"}]");
        MusicAlbumActivity album = openAlbum(host, "31");
        Waits.until("the tabs", 5000, () -> AudioFixture.withText(album.findViewById(R.id.tabLayout), "评论(2)") != null);
        assertTrue(AudioFixture.texts(album.findViewById(R.id.tabLayout)).contains("节目"));

        // The label is a TextView inside the tab, so the tap goes to its parent, the tab's own
        // view.
        Screens.tap((View) AudioFixture.withText(album.findViewById(R.id.tabLayout), "评论(2)").getParent());
        Fragment comments = Waits.untilValue("the comments page", 5000, () -> {
            for (Fragment f : album.getSupportFragmentManager().getFragments()) {
                if (f instanceof PeanutCommentListFragment && f.getView() != null) return f;
            }
            return null;
        });
        Waits.until("the comments", 5000, () -> AudioFixture.withText(comments.requireView(), "第二集最好") != null);
        List<String> shown = AudioFixture.texts(comments.requireView());
        assertTrue(shown.containsAll(List.of("老街的味道", "老街坊", "阿声")));
        // The other album's comment is left out, and the list request asks for cid 31.
        assertFalse(shown.contains("别的专辑"));
        assertEquals("31", AudioFixture.param(AudioFixture.requests("/appapi/comment/getList").get(0), "cid"));
    }
}
