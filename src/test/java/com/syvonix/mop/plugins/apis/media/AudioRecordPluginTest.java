/*
 * Robolectric tests that call startRecord and stopRecord on a FinAppHomeActivity page for app id
 * app-rec. Each call gets its own Answer, so a later answer to startRecord is kept apart from
 * stopRecord's. Helpers click Allow on the scope dialog and pass a permission result to
 * onRequestPermissionsResult. The tests check the page's recorder-in-use flag, the saved
 * scope.record choice read back through a new AppletScopeManager, the format of the temp file
 * path, and that revoking the scope during recording clears the flag.
 */
package com.syvonix.mop.plugins.apis.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** startRecord / stopRecord from an applet page, and the two refusals on the way. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecordPluginTest {
    private FinAppHomeActivity page;
    /** What one API call was answered with (startRecord answers again when the file is done). */
    private static final class Answer implements ICallback {
        /**
         * Each field keeps only the latest result; a second onSuccess to the same Answer replaces
         * the first.
         */
        JSONObject success;
        JSONObject failure;

        @Override
        public void onSuccess(JSONObject result) {
            success = result;
        }

        @Override
        public void onFail(JSONObject result) {
            failure = result;
        }
    }

    @Before
    public void setUp() {
        FinAppClient.registerAppletApi(AudioRecordPlugin.class);
        page = Robolectric.buildActivity(FinAppHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinAppHomeActivity.class)
                        .putExtra(FinAppHomeActivity.EXTRA_APP_ID, "app-rec")).setup().get();
    }

    /**
     * A fresh Answer for each call, with the main looper idled so that posted work, such as
     * showing the scope dialog, has run before returning.
     */
    private Answer call(String event) {
        Answer answer = new Answer();
        page.callApi(event, new JSONObject(), answer);
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    private void allowScope() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Feeds back the request code and permissions that Robolectric recorded for the page's last
     * permission request, with a single result value.
     */
    private void answerPermission(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordingWritesATempFileAndMarksTheRecorderInUse() throws Exception {
        Answer start = call("startRecord");
        allowScope();
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertTrue(page.isUsingRecord());
        // A new AppletScopeManager reads the stored choice, so this shows that granting the
        // permission saved scope.record as allowed.
        assertTrue(new AppletScopeManager(page, "app-rec").isAllowed("scope.record"));

        Answer stop = call("stopRecord");
        assertFalse(page.isUsingRecord());
        // stopRecord succeeds with an empty object. The start Answer is then read again, since its
        // success now holds the file path.
        assertEquals(0, stop.success.length());
        assertTrue(start.success.getString("tempFilePath").matches("finfile://tmp_record_\\d{8}_\\d{2}_\\d{2}_\\d{2}\\.mp3"));
    }

    @Test
    public void refusingTheSystemPermissionRefusesTheScope() throws Exception {
        Answer start = call("startRecord");
        allowScope();
        answerPermission(PackageManager.PERMISSION_DENIED);
        // Although the dialog was accepted, denying the system permission fails the start with
        // auth deny and stores scope.record as not allowed.
        assertEquals("startRecord:fail auth deny", start.failure.getString("errMsg"));
        assertFalse(new AppletScopeManager(page, "app-rec").isAllowed("scope.record"));
        assertFalse(page.isUsingRecord());
        assertNull(start.success);
    }

    @Test
    public void revokingTheScopeWhileRecordingStopsTheRecorder() throws Exception {
        // RECORD_AUDIO is granted in advance, so no permission request needs answering and
        // allowing the scope alone starts the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        call("startRecord");
        allowScope();
        assertTrue(page.isUsingRecord());

        // Reports scope.record as refused through the scope manager, as when the user revokes it;
        // idling then lets the page stop the recorder.
        new AppletScopeManager(page, "app-rec").authResultCallback("scope.record", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isUsingRecord());
    }
}
