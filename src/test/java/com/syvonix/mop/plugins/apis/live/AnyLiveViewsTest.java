/*
 * Robolectric tests that drive AnyLivePusher and AnyLivePlayer through onCreateView, onUpdateView
 * and onOperate. They read the result maps from one shared callback and the calls recorded by
 * ArLiveEngine.getInstance(). They check the errno and errMsg a pusher gives for an ftp url and an
 * rtmp url, that a player with no src fails to play, that a negative minCache leads to cache
 * params of 1.0 and 5.0, and that resume after mute restarts video but not audio.
 */
package com.syvonix.mop.plugins.apis.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.syvonix.lib.applet.interfaces.INativeView;

import io.anyrtc.live.ArLiveEngine;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The live-player and live-pusher components: their operations and the results they give. */
@RunWith(RobolectricTestRunner.class)
public class AnyLiveViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * These hold the last map passed to onSuccess or onFail. operate clears both first, so a
     * result from an earlier call cannot satisfy a later assertion.
     */
    private Map<String, Object> ok;
    private Map<String, Object> failed;
    private final INativeView.ICallback callback = new INativeView.ICallback() {
        @Override
        public void onSuccess(Map<String, Object> result) {
            ok = result;
        }

        @Override
        public void onFail(Map<String, Object> result) {
            failed = result;
        }
    };

    /**
     * Runs one operation with an empty JSON payload. The assertions right after it expect the
     * callback to have filled ok or failed by the time onOperate returns.
     */
    private void operate(INativeView view, String type) {
        ok = null;
        failed = null;
        view.onOperate(type, new JSONObject(), callback);
    }

    @Test
    public void pusherStartsOnAStreamUrlAndRejectsOthersAsIllegal() throws Exception {
        AnyLivePusher pusher = new AnyLivePusher();
        pusher.onCreateView(context, "p1", new JSONObject().put("url", "ftp://example.org/live"), callback);
        operate(pusher, "start");
        // The ftp url from onCreateView makes start fail with errno 4 and an internal-error
        // message; the rtmp url set through onUpdateView then starts with errno 0.
        assertEquals(4, failed.get("errno"));
        assertEquals("operateXWebLivePusher:fail:internal error", failed.get("errMsg"));

        pusher.onUpdateView(new JSONObject().put("url", "rtmp://push.example.org/live/1"), callback);
        operate(pusher, "start");
        assertEquals(0, ok.get("errno"));
        assertEquals("operateXWebLivePusher:ok", ok.get("errMsg"));
    }

    @Test
    public void playerWithoutSourceCannotPlayAndNegativeCacheKeepsTheDefault() throws Exception {
        AnyLivePlayer player = new AnyLivePlayer();
        // minCache -1.0 is negative, so the recorded setCacheParams call carries 1.0 as the
        // minimum, beside the given maximum of 5.0.
        player.onCreateView(context, "v1", new JSONObject().put("minCache", -1.0).put("maxCache", 5.0), callback);
        List<String> calls = ArLiveEngine.getInstance().getCalls();
        assertTrue(calls.contains("player.setCacheParams 1.0 5.0"));

        operate(player, "play");
        assertEquals("operateXWebLivePlayer:fail", failed.get("errMsg"));
        // Unlike the pusher's failure, this failure map has no errno key at all.
        assertFalse(failed.containsKey("errno"));

        player.onUpdateView(new JSONObject().put("src", "rtmp://play.example.org/live/1"), callback);
        operate(player, "play");
        assertEquals("operateXWebLivePlayer:ok", ok.get("errMsg"));
    }

    @Test
    public void mutedPlayerStaysSilentAfterResume() throws Exception {
        AnyLivePlayer player = new AnyLivePlayer();
        player.onCreateView(context, "v2", new JSONObject().put("src", "rtmp://play.example.org/live/2").put("autoplay", true), callback);
        operate(player, "mute");
        operate(player, "pause");
        // The engine singleton keeps one log across calls and tests, so only the slice added by
        // resume is checked.
        int before = ArLiveEngine.getInstance().getCalls().size();
        operate(player, "resume");
        List<String> after = ArLiveEngine.getInstance().getCalls().subList(before, ArLiveEngine.getInstance().getCalls().size());
        assertTrue(after.contains("player.resumeVideo"));
        assertFalse(after.contains("player.resumeAudio"));
    }
}
