package com.garlevel.fs_plus.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.start.Waits;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.standin.StandInServer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the 活动/我的 tests: the signed-in member, opening what the program starts, reading the screen. */
final class MineRuns {
    /** The test member, as the backend keeps it and as the app stores it after signing in. */
    static final String MEMBER = "{\"id\":21,\"token\":\"tok-21\",\"nickname\":\"阿明\",\"phonenumber\":\"13912345678\","
            + "\"sex\":1,\"district\":\"广东省 佛山市 禅城区\",\"birthday\":\"1991-02-03\",\"introduction\":\"爱喝早茶\"}";

    private MineRuns() {}

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * ButterKnife takes one click per main-loop turn and opens again from a task on the main looper; a test
     * that ended before that task ran (Robolectric drops queued tasks between tests) would leave every
     * later click of the sandbox ignored. A new test starts like a new process: clicks are taken.
     */
    static void clicksTaken() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives the backend this member and signs it in the way the login screen stores a member. */
    static UserInfoModel signIn(String memberJson) {
        clicksTaken();
        StandInServer.put("members", "[" + memberJson + "]");
        UserInfoModel user = new Gson().fromJson(memberJson, UserInfoModel.class);
        SharedPreferencesUtils.setUser(app(), user);
        HttpRequest.setToken(user.getToken());
        return user;
    }

    /** Opens a foshanplus:// link the way the program routes it and starts the screen it opens. */
    static <T extends Activity> T route(String link, Class<T> expected) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        if (!RouteHelper.redirectToPage(host, link)) throw new AssertionError("not routed: " + link);
        return next(host, expected);
    }

    /** Starts the screen the given one has just started (asserting its class). */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        T page = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return page;
    }

    /** The main screen as the launcher's next step opens it, its first requests answered. */
    static com.garlevel.fs_plus.activity.MainActivity startMain() {
        com.garlevel.fs_plus.activity.MainActivity main =
                Robolectric.buildActivity(com.garlevel.fs_plus.activity.MainActivity.class).setup().get();
        waitFor("the main screen's first requests", () -> !requests("/getListCategory").isEmpty());
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(String what, java.util.function.BooleanSupplier condition) {
        try {
            Waits.live(what, 8000, condition);
        } catch (AssertionError e) {
            StringBuilder log = new StringBuilder(e.getMessage()).append("; the backend saw:");
            for (Map<String, Object> r : StandInServer.requests()) {
                log.append("\n  ").append(r.get("method")).append(' ').append(r.get("host")).append(r.get("path"))
                        .append(' ').append(r.get("status")).append(' ').append(r.get("params"));
            }
            throw new AssertionError(log.toString());
        }
    }

    /** The requests that reached the backend on this path (ending), oldest first. */
    static List<Map<String, Object>> requests(String pathEnd) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : StandInServer.requests()) {
            if (String.valueOf(r.get("path")).endsWith(pathEnd)) out.add(r);
        }
        return out;
    }

    /** Waits for the first request on this path and gives its params. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> awaitRequest(String pathEnd) {
        waitFor(pathEnd, () -> !requests(pathEnd).isEmpty());
        return (Map<String, Object>) requests(pathEnd).get(0).get("params");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity page, int id) {
        return text(page.getWindow().getDecorView(), id);
    }

    /** All visible texts under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The first visible TextView under root showing exactly this text, or null. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView) that shows this text. */
    static View rowWith(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on screen: " + texts(root));
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The showing dialog holding a view with this id, or null. */
    static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }
}
