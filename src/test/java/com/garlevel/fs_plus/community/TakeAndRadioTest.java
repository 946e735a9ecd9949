package com.garlevel.fs_plus.community;

import static com.garlevel.fs_plus.community.Street.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.fs_plus.NumericAddressShadow;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.moment.activity.AllPeopleTakeTagActivity;
import com.garlevel.fs_plus.moment.activity.PostAllPeopleTakeActivity;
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
import org.robolectric.shadows.ShadowDialog;


/** 全民拍 (J28) and the radio programmes (J29). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NumericAddressShadow.class)
public class TakeAndRadioTest {
    /**
     * A bare activity with no content of its own; it is only the origin of routes, so the next
     * intent a route starts can be read from it.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // Resets the backend and signs member 1 in on the device, so each test starts from the
        // same state and then replaces single collections with put.
        Street.signIn();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * The window's decor view, so text searches cover the whole page and not one container.
     */
    private static View screen(Activity page) {
        return page.getWindow().getDecorView();
    }

    @Test
    public void aTakeReportWithPhotoAndPlaceGoesToItsTopic() throws Exception {
        // Category 41 has parentId 4, so it sits under the 全民拍 category; the report form later
        // lists it as an event kind.
        StandInServer.put("tcategories", "[{\"id\":4,\"name\":\"全民拍\",\"type\":\"12345\",\"parentId\":0},"
                + "{\"id\":41,\"name\":\"城市管理\",\"type\":\"12345\",\"parentId\":4}]");
        // The topic header first shows this allCount of 2; the last step expects 3 once one more
        // report is posted to tag 71.
        StandInServer.put("tags", "[{\"id\":71,\"name\":\"路面坑洼\",\"type\":\"12345\",\"categoryId\":41,\"allCount\":2,"
                + "\"category\":{\"id\":41,\"name\":\"城市管理\",\"type\":\"12345\"}}]");
        StandInServer.put("posts", "[{\"id\":1101,\"memberId\":3,\"type\":\"12345\",\"categoryIds\":[41],\"tagIds\":[71],"
                + "\"content\":\"季华路井盖松动\",\"createTime\":1714562460000,\"poster\":{\"memberId\":3,\"nickname\":\"阿芳\"},"
                + "\"images\":[{\"type\":0,\"filePath\":\"https://res.timeline.example/take-1.png\",\"width\":640,\"height\":480}]}]");
        // What the place picker lists as search results; pickPlace waits for the title 季华五路 and
        // taps it.
        StandInServer.put("places", "[{\"id\":\"poi-7\",\"title\":\"季华五路\",\"address\":\"祖庙街道季华五路与岭南大道交界\","
                + "\"location\":{\"lat\":23.01,\"lng\":113.10},\"ad_info\":{\"city\":\"佛山市\",\"district\":\"禅城区\"}}]");
        RouteHelper.redirectToPage(host, "foshanplus://timeline/take/tag?id=71");
        AllPeopleTakeTagActivity topic = Street.start(AllPeopleTakeTagActivity.class, Street.started(host));
        Street.until("the topic's reports", () -> Street.shows(screen(topic), "季华路井盖松动"));
        assertEquals("2", ((TextView) topic.findViewById(R.id.tvCount)).getText().toString());
        // a report of the topic: 点赞 reaches the backend, its author opens the profile, the card opens the report
        View list = Street.listShowing(screen(topic), "季华路井盖松动");
        com.garlevel.fs_plus.Screens.tap(Street.inRow(list, "季华路井盖松动", R.id.btnLovePost));
        // The backend records numbers as Double, and param turns a whole value such as 1101.0 into
        // "1101".
        assertEquals("1101", param(Street.request("/activity/timeline/post/love"), "postId"));
        com.garlevel.fs_plus.Screens.tap(Street.inRow(list, "季华路井盖松动", R.id.vPoster));
        // Each started call removes the intent it returns, so this one sees the profile page and
        // the next call sees only what the card tap starts.
        assertEquals(com.garlevel.fs_plus.activity.MomentPosterActivity.class.getName(), Street.started(topic).getComponent().getClassName());
        com.garlevel.fs_plus.Screens.tap(Street.row(list, "季华路井盖松动"));
        assertEquals(com.garlevel.fs_plus.moment.activity.AllPeopleTakeDetailActivity.class.getName(),
                Street.started(topic).getComponent().getClassName());
        com.garlevel.fs_plus.Screens.tap(topic.findViewById(R.id.btnAddPost));

        PostAllPeopleTakeActivity form = Street.start(PostAllPeopleTakeActivity.class, Street.started(topic));
        Street.until("the event kinds", () -> Street.shows(screen(form), "城市管理"));
        // without the device's location the person goes on to the place picker, which searches around its start point
        com.garlevel.fs_plus.Screens.tap(form.findViewById(R.id.tvAddLocation));
        // Lets the view holding btnMiss appear before it is looked up; tapping it goes on without
        // the device's location to the place picker.
        Street.idle();
        com.garlevel.fs_plus.Screens.tap(screen(form).findViewById(R.id.btnMiss));
        // Takes the picker's intent from the form, answers it with 季华五路 and hands the result back
        // to the form.
        Street.pickPlace(form, "季华五路");
        assertTrue(Street.shows(screen(form), "季华五路"));
        // One photo copied into the cache directory; pickMedia also stores the STS settings that
        // its upload asks the backend for.
        Street.pickMedia(form, form.findViewById(R.id.ivAddImg), Street.photo("pothole.png"));
        ((EditText) form.findViewById(R.id.etContent)).setText("汾江路口有个大坑");
        com.garlevel.fs_plus.Screens.tap(form.findViewById(R.id.btnAddPost));

        Map<String, Object> sent = Street.request("/activity/timeline/post");
        // The params map goes back to JSON so nested arrays such as tagIds can be read with typed
        // getters; getAsInt still returns 71 for the 71.0 that a Double becomes.
        JsonObject report = JsonParser.parseString(new com.google.gson.Gson().toJson(sent)).getAsJsonObject();
        assertEquals("12345", report.get("type").getAsString());
        assertEquals("汾江路口有个大坑", report.get("content").getAsString());
        assertEquals(71, report.getAsJsonArray("tagIds").get(0).getAsInt());
        // The place is only required somewhere in the body, so this holds whichever field carries
        // it.
        assertTrue(report.toString(), report.toString().contains("季华五路"));
        // One PUT for the single photo picked above.
        assertEquals(1, Street.uploaded().size());
        // the topic, opened again, counts the new report
        RouteHelper.redirectToPage(host, "foshanplus://timeline/take/tag?id=71");
        AllPeopleTakeTagActivity again = Street.start(AllPeopleTakeTagActivity.class, Street.started(host));
        // Polls because the header is filled after the topic's data loads; "3" is the seeded
        // allCount of 2 plus the new report.
        Street.until("the raised count", () -> "3".equals(((TextView) again.findViewById(R.id.tvCount)).getText().toString()));
    }

    @Test
    public void aRadioProgrammeIsCheckedIntoAndPostedTo() {
        // Programme 501 is on air and links to timeline category 95; the seeded posts and the post
        // sent at the end both use 95.
        StandInServer.put("frequencies", "[{\"id\":91,\"name\":\"佛山电台\",\"currentDatePrograms\":[{\"id\":501,"
                + "\"name\":\"早晨热线\",\"isOnAir\":true,\"timelineCategoryId\":95,\"checkInState\":0}]}]");
        StandInServer.put("tcategories", "[{\"id\":95,\"name\":\"早晨热线互动\",\"type\":\"BROADCAST\",\"parentId\":6}]");
        StandInServer.put("programs", "[{\"id\":501,\"frequencyId\":91,\"name\":\"早晨热线\"}]");
        // Check-ins already on record for programme 501, one of them by member 1; the day count of
        // "2" read from the dialog later comes from the backend's answer over these rows.
        StandInServer.put("programCheckIns", "[{\"id\":1,\"programId\":501,\"memberId\":1},{\"id\":2,\"programId\":501,\"memberId\":3}]");
        StandInServer.put("posts", "[{\"id\":1201,\"memberId\":3,\"type\":\"BROADCAST\",\"categoryIds\":[95],"
                + "\"content\":\"今天的话题很有意思\",\"createTime\":1714562460000,\"poster\":{\"memberId\":3,\"nickname\":\"阿芳\"}}]");
        RouteHelper.redirectToPage(host, "foshanplus://timeline/broadcast/main?id=91");
        com.garlevel.fs_plus.moment.activity.ProgramInteractionActivity radio =
                Street.start(com.garlevel.fs_plus.moment.activity.ProgramInteractionActivity.class, Street.started(host));
        Street.until("the programme and its posts", () -> Street.shows(screen(radio), "早晨热线")
                && Street.shows(screen(radio), "今天的话题很有意思"));
        View posts = Street.listShowing(screen(radio), "今天的话题很有意思");
        assertTrue(Street.texts(Street.row(posts, "今天的话题很有意思")).toString(),
                Street.shows(Street.row(posts, "今天的话题很有意思"), "阿芳"));
        Screens.tap(Street.inRow(posts, "今天的话题很有意思", R.id.btnLovePost));
        assertEquals("1201", param(Street.request("/activity/timeline/post/love"), "postId"));
        // findText matches the whole text, so this is the tab labelled exactly 互动.
        android.widget.TextView tab = (android.widget.TextView) Street.findText(radio.findViewById(R.id.tabLayout), "互动");
        Screens.tap(tab);
        // The tapped tab is drawn in white, its selected state.
        assertEquals(android.graphics.Color.WHITE, tab.getCurrentTextColor());

        Screens.tap(radio.findViewById(R.id.ibCheckIn));
        // Only waits for the request to arrive; its params are not checked.
        Street.request("/activity/broadcast/program/501/check/in");
        // The stored row carries the signed-in member's nickname, which shows the backend wrote
        // the new check-in.
        Street.until("the check-in stored", () -> StandInServer.collection("programCheckIns").contains("阿珍"));
        // Waiting for a dialog that holds tvProgramName passes over any earlier dialog that lacks
        // it.
        Street.until("the check-in dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvProgramName) != null);
        android.app.Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("早晨热线", ((TextView) done.findViewById(R.id.tvProgramName)).getText().toString());
        assertEquals("2", ((TextView) done.findViewById(R.id.tvDayCount)).getText().toString());
        // Runs 20 ms of the main looper, so work queued while the dialog appeared is done before
        // the close tap.
        Street.idle();
        Screens.tap(done.findViewById(R.id.ibClose));

        Screens.tap(radio.findViewById(R.id.ibAddPost));
        com.garlevel.fs_plus.moment.activity.PostRadioActivity form =
                Street.start(com.garlevel.fs_plus.moment.activity.PostRadioActivity.class, Street.started(radio));
        ((EditText) form.findViewById(R.id.etContent)).setText("主持人早上好");
        com.garlevel.fs_plus.Screens.tap(form.findViewById(R.id.btnAddPost));
        Map<String, Object> sent = Street.request("/activity/timeline/post");
        JsonObject post = JsonParser.parseString(new com.google.gson.Gson().toJson(sent)).getAsJsonObject();
        // type and category come from the programme and not from the form: BROADCAST and its
        // timelineCategoryId 95.
        assertEquals("BROADCAST", post.get("type").getAsString());
        assertEquals(95, post.getAsJsonArray("categoryIds").get(0).getAsInt());
        assertEquals("主持人早上好", post.get("content").getAsString());
    }

    @Test
    public void aRadioPostWithOnlyAnAudioShowsInTheProgramme() {
        StandInServer.put("frequencies", "[{\"id\":91,\"name\":\"佛山电台\",\"currentDatePrograms\":[{\"id\":501,"
                + "\"name\":\"早晨热线\",\"isOnAir\":true,\"timelineCategoryId\":95,\"checkInState\":0}]}]");
        StandInServer.put("tcategories", "[{\"id\":95,\"name\":\"早晨热线互动\",\"type\":\"BROADCAST\",\"parentId\":6}]");
        StandInServer.put("programs", "[{\"id\":501,\"frequencyId\":91,\"name\":\"早晨热线\"}]");
        // This post has an audio entry and no images; the test only needs its row to show, with
        // the author's nickname in it.
        StandInServer.put("posts", "[{\"id\":1202,\"memberId\":3,\"type\":\"BROADCAST\",\"categoryIds\":[95],"
                + "\"content\":\"给主持人的语音\",\"createTime\":1714562460000,\"poster\":{\"memberId\":3,\"nickname\":\"阿芳\"},"
                + "\"audios\":[{\"type\":1,\"filePath\":\"https://res.timeline.example/voice-1.mp3\","
                + "\"coverPath\":\"https://res.timeline.example/voice-1.png\",\"duration\":12}]}]");
        RouteHelper.redirectToPage(host, "foshanplus://timeline/broadcast/main?id=91");
        com.garlevel.fs_plus.moment.activity.ProgramInteractionActivity radio =
                Street.start(com.garlevel.fs_plus.moment.activity.ProgramInteractionActivity.class, Street.started(host));
        Street.until("the programme's audio post", () -> Street.shows(screen(radio), "给主持人的语音"));
        assertTrue(Street.shows(Street.row(Street.listShowing(screen(radio), "给主持人的语音"), "给主持人的语音"), "阿芳"));
    }
}
