/*
 * Drives RouteHelper.redirectToPage from a bare AppCompatActivity under Robolectric, then reads
 * the Intent it started from the activity's shadow to check the target class and extras.
 * foshanplus links resolve host and path to a screen and pass the query values on as extras. https
 * links go to the web screen with the link in the url extra. Links that match nothing, including
 * empty and null, return false and start nothing.
 */
package com.garlevel.fs_plus.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.fs_plus.activity.AboutActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Links reach their screens through RouteHelper. */
@RunWith(RobolectricTestRunner.class)
public class RouteHelperTest {
    /**
     * Built anew by setUp for each test, so intents started in one test never reach the queue read
     * in another.
     */
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private Intent next() {
        // Takes the next started Intent off the shadow's queue, so each call yields a new one; it
        // gives null once the queue is empty, which the last test depends on.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void foshanplusLinkOpensItsScreenWithDecodedQuery() {
        assertTrue(RouteHelper.redirectToPage(host,
                "foshanplus://news/detail?ID=12&title=%E4%BD%9B%E5%B1%B1%20news"));
        Intent intent = next();
        assertEquals(NewsWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("newsId"));
        assertEquals("佛山 news", intent.getStringExtra("title"));
    }

    @Test
    public void hostAndPathMatchWhateverTheirCase() {
        // Scheme, host and path are all in mixed case here, yet the link must still resolve to the
        // about screen.
        assertTrue(RouteHelper.redirectToPage(host, "FoshanPlus://MY/About"));
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void webLinkOpensTheWebScreen() {
        assertTrue(RouteHelper.redirectToPage(host, "https://content.newsapp.example/a.html"));
        Intent intent = next();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://content.newsapp.example/a.html", intent.getStringExtra("url"));
    }

    @Test
    public void unknownLinksAreNotHandled() {
        // One way to fail per call: an unknown host, a known host with an unknown path, another
        // scheme, empty text and null. The assertNull after all five proves that no call started
        // anything.
        assertFalse(RouteHelper.redirectToPage(host, "foshanplus://nohost/detail?id=1"));
        assertFalse(RouteHelper.redirectToPage(host, "foshanplus://news/nopath"));
        assertFalse(RouteHelper.redirectToPage(host, "otherapp://news/detail?id=1"));
        assertFalse(RouteHelper.redirectToPage(host, ""));
        assertFalse(RouteHelper.redirectToPage(host, null));
        assertNull(next());
    }
}
