/*
 * Opens four 佛山街 screens the way their callers do: through a route, a static start helper, a
 * fragment transaction or a handling-type dispatch. The started intent or the attached fragment is
 * then built or inspected. Each test makes one check of the resulting screen's first behaviour.
 * setUp gives every test a fresh host activity and stores a user through SharedPreferencesUtils
 * before anything is opened.
 */
package com.garlevel.fs_plus.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.common.util.TimelineRouteGroup;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.moment.activity.ExpertReplyPostActivity;
import com.garlevel.fs_plus.moment.activity.PostAskTagActivity;
import com.garlevel.fs_plus.moment.data.PostHandleProcessType;
import com.garlevel.fs_plus.moment.fragment.AllPeopleTakeMainFragment;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The 佛山街 screens opened from their callers' entries: the ask-tag form, the expert reply, the
 * take waterfall tab and the processing lead's handle dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentScreensTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // The host is a bare activity that the routes and start helpers can launch from;
        // shadowOf(host) then records what they started.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The user is built from JSON with Gson, so it carries only the id and token given there.
        UserInfoModel user = new Gson().fromJson("{\"id\":7,\"token\":\"tok-7\"}", UserInfoModel.class);
        SharedPreferencesUtils.setUser(host, user);
    }

    private static PostModel post(String json) {
        return new Gson().fromJson(json, PostModel.class);
    }

    @Test
    public void askTagRouteOpensTheFormWhichWantsAName() {
        // The route only starts an activity, so the recorded intent is built into the form by hand
        // to test the form itself.
        new TimelineRouteGroup().routePage(host, "/ask/tag/post", new ArrayMap<>(), null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PostAskTagActivity.class.getName(), intent.getComponent().getClassName());
        PostAskTagActivity page = Robolectric.buildActivity(PostAskTagActivity.class, intent).setup().get();
        // Adding a tag with no name filled in shows the "请填写专栏名称" toast.
        Screens.tap(page.findViewById(R.id.btnAddTag));
        assertEquals("请填写专栏名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expertReplyShowsTheQuestionAndWaitsForAnAnswer() {
        // The start helper puts the post into the intent; the question text shown must be the
        // post's content.
        ExpertReplyPostActivity.startActivityForResult(host, 100, post("{\"id\":3,\"content\":\"电动车能上牌吗\"}"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ExpertReplyPostActivity page = Robolectric.buildActivity(ExpertReplyPostActivity.class, intent).setup().get();
        assertEquals("电动车能上牌吗", ((TextView) page.findViewById(R.id.tvQuestion)).getText().toString());
        // The reply button stays disabled while the answer is empty and becomes enabled as soon as
        // text is entered.
        assertFalse(page.findViewById(R.id.btnReply).isEnabled());
        ((EditText) page.findViewById(R.id.etContent)).setText("可以，带上发票");
        assertTrue(page.findViewById(R.id.btnReply).isEnabled());
    }

    @Test
    public void allPeopleTakeTabShowsTheWaterfall() {
        Fragment fragment = AllPeopleTakeMainFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its view and list exist by the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.rvAllPeopleTake);
        assertNotNull(list.getAdapter());
    }

    @Test
    public void processingLeadOpensTheHandleDialog() {
        PostHandleProcessType.doNextHandle(PostHandleProcessType.PROCESSING, post("{\"id\":9}"),
                host.getSupportFragmentManager());
        // The handle dialog is shown through the fragment manager, so the main looper is run
        // before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag("JournalistHandleProcessingDialog");
        assertNotNull(dialog);
        View root = dialog.requireView();
        // Reported is the preselected choice. After switching to resolved, the news-id field is
        // expected to be hidden.
        assertTrue(((RadioButton) root.findViewById(R.id.rbReported)).isChecked());
        ((RadioButton) root.findViewById(R.id.rbResolved)).setChecked(true);
        assertEquals(View.GONE, root.findViewById(R.id.etNewsId).getVisibility());
    }
}
