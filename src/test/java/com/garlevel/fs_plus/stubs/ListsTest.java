/*
 * Drives app list code on top of its libraries: a MomentAdapter post row with its picture grid,
 * the swipe-to-cancel rows of MyCollectionsActivity, the radio carousel built from
 * ProgramLayoutManager and CenterSnapHelper, and the loading skeleton of NewsFragment.
 * StandInServer is started once for the class. The tests that depend on its data reset it and put
 * the members, news and collections the screen will ask for. They wait with Waits.until until the
 * screen shows the answer, and then check the requests and collections that StandInServer
 * recorded. Touches are built as MotionEvent sequences, and the paused main looper is advanced
 * with idle() and pass() so animations and snapping can finish.
 */
package com.garlevel.fs_plus.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.garlevel.baseadapter.CommonAdapter;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MyCollectionsActivity;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.fragment.NewsFragment;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.PostHodlerModel;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.moment.activity.MomentPostDetailActivity;
import com.garlevel.fs_plus.moment.adapter.RadioProgramBannerDelegate;
import com.garlevel.fs_plus.moment.data.entity.ProgramInfo;
import com.garlevel.fs_plus.moment.widget.ProgramLayoutManager;
import com.garlevel.fs_plus.start.Waits;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.garlevel.standin.StandInServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leochuan.CenterSnapHelper;
import com.leochuan.ViewPagerLayoutManager;

import java.lang.reflect.Method;
import java.time.Duration;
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

/**
 * The list stand-ins (BaseRecyclerViewAdapterHelper, SwipeRevealLayout, the leochuan carousel) under the app's
 * adapters and layout manager.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * A fresh resumed activity for each test. Tests either attach their views to it or start their
     * own screens beside it.
     */
    private AppCompatActivity host;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class. Tests that rely on its contents call reset() first, so
        // data and requests from an earlier test are not carried over.
        StandInServer.start();
    }

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void postPicturesFillTheGridAndATapOpensThePost() {
        StringBuilder images = new StringBuilder();
        // Builds five image objects, p1 to p5, with a comma before each one except the first, so
        // the result can go straight inside a JSON array.
        for (int i = 1; i <= 5; i++) {
            images.append(i > 1 ? "," : "").append("{\"type\":0,\"filePath\":\"https://res.newsapp.example/img/p").append(i).append(".png\"}");
        }
        // One row of type 100 holding post 401 with the five images. The TypeToken keeps the List
        // element type so Gson builds PostHodlerModel objects.
        List<PostHodlerModel> rows = new Gson().fromJson("[{\"type\":100,\"postModel\":{\"id\":401,\"type\":\"MOMENT\","
                + "\"content\":\"西樵山看日出\",\"images\":[" + images + "]}}]", new TypeToken<List<PostHodlerModel>>() {}.getType());
        FrameLayout root = new FrameLayout(host);
        host.setContentView(root);
        MomentAdapter adapter = new MomentAdapter(host, new XRecyclerView(host));
        adapter.setList(rows);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(root, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        root.addView(holder.itemView);
        idle();

        RecyclerView grid = holder.itemView.findViewById(R.id.rv_9grid);
        // The grid has one child per image, so five images give five cells.
        assertEquals("one cell a picture", 5, grid.getChildCount());
        // A click on the image in the third cell must open the post detail screen, as the next
        // lines check.
        grid.getChildAt(2).findViewById(R.id.iv_9grid_Img).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(MomentPostDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** The collection rows the list shows. */
    private static List<SwipeRevealLayout> rows(RecyclerView list) {
        // Only children that contain a swipeRevealLayout are collected, so any other view in the
        // list, such as a header or footer, is skipped.
        List<SwipeRevealLayout> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            SwipeRevealLayout row = list.getChildAt(i).findViewById(R.id.swipeRevealLayout);
            if (row != null) rows.add(row);
        }
        return rows;
    }

    @Test
    public void collectionRowSwipesOpenAndItsCancelRemovesIt() {
        // The server is cleared and then given one member, two news items and that member's two
        // saved items, all linked by relationid and memberId 7.
        StandInServer.reset();
        StandInServer.put("members", "[{\"id\":7,\"token\":\"tok-7\",\"nickname\":\"阿敏\"}]");
        StandInServer.put("news", "[{\"id\":501,\"title\":\"禅城新开的图书馆\"},{\"id\":502,\"title\":\"南海龙舟漂移\"}]");
        StandInServer.put("collections", "[{\"relationid\":501,\"memberId\":7,\"type\":0,\"title\":\"禅城新开的图书馆\"},"
                + "{\"relationid\":502,\"memberId\":7,\"type\":0,\"title\":\"南海龙舟漂移\"}]");
        // The same id and token are stored locally as the signed-in user before the screen starts,
        // so the screen runs as that member.
        SharedPreferencesUtils.setUser(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"id\":7,\"token\":\"tok-7\",\"nickname\":\"阿敏\"}", UserInfoModel.class));
        MyCollectionsActivity screen = Robolectric.buildActivity(MyCollectionsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waits up to 5 s until both collection rows are laid out in the list.
        Waits.until("the saved news", 5000, () -> rows(list).size() == 2);

        SwipeRevealLayout first = rows(list).get(0);
        assertEquals("禅城新开的图书馆", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        View row = first.findViewById(R.id.rl_infos);
        View cancel = first.findViewById(R.id.tvCancelFav);
        // A closed row has its main content flush with the left edge.
        assertEquals(0, row.getLeft());

        // a finger drags the row to the left
        long down = SystemClock.uptimeMillis();
        // A DOWN at x 300 at mid height is followed by twelve MOVEs, 290 down to 180 in 10 px
        // steps at 10 ms apart, and an UP at 180: a 120 px drag to the left over 120 ms.
        float y = first.getHeight() / 2f;
        first.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int x = 290, t = 10; x >= 180; x -= 10, t += 10) {
            first.dispatchTouchEvent(MotionEvent.obtain(down, down + t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        first.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 180, y, 0));
        // 500 ms of clock lets the row finish settling after the finger lifts.
        pass(500);
        // Open means the main content has moved left by exactly the width of the cancel button
        // behind it.
        assertEquals("the row slides open to show the cancel button", -cancel.getWidth(), row.getLeft());

        cancel.performClick();
        // Once the row has gone, the remaining row must be the second item, and the server's
        // collections must no longer hold relationid 501.
        Waits.until("the row to go", 5000, () -> rows(list).size() == 1);
        assertEquals("南海龙舟漂移", ((TextView) rows(list).get(0).findViewById(R.id.tv_name)).getText().toString());
        assertFalse(StandInServer.collection("collections").contains("\"relationid\":501"));
    }

    @Test
    public void programCarouselTiltsTheSidesAndSnapsToTheFlungProgram() {
        List<ProgramInfo> programs = new Gson().fromJson("[{\"id\":11,\"name\":\"早晨新闻\"},{\"id\":12,\"name\":\"午间音乐\"},"
                + "{\"id\":13,\"name\":\"晚间故事\"}]", new TypeToken<List<ProgramInfo>>() {}.getType());
        List<Integer> selected = new ArrayList<>();
        // set up as the radio screen sets up its program carousel
        ProgramLayoutManager layout = new ProgramLayoutManager(host, 50);
        layout.setAngle(5f);
        layout.setDistanceToBottom(60);
        layout.setMaxVisibleItemCount(5);
        layout.setMaxTranslationY(40f);
        // Records each position the layout manager reports as selected. Scroll state changes are
        // ignored.
        layout.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        RecyclerView carousel = new RecyclerView(host);
        carousel.setLayoutManager(layout);
        // The snap helper makes a fling come to rest with one item centred, which is when a page
        // selection is expected.
        new CenterSnapHelper().attachToRecyclerView(carousel);
        CommonAdapter<ProgramInfo> adapter = new CommonAdapter<>(host, programs);
        adapter.setDelegate(new RadioProgramBannerDelegate());
        carousel.setAdapter(adapter);
        // The content height is fixed at 300 px so the layout has a bounded area in which to place
        // and translate the items.
        host.setContentView(carousel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        idle();

        // After idle, position 0 is centred and must have no rotation, while position 1 beside it
        // must be leaning because of the angle set above.
        View middle = layout.findViewByPosition(0);
        View next = layout.findViewByPosition(1);
        assertEquals("the program in the middle stands straight", 0f, middle.getRotation(), 0.01f);
        assertTrue("its neighbour leans", next.getRotation() != 0f);

        // A positive horizontal fling at twice the minimum velocity. The assertions expect it to
        // snap exactly one program on, to position 1.
        carousel.fling(carousel.getMinFlingVelocity() * 2, 0);   // a fling towards the later programs
        pass(1000);
        assertEquals(List.of(1), selected);
        // After the snap, position 1 is the centred program and stands straight.
        assertEquals(0f, layout.findViewByPosition(1).getRotation(), 0.01f);
    }

    /** Whether the view has something drawn over it (ViewOverlay keeps that to itself). */
    private static boolean overlaid(View view) {
        // ViewOverlay.isEmpty is not public, so it is looked up and made callable by reflection.
        // Any reflection failure is turned into a test failure.
        try {
            Method isEmpty = ViewOverlay.class.getDeclaredMethod("isEmpty");
            isEmpty.setAccessible(true);
            return !(Boolean) isEmpty.invoke(view.getOverlay());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void channelShowsTheSkeletonUntilItsNewsArrive() {
        StandInServer.reset();
        // One news item in category 31, so the fragment's first list request has an answer to
        // show.
        StandInServer.put("news", "[{\"id\":601,\"cid\":31,\"title\":\"三水荷花节开幕\"}]");
        NewsFragment channel = new NewsFragment();
        // The category is set before the fragment is added, so the fragment's first load is for
        // category 31.
        channel.setCategoryModel(false, new Gson().fromJson("{\"id\":31,\"name\":\"三水\"}", CategoryModel.class), 0, false, false);
        // commitNow adds the fragment and creates its view at once, so requireView can be used on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, channel).commitNow();
        View list = channel.requireView().findViewById(R.id.recycler_view);
        // Checked straight after creation, before the looper has processed any answer, when the
        // list is expected to be covered.
        assertTrue("the loading skeleton covers the list", overlaid(list));

        Waits.until("the skeleton to go with the first answer", 5000, () -> !overlaid(list));
        // The first recorded request must be the news list call, with the category id sent as the
        // string parameter cids.
        Map<String, Object> asked = StandInServer.requests().get(0);
        assertEquals("/foshan/api/v2/getNewsList", asked.get("path"));
        assertEquals("31", ((Map<?, ?>) asked.get("params")).get("cids"));
    }
}
