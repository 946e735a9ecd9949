package com.garlevel.fs_plus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.garlevel.fs_plus.start.Waits;
import com.garlevel.standin.StandInServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program: boots Robolectric, starts the stand-in backend with the sample data of stubs/server/data,
 * launches the LAUNCHER activity of the manifest and goes on as a person would (accepts the privacy consent and
 * the permission note, pages through the welcome pages of a new version and taps to enter, or waits out the
 * splash) until the main screen shows the backend's channels and news, saving a screenshot of each screen under
 * target/start/ (the run's build folder). Not matched by surefire's default includes:
 * mvn -q test-compile exec:exec@start-app
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private final List<File> shots = new ArrayList<>();

    @Test
    public void start() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no LAUNCHER activity in the manifest");

        ActivityController<? extends Activity> start = launch(launch);
        Activity activity = start.get();
        shoot(activity, null, "launcher");

        Dialog consent = Waits.untilValue("the privacy consent", 5000, () -> showing(R.id.tv_content));
        shoot(activity, consent, "consent");
        Screens.tap(consent.findViewById(R.id.tv_yes));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog note = showing(R.id.ll_one);
        if (note != null) {   // the permission note follows the consent on a first start
            shoot(activity, note, "permissions");
            Screens.tap(note.findViewById(R.id.tv_yes));
            shadowOf(Looper.getMainLooper()).idle();
        }

        ViewPager pages = activity.findViewById(R.id.view_pager);
        if (!activity.isFinishing() && pages.isShown() && pages.getAdapter() != null) {
            // the welcome pages of a new version: page through them, then tap the enter button
            for (int i = 0; i < pages.getAdapter().getCount(); i++) {
                pages.setCurrentItem(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                shoot(activity, null, "welcome-" + (i + 1));
            }
            Screens.tap(activity.findViewById(R.id.tv_version));
        } else if (!activity.isFinishing()) {
            // the splash: a cached ad counts down to the main screen, else it goes straight on
            shoot(activity, null, "splash");
            Waits.live("the splash to end", 10000, activity::isFinishing);
        }

        Intent next = Waits.untilValue("the start screen to open the next one", 5000,
                () -> shadowOf(activity).getNextStartedActivity());
        start.pause().stop().destroy();
        Activity main = launch(next).get();

        // the main screen: the backend's channels as tabs and its news; a dialog it shows is answered as a person would
        Set<String> channels = names(StandInServer.collection("channels"), "name", true);
        Set<String> news = names(StandInServer.collection("news"), "title", false);
        Waits.live("the channel tabs and news of the backend", 20000, () -> {
            Dialog clip = showing(R.id.ll_two);
            if (clip != null) {   // the clipboard permission of the main screen
                try {
                    shoot(main, clip, "main-permission");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                Screens.tap(clip.findViewById(R.id.tv_ok));
                return false;
            }
            List<String> shown = shownTexts(main.getWindow().getDecorView());
            return shown.containsAll(channels) && shown.stream().anyMatch(news::contains);
        });
        shoot(main, null, "main");

        System.out.println("AppStart: " + launch.getComponent().getClassName() + " -> " + next.getComponent().getClassName()
                + ", screen shows " + shownTexts(main.getWindow().getDecorView()));
        for (File f : shots) System.out.println("  screenshot " + f.getAbsolutePath());
    }

    private ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private void shoot(Activity activity, Dialog dialog, String name) throws Exception {
        String file = String.format("start/%02d-%s", shots.size() + 1, name);
        shots.add(dialog == null ? Screens.shoot(activity, file) : Screens.shoot(activity, dialog, file));
    }

    /** The showing dialog that holds a shown view with this id, or null. */
    private static Dialog showing(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? d.findViewById(id) : null;
            if (v != null && v.isShown()) return d;
        }
        return null;
    }

    /** The field of each record of a collection (only the top channels when top is set). */
    private static Set<String> names(String json, String field, boolean top) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            if (top && !(e.getAsJsonObject().has("top") && e.getAsJsonObject().get("top").getAsBoolean())) continue;
            if (e.getAsJsonObject().has(field)) out.add(e.getAsJsonObject().get(field).getAsString());
        }
        return out;
    }

    /** Texts of the text views a person can see on the screen. */
    private static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
