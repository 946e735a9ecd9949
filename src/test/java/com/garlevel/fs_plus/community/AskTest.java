/*
 * Runs the ask-an-expert flows end to end under Robolectric against data seeded into StandInServer
 * collections. In the first flow a member asks through a tag column and the tag's poster answers;
 * in the second the more-questions page lists questions in every handling state and opens them; in
 * the third a new ask column is posted with a cover. Each step enters through a RouteHelper link
 * or a tap, takes the intent left behind with Street.started, launches it with Street.start, and
 * checks the body Street.request captured for a backend path. setUp seeds tag 61, whose poster is
 * member 7; the answer step later signs in as that member.
 */
package com.garlevel.fs_plus.community;

import static com.garlevel.fs_plus.community.Street.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.fs_plus.NumericAddressShadow;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.MomentTagAskPostActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.moment.activity.AskPostDetailActivity;
import com.garlevel.fs_plus.moment.activity.ExpertReplyPostActivity;
import com.garlevel.fs_plus.moment.activity.PostAskExpertActivity;
import com.garlevel.standin.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 问专家: asking an expert, the expert's answer, a new ask column (J27). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NumericAddressShadow.class)
public class AskTest {
    /**
     * Plain activity that RouteHelper links are fired from; the page a link opens is then started
     * from the intent it leaves here.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        Street.signIn();
        // Tag 61 sits in category 3 and names member 7 as its poster, so a question asked in this
        // column must carry 7 as handleMemberId and 61 in tagIds.
        StandInServer.put("tags", "[{\"id\":61,\"name\":\"装修问答\",\"type\":\"ASK\",\"categoryId\":3,\"posterMemberId\":7,"
                + "\"poster\":{\"memberId\":7,\"nickname\":\"李工\",\"type\":\"ASK\"}}]");
        StandInServer.put("posters", "[{\"memberId\":7,\"nickname\":\"李工\",\"type\":\"ASK\"}]");
        // Posts start empty, so after the ask the first entry of this collection is the new
        // question.
        StandInServer.put("posts", "[]");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static View screen(Activity page) {
        return page.getWindow().getDecorView();
    }

    @Test
    public void aQuestionToTheExpertIsAnsweredByTheExpert() {
        RouteHelper.redirectToPage(host, "foshanplus://timeline/ask/tag?id=61");
        MomentTagAskPostActivity column = Street.start(MomentTagAskPostActivity.class, Street.started(host));
        Street.until("the column", () -> Street.shows(screen(column), "装修问答"));
        // The publish button opens the ask form, which must already name the column's expert
        // before anything is typed.
        Screens.tap(column.findViewById(R.id.btnPublish));
        PostAskExpertActivity ask = Street.start(PostAskExpertActivity.class, Street.started(column));
        assertTrue(Street.shows(screen(ask), "李工"));
        ((EditText) ask.findViewById(R.id.etContent)).setText("卫生间防水要刷几遍？");
        Screens.tap(ask.findViewById(R.id.btnAddPost));
        Map<String, Object> sent = Street.request("/activity/timeline/post");
        // The captured map is turned back into JSON so that handleMemberId and the tagIds entries
        // can be read as ints, whatever number type the map holds.
        JsonObject question = JsonParser.parseString(new com.google.gson.Gson().toJson(sent)).getAsJsonObject();
        assertEquals("ASK", question.get("type").getAsString());
        assertEquals(7, question.get("handleMemberId").getAsInt());
        assertEquals(61, question.getAsJsonArray("tagIds").get(0).getAsInt());
        // The form finishes only after the post is sent, so by then the posts collection holds the
        // question and its id can be read.
        Street.until("the form to close", ask::isFinishing);
        int id = JsonParser.parseString(StandInServer.collection("posts")).getAsJsonArray().get(0).getAsJsonObject()
                .get("id").getAsInt();

        // The session switches to member 7, the expert named on tag 61, so the detail page offers
        // the answer button to the one who handles the question.
        Street.signInAs(7, "李工");
        RouteHelper.redirectToPage(host, "foshanplus://timeline/ask/detail?id=" + id);
        AskPostDetailActivity detail = Street.start(AskPostDetailActivity.class, Street.started(host));
        // findViewById may still return null before the detail layout is in place, hence the null
        // check before isShown.
        Street.until("the answer button", () -> detail.findViewById(R.id.btnReply) != null && detail.findViewById(R.id.btnReply).isShown());
        Screens.tap(detail.findViewById(R.id.btnReply));
        Intent replyForm = Street.started(detail);
        ExpertReplyPostActivity reply = Street.start(ExpertReplyPostActivity.class, replyForm);
        ((EditText) reply.findViewById(R.id.etContent)).setText("至少两遍，墙面刷到1.8米");
        Screens.tap(reply.findViewById(R.id.btnReply));
        Map<String, Object> answered = Street.request("/activity/timeline/post/handle");
        // Answering is sent to the handle path as REPLIED together with the typed words, and the
        // next wait checks that the answer also reached the stored post.
        assertEquals("REPLIED", param(answered, "handleProgress"));
        assertEquals("至少两遍，墙面刷到1.8米", param(answered, "handleContent"));
        Street.until("the answer stored", () -> StandInServer.collection("posts").contains("至少两遍"));
    }

    /**
     * Builds one ASK post from member 3; handling is pasted in just before the closing brace, so
     * it must be empty or begin with a comma, as every caller does.
     */
    private static String question(int id, String categoryIds, String content, String handling) {
        return "{\"id\":" + id + ",\"memberId\":3,\"type\":\"ASK\",\"categoryIds\":[" + categoryIds + "],\"content\":\"" + content
                + "\",\"createTime\":1714562460000,\"poster\":{\"memberId\":3,\"nickname\":\"阿芳\"}" + handling + "}";
    }

    /** 更多问答: questions of every kind, answered, waiting and not yet taken; a card opens its question, a kind lists its columns. */
    @Test
    public void moreQuestionsShowsQuestionsOfEveryKind() {
        // Category 3 is the ask root and 81 and 82 are its children; tag 61 is moved under 81 so
        // that it shows among the columns of that kind.
        StandInServer.put("tcategories", "[{\"id\":3,\"name\":\"问专家\",\"type\":\"ASK\",\"parentId\":0},"
                + "{\"id\":81,\"name\":\"家居\",\"type\":\"ASK\",\"parentId\":3},{\"id\":82,\"name\":\"法律\",\"type\":\"ASK\",\"parentId\":3}]");
        StandInServer.put("tags", "[{\"id\":61,\"name\":\"装修问答\",\"type\":\"ASK\",\"categoryId\":81,\"posterMemberId\":7}]");
        String expert = ",\"handlePoster\":{\"memberId\":7,\"nickname\":\"李工\",\"type\":\"ASK\",\"professor\":{\"name\":\"李工\",\"introduction\":\"装修工程师\"}}";
        // Three questions, one per state: 1301 in 81 answered (REPLIED, with its answer), 1302 in
        // 82 submitted but not yet answered, and 1303 only in the root with no handler at all.
        StandInServer.put("posts", "[" + question(1301, "3,81", "墙面发霉怎么办", expert + ",\"handleProgress\":\"REPLIED\",\"handleContent\":\"先除霉再刷防霉漆\"")
                + "," + question(1302, "3,82", "押金不退怎么办", expert + ",\"handleProgress\":\"SUBMITED\"") + "," + question(1303, "3", "哪里能问社保", "") + "]");
        // the way in: 更多问答 on the 问专家 strip of the 佛山街 discover feed
        com.garlevel.fs_plus.activity.MainActivity main = Street.openStreetTab();
        View discover = main.findViewById(R.id.momentsViewPager).findViewById(R.id.rvList);
        // The strip is looked up by its title row, and only then is its more button in that row
        // read.
        Street.until("the 问专家 strip", () -> Street.inRow(discover, "问专家", R.id.btnGoMore) != null);
        View goMore = Street.inRow(discover, "问专家", R.id.btnGoMore);
        assertTrue(Street.shows(goMore, "更多问答"));
        Screens.tap(goMore);
        com.garlevel.fs_plus.activity.MomentShellActivity more =
                Street.start(com.garlevel.fs_plus.activity.MomentShellActivity.class, Street.started(main));
        Street.until("the questions", () -> Street.shows(screen(more), "墙面发霉怎么办") && Street.shows(screen(more), "押金不退怎么办"));
        // The stored answer of question 1301 must be on the list itself, not only on its detail
        // page.
        assertTrue(Street.shows(screen(more), "先除霉再刷防霉漆"));
        View list = Street.listShowing(screen(more), "押金不退怎么办");
        Screens.tap(Street.row(list, "押金不退怎么办"));
        // Tapping the waiting question's card must start the detail page of the ask kind.
        assertEquals(AskPostDetailActivity.class.getName(), Street.started(more).getComponent().getClassName());
        list.scrollBy(0, 1000);   // further down, the question no expert has taken yet
        Street.until("the question not yet taken", () -> Street.shows(screen(more), "哪里能问社保"));

        // Tab 1 is expected to list the columns of 家居 (81), the kind tag 61 belongs to, and the
        // row of that column must open the column feed.
        Screens.tap(((com.google.android.material.tabs.TabLayout) more.findViewById(R.id.tbCategory)).getTabAt(1).view);
        Street.until("the columns of 家居", () -> Street.shows(screen(more), "装修问答"));
        Screens.tap(Street.row(Street.listShowing(screen(more), "装修问答"), "装修问答"));
        assertEquals(MomentTagAskPostActivity.class.getName(), Street.started(more).getComponent().getClassName());
    }

    @Test
    public void aNewAskColumnGoesUpWithItsCover() throws Exception {
        // Two kinds to choose from; tapping 法律 below must make 82 the categoryId that is sent.
        StandInServer.put("askTagCategories", "[{\"id\":81,\"name\":\"家居\"},{\"id\":82,\"name\":\"法律\"}]");
        RouteHelper.redirectToPage(host, "foshanplus://timeline/ask/tag/post");
        com.garlevel.fs_plus.moment.activity.PostAskTagActivity form =
                Street.start(com.garlevel.fs_plus.moment.activity.PostAskTagActivity.class, Street.started(host));
        Street.until("the column kinds", () -> Street.shows(screen(form), "法律"));
        Street.tapText(screen(form), "法律");
        ((EditText) form.findViewById(R.id.etTitle)).setText("租房合同答疑");
        ((EditText) form.findViewById(R.id.etContent)).setText("律师解答租房纠纷");
        // The cover is picked from a photo before the form is sent, so one upload is expected.
        Street.pickMedia(form, form.findViewById(R.id.ivSelectCover), Street.photo("cover.png"));
        Screens.tap(form.findViewById(R.id.btnAddTag));

        Map<String, Object> sent = Street.request("/activity/timeline/tag");
        assertEquals("租房合同答疑", param(sent, "name"));
        assertEquals("82", param(sent, "categoryId"));
        assertEquals("ASK", param(sent, "type"));
        // The failure message is the background value actually sent, so a wrong name shows up in
        // the report.
        assertTrue(param(sent, "background"), param(sent, "background").contains("android_img_ask_tag_"));
        // Exactly one file goes up: the cover.
        assertEquals(1, Street.uploaded().size());
    }
}
