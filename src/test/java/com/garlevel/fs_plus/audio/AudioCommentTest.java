package com.garlevel.fs_plus.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.LoginActivity;
import com.garlevel.fs_plus.broadcast.activity.MusicDetailActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.start.Waits;
import com.garlevel.standin.StandInServer;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J35: the comments of a track, opened on the track's screen: the list, sending one (members only)
 * and liking one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioCommentTest {
    /**
     * The track screen each test works on, built from the intent that the track link started.
     */
    private MusicDetailActivity page;

    @Before
    public void setUp() {
        AudioFixture.album();
        AudioFixture.quietPlayer();
        // The third comment has no content_id, so it belongs to the album as a whole and must not
        // appear in the track's dialog.
        StandInServer.put("peanutComments", "["
                + "{\"id\":1,\"cid\":\"31\",\"content_id\":\"302\",\"content\":\"真好听\",\"loves\":2,\"is_like\":0,"
                + "\"user\":{\"userid\":\"8\",\"nickname\":\"老街坊\"},\"create_time\":\"2024-05-01 10:00\"},"
                + "{\"id\":2,\"cid\":\"31\",\"content_id\":\"302\",\"content\":\"想念老街\",\"loves\":0,\"is_like\":0,"
                + "\"user\":{\"userid\":\"9\",\"nickname\":\"阿声\"}},"
                + "{\"id\":3,\"cid\":\"31\",\"content\":\"整张专辑都好\",\"loves\":0,\"user\":{\"nickname\":\"路人\"}}]");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(RouteHelper.redirectToPage(host, "foshanplus://media/audio/play?id=302&albumid=31"));
        page = Robolectric.buildActivity(MusicDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Waits.until("the track", 5000,
                () -> "第二集".contentEquals(((TextView) page.findViewById(R.id.tvAudioTitle)).getText()));
    }

    @After
    public void tearDown() {
        AudioFixture.quietPlayer();
    }

    private DialogFragment openComments() {
        Screens.tap(page.findViewById(R.id.ibComment));
        // The dialog is found by the tag the track screen adds it under; polling covers the time
        // before that fragment is committed.
        DialogFragment dialog = Waits.untilValue("the comments", 5000, () -> (DialogFragment)
                page.getSupportFragmentManager().findFragmentByTag("MusicDetailActivity.PeanutCommentDialogFragment"));
        // Waits until a row of the second comment shows, because the rows arrive after the
        // dialog's view is made.
        Waits.until("the comment rows", 5000, () -> dialog.getView() != null
                && AudioFixture.withText(dialog.requireView(), "想念老街") != null);
        return dialog;
    }

    private static RecyclerView list(DialogFragment dialog) {
        return dialog.requireView().findViewById(R.id.rvList);
    }

    private EditText typeInPopup(DialogFragment dialog, String text) {
        Screens.tap(dialog.requireView().findViewById(R.id.btnComment));
        // The box is searched across the whole window of the track screen and polled, because it
        // only appears after the tap.
        EditText input = Waits.untilValue("the comment box", 5000,
                () -> page.getWindow().getDecorView().<EditText>findViewById(R.id.etComment));
        input.setText(text);
        return input;
    }

    @Test
    public void aMemberReadsTheTracksCommentsAndSendsOne() {
        AudioFixture.signIn();
        DialogFragment dialog = openComments();
        List<String> shown = AudioFixture.texts(list(dialog));
        assertTrue(shown.toString(), shown.containsAll(List.of("老街坊", "真好听", "阿声", "想念老街")));
        assertFalse(shown.contains("整张专辑都好"));
        // The count covers only the two comments on track 302.
        assertEquals("(2)", ((TextView) dialog.requireView().findViewById(R.id.tvListCount)).getText().toString());

        typeInPopup(dialog, "下集什么时候出");
        Screens.tap(page.getWindow().getDecorView().findViewById(R.id.btnSend));
        Waits.until("the new comment", 5000, () -> AudioFixture.withText(list(dialog), "下集什么时候出") != null);
        // After sending, the new comment is listed under the nickname that signIn stored, and the
        // count goes from (2) to (3).
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AudioFixture.texts(list(dialog)).contains("听众七"));
        assertEquals("(3)", ((TextView) dialog.requireView().findViewById(R.id.tvListCount)).getText().toString());
        Map<String, Object> sent = AudioFixture.requests("/appapi/comment/add").get(0);
        // The add request carries the member's token as sessionid, the album id as cid and the
        // track id as content_id.
        assertEquals(AudioFixture.TOKEN, AudioFixture.param(sent, "sessionid"));
        assertEquals("31", AudioFixture.param(sent, "cid"));
        assertEquals("302", AudioFixture.param(sent, "content_id"));
        assertEquals("下集什么时候出", AudioFixture.param(sent, "content"));
    }

    @Test
    public void aGuestsCommentOpensTheLoginAndIsNotSent() {
        DialogFragment dialog = openComments();
        typeInPopup(dialog, "路过");
        Screens.tap(page.getWindow().getDecorView().findViewById(R.id.btnSend));
        // Without signIn, sending opens the login screen and nothing reaches comment/add.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AudioFixture.requests("/appapi/comment/add").isEmpty());
    }

    @Test
    public void aLikeShowsAtOnceAndIsTakenBackWhenTheServerRefusesIt() {
        AudioFixture.signIn();
        DialogFragment dialog = openComments();
        // The like count is found through the row that holds the comment's text.
        TextView likes = (TextView) ((View) AudioFixture.withText(list(dialog), "真好听").getParent())
                .findViewById(R.id.tvLoveComment);
        Screens.tap(likes);
        Waits.until("the like to reach the server", 5000, () -> !AudioFixture.requests("/appapi/love/add").isEmpty());
        Map<String, Object> like = AudioFixture.requests("/appapi/love/add").get(0);
        // A comment like sends the comment's own id, 1, as cid with type 3, whereas a track like
        // in AudioPlayTest sends type 23.
        assertEquals("1", AudioFixture.param(like, "cid"));
        assertEquals("3", AudioFixture.param(like, "type"));
        // The count goes from the stored 2 to 3 and the view turns selected.
        Waits.until("the count", 5000, () -> "3".contentEquals(likes.getText()) && likes.isSelected());

        StandInServer.put("members", "[]");   // the member's session ended on the server
        Screens.tap(likes);
        Waits.until("the refused unlike", 5000, () -> AudioFixture.requests("/appapi/love/add").size() == 2);
        // After the second request has been answered, the count and the selected state return to
        // the liked values.
        Waits.until("the like back", 5000, () -> "3".contentEquals(likes.getText()) && likes.isSelected());
    }
}
