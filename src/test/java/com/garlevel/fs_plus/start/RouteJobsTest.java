/*
 * Checks the app's link handling: WXEntryActivity intents before consent and while the main screen
 * is up, RouteHelper.redirectToPage for each route group, and WebViewActivity's ZMBridge
 * JavaScript interface. The consent test accepts StartActivity's two dialogs and taps tv_version
 * before the main screen opens the named news. openSignedInPage saves a user with token
 * start-token, routes the main screen to a URL and returns the web page it opened. call() invokes
 * a bridge method by name and argument count through reflection, and find() searches the view tree
 * for the WebView.
 */
package com.garlevel.fs_plus.start;

import static com.garlevel.fs_plus.start.StartRun.open;
import static com.garlevel.fs_plus.start.StartRun.openNext;
import static com.garlevel.fs_plus.start.StartRun.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.LoginActivity;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.MomentShellActivity;
import com.garlevel.fs_plus.activity.NewsLiveWebViewActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.activity.SearchDataActivity;
import com.garlevel.fs_plus.activity.StartActivity;
import com.garlevel.fs_plus.user.activity.SysMessageListActivity;
import com.garlevel.fs_plus.activity.TopicNewsActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;
import com.garlevel.fs_plus.broadcast.activity.MusicAlbumActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J4 links: a WeChat return or a link opened before the consent, each route group, web links and the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {

    @Before
    public void setUp() {
        StartRun.newProcess();
        StartRun.backend(StartRun.MAIN);
    }

    @Test
    public void aWeChatReturnBeforeTheConsentReachesTheNewsItNamesAfterIt() {
        // messageExt is a query string; type 2 with newsId 502 names the news the main screen
        // opens at the end.
        Intent fromWeChat = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("messageExt", "?type=2&newsId=502");
        Activity entry = open(fromWeChat);
        Activity start = openNext(entry);
        assertTrue(start instanceof StartActivity);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // a frame lays the dialog out
        // The first dialog is the one holding tv_content; its tv_yes accepts.
        Screens.tap(showing(R.id.tv_content).findViewById(R.id.tv_yes));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // a frame lays the dialog out
        // A second dialog, found by ll_one, is accepted the same way.
        Screens.tap(showing(R.id.ll_one).findViewById(R.id.tv_yes));
        shadowOf(Looper.getMainLooper()).idle();
        // After the tap on tv_version, the next screen StartActivity starts is the main one.
        Screens.tap(start.findViewById(R.id.tv_version));

        MainActivity main = (MainActivity) openNext(start);
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsWebViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("502", news.getStringExtra("newsId"));
    }

    @Test
    public void aWeChatReturnWhileTheMainScreenIsUpOpensTheNewsAtOnce() {
        MainActivity main = StartRun.toMain();
        Activity entry = open(new Intent(main, WXEntryActivity.class).putExtra("messageExt", "?type=2&newsId=501"));
        // With the main screen up, the entry activity itself starts the news at once.
        Intent news = shadowOf(entry).getNextStartedActivity();
        assertEquals(NewsWebViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("501", news.getStringExtra("newsId"));
    }

    @Test
    public void eachRouteGroupOpensItsScreen() {
        MainActivity main = StartRun.toMain();
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        // Titles arrive percent-encoded in the query and the route groups must accept them as
        // given.
        routes.put("foshanplus://news/topic?id=9&title=%E7%AB%AF%E5%8D%88", TopicNewsActivity.class);
        routes.put("foshanplus://live/detail?id=31&title=%E9%BE%99%E8%88%9F", NewsLiveWebViewActivity.class);
        routes.put("foshanplus://my/main", MainActivity.class);
        routes.put("foshanplus://media/audio/album?id=77", MusicAlbumActivity.class);
        routes.put("foshanplus://timeline/ask/main", MomentShellActivity.class);
        routes.put("foshanplus://search?key=%E9%BE%99%E8%88%9F", SearchDataActivity.class);
        routes.put("foshanplus://message/center", SysMessageListActivity.class);
        routes.put("foshanplus://login", LoginActivity.class);
        routes.put("http://content.newsapp.example/fair.html", WebViewActivity.class);
        // A LinkedHashMap keeps insertion order, so routes run in the listed order. Each must
        // return true and make its class the next started activity; the key doubles as the failure
        // message.
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            assertTrue(route.getKey(), RouteHelper.redirectToPage(main, route.getKey()));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(route.getKey(), route.getValue().getName(), next.getComponent().getClassName());
        }
        // message/inbox is a path no group knows, so redirectToPage returns false.
        assertFalse("a path no group knows", RouteHelper.redirectToPage(main, "foshanplus://message/inbox"));
    }

    @Test
    public void theWebViewsBridgeCallsReachTheirHandlers() throws Exception {
        WebViewActivity web = openSignedInPage("https://content.newsapp.example/fair.html");
        WebView webView = find(web.getWindow().getDecorView(), WebView.class);
        // ZMBridge is the name the page's bridge object is registered under on the WebView.
        Object bridge = shadowOf(webView).getJavascriptInterface("ZMBridge");

        call(bridge, "getuid");
        // getuid answers by loading a javascript: URL that calls fs_setuid with start-token as its
        // first argument.
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith("javascript:fs_setuid('start-token','"));

        // viewArticle with id 503 and type 2 opens news 503.
        call(bridge, "viewArticle", "503", 2, "");
        Intent article = shadowOf(web).getNextStartedActivity();
        assertEquals(NewsWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("503", article.getStringExtra("newsId"));

        call(bridge, "closeWebView");
        assertTrue(web.isFinishing());
    }

    @Test
    public void aPageOfAnotherHostGetsNoTokenFromTheBridge() throws Exception {
        WebView webView = find(openSignedInPage("https://www.other.example/page.html").getWindow().getDecorView(), WebView.class);
        Object bridge = shadowOf(webView).getJavascriptInterface("ZMBridge");

        call(bridge, "getuid");
        // On another host the last loaded URL stays the page's own address, so neither getuid nor
        // getUserinfo loaded a javascript: URL.
        assertEquals("https://www.other.example/page.html", shadowOf(webView).getLastLoadedUrl());
        call(bridge, "getUserinfo");
        assertEquals("https://www.other.example/page.html", shadowOf(webView).getLastLoadedUrl());
    }

    /** Signs a user in (token "start-token"), goes to the main screen and routes it to the web page at url. */
    private static WebViewActivity openSignedInPage(String url) throws Exception {
        SharedPreferencesUtils.setUser(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"id\":9,\"token\":\"start-token\",\"nickname\":\"阿伟\"}", UserInfoModel.class));
        MainActivity main = StartRun.toMain();
        assertTrue(RouteHelper.redirectToPage(main, url));
        // The web page is the next screen the main one started.
        return (WebViewActivity) openNext(main);
    }

    private static void call(Object bridge, String name, Object... args) throws Exception {
        // Invokes the first public method whose name and parameter count match; types aren't
        // compared, so a boxed Integer like 2 is unboxed by invoke for an int parameter.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.invoke(bridge, args);
                // Idles so work the bridge posts to the main thread has run before the caller
                // asserts.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A name with no match fails the test instead of silently doing nothing.
        throw new AssertionError("no bridge call " + name);
    }

    /**
     * Depth-first search that returns the first view of the type, the root itself included, or
     * null if there is none.
     */
    private static <T> T find(android.view.View root, Class<T> cls) {
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) root).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }
}
