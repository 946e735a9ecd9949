/*
 * Exercises the digital-paper flow against StandInServer. setUp seeds two papers and a bare host
 * activity. The route link starts BroadcastMediaActivity, whose grid is read through the paper
 * images' content descriptions, and a tap on a tile starts WebViewActivity with that paper's url.
 * Opening the grid must also post the read_watch_listen task with the signed-in token, so
 * AudioFixture.signIn has to run before the route. A second test checks that DigitNewsActivity
 * shows the same papers after a single request to its own endpoint.
 */
package com.garlevel.fs_plus.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.DigitNewsActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;
import com.garlevel.fs_plus.broadcast.activity.BroadcastMediaActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.start.Waits;
import com.garlevel.standin.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J36: the digital newspapers: the paper link opens the grid of the day's papers, a tap opens the
 * paper's page, and opening the screen counts as the read-watch-listen task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DigitalPaperTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // Reset comes first so that data and recorded requests from an earlier test don't count
        // toward the request lists asserted later.
        StandInServer.reset();
        StandInServer.put("papers", "["
                + "{\"name\":\"佛山日报\",\"url\":\"https://content.newsapp.example/paper/fsrb.html\",\"photo\":\"https://res.newsapp.example/fsrb.png\"},"
                + "{\"name\":\"珠江时报\",\"url\":\"https://content.newsapp.example/paper/zjsb.html\",\"photo\":\"https://res.newsapp.example/zjsb.png\"}]");
        // The host only serves as the context RouteHelper starts from; its started intents are
        // then read back through shadowOf.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Collects the content description of each attached tile's paper image, in child order.
     * Children without ivPaperImg are skipped, and only laid-out children are seen, so the result
     * grows as loading finishes.
     */
    private static List<String> papers(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View image = grid.getChildAt(i).findViewById(R.id.ivPaperImg);
            if (image != null) out.add(String.valueOf(image.getContentDescription()));
        }
        return out;
    }

    @Test
    public void thePaperLinkShowsTheDaysPapersAndATapOpensOne() {
        AudioFixture.signIn();
        assertTrue(RouteHelper.redirectToPage(host, "foshanplus://media/paper"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(BroadcastMediaActivity.class.getName(), intent.getComponent().getClassName());
        BroadcastMediaActivity screen = Robolectric.buildActivity(BroadcastMediaActivity.class, intent).setup().get();
        assertEquals("数字报", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView grid = screen.findViewById(R.id.rvList);
        // The grid fills asynchronously, so the test polls until both seeded papers are bound
        // before checking that they appear in seed order.
        Waits.until("the papers", 5000, () -> papers(grid).size() == 2);
        assertEquals(List.of("佛山日报", "珠江时报"), papers(grid));

        // Child 1 is the second paper, so the started page must carry the second url, which shows
        // the tap uses the tapped item rather than the first.
        Screens.tap(grid.getChildAt(1));
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://content.newsapp.example/paper/zjsb.html", page.getStringExtra("url"));

        // The task post can follow the screen's opening asynchronously, so it is polled; the first
        // recorded request is then checked for its code and for the token signIn stored.
        Waits.until("the task", 5000, () -> !AudioFixture.requests("/activity/checkin/task/code").isEmpty());
        Map<String, Object> task = AudioFixture.requests("/activity/checkin/task/code").get(0);
        assertEquals("read_watch_listen", AudioFixture.param(task, "code"));
        assertEquals(AudioFixture.TOKEN, task.get("token"));
    }

    @Test
    public void theOlderPaperScreenListsThePapersThroughTheOtherStack() {
        DigitNewsActivity screen = Robolectric.buildActivity(DigitNewsActivity.class).setup().get();
        // Waits for the second paper's text, then requires that exactly one request reached the
        // older endpoint.
        Waits.until("the papers", 5000, () -> AudioFixture.withText(screen.getWindow().getDecorView(), "珠江时报") != null);
        assertEquals(1, AudioFixture.requests("/foshan/api/v2/getDigitNewsPaper").size());
    }
}
