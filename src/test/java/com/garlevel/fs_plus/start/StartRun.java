package com.garlevel.fs_plus.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.dialog.PersimmionDialog;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils.SpEnum;
import com.garlevel.standin.StandInServer;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the start, shell, route, push and mini-program tests share: the backend with the test's data, the program's
 * start from the manifest's launcher, following the screens it opens, dialogs, texts and what reached the backend.
 */
public final class StartRun {
    /** Two channels shown by default and one to add, a news item in each shown channel, no update, no ad. */
    public static final Path MAIN = Paths.get("src/test/resources/standin/start/main");

    private StartRun() {}

    /** The stand-in backend holding only the data of this folder, with an empty request log. */
    public static void backend(Path data) {
        try {
            StandInServer.start();   // started by the surefire listener already; needed under JUnitCore
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        StandInServer.load(data);
    }

    /**
     * The app's static state as a new process has it: Robolectric makes a new Application for each test but keeps
     * the classes, and with them the statics an earlier test's screens set.
     */
    public static void newProcess() {
        App.isMainActivityExist = false;
        App.isAppActive = false;
        PersimmionDialog.isShow = false;
    }

    /** What an earlier start left: the consent and the permission notes given, this version's welcome pages seen. */
    public static void consentGiven() {
        put(SpEnum.PrivacyInit, 1);
        put(SpEnum.PersimmionInit, 1);
        put(SpEnum.PersimmionInitClipboard, 1);
        put(SpEnum.NEW_VERSION_COME, CommonUtils.getAppVersionCode(RuntimeEnvironment.getApplication()));
    }

    public static void put(SpEnum key, Object value) {
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), key.getFileName(), key.getObjectName(), value);
    }

    /** The intent a launcher starts the program with, from the manifest. */
    public static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen this activity started last, opened as the system would. */
    public static Activity openNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("nothing was started from " + from);
        return open(next);
    }

    /** From the launcher, consent given before, to the main screen with the backend's channels as tabs. */
    public static MainActivity toMain() {
        consentGiven();
        Activity start = open(launcher());
        MainActivity main = (MainActivity) openNext(start);
        Waits.until("the channels of the backend", 8000, () -> main.mainFragment.isAdded()
                && withText(main.getWindow().getDecorView(), "城事") != null);
        return main;
    }

    /** The showing dialog holding a shown view with this id, or null. */
    public static Dialog showing(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? d.findViewById(id) : null;
            if (v != null && v.isShown()) return d;
        }
        return null;
    }

    /** The first fragment of this class under the activity. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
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

    /** The shown view holding exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root == null || !root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The requests that reached the backend on this path, oldest first. */
    public static List<Map<String, Object>> requests(String path) {
        return StandInServer.requests().stream().filter(r -> path.equals(r.get("path"))).collect(Collectors.toList());
    }

    /** A request param as text ("" when absent). */
    public static String param(Map<String, Object> request, String name) {
        Object params = request.get("params");
        Object v = params instanceof Map ? ((Map<?, ?>) params).get(name) : null;
        return v == null ? "" : String.valueOf(v);
    }
}
