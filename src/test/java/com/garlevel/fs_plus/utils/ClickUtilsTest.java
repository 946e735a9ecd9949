/*
 * Checks ClickUtils.isNoLogin on a bare activity. It returns true when no user is stored and, when
 * its second argument is true, also starts the activity named by ClickUtils.LOGIN_ACTIVITY.
 * Storing a user through SharedPreferencesUtils makes the check pass, and App.clear returns the
 * app to the signed-out state.
 */
package com.garlevel.fs_plus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login gate in front of the member-only jobs. */
@RunWith(RobolectricTestRunner.class)
public class ClickUtilsTest {
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call takes one start, and null
     * means nothing more was started.
     */
    private Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void signedOutJobOpensTheLoginScreen() {
        assertTrue(ClickUtils.isNoLogin(host, true));
        Intent intent = next();
        assertNotNull(intent);
        assertEquals(ClickUtils.LOGIN_ACTIVITY, intent.getComponent().getClassName());
    }

    @Test
    public void checkWithoutGoLoginOpensNothing() {
        assertTrue(ClickUtils.isNoLogin(host, false));
        assertNull(next());
    }

    @Test
    public void signedInJobPasses() {
        // A user with an id and a token, parsed by Gson into the model the check reads.
        SharedPreferencesUtils.setUser(host, new Gson().fromJson(
                "{\"id\":7,\"token\":\"tok-7\",\"nickname\":\"n7\"}", UserInfoModel.class));
        assertFalse(ClickUtils.isNoLogin(host, true));
        assertNull(next());

        // Once the user is cleared, the same call opens the login screen again.
        App.clear();
        assertTrue(ClickUtils.isNoLogin(host, true));
        assertNotNull(next());
    }
}
