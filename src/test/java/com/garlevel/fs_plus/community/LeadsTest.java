/*
 * Covers the leads-to-journalists flows under Robolectric against data seeded into StandInServer.
 * One test follows a member from the journalist list through the lead list to the lead form, where
 * the contact the column requires must be filled before the post is sent. The other tests open
 * lead 1002 as its handler, who follows it up and resolves it or declines it, or as the chief, who
 * appoints a journalist. Reply forms are DialogFragments found by tag, and every outcome is
 * checked in the body Street captured for its backend path.
 */
package com.garlevel.fs_plus.community;

import static com.garlevel.fs_plus.community.Street.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.AllReportListActivity;
import com.garlevel.fs_plus.activity.AuthorListActivity;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.moment.activity.PostFindJournalistActivity;
import com.garlevel.standin.StandInServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Leads to journalists (找记者): reporting one and following them (J25, J26). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LeadsTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        Street.signIn();
        // Category 2 is the report root; child 51 lists one journalist, member 5, who should
        // appear on the journalist list.
        StandInServer.put("tcategories", "[{\"id\":2,\"name\":\"找记者\",\"type\":\"REPORT\",\"parentId\":0},"
                + "{\"id\":51,\"name\":\"民生\",\"type\":\"REPORT\",\"parentId\":2,\"childCategories\":[],"
                + "\"posters\":[{\"memberId\":5,\"nickname\":\"记者小陈\",\"type\":\"REPORT\",\"author\":{\"id\":5,\"name\":\"记者小陈\"}}]}]");
        // The column options of category 2 both show and require the contact field, which is what
        // blocks the first send below.
        StandInServer.put("columnOptions", "[{\"categoryId\":2,\"contact\":{\"isShow\":true,\"isRequire\":true}}]");
        // The single seeded lead is what the list counts as one valid lead.
        StandInServer.put("posts", "[{\"id\":1001,\"memberId\":3,\"type\":\"REPORT\",\"categoryIds\":[2],"
                + "\"content\":\"桂城路口积水严重\",\"handleProgress\":\"PROCESSING\",\"createTime\":1714562460000,"
                + "\"poster\":{\"memberId\":3,\"nickname\":\"阿芳\"}}]");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static View screen(Activity page) {
        return page.getWindow().getDecorView();
    }

    @Test
    public void aLeadNeedsTheContactTheColumnAsksForAndIsSent() {
        RouteHelper.redirectToPage(host, "foshanplus://timeline/report/search");
        AuthorListActivity journalists = Street.start(AuthorListActivity.class, Street.started(host));
        Street.until("the journalists and the count of leads", () -> Street.shows(screen(journalists), "记者小陈")
                && Street.shows(screen(journalists), "收到有效线索1条"));
        Screens.tap(journalists.findViewById(R.id.btnAllReport));
        AllReportListActivity leads = Street.start(AllReportListActivity.class, Street.started(journalists));
        Street.until("the count of leads", () -> Street.findText(screen(leads), "1") != null);
        Screens.tap(leads.findViewById(R.id.btnAllReport));

        PostFindJournalistActivity form = Street.start(PostFindJournalistActivity.class, Street.started(leads));
        // The contact field shows only once the column options have been loaded, so typing waits
        // for it.
        Street.until("the column's contact fields", () -> form.findViewById(R.id.etContact).isShown());
        ((EditText) form.findViewById(R.id.etContent)).setText("南海大道的路灯坏了一排");
        Screens.tap(form.findViewById(R.id.btnAddPost));
        // Idling lets the toast show before it is read.
        Street.idle();
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        // Without a contact the form must stop before anything is sent.
        assertTrue(Street.requests("/activity/timeline/post").isEmpty());

        ((EditText) form.findViewById(R.id.etContact)).setText("13800001234");
        ((EditText) form.findViewById(R.id.etContactPerson)).setText("王先生");
        Screens.tap(form.findViewById(R.id.btnAddPost));
        Map<String, Object> sent = Street.request("/activity/timeline/post");
        assertEquals("南海大道的路灯坏了一排", param(sent, "content"));
        assertEquals("REPORT", param(sent, "type"));
        // The contact is sent somewhere in the body, so the whole body is searched and printed on
        // failure.
        assertTrue(String.valueOf(sent), String.valueOf(sent).contains("13800001234"));
        Street.until("the success note", () -> "发布成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Lead 1002 is open and in category 2, and its handle poster is member 1; progress sets
     * handleProgress, and more is pasted before the closing brace, so it must be empty or begin
     * with a comma.
     */
    private static String lead(String progress, String more) {
        return "[{\"id\":1002,\"memberId\":3,\"type\":\"REPORT\",\"categoryIds\":[2],\"content\":\"禅城某小区电梯停运\","
                + "\"handleProgress\":\"" + progress + "\",\"createTime\":1714562460000,\"open\":true,"
                + "\"poster\":{\"memberId\":3,\"nickname\":\"阿芳\"},"
                + "\"handlePoster\":{\"memberId\":1,\"nickname\":\"阿珍\",\"type\":\"REPORT\"}" + more + "}]";
    }

    /**
     * Opens lead 1002 through its detail link and returns the page once the lead's text shows.
     */
    private com.garlevel.fs_plus.moment.activity.FindJournalistDetailActivity openLead() {
        RouteHelper.redirectToPage(host, "foshanplus://timeline/report/detail?id=1002");
        com.garlevel.fs_plus.moment.activity.FindJournalistDetailActivity page =
                Street.start(com.garlevel.fs_plus.moment.activity.FindJournalistDetailActivity.class, Street.started(host));
        Street.until("the lead", () -> Street.shows(screen(page), "禅城某小区电梯停运"));
        return page;
    }

    /**
     * Waits until a fragment with that tag is attached, then returns it as a DialogFragment so its
     * view can be reached.
     */
    private static androidx.fragment.app.DialogFragment dialog(AppCompatActivity page, String tag) {
        Street.until("the " + tag, () -> page.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** J26: the journalist finds the lead among those sent to him (用户报料 on his page), follows it up, then resolves it. */
    @Test
    public void theJournalistFollowsALeadUpAndResolvesIt() {
        StandInServer.put("posts", lead("SUBMITED", ",\"handleMemberId\":1"));   // the backend's spelling (PostHandleProcessType)
        // Poster 1 carries an author, so his poster page lists the leads sent to him.
        StandInServer.put("posters", "[{\"memberId\":1,\"nickname\":\"阿珍\",\"type\":\"REPORT\",\"author\":{\"id\":9,\"name\":\"记者阿珍\"}}]");
        RouteHelper.redirectToPage(host, "foshanplus://timeline/moment/poster?id=1");
        MomentPosterActivity own = Street.start(MomentPosterActivity.class, Street.started(host));
        Street.until("his leads", () -> Street.listShowing(screen(own), "禅城某小区电梯停运") != null);
        View leadRow = Street.row(Street.listShowing(screen(own), "禅城某小区电梯停运"), "禅城某小区电梯停运");
        // A lead without a video must stay under 600 px high with its player hidden; a zero-sized
        // row would also fail the tap below.
        assertTrue("a lead without a video is a row of text, its idle player hidden in cvVideo: " + leadRow.getHeight() + " px",
                leadRow.getHeight() < 600 && !leadRow.findViewById(R.id.videoView).isShown());
        Screens.tap(leadRow);   // fails on a 0x0 row
        com.garlevel.fs_plus.moment.activity.FindJournalistDetailActivity page = Street.start(
                com.garlevel.fs_plus.moment.activity.FindJournalistDetailActivity.class, Street.started(own));
        Street.until("the lead", () -> Street.shows(screen(page), "禅城某小区电梯停运"));
        Street.until("the reply button", () -> page.findViewById(R.id.btnProcess).isShown());
        Screens.tap(page.findViewById(R.id.btnProcess));
        // The first reply to a submitted lead opens the submit dialog, where PROCESSING is chosen
        // along with the follow-up words.
        androidx.fragment.app.DialogFragment submit = dialog(page, "JournalistHandleSubmitDialog");
        Screens.tap(submit.requireView().findViewById(R.id.rbProcessing));
        ((EditText) submit.requireView().findViewById(R.id.etContent)).setText("已联系物业，明天跟进");
        Screens.tap(submit.requireView().findViewById(R.id.btnOpen));
        Map<String, Object> followed = Street.request("/activity/timeline/post/handle");
        assertEquals("PROCESSING", param(followed, "handleProgress"));
        assertEquals("已联系物业，明天跟进", param(followed, "handleContent"));

        // After PROCESSING the button reads 继续 and opens the processing dialog instead.
        Street.until("the follow-up reply button", () -> Street.shows(page.findViewById(R.id.btnProcess), "继续"));
        Screens.tap(page.findViewById(R.id.btnProcess));
        androidx.fragment.app.DialogFragment processing = dialog(page, "JournalistHandleProcessingDialog");
        Screens.tap(processing.requireView().findViewById(R.id.rbResolved));
        ((EditText) processing.requireView().findViewById(R.id.etContent)).setText("电梯已恢复运行");
        Screens.tap(processing.requireView().findViewById(R.id.btnOpen));
        Street.until("the lead resolved", () -> StandInServer.collection("posts").contains("\"RESOLVED\""));
        // Once the lead is stored as RESOLVED, the detail page hides the reply button.
        Street.until("no more replies", () -> !page.findViewById(R.id.btnProcess).isShown());
    }

    /** J26: the journalist declines a lead (不予处理): the form gives the standard words and sends it as not handled. */
    @Test
    public void theJournalistDeclinesALead() {
        // No handleMemberId here; the page must still offer the reply button to the signed-in
        // member.
        StandInServer.put("posts", lead("SUBMITED", ""));
        com.garlevel.fs_plus.moment.activity.FindJournalistDetailActivity page = openLead();
        Street.until("the reply button", () -> page.findViewById(R.id.btnProcess).isShown());
        Screens.tap(page.findViewById(R.id.btnProcess));
        View submit = dialog(page, "JournalistHandleSubmitDialog").requireView();
        Screens.tap(submit.findViewById(R.id.rbNotHandle));
        // Choosing not-handle hides the open button, so the lead can only be sent through
        // btnNotOpen, with the fixed text 暂未处理.
        assertTrue(!submit.findViewById(R.id.btnOpen).isShown());
        Screens.tap(submit.findViewById(R.id.btnNotOpen));
        Map<String, Object> declined = Street.request("/activity/timeline/post/handle");
        assertEquals("NOTHANDLE", param(declined, "handleProgress"));
        assertEquals("暂未处理", param(declined, "handleContent"));
    }

    /** J26: the chief, to whom a lead is being handed, appoints a journalist to it. */
    @Test
    public void theChiefAppointsAJournalist() {
        // reportState 1 and appointId 1 mark a lead being handed over, and the replace moves the
        // handle poster from member 1 to member 6.
        StandInServer.put("posts", lead("SUBMITED", ",\"reportState\":1,\"appointId\":1").replace("\"memberId\":1,\"nickname\":\"阿珍\"",
                "\"memberId\":6,\"nickname\":\"记者老黄\""));
        // Author 5 is the only journalist offered on the appoint list, so picking it must send
        // handleMemberId 5.
        StandInServer.put("authors", "[{\"id\":5,\"memberId\":5,\"name\":\"记者小陈\"}]");
        com.garlevel.fs_plus.moment.activity.FindJournalistDetailActivity page = openLead();
        Street.until("the appoint button", () -> page.findViewById(R.id.btnAppoint).isShown());
        assertTrue(!page.findViewById(R.id.btnProcess).isShown());   // the chief does not reply himself
        Screens.tap(page.findViewById(R.id.btnAppoint));
        android.content.Intent choose = Street.started(page);
        com.garlevel.fs_plus.moment.activity.AppointJournalistActivity journalists =
                Street.start(com.garlevel.fs_plus.moment.activity.AppointJournalistActivity.class, choose);
        Street.until("the journalists", () -> Street.shows(screen(journalists), "记者小陈"));
        Street.tapText(screen(journalists), "记者小陈");
        // The picker's result code and intent are passed back to the detail page through its
        // shadow, since the picker was started on its own rather than for a result.
        org.robolectric.Shadows.shadowOf(page).receiveResult(choose, org.robolectric.Shadows.shadowOf(journalists).getResultCode(),
                org.robolectric.Shadows.shadowOf(journalists).getResultIntent());
        Street.idle();
        // The confirm dialog names the picked journalist, and its 确定 button sends the appoint
        // request for post 1002.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Street.shows(confirm.getWindow().getDecorView(), "记者小陈"));
        Street.tapText(confirm.getWindow().getDecorView(), "确定");
        Map<String, Object> sent = Street.request("/activity/timeline/post/appoint/author");
        assertEquals("1002", param(sent, "postId"));
        assertEquals("5", param(sent, "handleMemberId"));
        Street.until("the note", () -> "指派成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
