package com.garlevel.fs_plus.community;

import static com.garlevel.fs_plus.community.Street.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.NumericAddressShadow;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.moment.activity.MomentPostDetailActivity;
import com.garlevel.fs_plus.moment.activity.PostCommentDetailActivity;
import com.garlevel.standin.StandInServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A post's detail page: comments, replies, likes, report and the poster's delete request (J21). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NumericAddressShadow.class)
public class PostDetailTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        Street.signIn();
        // Post 601 starts with loveCount 2 and loveState false, so a single like tap should raise
        // the shown count to 3.
        StandInServer.put("posts", "[{\"id\":601,\"memberId\":2,\"type\":\"MOMENT\",\"content\":\"顺德双皮奶做法\","
                + "\"createTime\":1714562460000,\"loveCount\":2,\"loveState\":false,\"commentCount\":2,"
                + "\"poster\":{\"memberId\":2,\"nickname\":\"阿强\"},\"categories\":[{\"id\":11,\"name\":\"美食\"}]}]");
        // Two top-level comments with parentId 0: comment 1 with 5 likes, written first, and
        // comment 2, written later; their create times set the order the sort checks rely on.
        StandInServer.put("comments", "["
                + "{\"id\":1,\"postId\":601,\"parentId\":0,\"content\":\"看着好吃\",\"loveCount\":5,\"createTime\":1714562500000,"
                + "\"memberId\":3,\"memberNickname\":\"阿芳\"},"
                + "{\"id\":2,\"postId\":601,\"parentId\":0,\"content\":\"我也去过\",\"loveCount\":1,\"createTime\":1714562600000,"
                + "\"memberId\":4,\"memberNickname\":\"阿明\"}]");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Opens a post by deep link and returns only once its content shows, so callers can tap its
     * buttons straight away; every post seeded in this class has the same content text, which is
     * what it waits on.
     */
    private MomentPostDetailActivity openPost(int id) {
        RouteHelper.redirectToPage(host, "foshanplus://timeline/moment/detail?id=" + id);
        MomentPostDetailActivity page = Street.start(MomentPostDetailActivity.class, Street.started(host));
        Street.until("the post", () -> Street.shows(page.findViewById(R.id.flPostInfo), "顺德双皮奶做法"));
        return page;
    }

    private static RecyclerView comments(MomentPostDetailActivity page) {
        return page.findViewById(R.id.rvCommentList);
    }

    @Test
    public void readLikeAndCommentAPost() {
        MomentPostDetailActivity page = openPost(601);
        Street.until("the comments", () -> Street.shows(comments(page), "我也去过"));
        // The default order lists the earlier comment above the later one.
        assertTrue(Street.texts(comments(page)).indexOf("看着好吃") < Street.texts(comments(page)).indexOf("我也去过"));

        Screens.tap(page.findViewById(R.id.ibLove));
        Map<String, Object> love = Street.request("/activity/timeline/post/love");
        assertEquals("601", param(love, "postId"));
        assertEquals("true", param(love, "isLove"));
        // The count is read straight after the tap: 2 seeded likes plus this one gives 3.
        assertEquals("3", ((TextView) page.findViewById(R.id.tvLoveCount)).getText().toString());

        Screens.tap(page.findViewById(R.id.btnComment));
        Street.idle();
        // The comment box lives in a dialog fragment found by its tag; the idle above lets the
        // fragment transaction commit first.
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("TimelineBasePostDetailActivity.PostCommentDialog");
        ((EditText) dialog.requireView().findViewById(R.id.etComment)).setText("周末去试试");
        Screens.tap(dialog.requireView().findViewById(R.id.btnSend));

        Map<String, Object> sent = Street.request("/activity/timeline/post/comment");
        assertEquals("周末去试试", param(sent, "content"));
        // A comment on the post itself goes out with parentId 0, the same as the seeded top-level
        // comments.
        assertEquals("0", param(sent, "parentId"));
        Street.until("the new comment in the list", () -> Street.shows(comments(page), "周末去试试"));
    }

    @Test
    public void newestTabListsTheLatestCommentFirst() {
        MomentPostDetailActivity page = openPost(601);
        Street.until("the comments", () -> Street.shows(comments(page), "我也去过"));
        Screens.tap(page.findViewById(R.id.tvReserveSort));
        // The reverse-sort tab flips the order, so the later comment must now come first.
        Street.until("the newest first", () -> Street.texts(comments(page)).indexOf("我也去过")
                < Street.texts(comments(page)).indexOf("看着好吃"));
        // The list request for that tab carries an empty order parameter.
        assertEquals("", param(Street.request("/activity/timeline/post/comments"), "order"));
    }

    @Test
    public void tappingACommentRepliesToItsWriter() {
        MomentPostDetailActivity page = openPost(601);
        Street.until("the comments", () -> Street.shows(comments(page), "看着好吃"));
        // Tapping a comment's text opens the same dialog aimed at its writer, shown as an @ hint
        // with the writer's nickname.
        Street.tapText(comments(page), "看着好吃");
        Street.idle();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("TimelineBasePostDetailActivity.PostCommentDialog");
        EditText box = dialog.requireView().findViewById(R.id.etComment);
        assertEquals("@阿芳", box.getHint().toString());
        box.setText("在大良");
        Screens.tap(dialog.requireView().findViewById(R.id.btnSend));

        Map<String, Object> sent = Street.request("/activity/timeline/post/comment");
        // The reply's parentId is the tapped comment's id, 1.
        assertEquals("1", param(sent, "parentId"));
        assertEquals("在大良", param(sent, "content"));
        // The reply must sit under its parent, between comment 1 and comment 2.
        Street.until("the reply under its comment", () -> {
            java.util.List<String> shown = Street.texts(comments(page));
            return shown.indexOf("看着好吃") < shown.indexOf("在大良") && shown.indexOf("在大良") < shown.indexOf("我也去过");
        });

        // Opens the thread page for comment id 3, the next id after the two seeded comments, and
        // expects it to list the reply under a one-reply title.
        RouteHelper.redirectToPage(host, "foshanplus://timeline/moment/comment?id=3");
        PostCommentDetailActivity thread = Street.start(PostCommentDetailActivity.class, Street.started(host));
        Street.until("the thread", () -> Street.shows(thread.findViewById(R.id.rvCommentList), "在大良"));
        assertEquals("1条回复", ((TextView) thread.findViewById(R.id.tvCommentTitle)).getText().toString());
    }

    @Test
    public void likingACommentCountsItAtOnce() {
        MomentPostDetailActivity page = openPost(601);
        Street.until("the comments", () -> Street.shows(comments(page), "看着好吃"));
        // The like control is looked up inside the row showing the comment's text, so it targets
        // comment 1 wherever that row sits.
        View like = Street.inRow(comments(page), "看着好吃", R.id.tvLoveComment);
        Screens.tap(like);
        // Comment 1 had 5 likes, so its row must show 6; the view is looked up again on each poll
        // in case the list rebinds its rows.
        Street.until("the new count", () -> "6".equals(((TextView) Street.inRow(comments(page), "看着好吃",
                R.id.tvLoveComment)).getText().toString()));
        Map<String, Object> sent = Street.request("/activity/timeline/post/comment/love");
        assertEquals("1", param(sent, "commentId"));
        assertEquals("true", param(sent, "isLove"));
    }

    @Test
    public void reportOpensTheComplaintFormNamingThePost() {
        MomentPostDetailActivity page = openPost(601);
        Screens.tap(page.findViewById(R.id.ibMore));
        Street.idle();
        View decor = page.getWindow().getDecorView();
        // The menu must not offer the delete request here; post 601 belongs to member 2, while the
        // delete test below uses a post by member 1.
        assertTrue(Street.findText(decor, "申请删除") == null);   // not the reader's own post
        Street.tapText(decor, "举报帖子");
        // The report item starts the complaint form; its intent is checked for the target class
        // and then used to launch the form.
        android.content.Intent intent = Street.started(page);
        assertEquals(com.garlevel.fs_plus.activity.ComplaintActivity.class.getName(), intent.getComponent().getClassName());
        com.garlevel.fs_plus.activity.ComplaintActivity form = Street.start(com.garlevel.fs_plus.activity.ComplaintActivity.class, intent);
        Street.tapText(form.getWindow().getDecorView(), "虚假谣言");
        ((EditText) form.findViewById(R.id.edt_content)).setText("图片是旧的");
        Screens.tap(form.findViewById(R.id.btn_push));
        Map<String, Object> sent = Street.request("/foshan/api/v2/addComplaint");
        // The complaint title starts with the chosen reason followed by the report label, and ends
        // with the post id as /601; the message argument prints the title on failure.
        assertTrue(param(sent, "title"), param(sent, "title").startsWith("虚假谣言举报帖子："));
        assertTrue(param(sent, "title").endsWith("/601"));
    }

    @Test
    public void thePosterAsksToDeleteTheirOwnPost() {
        // Replaces the seeded post with one by member 1, and for that post the menu offers the
        // delete request.
        StandInServer.put("posts", "[{\"id\":601,\"memberId\":1,\"type\":\"MOMENT\",\"content\":\"顺德双皮奶做法\","
                + "\"poster\":{\"memberId\":1,\"nickname\":\"阿珍\"}}]");
        MomentPostDetailActivity page = openPost(601);
        Screens.tap(page.findViewById(R.id.ibMore));
        Street.idle();
        Street.tapText(page.getWindow().getDecorView(), "申请删除");
        Street.idle();
        // The confirmation is a plain dialog, so it is taken as the latest one Robolectric
        // recorded rather than by fragment tag.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Street.shows(confirm.getWindow().getDecorView(), "确定删除这条帖子吗？"));
        // The confirm label is read from the app's string resource, so the tap follows whatever
        // text that resource holds.
        Street.tapText(confirm.getWindow().getDecorView(), page.getString(R.string.common_confirm));
        Map<String, Object> sent = Street.request("/activity/timeline/apply/delete/post");
        assertEquals("601", param(sent, "postId"));
        Street.until("the toast", () -> "已提交删除申请".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void videoDownloadIsOfferedOnlyWhenThePostSetsPoints() {
        MomentPostDetailActivity page = openPost(601);
        Screens.tap(page.findViewById(R.id.ibMore));
        Street.idle();
        // Post 601 has no downloadScore, so the menu must not offer a video download.
        assertTrue(Street.findText(page.getWindow().getDecorView(), "下载视频") == null);

        // Post 602 sets downloadScore "20", and its menu must then state that cost of 20 points.
        StandInServer.put("posts", "[{\"id\":602,\"memberId\":2,\"type\":\"MOMENT\",\"content\":\"顺德双皮奶做法\","
                + "\"downloadScore\":\"20\",\"poster\":{\"memberId\":2,\"nickname\":\"阿强\"}}]");
        MomentPostDetailActivity video = openPost(602);
        Screens.tap(video.findViewById(R.id.ibMore));
        Street.idle();
        assertTrue(Street.shows(video.getWindow().getDecorView(), "消耗20积分"));
    }

    @Test
    public void aCommentWithAPictureUploadsItFirst() throws Exception {
        MomentPostDetailActivity page = openPost(601);
        Screens.tap(page.findViewById(R.id.btnComment));
        Street.idle();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("TimelineBasePostDetailActivity.PostCommentDialog");
        // The picked photo must show its preview in the dialog before the text is sent.
        Street.pickMedia(page, dialog.requireView().findViewById(R.id.ibChooseImg), Street.photo("dish.png"));
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.ivSubmitImg).getVisibility());
        ((EditText) dialog.requireView().findViewById(R.id.etComment)).setText("成品图");
        Screens.tap(dialog.requireView().findViewById(R.id.btnSend));

        Map<String, Object> sent = Street.request("/activity/timeline/post/comment");
        // The comment carries the uploaded picture's address, whose name follows a fixed prefix
        // and keeps the .png extension.
        String img = param(sent, "imgPath");
        assertTrue(img, img.startsWith("https://media-res.example/timeline/postcomment/android_img_comment_") && img.endsWith(".png"));
        // The first recorded upload must end with the path the comment sent, minus the media host,
        // tying the comment to the file that was uploaded.
        assertTrue(Street.uploaded().get(0).endsWith(img.substring("https://media-res.example/".length())));
    }
}
