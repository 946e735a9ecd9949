package com.garlevel.fs_plus.mine;

import static com.garlevel.fs_plus.mine.MineRuns.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.AboutActivity;
import com.garlevel.fs_plus.activity.FontSettingActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.activity.PrivacySettingActivity;
import com.garlevel.fs_plus.activity.SettingActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.PushManager;
import com.garlevel.fs_plus.system.util.MusicManager;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.standin.StandInServer;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J42 settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void setUp() {
        StandInServer.reset();
        signIn(MEMBER);
    }

    /**
     * Turns PushManager's callback into a return value. The flag is read straight after isPushStop
     * returns, so the result is only meaningful if the callback has already run by then; if it has
     * not, this reports false.
     */
    private static boolean pushStopped() {
        boolean[] stopped = new boolean[1];
        PushManager.isPushStop(app(), s -> {
            stopped[0] = s;
            return kotlin.Unit.INSTANCE;
        });
        return stopped[0];
    }

    @Test
    public void fontSizeReachesTheArticleAndTheSwitchesTakeEffect() throws Exception {
        SettingActivity settings = route("foshanplus://my/setting/system", SettingActivity.class);

        Screens.tap(settings.findViewById(R.id.ll_textsize));
        FontSettingActivity font = next(settings, FontSettingActivity.class);
        // Picking "大号" is later expected to reach the article as fs_setfontsize(2).
        Screens.tap(rowWith(font.getWindow().getDecorView(), "大号"));
        // an article asks for the size through its bridge and gets the chosen step
        StandInServer.put("news", "[{\"id\":501,\"title\":\"禅城早茶节开幕\","
                + "\"newsPubExt\":{\"url\":\"https://content.newsapp.example/news/501.html\"}}]");
        // The article is seeded just before it is opened, so the font choice made above must have
        // been kept across screens.
        NewsWebViewActivity article = route("foshanplus://news/detail?id=501", NewsWebViewActivity.class);
        WebView web = findWebView(article);
        Object bridge = shadowOf(web).getJavascriptInterface("ZMBridge");
        bridge.getClass().getMethod("getfontsize").invoke(bridge);
        // The bridge answers by loading a javascript: URL into the web view, which is why the last
        // loaded URL carries the size.
        waitFor("the article text size", () -> "javascript:fs_setfontsize(2)".equals(shadowOf(web).getLastLoadedUrl()));

        assertFalse(pushStopped());
        // The push switch starts checked while push is not stopped, and one tap must stop it.
        CompoundButton push = settings.findViewById(R.id.switch_button);
        assertTrue(push.isChecked());
        Screens.tap(push);
        assertTrue(pushStopped());

        CompoundButton readCounts = settings.findViewById(R.id.switch_button_read);
        assertTrue(readCounts.isChecked());
        Screens.tap(readCounts);
        // Turning read counts off sets the app-wide App.readCountSetting to 0.
        assertEquals(0, App.readCountSetting);

        Screens.tap(settings.findViewById(R.id.ll_about_us));
        next(settings, AboutActivity.class);
        Screens.tap(settings.findViewById(R.id.ll_agreement));
        Intent agreement = shadowOf(settings).getNextStartedActivity();
        // The agreement opens in the general web screen, and the page address is passed as the
        // "url" extra.
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://content.newsapp.example/agreement.html", agreement.getStringExtra("url"));
    }

    /**
     * Searches breadth-first from the decor view and returns the first WebView found. It fails the
     * test with an AssertionError when the page has none.
     */
    private static WebView findWebView(AppCompatActivity page) {
        java.util.ArrayDeque<android.view.View> todo = new java.util.ArrayDeque<>();
        todo.add(page.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            android.view.View v = todo.poll();
            if (v instanceof WebView) return (WebView) v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no web view on " + page);
    }

    @Test
    public void chosenAudioSpeedIsKeptAndPlayedByTheMusicPlayer() {
        MusicManager.init(app());
        SettingActivity settings = route("foshanplus://my/setting/system", SettingActivity.class);
        Screens.tap(settings.findViewById(R.id.ll_audio));
        idle();
        // The fragment index assumes the audio dialog is the first fragment on the settings screen
        // and the speed list is the second, so an extra fragment added earlier would shift both
        // lookups.
        DialogFragment audio = (DialogFragment) settings.getSupportFragmentManager().getFragments().get(0);
        Screens.tap(audio.getDialog().findViewById(R.id.ll_speed));
        idle();
        DialogFragment speeds = (DialogFragment) settings.getSupportFragmentManager().getFragments().get(1);
        Screens.tap(rowWith(speeds.getDialog().getWindow().getDecorView(), "1.4 倍速"));
        // The speed is checked in two places: once as the stored preference, with 1f as the
        // default when nothing has been saved, and once as the speed of the running player.
        assertEquals(1.4f, (float) SharedPreferencesUtils.get(app(), SharedPreferencesUtils.SpEnum.speed, 1f), 0f);
        assertEquals(1.4f, StarrySky.with().getPlaybackSpeed(), 0f);

        // a later start (another run of the player) plays at the stored speed too
        StarrySky.with().onDerailleur(false, 1f);
        // The speed was put back to 1 just above, so the check after playMusicByInfo can only pass
        // if starting a song applies the stored 1.4 again.
        SongInfo song = new SongInfo();
        song.setSongId("a1");
        song.setSongUrl("https://media.example/a1.mp3");
        MusicManager.playMusicByInfo(song);
        idle();
        assertEquals(1.4f, StarrySky.with().getPlaybackSpeed(), 0f);
    }

    @Test
    public void privacySwitchesAreKept() {
        PrivacySettingActivity privacy = route("foshanplus://my/setting/privacy", PrivacySettingActivity.class);
        CompoundButton sameCity = privacy.findViewById(R.id.switch_same_city);
        CompoundButton known = privacy.findViewById(R.id.switch_recommend_known);
        CompoundButton personal = privacy.findViewById(R.id.scPersonalRecommend);
        // The defaults are expected to be off, off and on. Each switch is tapped once, and a fresh
        // copy of the screen must show all three flipped.
        assertFalse(sameCity.isChecked());
        assertFalse(known.isChecked());
        assertTrue(personal.isChecked());
        Screens.tap(sameCity);
        Screens.tap(known);
        Screens.tap(personal);

        PrivacySettingActivity again = route("foshanplus://my/setting/privacy", PrivacySettingActivity.class);
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_same_city)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_recommend_known)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.scPersonalRecommend)).isChecked());
        // The personal recommendation choice must also land in the UserPersonalRecommend
        // preference; the true passed here is only the default used when nothing is stored.
        assertFalse((boolean) SharedPreferencesUtils.get(app(), SharedPreferencesUtils.SpEnum.UserPersonalRecommend, true));
    }

    @Test
    public void clearingTheCacheAsksFirstThenEmptiesIt() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), "img.cache"))) {
            // Worked case: 300 × 1024 = 307200 bytes, which the screen is expected to show as
            // 300.00KB.
            out.write(new byte[300 * 1024]);
        }
        SettingActivity settings = route("foshanplus://my/setting/system", SettingActivity.class);
        assertEquals("300.00KB", text(settings, R.id.tv_cache));
        Screens.tap(settings.findViewById(R.id.ll_clear));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog gets a short pass of the main looper before its button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // the dialog's first layout pass
        // Cancelling must leave the cache untouched, so the size still reads 300.00KB.
        Screens.tap(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        idle();
        assertEquals("300.00KB", text(settings, R.id.tv_cache));
        idle();
        Screens.tap(settings.findViewById(R.id.ll_clear));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // the dialog's first layout pass
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        idle();
        // After the confirm button the cache is emptied and the size reads "0K".
        assertEquals("0K", text(settings, R.id.tv_cache));
    }
}
