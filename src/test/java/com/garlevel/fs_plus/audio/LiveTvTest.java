/*
 * Shows LiveTvFragment inside a plain host activity and drives it against StandInServer data: two
 * channels whose stream addresses are encrypted by sealed, plus per-channel day lists and
 * programmes. The fragment is expected to ask getProgramList first with only the channel id to
 * learn its days, then again with the active day's date. The result goes into a child fragment
 * tagged LiveTvFragment.TvProgramFragment, which programmeTitles reads. Choosing another channel,
 * by tapping a row or scrolling the rvTv list, must switch the title, the programme and the url
 * GSYVideoManager plays. Each test relies on setUp having reset the server and built the host.
 */
package com.garlevel.fs_plus.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.broadcast.fragment.LiveTvFragment;
import com.garlevel.fs_plus.start.Waits;
import com.garlevel.standin.StandInServer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J37: live TV: the channels of the TV host, each playing its stream (sent encrypted, opened by
 * XingmuHelper), and the programme of today's date for the chosen channel. No screen of the app
 * starts this page, so it is shown the way a host would show it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveTvTest {
    private AppCompatActivity host;

    /** The stream address as the TV host sends it (the platform's AES/CBC, Base64). */
    private static String sealed(String url) throws Exception {
        // The key, IV and mode here must be the ones the app decrypts with; otherwise the
        // player-url checks below never see a readable address.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("XINGMU_KEY_PLACE".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("0000000000000000".getBytes(StandardCharsets.UTF_8)));
        // NO_WRAP keeps the output on one line, so it can be spliced into the JSON string without
        // newlines.
        return Base64.encodeToString(cipher.doFinal(url.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.reset();
        // Channel ids are strings here; tvWeeks and tvPrograms refer back to them through
        // channelId.
        StandInServer.put("tvIndex", "{\"channel\":["
                + "{\"id\":\"1\",\"name\":\"佛山综合\",\"stream\":\"" + sealed("https://media.example/live/1.m3u8") + "\"},"
                + "{\"id\":\"2\",\"name\":\"佛山公共\",\"stream\":\"" + sealed("https://media.example/live/2.m3u8") + "\"}]}");
        // Channel 1 has two days with only the second marked active, and channel 2 has a single
        // active day; the tests expect the active day's programme to be the one shown.
        StandInServer.put("tvWeeks", "["
                + "{\"channelId\":\"1\",\"text\":\"昨天\",\"date\":\"2024-05-01\"},"
                + "{\"channelId\":\"1\",\"text\":\"今天\",\"date\":\"2024-05-02\",\"active\":true},"
                + "{\"channelId\":\"2\",\"text\":\"今天\",\"date\":\"2024-05-02\",\"active\":true}]");
        // Channel 1 has one programme on its earlier day and two on the active day, so a correct
        // date filter yields exactly 早间新闻 and 午间新闻, and not 昨日新闻.
        StandInServer.put("tvPrograms", "["
                + "{\"channelId\":\"1\",\"date\":\"2024-05-01\",\"start\":\"08:00:00\",\"name\":\"昨日新闻\"},"
                + "{\"channelId\":\"1\",\"date\":\"2024-05-02\",\"start\":\"08:00:00\",\"name\":\"早间新闻\",\"playing\":false},"
                + "{\"channelId\":\"1\",\"date\":\"2024-05-02\",\"start\":\"12:00:00\",\"name\":\"午间新闻\",\"playing\":true},"
                + "{\"channelId\":\"2\",\"date\":\"2024-05-02\",\"start\":\"09:00:00\",\"name\":\"公共时间\",\"playing\":true}]");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * commitNow adds the page synchronously, so requireView works as soon as this returns.
     */
    private LiveTvFragment show() {
        LiveTvFragment page = LiveTvFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /**
     * Returns null until the page has added its programme child under this tag.
     */
    private static Fragment programme(LiveTvFragment page) {
        return page.getChildFragmentManager().findFragmentByTag("LiveTvFragment.TvProgramFragment");
    }

    private static List<String> programmeTitles(LiveTvFragment page) {
        Fragment programme = programme(page);
        List<String> out = new ArrayList<>();
        // Before the programme fragment exists or has a view, an empty list is returned instead of
        // failing, so polling callers simply keep waiting.
        if (programme == null || programme.getView() == null) return out;
        RecyclerView list = (RecyclerView) programme.requireView();   // the page is the list itself
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    @Test
    public void theChannelsPlayTheirOpenedStreamsAndShowTodaysProgramme() {
        LiveTvFragment page = show();
        View root = page.requireView();
        Waits.until("today's programme", 5000, () -> programmeTitles(page).size() == 2);
        assertEquals("佛山综合", ((TextView) root.findViewById(R.id.tvChannelTitle)).getText().toString());
        assertEquals(List.of("早间新闻", "午间新闻"), programmeTitles(page));
        assertTrue(AudioFixture.texts(root.findViewById(R.id.rvChannel)).containsAll(List.of("佛山综合", "佛山公共")));
        // The player url is polled; it must equal the address sealed encrypted for channel 1, so
        // matching shows the stream was decrypted before playing.
        Waits.live("the first channel to play", 5000,
                () -> "https://media.example/live/1.m3u8".equals(GSYVideoManager.instance().getUrl()));

        // The first getProgramList request carries the channel id and no date, which is the day
        // lookup; the second carries the active day's date.
        Map<String, Object> days = AudioFixture.requests("/appapi/tv/getProgramList").get(0);
        assertEquals("1", AudioFixture.param(days, "id"));
        assertNull(AudioFixture.param(days, "date"));
        Map<String, Object> schedule = AudioFixture.requests("/appapi/tv/getProgramList").get(1);
        assertEquals("2024-05-02", AudioFixture.param(schedule, "date"));
        @SuppressWarnings("unchecked")
        Map<String, Object> headers = (Map<String, Object>) schedule.get("headers");
        // The dated request must carry appkey and platform headers and a sign of 32 characters;
        // only the sign's length is checked, not its value.
        assertEquals("xinmem3.0", headers.get("appkey"));
        assertEquals(32, String.valueOf(headers.get("sign")).length());
        assertEquals("ANDROID", headers.get("platform"));

        RecyclerView channels = root.findViewById(R.id.rvChannel);
        // Tapping the second channel row should fetch again and replace the programme with channel
        // 2's single entry.
        Screens.tap(channels.getChildAt(1));
        Waits.until("the other channel's programme", 5000, () -> programmeTitles(page).equals(List.of("公共时间")));
        assertEquals("佛山公共", ((TextView) root.findViewById(R.id.tvChannelTitle)).getText().toString());
        Waits.live("the other channel to play", 5000,
                () -> "https://media.example/live/2.m3u8".equals(GSYVideoManager.instance().getUrl()));
    }

    @Test
    public void aChannelWithoutDaysShowsAnEmptyProgramme() {
        // With no days, the page should make only the day lookup and still add an empty programme
        // child; the final count confirms no dated request followed.
        StandInServer.put("tvWeeks", "[]");
        LiveTvFragment page = show();
        // Both conditions are awaited, because a missing programme fragment would make
        // programmeTitles empty without proving anything.
        Waits.until("the days to be asked for", 5000,
                () -> AudioFixture.requests("/appapi/tv/getProgramList").size() == 1 && programme(page) != null);
        assertTrue(programmeTitles(page).isEmpty());
        assertEquals(1, AudioFixture.requests("/appapi/tv/getProgramList").size());
    }

    @Test
    public void swipingToTheNextChannelChoosesIt() {
        LiveTvFragment page = show();
        View root = page.requireView();
        Waits.until("today's programme", 5000, () -> programmeTitles(page).size() == 2);
        RecyclerView tv = root.findViewById(R.id.rvTv);
        // The channel must change through scrolling alone, without a tap on the channel row.
        tv.smoothScrollToPosition(1);
        Waits.live("the second channel", 5000,
                () -> "佛山公共".equals(((TextView) root.findViewById(R.id.tvChannelTitle)).getText().toString()));
        Waits.until("its programme", 5000, () -> programmeTitles(page).equals(List.of("公共时间")));
    }
}
