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
        StandInServer.put("channels", "[{\"id\":1,\"name\":\"要闻\",\"top\":true,\"fixed\":1},{\"id\":21,\"name\":\"佛山发布\",\"isMemberSubscribe\":0},{\"id\":22,\"name\":\"南海发布\",\"isMemberSubscribe\":0}]");
        StandInServer.put("news", "[{\"id\":51,\"cid\":21,\"title\":\"佛山发布的消息\",\"shorttitle\":\"佛山发布的消息\",\"newsPubExt\":{\"type\":0}},{\"id\":52,\"cid\":22,\"title\":\"南海发布的消息\",\"shorttitle\":\"南海发布的消息\",\"newsPubExt\":{\"type\":0}}]");
        StandInServer.put("fshCategoryDatas", "{\"topCategores\":[{\"id\":21,\"name\":\"佛山发布\",\"isMemberSubscribe\":0},{\"id\":22,\"name\":\"南海发布\",\"isMemberSubscribe\":0}],\"categoryConfig\":{\"showRecommendCategory\":false,\"showHotCategory\":true,\"showLastestCategory\":true},\"types\":[]}");
        MainActivity a = NewsRun.open(MainActivity.class, null);
        NewsRun.settle();
        a.findViewById(R.id.tvSel0).performClick();
        NewsRun.settle(); NewsRun.settle(); NewsRun.settle();
        dump(a.getWindow().getDecorView(), "");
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
