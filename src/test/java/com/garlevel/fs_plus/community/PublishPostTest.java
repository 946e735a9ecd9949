package com.garlevel.fs_plus.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.fs_plus.NumericAddressShadow;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.activity.MomentCategoryPostActivity;
import com.garlevel.fs_plus.activity.MomentPostActivity;
import com.garlevel.fs_plus.activity.MomentPostCategoryActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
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

import static org.robolectric.Shadows.shadowOf;

/** Publishing a post to 友趣 (J24). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NumericAddressShadow.class)
public class PublishPostTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        Street.signIn();
        // The child category is listed both inside its parent and on its own; the published post
        // must end up in 21, the child's id.
        StandInServer.put("tcategories", "[{\"id\":1,\"name\":\"友趣\",\"type\":\"MOMENT\",\"parentId\":0,"
                + "\"childCategories\":[{\"id\":21,\"name\":\"美食\",\"type\":\"MOMENT\",\"parentId\":1}]},"
                + "{\"id\":21,\"name\":\"美食\",\"type\":\"MOMENT\",\"parentId\":1}]");
        StandInServer.put("posts", "[]");
        StandInServer.put("places", "[{\"id\":\"poi-9\",\"title\":\"祖庙\",\"address\":\"祖庙路21号\",\"location\":{\"lat\":23.03,"
                + "\"lng\":113.11},\"ad_info\":{\"city\":\"佛山市\",\"district\":\"禅城区\"}}]");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Opens the post form straight from a deep link, skipping the tab menu that the first test
     * goes through.
     */
    private MomentPostActivity openPostForm() {
        RouteHelper.redirectToPage(host, "foshanplus://timeline/moment/post");
        return Street.start(MomentPostActivity.class, Street.started(host));
    }

    /** Answers a screen the form opened for a result with what that screen set before it closed. */
    private static void answer(Activity form, Intent request, Activity chooser) {
        // Gives the form the chooser's result code and intent as the answer to the intent it
        // started, then idles so the form's result handling runs before the next check.
        shadowOf(form).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Street.idle();
    }

    @Test
    public void aPostWithCategoryPlaceAndPhotosReachesItsCategoryFeed() throws Exception {
        // the way in: the post button of the 佛山街 tab, then 友圈 in the menu it opens
        com.garlevel.fs_plus.activity.MainActivity main = Street.openStreetTab();
        Screens.tap(main.findViewById(R.id.ivMomentBarAdd));
        Street.idle();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lvToMoment));
        MomentPostActivity form = Street.start(MomentPostActivity.class, Street.started(main));

        Screens.tap(form.findViewById(R.id.vChooseCategory));
        Intent pickCategory = Street.started(form);
        MomentPostCategoryActivity categories = Street.start(MomentPostCategoryActivity.class, pickCategory);
        Street.until("the channels", () -> Street.shows(categories.findViewById(R.id.recyclerViewSub), "美食"));
        Street.tapText(categories.findViewById(R.id.recyclerViewSub), "美食");
        // The pick must close the chooser, which leaves the result that answer passes back.
        assertTrue(categories.isFinishing());
        answer(form, pickCategory, categories);
        assertTrue(Street.shows(form.findViewById(R.id.tvCategoryName), "美食"));

        // without the device's location the person goes on to the place picker, which searches around its start point
        Screens.tap(form.findViewById(R.id.lvLoc));
        Street.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "直接进入");
        Street.pickPlace(form, "祖庙");
        // The place search must carry the picked name as its keyword, and the picked title then
        // shows on the form.
        assertEquals("祖庙", Street.param(Street.request("/ws/place/v1/search"), "keyword"));
        assertTrue(Street.shows(form.findViewById(R.id.tvLoc), "祖庙"));
        // the picker again: a search of its own, cleared, then back without a pick
        Screens.tap(form.findViewById(R.id.lvLoc));
        Street.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "直接进入");
        com.garlevel.fs_plus.activity.LocationSelectActivity picker =
                Street.start(com.garlevel.fs_plus.activity.LocationSelectActivity.class, Street.started(form));
        EditText search = picker.findViewById(R.id.edtSearch);
        assertEquals("搜索地点", search.getHint().toString());
        Screens.tap(search);
        search.setText("千灯湖");
        // Sends the keyboard's search action, which is what the test relies on to run the typed
        // search.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // the picker's own search around its start point may still arrive; wait for the one typed
        Street.until("the search", () -> Street.requests("/ws/place/v1/search").stream()
                .anyMatch(r -> "千灯湖".equals(((java.util.Map<?, ?>) r.get("params")).get("keyword"))));
        // Cancel clears the search box; the back arrow then closes the picker without a pick, so
        // the form keeps the earlier place, checked later as the post title.
        Screens.tap(picker.findViewById(R.id.tvCancel));
        assertEquals("", search.getText().toString());
        Screens.tap(picker.findViewById(R.id.ll_left));
        assertTrue(picker.isFinishing());

        // The photo row's first cell is the add cell, and two photos are picked through it in one
        // go.
        Street.pickMedia(form, Street.firstChild(form.findViewById(R.id.recycler_view_img)), Street.photo("pier.png"),
                Street.photo("tea.png"));
        // The add cell plus two photos makes 3; only cells laid out inside the row count.
        Street.until("the add cell and both photos in the row", () -> rowCellsShown(form.findViewById(R.id.recycler_view_img)) == 3);
        ((EditText) form.findViewById(R.id.edtContent)).setText("早茶推荐：虾饺");
        Screens.tap(form.findViewById(R.id.btnPush));

        Map<String, Object> sent = Street.request("/activity/timeline/post");
        // The request map is turned back into JSON so that nested fields such as categoryIds and
        // files can be read by name.
        JsonObject post = JsonParser.parseString(new com.google.gson.Gson().toJson(sent)).getAsJsonObject();
        assertEquals("早茶推荐：虾饺", post.get("content").getAsString());
        assertEquals(21, post.getAsJsonArray("categoryIds").get(0).getAsInt());
        assertEquals("祖庙", post.get("title").getAsString());
        // The place's coordinates go out as one "lat,lng" string, so 23.03 and 113.11 become
        // "23.03,113.11", and its title goes out as the post title.
        assertEquals("23.03,113.11", post.get("location").getAsString());
        String photo = post.getAsJsonArray("files").get(0).getAsJsonObject().get("filePath").getAsString();
        assertTrue(photo, photo.startsWith("https://media-cdn.example/timeline/android_img_feedback_") && photo.endsWith(".png"));
        assertEquals(2, post.getAsJsonArray("files").size());
        // Two files in the post and two recorded uploads, one for each photo.
        assertEquals(2, Street.uploaded().size());
        Street.until("the form to close", form::isFinishing);

        // The feed of category 21 must list the new post, which shows the server kept what was
        // published under the child category.
        RouteHelper.redirectToPage(host, "foshanplus://timeline/moment/category?id=21");
        MomentCategoryPostActivity feed = Street.start(MomentCategoryPostActivity.class, Street.started(host));
        Street.until("the new post in 美食", () -> Street.shows(feed.getWindow().getDecorView(), "早茶推荐：虾饺"));
        Screens.tap(Street.row(Street.listShowing(feed.getWindow().getDecorView(), "早茶推荐：虾饺"), "早茶推荐：虾饺"));
        com.garlevel.fs_plus.moment.activity.MomentPostDetailActivity detail = Street.start(
                com.garlevel.fs_plus.moment.activity.MomentPostDetailActivity.class, Street.started(feed));
        Street.until("the post's category", () -> Street.shows(detail.findViewById(R.id.tvCategoryName), "美食"));
        android.view.ViewGroup photos = detail.findViewById(R.id.imageBanner);
        assertTrue(photos.isShown());
        // The banner's second child holds one indicator for each photo, so two photos give 2
        // children.
        assertEquals(2, ((android.view.ViewGroup) photos.getChildAt(1)).getChildCount());   // a dot for each photo
    }

    /** Cells of the photo row that are laid out with a size inside the row. */
    private static int rowCellsShown(android.view.View row) {
        // A cell counts only if it has a non-zero width and height and its right edge lies within
        // the row's width; cells not yet measured or pushed past the edge are left out.
        int shown = 0;
        for (int i = 0; i < ((android.view.ViewGroup) row).getChildCount(); i++) {
            android.view.View cell = ((android.view.ViewGroup) row).getChildAt(i);
            if (cell.getWidth() > 0 && cell.getHeight() > 0 && cell.getRight() <= row.getWidth()) shown++;
        }
        return shown;
    }

    @Test
    public void aPostWithoutTextOrMediaIsRefused() {
        MomentPostActivity form = openPostForm();
        // With no content and no media, the form shows a toast asking for text and sends neither
        // an upload nor a post.
        Screens.tap(form.findViewById(R.id.btnPush));
        Street.idle();
        assertEquals("请输入正文", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(Street.requests("/activity/timeline/post").isEmpty());
        assertTrue(Street.uploaded().isEmpty());
    }

    @Test
    public void aLotteryAnswerOpensTheRedPacket() {
        // Seeds a post activity of type 1, after which publishing must close the form and open the
        // red-packet screen.
        StandInServer.put("postActivity", "{\"activityCode\":\"post-lottery\",\"type\":1,\"description\":\"发帖抽红包\"}");
        MomentPostActivity form = openPostForm();
        ((EditText) form.findViewById(R.id.edtContent)).setText("今天的晚霞");
        Screens.tap(form.findViewById(R.id.btnPush));
        Street.until("the form to close", form::isFinishing);
        Intent next = Street.started(form);
        assertEquals(com.garlevel.fs_plus.system.activity.RedPacketActivity.class.getName(), next.getComponent().getClassName());
        // The activity model is read from the intent's first extra, whatever its key, and its code
        // must match the seeded one.
        com.garlevel.fs_plus.system.data.entity.CommonActivityModel lottery = next.getParcelableExtra(
                next.getExtras().keySet().iterator().next());
        assertEquals("post-lottery", lottery.getActivityCode());
    }
}
