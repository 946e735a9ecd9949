/*
 * Checks that a member stored through SharedPreferencesUtils.setUser shows at once in App's static
 * fields, and that after those fields are cleared and App.onCreate runs again, the sign-in or
 * sign-out state is read back from preferences.
 */
package com.garlevel.fs_plus.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in member is kept in SharedPreferences and comes back when the app starts again. */
@RunWith(RobolectricTestRunner.class)
public class AppUserStateTest {

    /** A new start of the process: the statics are gone, onCreate runs again. */
    private static void restart() {
        // Only the two public statics the tests read are cleared; onCreate must refill them from
        // storage for the checks to pass.
        App.uid = null;
        App.userName = null;
        ((App) RuntimeEnvironment.getApplication()).onCreate();
    }

    @Test
    public void signedInMemberSurvivesARestart() {
        UserInfoModel user = new Gson().fromJson(
                "{\"id\":7,\"token\":\"tok-7\",\"nickname\":\"n7\",\"phonenumber\":\"13812345678\",\"sex\":2}",
                UserInfoModel.class);
        SharedPreferencesUtils.setUser(RuntimeEnvironment.getApplication(), user);
        // the fields follow the stored member at once
        assertEquals("7", App.uid);

        restart();

        assertTrue(App.isLogin());
        assertEquals("tok-7", App.getToken());
        assertEquals("7", App.getUid());
        assertEquals("7", App.uid);
        assertEquals("n7", App.userName);
        assertEquals("13812345678", App.getPhone());
        // The numeric sex 2 comes back as the string "2".
        assertEquals("2", App.getSex());
    }

    @Test
    public void signOutSurvivesARestart() {
        SharedPreferencesUtils.setUser(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"id\":8,\"token\":\"tok-8\",\"nickname\":\"n8\"}", UserInfoModel.class));
        // The rename comes before clear, so after the restart getUserName gives "" rather than
        // "renamed".
        App.setUserName("renamed");
        App.clear();
        assertFalse(App.isLogin());
        assertNull(App.uid);

        restart();

        assertFalse(App.isLogin());
        // Once signed out, the getters give empty strings while uid stays null.
        assertEquals("", App.getToken());
        assertEquals("", App.getUserName());
        assertNull(App.uid);
    }
}
