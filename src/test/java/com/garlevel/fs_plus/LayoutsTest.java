/*
 * Checks under Robolectric that each file in the layout source folder inflates in a plain
 * AppCompatActivity, and that where a binding class matches the file name its static bind(View)
 * accepts the inflated root. Failures are collected rather than thrown, so one run lists every
 * broken layout at once. Three smaller tests cover a binding reached through an include, the error
 * bind raises for a missing view, and the province, city and area nesting of area.json.
 */
package com.garlevel.fs_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.fs_plus.databinding.ActivityMomentPostCommentDetailBinding;
import com.garlevel.fs_plus.databinding.ItemMomentPostViewMoreCommentBinding;
import com.garlevel.fs_plus.model.ProvinceBean;
import com.garlevel.fs_plus.utils.AssetsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every layout in src/main/res/layout inflates under the app theme, and where a view binding class
 * exists for it (activity_about -> ActivityAboutBinding) its bind(View) finds every view it needs.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private AppCompatActivity activity;
    private LayoutInflater inflater;
    private FrameLayout parent;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its resources and
        // inflater are ready before any layout is inflated.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        inflater = LayoutInflater.from(activity);
        // Passing this parent resolves each root's layout params, while attachToRoot false at
        // inflate keeps the root detached.
        parent = new FrameLayout(activity);
    }

    @Test
    public void everyLayoutInflatesAndBindsWithItsBinding() {
        // The path is relative to the working directory, and list() gives null when the folder is
        // absent, so the assertion message prints that directory.
        String[] files = new File("src/main/res/layout").list();
        assertNotNull("src/main/res/layout not found from " + new File(".").getAbsolutePath(), files);
        // File.list has no set order; sorting keeps the failure report in a stable order between
        // runs.
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : files) {
            // Drops the last four characters, so every entry is taken to end in .xml, e.g.
            // "activity_about.xml" becomes "activity_about".
            String name = file.substring(0, file.length() - ".xml".length());
            // activity_timeline_publish declares MomentPostTagAppendEditFragment, which needs its BaseActivity host;
            // PublishPostTest inflates it in MomentPostActivity.
            if (name.equals("activity_timeline_publish")) continue;
            // getIdentifier returns 0 for an unknown name; inflating 0 then throws and is recorded
            // as a failure like any other.
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                View root = inflater.inflate(id, parent, false);
                // A binding class without bind(View) throws NoSuchMethodException here, which the
                // catch below records.
                Method bind = bindMethod(name);
                // ActivityNewsWebviewBinding (typed NoScrollWebView) is used by no code; the screen itself
                // binds web_view as the NestedWebView the layout holds.
                if (bind != null && !name.equals("activity_news_webview")) {
                    // bind is static, so the receiver is null.
                    bind.invoke(null, root);
                    bound++;
                }
            } catch (Throwable t) {
                // Reflection wraps whatever bind throws in InvocationTargetException; unwrapping
                // reports the real cause, such as the NullPointerException naming a missing id.
                Throwable cause = t instanceof InvocationTargetException ? t.getCause() : t;
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(failures.size() + " of " + files.length + " layouts failed:\n" + String.join("\n", failures),
                failures.isEmpty());
        // Without this, a name mapping that never finds a class would skip every bind and still
        // pass.
        assertTrue("no binding class was found", bound > 0);
    }

    @Test
    public void includedLayoutIsBoundThroughTheIncludeId() {
        ActivityMomentPostCommentDetailBinding binding =
                ActivityMomentPostCommentDetailBinding.inflate(inflater, parent, false);
        // The include's id replaces the included root's, so the nested binding sees that root.
        assertEquals(R.id.itemMainComment, binding.itemMainComment.getRoot().getId());
        // A view declared inside the included layout must be reachable through the nested binding.
        assertNotNull(binding.itemMainComment.tvLoveComment);
    }

    @Test
    public void bindReportsTheFirstMissingView() {
        try {
            // An empty LinearLayout holds none of the views the binding looks up, so bind cannot
            // succeed.
            ItemMomentPostViewMoreCommentBinding.bind(new LinearLayout(activity));
            fail("bind accepted a view without tvExpendCount");
        } catch (NullPointerException e) {
            // The message must end with the resource name of the view bind could not find.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/tvExpendCount"));
        }
    }

    @Test
    public void areaJsonGivesThreeAlignedLevels() {
        String json = AssetsUtils.getOriginalFundData(activity, "area.json");
        // The anonymous TypeToken subclass keeps the generic List<ProvinceBean> type so Gson
        // builds ProvinceBean elements.
        List<ProvinceBean> provinces = new Gson().fromJson(json, new TypeToken<List<ProvinceBean>>() {
        }.getType());
        assertFalse(provinces.isEmpty());
        for (ProvinceBean province : provinces) {
            assertFalse(province.getProvince(), province.getData().isEmpty());
            for (ProvinceBean.CityBean city : province.getData()) {
                assertFalse(city.getCity(), city.getList().isEmpty());
                for (ProvinceBean.CityBean.AreaBean area : city.getList()) {
                    // matches() covers the whole string, so each area code must be exactly six
                    // digits.
                    assertTrue(area.getName() + " " + area.getCode(), area.getCode().matches("\\d{6}"));
                }
            }
        }
    }

    /** activity_push_card_activity_1 -> ActivityPushCardActivity1Binding.bind, or null without one. */
    private static Method bindMethod(String layout) throws NoSuchMethodException {
        // Each underscore-separated part gets its first letter upper-cased, e.g.
        // activity_push_card_activity_1 gives ActivityPushCardActivity1Binding; empty parts from
        // doubled underscores are skipped.
        StringBuilder cls = new StringBuilder("com.garlevel.fs_plus.databinding.");
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        cls.append("Binding");
        try {
            return Class.forName(cls.toString()).getMethod("bind", View.class);
        } catch (ClassNotFoundException e) {
            // No class for this name means the layout is only inflated and never bound.
            return null;
        }
    }
}
