/*
 * Tests the host side of the applet SDK through FinAppRouteGroup and FinAppClient under
 * Robolectric. The main test routes an appid, path and query to an applet and checks the request
 * the client recorded. It then builds FinAppHomeActivity from the intent the main screen started
 * and drives it through a getLocation call, the host's ShareQQ menu entry and closing. It checks
 * the location answer, the share params and backend request, and the stop command sent to
 * BackgroundAudioService. callback() stores each answer in the answer field. The second test
 * checks that a route without appid counts as handled yet starts nothing.
 */
package com.garlevel.fs_plus.start;

import static com.garlevel.fs_plus.start.StartRun.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import androidx.collection.ArrayMap;
import cn.sharesdk.framework.ShareSDK;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.common.util.FinAppRouteGroup;
import com.syvonix.lib.applet.api.media.backgroundaudio.BackgroundAudioService;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.StartAppletRequest;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.sdk.api.IAppletHandler;
import java.time.Duration;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** J51 the mini-program host: the route to an applet, the host's plugins, share menu and lifecycle through the SDK. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramJobsTest {
    /**
     * One-slot holder so the anonymous ICallback can hand its result back to the test. onSuccess
     * and onFail both write it, so a failure answer lands here too and the latitude check reads
     * that JSON.
     */
    private final JSONObject[] answer = new JSONObject[1];

    @Before
    public void setUp() {
        StartRun.newProcess();
        StartRun.backend(StartRun.MAIN);
    }

    @Test
    public void theRouteOpensTheAppletWhosePluginsShareMenuAndCloseReachTheHost() throws Exception {
        MainActivity main = StartRun.toMain();
        ArrayMap<String, String> query = new ArrayMap<>();
        query.put("appid", "fs-bus");
        query.put("path", "pages/line/index");
        query.put("query", "line=K1");
        // The appid, path and query keys become the start request's fields checked below;
        // routePage returns true when it handles the route.
        assertTrue(new FinAppRouteGroup().routePage(main, "", query, null));

        List<StartAppletRequest> started = FinAppClient.getStartedRequests();
        // Takes the most recent request, the one this route just made.
        StartAppletRequest request = started.get(started.size() - 1);
        assertEquals("fs-bus", request.getAppId());
        assertEquals("pages/line/index", request.getPath());
        assertEquals("line=K1", request.getQuery());
        Intent applet = shadowOf(main).getNextStartedActivity();
        // setup drives the page created from the host's own intent through its lifecycle, so
        // callApi reaches a live page.
        ActivityController<FinAppHomeActivity> page = org.robolectric.Robolectric.buildActivity(FinAppHomeActivity.class, applet).setup();

        // the location plugin the host registered answers the applet's call through the SDK's callback
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and a fix at 23.03, 113.11 is simulated before the
        // call, so the plugin has a location to answer with.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.03);
        fix.setLongitude(113.11);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // callApi returns true when the call is accepted; the answer itself comes later through
        // callback().
        assertTrue(page.get().callApi("getLocation", new JSONObject().put("type", "wgs84"), callback()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // a frame lays the dialog out
        // The test taps the positive button of the latest dialog before reading the answer, whose
        // latitude must equal 23.03 within 1e-9.
        Screens.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(23.03, answer[0].getDouble("latitude"), 1e-9);

        // the host's share entry of the more menu shares the applet's page
        PackageInfo qq = new PackageInfo();
        // A package under this name is installed before the ShareQQ entry is clicked.
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        boolean[] shared = new boolean[1];
        // The menu item's JSON carries the page's h5 title, desc, image and url under
        // params.appInfo. Its title, K1 路, must reach ShareSDK's last share params.
        FinAppClient.getAppletHandler().onRegisteredMoreMenuItemClicked("fs-bus", "pages/line/index", "ShareQQ",
                "{\"params\":{\"appInfo\":{\"h5\":{\"title\":\"K1 路\",\"desc\":\"实时公交\",\"imageUrl\":\"https://res.newsapp.example/img/k1.png\","
                        + "\"url\":\"https://content.newsapp.example/bus/k1\"}}}}", null, new IAppletHandler.IAppletCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        shared[0] = true;
                    }

                    @Override
                    public void onFailure() {
                    }
                });
        // Running posted main-thread work first means onSuccess has had its chance to set
        // shared[0] before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shared[0]);
        assertEquals("K1 路", ShareSDK.getLastShareParams().getTitle());
        // The share also sends a request to the member-share endpoint; the test waits up to 5000
        // ms for it.
        Waits.until("the share to reach the backend", 5000, () -> !StartRun.requests("/foshan/api/v2/addMemberShare").isEmpty());

        // closing the applet stops its background audio
        page.pause().stop().destroy();
        Intent audio = shadowOf(app).getNextStartedService();
        assertNotNull(audio);
        assertEquals(BackgroundAudioService.class.getName(), audio.getComponent().getClassName());
        assertEquals("stop", audio.getStringExtra("action"));
    }

    @Test
    public void noAppletStartsWithoutAnAppId() {
        MainActivity main = StartRun.toMain();
        // Compares against the count taken here, so requests made earlier don't affect the check.
        int before = FinAppClient.getStartedRequests().size();
        ArrayMap<String, String> query = new ArrayMap<>();
        query.put("path", "pages/line/index");
        assertTrue("the route still counts as handled", new FinAppRouteGroup().routePage(main, "", query, null));
        assertEquals(before, FinAppClient.getStartedRequests().size());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /**
     * Builds a callback that stores either outcome in answer[0] for the assertions to read.
     */
    private ICallback callback() {
        return new ICallback() {
            @Override
            public void onSuccess(JSONObject result) {
                answer[0] = result;
            }

            @Override
            public void onFail(JSONObject result) {
                answer[0] = result;
            }
        };
    }
}
