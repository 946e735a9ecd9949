package com.garlevel.fs_plus.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        NewsRun.freshBackend();
        NewsRun.signIn();
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"要闻\",\"top\":true,\"fixed\":1}]");
        String v = "{\"id\":41,\"cid\":7,\"sno\":9,\"title\":\"西樵山云海\",\"shorttitle\":\"西樵山云海\",\"listvideo\":[{\"id\":1,\"filePath\":\"https://media.example/v/41.mp4\",\"duration\":60000}],\"newsPubExt\":{\"type\":0,\"url\":\"https://content.newsapp.example/n/41.html\"}}";
        String v2 = "{\"id\":42,\"cid\":7,\"sno\":8,\"title\":\"千灯湖夜景\",\"shorttitle\":\"千灯湖夜景\",\"listvideo\":[{\"id\":2,\"filePath\":\"https://media.example/v/42.mp4\",\"duration\":30000}],\"newsPubExt\":{\"type\":0}}";
        StandInServer.put("news", "[" + v + "," + v2 + "]");
        StandInServer.put("videoRank", "{\"videoInfo\":{\"name\":\"视频热播榜\",\"videos\":[" + v + "]},\"liveInfo\":{\"name\":\"直播榜\",\"lives\":[]}}");
        StandInServer.put("listCategory", "{\"categoryHierarchy\":{\"lookAndlisten\":[{\"id\":70,\"name\":\"视听\",\"child\":[{\"id\":7,\"name\":\"短视频\"}]}]},\"showLike\":1,\"APPCOLOR\":{\"value\":\"NORMAL\"}}");
        MainActivity a = NewsRun.open(MainActivity.class, null);
        NewsRun.settle();
        a.findViewById(R.id.tvSel2).performClick();
        NewsRun.until("rank", () -> NewsRun.withText(a.getWindow().getDecorView(), "视频热播榜") != null);
        NewsRun.settle();
        NewsRun.tap(a.findViewById(R.id.ll_adcontent), "西樵山云海");
        Activity art = NewsRun.openNext(a);
        NewsRun.settle(); NewsRun.settle();
        System.out.println("ACT " + art);
        dump(art.getWindow().getDecorView(), "");
        for (java.util.Map<String, Object> r : StandInServer.requests()) System.out.println("REQ " + r.get("path") + " " + r.get("status") + " " + r.get("params"));
    }

    static <T> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { T t = find(((ViewGroup) v).getChildAt(i), c); if (t != null) return t; }
        return null;
    }
    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? safe(v) : "";
        if (v.getVisibility() == View.VISIBLE) System.out.println(ind + v.getClass().getSimpleName() + " " + id + t + " " + v.getWidth() + "x" + v.getHeight());
        else return;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
    static String safe(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#"; } }
}
