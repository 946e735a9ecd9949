package com.garlevel.fs_plus.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.standin.StandInServer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the news job tests share: waiting for the program (network answers come back through the main looper),
 * opening screens, finding fragments and texts, signing the test member in and reading what reached the stand-in.
 */
final class NewsRun {
    /** The member of the tests, as the stand-in holds it; its token is what the app stores on sign-in. */
    static final String MEMBER = "[{\"id\":5,\"token\":\"news-token\",\"nickname\":\"读者阿明\",\"photo\":\"https://res.newsapp.example/img/a5.png\"}]";

    private NewsRun() {}

    /**
     * Runs the main looper until the condition holds; fails after a few seconds. The program's clock moves on with
     * the real one, so frames (layout) and its delayed tasks run as on a device.
     */
    static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the program run for a while (answers it is not waited for, e.g. to see that nothing changes). */
    static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Empty backend but for the test member. */
    static void freshBackend() {
        StandInServer.load(java.nio.file.Paths.get("src/test/resources/standin/news/empty"));
        StandInServer.put("members", MEMBER);
    }

    /** Signs the test member in the way the app keeps a member (the "user" preferences, token included). */
    static void signIn() {
        UserInfoModel user = new Gson().fromJson(MEMBER.substring(1, MEMBER.length() - 1), UserInfoModel.class);
        SharedPreferencesUtils.setUser(RuntimeEnvironment.getApplication(), user);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // no idling here: until()/settle() run the program with its clock, so a screen lays out (a frame) before
        // the answers that follow its first one come back, as on a device
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the program started last from this one, opened. */
    static Activity openNext(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("nothing was started");
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first fragment of this class anywhere under the activity (added, not necessarily shown). */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), cls);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** The texts of the shown text views under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The shown view holding exactly this text, or null. */
    static View withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The direct child of the group that shows this text (e.g. the page of a pager). */
    static View childWith(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (withText(group.getChildAt(i), text) != null) return group.getChildAt(i);
        }
        throw new AssertionError("no \"" + text + "\" in " + group);
    }

    /** Taps the text as a person would: the click goes to the nearest view under the finger that takes clicks. */
    static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on screen: " + texts(root));
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("\"" + text + "\" takes no taps");
        Screens.tap(v);
    }

    /** A finger drag on the view from one height to another (pull down: to > from). */
    static void drag(View view, float fromY, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The requests that reached this stand-in path, oldest first. */
    static List<Map<String, Object>> requests(String path) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : StandInServer.requests()) {
            if (path.equals(r.get("path"))) out.add(r);
        }
        return out;
    }

    /** A field of the record with this id in a collection of the stand-in, as text (null when absent). */
    static String field(String collection, Object id, String field) {
        return fieldBy(collection, "id", id, field);
    }

    /** A field of the record whose key field has this value, as text (null when absent). */
    static String fieldBy(String collection, String key, Object value, String field) {
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(StandInServer.collection(collection)).getAsJsonArray()) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            if (o.has(key) && String.valueOf(value).equals(o.get(key).getAsString())) {
                return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static String param(Map<String, Object> request, String name) {
        Object v = ((Map<String, Object>) request.get("params")).get(name);
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? null : String.valueOf(v);
    }

    /** A small photo in the app's files, as a gallery pick gives it: its path. */
    static String photoFile(String name) {
        java.io.File file = new java.io.File(app().getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file.getAbsolutePath();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
