/*
 * Checks the birthday picker of UserSettingActivity from start to finish. A click on the birthday
 * row opens the wheel picker, and a drag made of MotionEvents moves the year wheel. The finish
 * button then writes the picked date into the screen, and the profile update reaches
 * StandInServer. dragTo moves a single WheelView until its current item is the wanted index and
 * then lets it settle. The test reaches the finish control through the wheel's parents.
 */
package com.garlevel.fs_plus.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.UserSettingActivity;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.start.Waits;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.standin.StandInServer;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Android-PickerView stand-in as the profile screen uses it: the birthday wheel picks a date for the app. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, and the test resets it before putting its own member.
        StandInServer.start();
    }

    /** Drags the wheel a few pixels at a time, as a finger does, until item {@code index} is in the middle. */
    private static void dragTo(WheelView wheel, int index) {
        // All events share one down time. Event times after it are set by hand rather than taken
        // from the clock.
        long down = SystemClock.uptimeMillis();
        // The gesture starts in the middle of the wheel, at x 10.
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        float step = wheel.getCurrentItem() > index ? 4 : -4;   // down shows earlier items
        // Each MOVE shifts y by 4 px and stops as soon as the current item matches. The loop is
        // capped at 5000 moves, 20000 px, when it doesn't match.
        for (int i = 0; i < 5000 && wheel.getCurrentItem() != index; i++) {
            y += step;
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + i, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        // The UP comes 5000 ms after the DOWN, so the release carries a long, slow gesture.
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 5000, MotionEvent.ACTION_UP, 10, y, 0));
        // 300 ms of clock lets the wheel finish settling on the item after the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void birthdayWheelGivesThePickedDateToTheProfile() {
        // Member 7 is put on the server and stored locally with the same id and token, so the
        // screen opens as that signed-in member.
        StandInServer.reset();
        StandInServer.put("members", "[{\"id\":7,\"token\":\"tok-7\",\"nickname\":\"阿敏\"}]");
        SharedPreferencesUtils.setUser(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"id\":7,\"token\":\"tok-7\",\"nickname\":\"阿敏\"}", UserInfoModel.class));
        UserSettingActivity screen = Robolectric.buildActivity(UserSettingActivity.class).setup().get();

        // The click opens the picker, and idle lets it be shown before its wheels are looked up.
        screen.findViewById(R.id.ll_birth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WheelView years = screen.findViewById(R.id.year);
        assertTrue("the picker shows over the screen", years != null && years.isShown());
        // the wheels start on the screen's preset day, 2022-05-20; years run from 1930
        assertEquals(2022 - 1930, years.getCurrentItem());

        // Index 60 counts from the wheel's first year of 1930, so from index 92 the wheel moves 32
        // items back.
        dragTo(years, 1990 - 1930);
        Screens.tap(((View) years.getParent().getParent()).findViewById(R.id.tv_finish));   // the picker: its bar above the wheels

        // The text must read 1990-05-20, so only the year changed and the preset month and day
        // stay as they were.
        assertEquals("1990-05-20", ((TextView) screen.findViewById(R.id.tv_birth)).getText().toString());
        // Once closed, the picker's views are detached, so the year wheel is no longer attached to
        // a window.
        assertFalse("the picker is closed", years.isAttachedToWindow());
        // The update is sent in the background, so the test waits up to 5 s for the members
        // collection to hold the new date.
        Waits.until("the profile update", 5000, () -> StandInServer.collection("members").contains("1990-05-20"));
    }
}
