package com.garlevel.fs_plus.audio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.system.util.MusicFloatUtil;
import com.garlevel.fs_plus.system.util.MusicManager;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.standin.StandInServer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/**
 * What the audio, TV and paper tests share: the stand-in's small album data, the signed-in member,
 * what reached the backend, and the texts a screen shows.
 */
final class AudioFixture {
    static final String TOKEN = "tok-audio-7";

    private AudioFixture() {}

    /** One album (id 31) of three tracks, in the server's own order 第一集, 第二集, 第三集. */
    static void album() {
        StandInServer.reset();
        StandInServer.put("albums", "[{\"id\":31,\"title\":\"老街故事\",\"description\":\"讲述老街的声音\","
                + "\"sum\":3,\"view\":\"1200\",\"comments\":2,\"is_status\":1,"
                + "\"anchor\":[{\"userid\":\"9\",\"nickname\":\"阿声\"}]}]");
        StandInServer.put("audios", "[" + track(301, "第一集") + "," + track(302, "第二集") + "," + track(303, "第三集") + "]");
    }

    static String track(int id, String title) {
        return "{\"id\":\"" + id + "\",\"contentid\":\"31\",\"title\":\"" + title + "\",\"url\":\"https://media.example/"
                + id + ".mp3\",\"views\":\"" + id + "\",\"playtime\":\"03:00\",\"loves\":\"4\"}";
    }

    /** Signs the member in the way the login screen stores one (SpEnum.UserVo; App passes the token on). */
    static void signIn() {
        StandInServer.put("members", "[{\"id\":7,\"token\":\"" + TOKEN + "\",\"nickname\":\"听众七\",\"photo\":\"\"}]");
        UserInfoModel user = new Gson().fromJson("{\"id\":7,\"token\":\"" + TOKEN + "\",\"nickname\":\"听众七\"}",
                UserInfoModel.class);
        SharedPreferencesUtils.setUser(RuntimeEnvironment.getApplication(), user);
    }

    /** The player and its float as a fresh process has them (they are process-wide singletons). */
    static void quietPlayer() {
        MusicManager.clearPlayList();
        MusicFloatUtil.dismissMusicFloat();
        MusicFloatUtil.setFloatEnable(false);
    }

    /** The requests that reached this path, oldest first. */
    static List<Map<String, Object>> requests(String path) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : StandInServer.requests()) {
            if (path.equals(r.get("path"))) out.add(r);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static String param(Map<String, Object> request, String name) {
        Object v = ((Map<String, Object>) request.get("params")).get(name);
        return v == null ? null : String.valueOf(v);
    }

    /** The visible texts under the view, in drawing order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The visible view showing exactly this text, or null. */
    static View withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
