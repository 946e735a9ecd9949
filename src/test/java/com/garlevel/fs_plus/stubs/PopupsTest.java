/*
 * Drives the app's image viewer, music float and service search page inside a Robolectric
 * activity, and checks what ends up in that activity's window. The static helpers search the decor
 * view tree: all collects each view of a type depth-first, shown returns the first one or null,
 * withText finds a view by its displayed text, and row climbs from a view to the RecyclerView
 * child that holds it. idle and pass run the main looper so that posted work and delayed closes
 * happen before each assertion. StandInServer is started once for the whole class, and the search
 * test resets it and seeds its own data.
 */
package com.garlevel.fs_plus.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.data.entity.ViewerFileItem;
import com.garlevel.fs_plus.common.dialog.MBottomListDialog;
import com.garlevel.fs_plus.common.dialog.MImageViewerPopupView;
import com.garlevel.fs_plus.common.util.DialogHelper;
import com.garlevel.fs_plus.index.fragment.SearchServiceFragment;
import com.garlevel.fs_plus.start.Waits;
import com.garlevel.fs_plus.system.util.MusicFloatUtil;
import com.garlevel.fs_plus.system.widget.FloatCloseView;
import com.garlevel.fs_plus.system.widget.MusicFloatView;
import com.garlevel.standin.StandInServer;
import com.lzf.easyfloat.EasyFloat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The popup and page-state stand-ins (XPopup, EasyFloat, LoadSir) as the app's own dialog, float and search
 * page use them.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
    /**
     * A fresh activity for each test. shown looks only in this activity's decor view, so a popup
     * attached to another window would read as absent.
     */
    private AppCompatActivity host;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Runs the tasks due now on the main looper without moving its clock. Delayed tasks stay
     * queued, which is why pass exists.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due in that time; after a
     * choice in the sheet, 400 ms is given so its close can run.
     */
    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Pre-order walk: a matching parent is added before its children, so index 0 is the first
     * match in tree order. out is filled in place and then returned to the caller.
     */
    private static <T extends View> List<T> all(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, out);
        }
        return out;
    }

    /**
     * Returns null when nothing matches, which lets a test assert that a popup has gone.
     */
    private <T extends View> T shown(Class<T> type) {
        List<T> found = all(host.getWindow().getDecorView(), type, new ArrayList<>());
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches text case-insensitively and by containment, so "1/2" also finds
     * a view whose text only contains it. Throwing instead of returning null makes a missing label
     * fail at the lookup itself.
     */
    private static View withText(View root, String text) {
        ArrayList<View> hits = new ArrayList<>();
        root.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
        if (hits.isEmpty()) throw new AssertionError("nothing shows " + text);
        return hits.get(0);
    }

    /** The list row that holds this view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void imageViewerPagesAndLongPressOffersSaveAndScan() {
        // An ImageView that is never attached serves as the thumbnail the viewer opens from.
        ImageView thumb = new ImageView(host);
        // The first picture has no large URL (null) and the second has one; the test only pages
        // between the two.
        List<ViewerFileItem> pictures = List.of(
                new ViewerFileItem("https://res.newsapp.example/img/p1.png", null),
                new ViewerFileItem("https://res.newsapp.example/img/p2.png", "https://res.newsapp.example/img/p2-big.png"));
        // Collects the page indices the callback reports. After paging to the second picture the
        // list should be exactly [1], so opening at index 0 does not report.
        List<Integer> shownPages = new ArrayList<>();
        DialogHelper.showImageViewer(host, thumb, 0, pictures, R.drawable.img_error, i -> {
            shownPages.add(i);
            return null;
        });
        idle();
        MImageViewerPopupView viewer = shown(MImageViewerPopupView.class);
        assertNotNull("the viewer is over the screen", viewer);
        // The indicator counts from 1 and shows current/total: opening at 0 of 2 pictures reads
        // 1/2.
        TextView indicator = (TextView) withText(viewer, "1/2");

        // Takes the first ViewPager in the window to be the viewer's pager.
        ViewPager pager = shown(ViewPager.class);
        pager.setCurrentItem(1);   // a swipe to the second picture
        idle();
        assertEquals("2/2", indicator.getText().toString());
        assertEquals(List.of(1), shownPages);

        View page = null;   // the second picture's page sits one pager width in
        // The pager's child order is not page order, so the page is picked by its left edge
        // instead of its child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getWidth()) page = pager.getChildAt(i);
        }
        assertNotNull(page);
        page.performLongClick();
        idle();
        MBottomListDialog sheet = shown(MBottomListDialog.class);
        assertNotNull("a long press offers the picture's actions", sheet);
        // Only checks that the save action is offered; withText throws if it is missing.
        withText(sheet, host.getString(R.string.common_save));
        // row climbs from the label to its list item, so the tap lands on the item view.
        com.garlevel.fs_plus.Screens.tap(row(withText(sheet, host.getString(R.string.common_recognizeQrCode))));
        // pass instead of idle, because the close only happens once the clock moves on.
        pass(400);
        assertNull("the sheet closes after a choice", shown(MBottomListDialog.class));
        // the choice reached the app: it asks for storage first, with its own hint
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(tip);
        // The message is compared with the app's own string resource, so the dialog came from the
        // app's handling of the choice.
        assertEquals(host.getString(R.string.common_writePermissionHint), shadowOf(tip).getMessage().toString());
    }

    @Test
    public void musicFloatDroppedOnTheBinGoesAway() {
        // The float is enabled before the show request.
        MusicFloatUtil.setFloatEnable(true);
        MusicFloatUtil.showMusicFloat(host);
        idle();
        MusicFloatView music = shown(MusicFloatView.class);
        assertNotNull("the float shows over the screen", music);
        // The float is looked up by the tag MUSIC_TAG, and the same tag is checked again after the
        // drop.
        assertTrue(EasyFloat.isShow("MUSIC_TAG"));
        // Touches go to the float's parent frame, and that frame is what gets dragged.
        View floatFrame = (View) music.getParent();

        int[] at = new int[2];
        // Touch points are screen coordinates, 5 px inside the frame's top-left corner.
        floatFrame.getLocationOnScreen(at);
        float x = at[0] + 5;
        float y = at[1] + 5;
        long down = SystemClock.uptimeMillis();
        // All events share one downTime, so they form one gesture; event times step by 10 ms.
        floatFrame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A 40 px diagonal move starts the drag, and the drag is what brings the bin on screen.
        floatFrame.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x + 40, y + 40, 0));
        idle();
        FloatCloseView bin = shown(FloatCloseView.class);
        assertNotNull("dragging shows the bin", bin);
        int[] binAt = new int[2];
        bin.getLocationOnScreen(binAt);
        // Aims at the bin's centre: its screen position plus half its width and half its height.
        float bx = binAt[0] + bin.getWidth() / 2f;
        float by = binAt[1] + bin.getHeight() / 2f;
        // The float moves onto the bin before the up event, so the finger lifts over the bin.
        floatFrame.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, bx, by, 0));
        floatFrame.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, bx, by, 0));
        idle();

        assertFalse(EasyFloat.isShow("MUSIC_TAG"));
        assertNull("the float is gone", shown(MusicFloatView.class));
        assertNull("so is the bin", shown(FloatCloseView.class));
    }

    @Test
    public void serviceSearchShowsTheEmptyPageUntilSomethingIsFound() {
        // Clears earlier data so that only the two services seeded below exist.
        StandInServer.reset();
        // Two services are seeded under servers; the second query below appears in only the first
        // name.
        StandInServer.put("servers", "[{\"id\":1,\"name\":\"社保查询\",\"url\":\"https://content.newsapp.example/s1\"},"
                + "{\"id\":2,\"name\":\"公积金提取\",\"url\":\"https://content.newsapp.example/s2\"}]");
        SearchServiceFragment page = SearchServiceFragment.newInstance();
        // commitNow attaches the fragment at once, so requireView already works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View list = page.requireView().findViewById(R.id.rvList);

        // A query that appears in neither seeded name.
        page.doSearch("驾照");
        // tvHint is looked up again on every poll, because it may not exist until the empty page
        // is shown; 5000 is the limit passed to the wait.
        Waits.until("the empty page", 5000, () -> page.requireView().findViewById(R.id.tvHint) != null
                && page.requireView().findViewById(R.id.tvHint).isShown());
        assertFalse(list.isShown());

        // This query is the start of the first seeded name and does not appear in the second one.
        page.doSearch("社保");
        Waits.until("the found service", 5000, list::isShown);
        assertFalse(page.requireView().findViewById(R.id.tvHint).isShown());
        // The found row carries the full service name.
        withText(list, "社保查询");
    }
}
