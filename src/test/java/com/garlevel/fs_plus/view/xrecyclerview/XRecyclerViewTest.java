/*
 * Exercises XRecyclerView's refresh and paging with a 20-row adapter in a 480 by 800 activity,
 * counting listener calls in refreshes and loads. idle runs the main looper and then forces
 * measure and layout at that fixed size, because the rows must be laid out before view holders can
 * be found or the end of the list can be seen. stopAtTheEnd scrolls to the last data row and
 * reports an idle scroll state, and pull sends a single down, move and up gesture from near the
 * top. Each test reads the counters after these calls to see which states let a refresh or a page
 * load through.
 */
package com.garlevel.fs_plus.view.xrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A paged list as the news and moment screens run it: refresh by pulling or from code, the next
 * page when the list stops at its end, and the no-more state after the last page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XRecyclerViewTest {

    /**
     * With 100 px rows, 20 rows take 2000 px, more than the 800 px height, so the list can scroll
     * and its last row starts off screen.
     */
    private static final int ROW_HEIGHT = 100;

    private XRecyclerView list;
    /**
     * Counters the listener raises; each test starts at 0 because setUp builds a new list and
     * listener.
     */
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new XRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Without an item animator, adapter changes land with no animation left for idle to wait
        // on.
        list.setItemAnimator(null);
        list.setAdapter(new RowsAdapter(20));
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Measure and layout are forced at 480 by 800, so positions are settled as soon as the
        // looper has run.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private void stopAtTheEnd() {
        // Adapter positions count the header rows first, so the last of the 20 rows sits at
        // getHeadersCount() + 19.
        list.scrollToPosition(list.getHeadersCount() + 19);
        idle();
        // Calls the scroll-state hook directly instead of flinging, so the end-of-list check runs
        // exactly once per call.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private void pull(int distance) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves in 50 px steps from y = 10 to 10 + distance: 60 gives moves at 10 and 60, and 1500
        // gives 31 moves. Every event shares one timestamp.
        for (int y = 10; y <= 10 + distance; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 10 + distance, 0));
        idle();
    }

    @Test
    public void refreshFromCodeReachesTheListenerEvenWithPullingOff() {
        list.refresh();
        list.setPullRefreshEnabled(false);
        list.refresh();
        assertEquals(2, refreshes);
    }

    @Test
    public void pullingPastTheHeaderRefreshesAShortPullDoesNot() {
        pull(60);
        assertEquals(0, refreshes);
        pull(1500);
        assertEquals(1, refreshes);
    }

    @Test
    public void theNextPageIsAskedForOnceUntilItArrives() {
        // The second stop at the end adds no load while the first is still pending;
        // loadMoreComplete clears the pending state.
        stopAtTheEnd();
        stopAtTheEnd();
        assertEquals(1, loads);
        list.loadMoreComplete();
        stopAtTheEnd();
        assertEquals(2, loads);
    }

    @Test
    public void noMoreStopsPagingUntilTheNextRefreshCompletes() {
        list.setNoMore(true);
        stopAtTheEnd();
        assertEquals(0, loads);
        // After setNoMore(true), paging stays off until refresh and then refreshComplete have both
        // run.
        list.refresh();
        list.refreshComplete();
        stopAtTheEnd();
        assertEquals(1, loads);
    }

    @Test
    public void anEmptyFirstPageEndsTheRefreshToo() {
        list.refresh();
        // This pull happens while the refresh started from code is still running.
        pull(1500);
        // No second refresh while one is running.
        assertEquals(1, refreshes);
        list.setNoMore(true);
        // No refreshComplete is called: after setNoMore and one second of looper time, the running
        // refresh is over and the next pull counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pull(1500);
        assertEquals(2, refreshes);
    }

    @Test
    public void aStopAwayFromTheEndAsksForNothing() {
        // Straight after setup the list is at its top, so an idle stop there asks for nothing.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, loads);
    }

    @Test
    public void headerViewsComeBetweenTheRefreshHeaderAndTheData() {
        TextView header = new TextView(list.getContext());
        list.addHeaderView(header);
        idle();
        // The refresh header is at 0 and the added header at 1, so data row 0 is at adapter
        // position 2.
        assertEquals(2, list.getHeadersCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(2);
        assertEquals("row 0", ((TextView) first.itemView).getText().toString());
        assertEquals(header, list.findViewHolderForAdapterPosition(1).itemView);
    }

    /**
     * Plain TextView rows of fixed height, labelled "row n", enough to check positions by their
     * text.
     */
    private static class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        RowsAdapter(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW_HEIGHT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
