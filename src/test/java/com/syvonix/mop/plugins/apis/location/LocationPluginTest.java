/*
 * Robolectric tests that call the getLocation applet API on a FinAppHomeActivity page, with
 * location permissions granted and a GPS fix simulated. Each call idles the main looper, a button
 * on the scope AlertDialog is clicked, and the JSON handed to the callback is read. An allowed
 * scope returns the fix and is not asked again. A refused scope fails with "auth deny" from then
 * on without a dialog. With no active network, the call fails with ERROR_NETWORK after the scope
 * is allowed.
 */
package com.syvonix.mop.plugins.apis.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** getLocation from an applet page: the scope question, the fix, and the network rule. */
@RunWith(RobolectricTestRunner.class)
public class LocationPluginTest {
    private FinAppHomeActivity page;
    private JSONObject success;
    private JSONObject failure;
    private final ICallback callback = new ICallback() {
        @Override
        public void onSuccess(JSONObject result) {
            success = result;
        }

        @Override
        public void onFail(JSONObject result) {
            failure = result;
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Both fine and coarse location are granted up front, so only the applet scope dialog
        // stands between the call and the fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.02);
        fix.setLongitude(113.12);
        // The fix at 23.02, 113.12 is the value the success results are compared against, within
        // 1e-9.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        FinAppClient.registerAppletApi(LocationPlugin.class);
        page = Robolectric.buildActivity(FinAppHomeActivity.class,
                new Intent(app, FinAppHomeActivity.class).putExtra(FinAppHomeActivity.EXTRA_APP_ID, "app-loc")).setup().get();
    }

    /**
     * Clears both results, then idles the main looper so that a dialog or an answer posted to it
     * appears before the test looks.
     */
    private void getLocation(String type) throws Exception {
        success = null;
        failure = null;
        page.callApi("getLocation", new JSONObject().put("type", type).put("isHighAccuracy", true), callback);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the given button on the latest dialog. getLatestAlertDialog returns null when no
     * dialog was shown, so this is only used right after a call that asks.
     */
    private void answerScope(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void allowedScopeGivesTheFixAndIsNotAskedAgain() throws Exception {
        getLocation("wgs84");
        answerScope(AlertDialog.BUTTON_POSITIVE);
        assertEquals(23.02, success.getDouble("latitude"), 1e-9);
        assertEquals(113.12, success.getDouble("longitude"), 1e-9);

        // reset forgets the recorded dialog, so the null check below proves that the second call
        // showed none.
        ShadowAlertDialog.reset();
        getLocation("wgs84");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(23.02, success.getDouble("latitude"), 1e-9);
    }

    @Test
    public void refusedScopeFailsWithAuthDenyFromThenOn() throws Exception {
        getLocation("gcj02");
        answerScope(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("getLocation:fail auth deny", failure.getString("errMsg"));

        ShadowAlertDialog.reset();
        getLocation("gcj02");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("getLocation:fail auth deny", failure.getString("errMsg"));
        // getLocation cleared success and the refused call never reached onSuccess, so success
        // stays null.
        assertNull(success);
    }

    @Test
    public void withoutNetworkItFailsBeforeLocating() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the device look offline. The scope is still asked, and
        // the failure only comes once it is allowed.
        shadowOf(cm).setActiveNetworkInfo(null);
        getLocation("wgs84");
        answerScope(AlertDialog.BUTTON_POSITIVE);
        assertEquals("getLocation:fail ERROR_NETWORK", failure.getString("errMsg"));
        assertNull(success);
    }
}
