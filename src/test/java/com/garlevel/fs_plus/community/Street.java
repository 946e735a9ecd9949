package com.garlevel.fs_plus.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.standin.StandInServer;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the community tests share: the test member signed in as the app keeps one, the 佛山街 tab opened from the
 * main screen, waiting with the program's clock running (list rows are laid out on the next frame), and what the
 * screen shows and what reached the stand-in backend.
 */
final class Street {
    static final String TOKEN = "tok-street-1";

    private Street() {}

    /** Back to the sample data, the test member (id 1) in the backend and signed in on the device. */
    static void signIn() {
        StandInServer.reset();
        StandInServer.put("members", "[{\"id\":1,\"token\":\"" + TOKEN + "\",\"nickname\":\"阿珍\",\"photo\":\"\"}]");
        SharedPreferencesUtils.setUser(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"id\":1,\"token\":\"" + TOKEN + "\",\"nickname\":\"阿珍\"}", UserInfoModel.class));
    }

    /** Another member (also in the backend) signed in on the device instead of the test member. */
    static void signInAs(int id, String nickname) {
        String token = "tok-street-" + id;
        String members = StandInServer.collection("members");
        StandInServer.put("members", members.substring(0, members.lastIndexOf(']')) + ",{\"id\":" + id + ",\"token\":\""
                + token + "\",\"nickname\":\"" + nickname + "\"}]");
        SharedPreferencesUtils.setUser(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"id\":" + id + ",\"token\":\"" + token + "\",\"nickname\":\"" + nickname + "\"}", UserInfoModel.class));
    }

    /** The main screen with the 佛山街 tab tapped. */
    static MainActivity openStreetTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until("the main screen", () -> main.findViewById(R.id.rl_3) != null);
        Screens.tap(main.findViewById(R.id.rl_3));
        until("the 佛山街 tabs", () -> main.findViewById(R.id.momentsViewPager) != null);
        return main;
    }

    /** Starts the activity of an intent the program built (e.g. the next started one) and lets it load. */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The next activity the program started from this one. */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Lets this much of the program's time pass (a person reads the screen before typing). */
    static void settle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper with its clock moving until the condition holds; fails after 20 s (slow when loaded). */
    static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) {
                printWhatHappened();
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** On a timeout: what reached the backend and the errors the program logged, to tell why. */
    private static void printWhatHappened() {
        for (Map<String, Object> r : StandInServer.requests()) {
            System.out.println("[street] " + r.get("method") + " " + r.get("path") + " " + r.get("status") + " " + r.get("params"));
        }
        for (org.robolectric.shadows.ShadowLog.LogItem l : org.robolectric.shadows.ShadowLog.getLogs()) {
            if (l.throwable != null && !"Glide".equals(l.tag)) {
                System.out.println("[street] " + l.tag + ": " + l.msg);
                l.throwable.printStackTrace(System.out);
            }
        }
    }

    /** The texts of the shown text views under this view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static boolean shows(View view, String text) {
        if (view == null) return false;
        for (String t : texts(view)) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    /** The shown list (RecyclerView) under root whose rows show this text. */
    static View listShowing(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof androidx.recyclerview.widget.RecyclerView && shows(root, text)) {
            ViewGroup list = (ViewGroup) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    View inner = listShowing(list.getChildAt(i), text);
                    return inner != null ? inner : root;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = listShowing(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first child of a list or group (e.g. the "add" cell of a photo grid). */
    static View firstChild(View group) {
        return ((ViewGroup) group).getChildAt(0);
    }

    /** Taps the shown text view with exactly this text (or the clickable view holding it); false when none. */
    static boolean tapText(View root, String text) {
        View found = findText(root, text);
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                Screens.tap(v);
                return true;
            }
        }
        return false;
    }

    static View findText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first row of the list that shows the text (the row a person taps). */
    static View row(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (shows(group.getChildAt(i), text)) return group.getChildAt(i);
        }
        return null;
    }

    /** The view with this id in the first row of the list that shows the text. */
    static View inRow(View list, String text, int id) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            View row = group.getChildAt(i);
            if (shows(row, text)) {
                View v = row.findViewById(id);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** An image file of the device's storage (the stand-in's sample picture), as the media picker hands it over. */
    static java.io.File photo(String name) throws java.io.IOException {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/server/data/image.png"), file.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /**
     * Taps a view that opens the media picker (storage permission granted) and answers the picker with these files
     * as the person's pick; the OSS upload it leads to gets the stand-in's STS token.
     */
    static void pickMedia(Activity page, View opener, java.io.File... files) {
        StandInServer.put("sts", "{\"floder\":\"timeline\",\"endpoint\":\"https://media-files.example\",\"bucketName\":\"street-media\","
                + "\"accessKeyId\":\"key\",\"accessKeySecret\":\"secret\",\"securityToken\":\"sts-token\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
        // the picker ignores a second open within 800 ms of the program's clock (its double-tap guard)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tap(opener);
        idle();
        Intent picker = started(page);
        if (picker == null) throw new AssertionError("no media picker opened");
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (java.io.File f : files) {
            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            m.setMimeType(f.getName().endsWith(".mp4") ? "video/mp4" : "image/png");
            m.setWidth(640);
            m.setHeight(480);
            picked.add(m);
        }
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK,
                com.luck.picture.lib.basic.PictureSelector.putIntentResult(picked));
        idle();
    }

    /**
     * Answers the place picker the page just opened (LocationSelectActivity): it lists what the map's place search
     * gave, the person taps this place, and the picker's answer goes back to the page.
     */
    static void pickPlace(Activity page, String place) {
        Intent request = started(page);
        if (request == null) throw new AssertionError("no place picker opened");
        com.garlevel.fs_plus.activity.LocationSelectActivity picker =
                start(com.garlevel.fs_plus.activity.LocationSelectActivity.class, request);
        until("the places around", () -> findText(picker.findViewById(R.id.rv_base_recycler), place) != null);
        tapText(picker.findViewById(R.id.rv_base_recycler), place);
        settle(300);   // the picker shows the tick before it closes
        if (!picker.isFinishing()) throw new AssertionError("the place picker stayed open");
        shadowOf(page).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** The paths that were put to the OSS stand-in. */
    static List<String> uploaded() {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> r : StandInServer.requests()) {
            if ("PUT".equals(r.get("method"))) out.add(String.valueOf(r.get("path")));
        }
        return out;
    }

    /** The requests to this path that reached the backend since the last reset, oldest first. */
    static List<Map<String, Object>> requests(String path) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : StandInServer.requests()) {
            if (path.equals(r.get("path"))) out.add(r);
        }
        return out;
    }

    /** The params of the last request to this path, waiting for it to arrive. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> request(String path) {
        until("a request to " + path, () -> !requests(path).isEmpty());
        List<Map<String, Object>> all = requests(path);
        return (Map<String, Object>) all.get(all.size() - 1).get("params");
    }

    /** A param as text ("11" for 11 or 11.0, "true" for true). */
    static String param(Map<String, Object> params, String name) {
        Object v = params.get(name);
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? null : String.valueOf(v);
    }
}
