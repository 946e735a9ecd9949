/*
 * Runs the app's Retrofit stack against a StandInServer started once for the class and reset with
 * a member, a post and one comment before each test. comments reads post 301's comments through
 * TimelineModelFactory. send opens PostCommentDialogFragment on a fresh host and taps send, and
 * signIn stores the user whose token the dialog's request is expected to carry. The first test
 * expects the new comment first in the next read and the request recorded with its token. The
 * second signs in with a token no member has and expects a 401 toast, a FOSHANEXIT broadcast and
 * nothing stored.
 */
package com.garlevel.fs_plus.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.data.entity.ListResult;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.moment.data.TimelineModelFactory;
import com.garlevel.fs_plus.model.PostCommentModel;
import com.garlevel.fs_plus.moment.dialog.PostCommentDialogFragment;
import com.garlevel.fs_plus.start.Waits;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.standin.StandInServer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The Retrofit stack App starts (NetHelper.initNetRequest, RepositoryManager) against the stand-in: the
 * comment list of a post read through TimelineModel, a comment written from PostCommentDialogFragment that
 * the next read shows, and a 401 that NetHelper.dealWithLoadFailed turns into the FOSHANEXIT broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class NetHelperStackTest {
    private Application app;

    /**
     * Started once for the class; each test only resets its data.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void data() {
        app = RuntimeEnvironment.getApplication();
        StandInServer.reset();
        // Only tok-5 belongs to a member, so the second test's tok-expired is one the server has
        // no member for.
        StandInServer.put("members", "[{\"id\":5,\"token\":\"tok-5\",\"nickname\":\"阿珍\"}]");
        StandInServer.put("posts", "[{\"id\":301,\"content\":\"桂城的夜市\",\"commentCount\":1}]");
        StandInServer.put("comments", "[{\"id\":1,\"postId\":301,\"parentId\":0,\"content\":\"人很多\"}]");
    }

    private void signIn(String token) {
        // Stores user 5 with the given token through SharedPreferencesUtils; the sent comment's
        // request is checked for this token.
        SharedPreferencesUtils.setUser(app, new Gson().fromJson(
                "{\"id\":5,\"token\":\"" + token + "\",\"nickname\":\"阿珍\"}", UserInfoModel.class));
    }

    private static List<String> comments() {
        // The read passes tok-5 explicitly and asks for page 1 of 20, so it also works after
        // signing in with the expired token.
        ListResult<PostCommentModel> page = TimelineModelFactory.create(null, null)
                .getTimelinePostComments("tok-5", 301, null, 1, 20, new ArrayList<>()).blockingFirst();
        List<String> texts = new ArrayList<>();
        for (PostCommentModel c : page.getData()) texts.add(c.getContent());
        return texts;
    }

    /** Opens the comment dialog of post 301 as the post screens do, types the text and taps send. */
    private static DialogFragment send(String text) {
        // Each call builds its own host, so the dialog tag lookup can't find an earlier dialog.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PostCommentDialogFragment.showDialog(301, 0, 0L, null, host.getSupportFragmentManager(), "comment", null);
        DialogFragment dialog = Waits.untilValue("the comment dialog", 3000,
                () -> (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("comment"));
        // The dialog's view appears only after its transaction runs, so typing waits for it.
        Waits.until("the dialog's views", 3000, () -> dialog.getView() != null);
        ((EditText) dialog.requireView().findViewById(R.id.etComment)).setText(text);
        dialog.requireView().findViewById(R.id.btnSend).performClick();
        return dialog;
    }

    @Test
    public void commentSentFromTheDialogIsInTheNextRead() {
        signIn("tok-5");
        assertEquals(List.of("人很多"), comments());

        DialogFragment dialog = send("夜宵推荐双皮奶");
        String success = app.getString(R.string.moment_commentSuccess);
        Waits.until("the success toast", 5000, () -> success.equals(ShadowToast.getTextOfLatestToast()));
        Waits.until("the dialog to close", 3000, () -> !dialog.isAdded());

        assertEquals("the newest comment comes first", List.of("夜宵推荐双皮奶", "人很多"), comments());
        // Index 1 because the first comments read in this test was recorded at index 0, before the
        // post.
        Map<String, Object> post = StandInServer.requests().get(1);
        assertEquals("/activity/timeline/post/comment", post.get("path"));
        assertEquals("tok-5", post.get("token"));
    }

    @Test
    public void unauthorizedCommentSendsTheExitBroadcast() {
        signIn("tok-expired");
        send("还有位吗");
        // a signed-in member's 401 reads "sign in again", with the code
        String expired = app.getString(R.string.common_tokenError) + "(401)";
        Waits.until("the 401 toast", 5000, () -> expired.equals(ShadowToast.getTextOfLatestToast()));

        boolean exit = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) exit |= "FOSHANEXIT".equals(sent.getAction());
        assertTrue("FOSHANEXIT broadcast", exit);
        assertEquals(List.of("人很多"), comments());
        // No read precedes the send in this test, so the refused post is request 0; its status is
        // compared as a double.
        assertEquals(401.0, StandInServer.requests().get(0).get("status"));
        // The server's comments collection must not contain the refused text.
        assertFalse(StandInServer.collection("comments").contains("还有位吗"));
    }
}
