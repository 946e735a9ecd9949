package com.garlevel.fs_plus.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.LoginActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.broadcast.activity.MusicAlbumActivity;
import com.garlevel.fs_plus.broadcast.activity.MusicDetailActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.start.Waits;
import com.garlevel.fs_plus.system.util.MusicManager;
import com.garlevel.standin.StandInServer;
import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J34: playing a track of an album: the player holds the album's queue in the list's order, the
 * track screen follows it, next and previous go on past the queue through the server in the sort
 * order, like is for members, the queue dialog, the notification's buttons and the float.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioPlayTest {
    /**
     * A plain activity used only to resolve links; the screens those links start are built from
     * its shadow's started intents.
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
     * Reads the shown title once; showsTrack polls it for up to 5 seconds instead, because a
     * change of track is not shown at once.
     */
    private static String title(MusicDetailActivity page) {
        return ((TextView) page.findViewById(R.id.tvAudioTitle)).getText().toString();
    }

    private static void showsTrack(MusicDetailActivity page, String title) {
        Waits.until("the track " + title, 5000, () -> title.equals(title(page)));
    }

    /**
     * The player's queue as song names, in queue order.
     */
    private static List<String> queue() {
        List<String> out = new ArrayList<>();
        for (SongInfo s : MusicManager.getPlayList()) out.add(s.getSongName());
        return out;
    }

    /**
     * Goes through the album screen so that playback starts with the album's queue. The row is
     * found by its title, and the intent the row starts is built into the track screen.
     */
    private static MusicDetailActivity openTrackFromAlbum(AppCompatActivity host, String title) {
        MusicAlbumActivity album = AudioAlbumTest.openAlbum(host, "31");
        RecyclerView list = AudioAlbumTest.trackList(album);
        Waits.until("the tracks", 5000, () -> AudioAlbumTest.titles(list).size() == 3);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AudioFixture.withText(list.getChildAt(i), title) != null) row = list.getChildAt(i);
        }
        Screens.tap(row);
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(MusicDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MusicDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aTrackTappedInTheAlbumPlaysInTheAlbumsQueueAndNextGoesOnInTheListOrder() {
        MusicDetailActivity page = openTrackFromAlbum(host, "第二集");
        showsTrack(page, "第二集");
        assertEquals("老街故事", ((TextView) page.findViewById(R.id.tvAlbumTitle)).getText().toString());
        // The queue follows the list, newest first, not the server's order.
        assertEquals(List.of("第三集", "第二集", "第一集"), queue());
        assertTrue(MusicManager.isPlaying());
        // The song id joins the album id and the track id with '#': album 31 and track 302 give
        // "31#302".
        assertEquals("31#302", MusicManager.getNowPlayingSongInfo().getSongId());

        Screens.tap(page.findViewById(R.id.ibNext));
        // Next moves down the list, from 第二集 to 第一集, within the queue.
        showsTrack(page, "第一集");
        assertEquals("31#301", MusicManager.getNowPlayingSongInfo().getSongId());

        // past the end of the queue the server is asked; newest first, the server's previous is next
        AudioFixture.album();
        Screens.tap(page.findViewById(R.id.ibNext));
        // 第一集 is the oldest track, so prevAudio from id 301 has nothing to return; the screen
        // shows a toast and keeps the track.
        Waits.until("the answer", 5000, () -> "已经是最后一首了".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> asked = AudioFixture.requests("/appapi/audio-album/prevAudio").get(0);
        assertEquals("301", AudioFixture.param(asked, "id"));
        assertEquals("第一集", title(page));

        Screens.tap(page.findViewById(R.id.ibPre));
        showsTrack(page, "第二集");
    }

    @Test
    public void aTrackLinkAloneGetsItsNeighboursFromTheServerInTheSortOrder() {
        assertTrue(RouteHelper.redirectToPage(host, "foshanplus://media/audio/play?id=302&albumid=31"));
        MusicDetailActivity page = Robolectric.buildActivity(MusicDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        showsTrack(page, "第二集");
        // With only the link, the queue holds just the linked track.
        assertEquals(1, MusicManager.getPlayList().size());

        Screens.tap(page.findViewById(R.id.ibNext));
        showsTrack(page, "第一集");
        // Next past a one-track queue asks prevAudio once and appends the answer after the current
        // track.
        assertEquals(1, AudioFixture.requests("/appapi/audio-album/prevAudio").size());
        assertEquals(List.of("第二集", "第一集"), queue());

        AudioFixture.album();
        Screens.tap(page.findViewById(R.id.ibPre));   // back in the queue, no request
        showsTrack(page, "第二集");
        // The log was cleared just before, and the previous tap stayed in the queue, so the only
        // nextAudio request is this one, from id 302.
        Screens.tap(page.findViewById(R.id.ibPre));   // before the queue: the server's next is previous
        showsTrack(page, "第三集");
        // The nextAudio answer is put at the front of the queue, which gives the full album newest
        // first.
        assertEquals(List.of("第三集", "第二集", "第一集"), queue());
        assertEquals("302", AudioFixture.param(AudioFixture.requests("/appapi/audio-album/nextAudio").get(0), "id"));
    }

    @Test
    public void likingATrackIsForMembers() {
        MusicDetailActivity page = openTrackFromAlbum(host, "第二集");
        showsTrack(page, "第二集");
        // The count starts at the track's stored loves, 4.
        assertEquals("4", ((TextView) page.findViewById(R.id.tvLoveCount)).getText().toString());

        Screens.tap(page.findViewById(R.id.ibLove));
        // A guest's tap opens the login screen; after signIn the same tap likes the track and
        // raises the count to 5.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        AudioFixture.signIn();
        Screens.tap(page.findViewById(R.id.ibLove));
        Waits.until("the like", 5000, () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", ((TextView) page.findViewById(R.id.tvLoveCount)).getText().toString());
        Map<String, Object> love = AudioFixture.requests("/appapi/love/add").get(0);
        assertEquals(AudioFixture.TOKEN, AudioFixture.param(love, "sessionid"));
        assertEquals("302", AudioFixture.param(love, "cid"));
        // A track like sends the track id as cid with type 23, together with the member's token.
        assertEquals("23", AudioFixture.param(love, "type"));
    }

    @Test
    public void theQueueDialogListsTheAlbumAndPlaysTheTappedTrack() {
        MusicDetailActivity page = openTrackFromAlbum(host, "第二集");
        showsTrack(page, "第二集");
        Screens.tap(page.findViewById(R.id.ibPlayList));
        // The dialog is found by the tag the track screen adds it under.
        DialogFragment dialog = Waits.untilValue("the queue dialog", 5000, () -> (DialogFragment)
                page.getSupportFragmentManager().findFragmentByTag("MusicDetailActivity.MusicListDialogFragment"));
        // The list exists only once the dialog's view is made, so null keeps the poll going.
        RecyclerView list = Waits.untilValue("the queue", 5000, () -> dialog.getView() == null ? null
                : dialog.requireView().<RecyclerView>findViewById(R.id.rvList));
        Waits.until("the queue's tracks", 5000, () -> AudioAlbumTest.titles(list).size() == 3);
        assertEquals(List.of("第三集", "第二集", "第一集"), AudioAlbumTest.titles(list));
        // The dialog lists the queue in queue order and counts its three tracks.
        assertEquals("(3)", ((TextView) dialog.requireView().findViewById(R.id.tvListCount)).getText().toString());

        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AudioFixture.withText(list.getChildAt(i), "第三集") != null) row = list.getChildAt(i);
        }
        Screens.tap(row);
        showsTrack(page, "第三集");
        // Tapping a dialog row plays that track of the album, so the song id becomes 31#303.
        assertEquals("31#303", MusicManager.getNowPlayingSongInfo().getSongId());
    }

    @Test
    public void theNotificationsButtonsMoveThroughTheQueue() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MusicManager.init(RuntimeEnvironment.getApplication());   // as App.initMusic does at the start
        MusicDetailActivity page = openTrackFromAlbum(host, "第二集");
        showsTrack(page, "第二集");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until the player has posted its notification.
        Notification shown = Waits.untilValue("the notification", 5000,
                () -> shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0));
        assertEquals("第二集", shown.extras.getString(Notification.EXTRA_TITLE));
        // The second action moves to the next track; the first, used below, moves back.
        assertEquals("下一首", shown.actions[1].title.toString());

        // Sending the action's PendingIntent stands for a tap on the button; send can throw, so
        // the test declares Exception.
        shown.actions[1].actionIntent.send();
        showsTrack(page, "第一集");
        // The notification is posted again with the new track's title.
        Notification now = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("第一集", now.extras.getString(Notification.EXTRA_TITLE));

        now.actions[0].actionIntent.send();
        showsTrack(page, "第二集");
    }

    /**
     * Looks for the float in the screen's own window; null means that no float is over that
     * screen.
     */
    private static View floatOver(AppCompatActivity screen) {
        return screen.getWindow().getDecorView().findViewById(R.id.floatView);
    }

    @Test
    public void playAllShowsTheFloatAndATrackLeftWhilePlayingKeepsItOverTheAlbum() {
        assertTrue(RouteHelper.redirectToPage(host, "foshanplus://media/audio/album?id=31"));
        ActivityController<MusicAlbumActivity> albumScreen = Robolectric.buildActivity(MusicAlbumActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        MusicAlbumActivity album = albumScreen.get();
        RecyclerView list = AudioAlbumTest.trackList(album);
        Waits.until("the tracks", 5000, () -> AudioAlbumTest.titles(list).size() == 3);
        Button playAll = album.findViewById(R.id.btnPlayAll);
        assertEquals("播放全部", playAll.getText().toString());

        // The button's label goes from 播放全部 to 暂停播放 once playing starts, and to 继续播放 once paused.
        Screens.tap(playAll);
        Waits.until("the pause button", 5000, () -> "暂停播放".contentEquals(playAll.getText()));
        // Play all starts at the list's first row, the newest track.
        assertEquals("第三集", MusicManager.getNowPlayingSongInfo().getSongName());
        assertNotNull(floatOver(album));
        Screens.tap(playAll);
        Waits.until("the resume button", 5000, () -> "继续播放".contentEquals(playAll.getText()));
        assertFalse(MusicManager.isPlaying());

        // Taps the third row, 第一集. The album screen is paused as it would be under the new screen,
        // and the float goes with it.
        Screens.tap(list.getChildAt(2));
        albumScreen.pause();
        assertNull(floatOver(album));
        MusicDetailActivity page = Robolectric.buildActivity(MusicDetailActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        showsTrack(page, "第一集");
        // Leaving the track screen while it plays keeps the player playing, and the float returns
        // when the album resumes.
        page.onBackPressed();
        albumScreen.resume();
        assertNotNull(floatOver(album));
        assertTrue(MusicManager.isPlaying());
    }

    @Test
    public void aTrackLeftPausedStopsAndTakesTheFloatAway() {
        MusicDetailActivity page = openTrackFromAlbum(host, "第二集");
        showsTrack(page, "第二集");
        Screens.tap(page.findViewById(R.id.ibPlay));
        assertTrue(MusicManager.isPaused());
        // Leaving a paused track stops the player outright, so it is neither playing nor paused,
        // and a newly opened album shows no float.
        page.onBackPressed();
        assertFalse(MusicManager.isPlaying());
        assertFalse(MusicManager.isPaused());
        MusicAlbumActivity again = AudioAlbumTest.openAlbum(host, "31");
        assertNull(floatOver(again));
    }

    @Test
    public void anArticleIsListenedToWithTheRecommendedOnesThatHaveSpeech() {
        // Article 12 is the one opened; 13 is recommended and has speech; 14 is recommended but
        // has no speechPath, so it stays out of the queue.
        StandInServer.put("news", "[{\"id\":12,\"cid\":1,\"title\":\"龙舟开赛\",\"newsPubExt\":{\"type\":1,"
                + "\"speechPath\":\"https://media.example/n12.mp3\"}},"
                + "{\"id\":13,\"cid\":1,\"title\":\"端午安康\",\"recommend\":true,\"newsPubExt\":{\"type\":1,"
                + "\"speechPath\":\"https://media.example/n13.mp3\"}},"
                + "{\"id\":14,\"cid\":1,\"title\":\"无声稿\",\"recommend\":true,\"newsPubExt\":{\"type\":1}}]");
        assertTrue(RouteHelper.redirectToPage(host, "foshanplus://news/detail?ID=12"));
        NewsWebViewActivity article = Robolectric.buildActivity(NewsWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View listen = article.findViewById(R.id.iv_play_audio);
        // Waits until the listen button is visible and the article's title is shown.
        Waits.until("the article", 5000, () -> listen.getVisibility() == View.VISIBLE
                && AudioFixture.withText(article.getWindow().getDecorView(), "龙舟开赛") != null);

        Screens.tap(listen);
        assertTrue(MusicManager.isPlaying());
        // Article speech uses the article id alone as song id and its speechPath as url.
        assertEquals("12", MusicManager.getNowPlayingSongInfo().getSongId());
        assertEquals("https://media.example/n12.mp3", MusicManager.getNowPlayingSongInfo().getSongUrl());
        // The queue holds the opened article followed by the recommended ones that have speech.
        assertEquals(List.of("龙舟开赛", "端午安康"), queue());
        assertNotNull(floatOver(article));

        Screens.tap(listen);
        // A second tap on the same button pauses playback.
        assertTrue(MusicManager.isPaused());
    }
}
