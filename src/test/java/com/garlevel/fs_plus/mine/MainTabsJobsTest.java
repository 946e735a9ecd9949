package com.garlevel.fs_plus.mine;

import static com.garlevel.fs_plus.mine.MineRuns.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.MomentActivityListActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;
import com.garlevel.standin.StandInServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J38 活动 tab, J39 我的 tab, J50 QR scan: from the main screen's bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobsTest {

    @Before
    public void setUp() {
        StandInServer.reset();
    }

    private static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    @Test
    public void activitiesTabListsTheActivitiesAndAnActivityOpensItsOwnList() {
        clicksTaken();
        String times = "\"startTime\":\"2024-06-01 09:00:00\",\"endTime\":\"2024-06-30 18:00:00\"";
        StandInServer.put("activityAds", "["
                + "{\"id\":1,\"title\":\"龙舟赛观赛指南\",\"summary\":\"顺德龙舟\",\"url\":\"https://content.newsapp.example/act/1.html\",\"interfacePath\":\"foshanplus://timeline/category\",\"relatedId\":8,\"position\":\"DEFAULT\"," + times + "},"
                + "{\"id\":2,\"title\":\"非遗\",\"url\":\"foshanplus://timeline/activity?id=12\",\"interfacePath\":\"foshanplus://timeline/category\",\"relatedId\":8,\"position\":\"DATA_TOP_LOGO_TEN\"," + times + "},"
                + "{\"id\":3,\"title\":\"醒狮表演报名\",\"summary\":\"南海\",\"url\":\"https://content.newsapp.example/act/3.html\",\"interfacePath\":\"foshanplus://timeline/category\",\"relatedId\":12,\"position\":\"DEFAULT\"," + times + "}]");
        MainActivity main = startMain();
        main.findViewById(R.id.rl_4).performClick();
        View screen = main.getWindow().getDecorView();
        waitFor("the activities and their header", () -> shows(screen, "龙舟赛观赛指南") && shows(screen, "非遗"));
        assertEquals(false, shows(screen, "醒狮表演报名"));

        withText(screen, "非遗").performClick();
        // the header item's own view takes the click
        View item = withText(screen, "非遗");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        MomentActivityListActivity activity = next(main, MomentActivityListActivity.class);
        assertEquals("非遗", text(activity, R.id.tv_title));
        View list = activity.getWindow().getDecorView();
        waitFor("the activity's own list", () -> shows(list, "醒狮表演报名"));
        assertEquals(false, shows(list, "龙舟赛观赛指南"));

        rowWith(list, "醒狮表演报名").performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.toUri(0).contains("act/3.html"));
    }
}
