/*
 * Robolectric tests of MultiTypeItemAdapter wrapped in a HeaderAndFooterWrapper and a
 * LoadMoreWrapper. Each test builds the adapter chain, attaches it to a RecyclerView inside a
 * started activity, forces a 480 by 1600 layout and reads back the texts of the rows laid out.
 * Strings are shown as they are and integers with a leading "#"; the load-more row turns its
 * status into a word, and loadMoreCalls counts how often the wrapper asks for more. Idling the
 * main looper between layouts lets posted work, such as the load-more request, run before the
 * assertions.
 */
package com.garlevel.baseadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garlevel.baseadapter.util.AdapterUtil;
import com.garlevel.baseadapter.wrapper.NoChangeForSpanSize;
import com.garlevel.baseadapter.wrapper.header.HeaderAndFooterWrapper;
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreStatus;
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The multi-type adapter inside the header/footer and load-more wrappers, bound into a
 * RecyclerView of a running activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiTypeItemAdapterTest {

    private Activity activity;
    private RecyclerView recyclerView;
    /**
     * Incremented by the listener lambdas; JUnit makes a new test instance per method, so each
     * test starts at 0.
     */
    private int loadMoreCalls;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        // With no item animator, rows that are removed leave the child list at the next layout
        // instead of lingering for an animation, so shownTexts sees only current rows.
        recyclerView.setItemAnimator(null);
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Test
    public void bindsEachItemByItsDelegateBetweenHeaderAndFooterThenStartsLoadingMore() {
        // The 7 boxes to an Integer, so NumberDelegate binds it and TextDelegate binds the
        // strings.
        LoadMoreWrapper wrapper = wrappedList(Arrays.asList("news", 7, "video"));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        AdapterUtil.setLoadMoreAdapter(recyclerView, wrapper, new LoadMoreRowDelegate());
        layout();

        // Header, the three items in order, the footer, then the load-more row last because
        // LoadMoreWrapper wraps the header/footer wrapper.
        assertEquals(Arrays.asList("header", "news", "#7", "video", "footer", "loading"), shownTexts());
        // Runs whatever was posted while binding, so the count is checked after the request has
        // had its chance to run.
        idle(0);
        assertEquals(1, loadMoreCalls);
    }

    @Test
    public void loadMoreRowFollowsTheStatusItIsGiven() {
        LoadMoreWrapper wrapper = wrappedList(Arrays.asList("a", "b"));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        AdapterUtil.setLoadMoreAdapter(recyclerView, wrapper, new LoadMoreRowDelegate());
        layout();
        idle(0);
        assertEquals(1, loadMoreCalls);

        wrapper.loadMoreFailure();
        layout();
        // A failure turns the row into the retry state.
        assertEquals("retry", lastText());

        // Back to COMPLETE on a list shorter than the screen: the row shows "more", but the
        // not-a-full-page check stops it from loading again by itself.
        wrapper.loadMoreComplete();
        layout();
        // Moves looper time on by 100 ms so any delayed work runs, then lays out again so the row
        // is bound with its new status.
        idle(100);
        layout();
        assertEquals("more", lastText());
        assertEquals(1, loadMoreCalls);

        wrapper.loadMoreEnd();
        layout();
        assertEquals("end", lastText());
        // Counts every row, the load-more row included, as the reference for the next steps.
        int withEndRow = wrapper.getItemCount();

        wrapper.loadMoreEnd(false);
        layout();
        // loadMoreEnd(false) hides the row: one row fewer, and the footer becomes the last child.
        assertEquals(withEndRow - 1, wrapper.getItemCount());
        assertEquals("footer", lastText());

        // A refresh brings the row back, ready (COMPLETE) but, the list still being shorter than
        // the screen, not loading by itself.
        wrapper.notifyDataRefresh();
        layout();
        idle(100);
        layout();
        // The refresh brings the row back: the count is the same as it was with the end row.
        assertEquals(withEndRow, wrapper.getItemCount());
        assertEquals("more", lastText());
        assertEquals(1, loadMoreCalls);
    }

    @Test
    public void emptyListShowsTheLoadMoreRowOnlyOnceEnded() {
        // No header or footer here, only the empty content.
        MultiTypeItemAdapter<Object> content = contentAdapter(new ArrayList<>());
        LoadMoreWrapper wrapper = new LoadMoreWrapper(content);
        wrapper.setOnLoadMoreListener(() -> loadMoreCalls++);
        wrapper.setLoadMoreDelegate(new LoadMoreRowDelegate());

        // An empty list gets no load-more row; once ended, the row is the only one, so the count
        // becomes 1.
        assertEquals(0, wrapper.getItemCount());
        wrapper.loadMoreEnd();
        assertEquals(1, wrapper.getItemCount());
    }

    @Test
    public void headerFooterAndLoadMoreRowsSpanTheWholeGridRow() {
        LoadMoreWrapper wrapper = wrappedList(Arrays.asList("a", "b", "c"));
        GridLayoutManager grid = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(grid);
        AdapterUtil.setLoadMoreAdapter(recyclerView, wrapper, new LoadMoreRowDelegate());

        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        // Positions are header 0, items 1 to 3, footer 4 and load-more row 5; the items take one
        // span each, so the three share a grid row.
        assertEquals(3, lookup.getSpanSize(0));  // header
        assertEquals(1, lookup.getSpanSize(1));
        assertEquals(1, lookup.getSpanSize(3));
        assertEquals(3, lookup.getSpanSize(4));  // footer
        assertEquals(3, lookup.getSpanSize(5));  // load more
    }

    @Test
    public void noChangeForSpanSizeLeavesHeaderAndFooterAtOneSpan() {
        MultiTypeItemAdapter<Object> content = contentAdapter(new ArrayList<>(Arrays.asList("a", "b")));
        HeaderAndFooterWrapper headerFooter = new HeaderAndFooterWrapper(content);
        headerFooter.addHeaderView(label("header"));
        headerFooter.addFooterView(label("footer"));
        // With NoChangeForSpanSize the header at 0 and the footer at 3 keep one span of the two.
        headerFooter.setHeadFootSpanChange(new NoChangeForSpanSize());
        GridLayoutManager grid = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(grid);
        recyclerView.setAdapter(headerFooter);

        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(3));
    }

    @Test
    public void headerAndFooterAreFullSpanInAStaggeredGrid() {
        LoadMoreWrapper wrapper = wrappedList(Arrays.asList("a", "b", "c"));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        AdapterUtil.setLoadMoreAdapter(recyclerView, wrapper, new LoadMoreRowDelegate());
        layout();

        // Child 0 is the header, children 1 and 2 are items, and the last child laid out must span
        // both columns as well.
        assertTrue(fullSpan(0));
        assertFalse(fullSpan(1));
        assertFalse(fullSpan(2));
        assertTrue(fullSpan(recyclerView.getChildCount() - 1));
    }

    // ---------------------------------------------------------------- helpers

    private LoadMoreWrapper wrappedList(List<Object> items) {
        // Copied into an ArrayList, since the list from Arrays.asList has a fixed size.
        MultiTypeItemAdapter<Object> content = contentAdapter(new ArrayList<>(items));
        HeaderAndFooterWrapper headerFooter = new HeaderAndFooterWrapper(content);
        headerFooter.addHeaderView(label("header"));
        headerFooter.addFooterView(label("footer"));
        // The load-more wrapper goes outside, so its row follows the footer.
        LoadMoreWrapper wrapper = new LoadMoreWrapper(headerFooter);
        wrapper.setOnLoadMoreListener(() -> loadMoreCalls++);
        return wrapper;
    }

    private MultiTypeItemAdapter<Object> contentAdapter(List<Object> items) {
        MultiTypeItemAdapter<Object> adapter = new MultiTypeItemAdapter<>(activity, items);
        adapter.addDelegate(new TextDelegate());
        adapter.addDelegate(new NumberDelegate());
        return adapter;
    }

    private TextView label(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        return view;
    }

    private void layout() {
        // Posted adapter updates run first; then the exact measure and layout bind every row that
        // fits into 480 by 1600.
        idle(0);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 1600);
    }

    private void idle(long millis) {
        if (millis > 0) {
            // idleFor moves the looper clock on and runs tasks due within that time; idle then
            // runs what is due now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // "?" marks a child that is not a TextView, so it cannot match any expected text.
            texts.add(child instanceof TextView ? ((TextView) child).getText().toString() : "?");
        }
        return texts;
    }

    private String lastText() {
        List<String> texts = shownTexts();
        // The last child laid out; this throws when nothing is laid out.
        return texts.get(texts.size() - 1);
    }

    private boolean fullSpan(int childIndex) {
        return ((StaggeredGridLayoutManager.LayoutParams) recyclerView.getChildAt(childIndex)
                .getLayoutParams()).isFullSpan();
    }

    private abstract static class ListItemDelegate<T> implements ItemViewDelegate<T> {
        @Override
        public int getItemViewLayoutId() {
            // This framework layout is a single TextView, which is why the update methods can cast
            // itemView to TextView.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View itemView) {
            return new DefaultViewHolder(itemView.getContext(), itemView);
        }
    }

    private static class TextDelegate extends ListItemDelegate<Object> {
        @Override
        public boolean isForViewType(Object item, int position) {
            // Only one of the two content delegates matches any item: strings here, integers in
            // NumberDelegate.
            return item instanceof String;
        }

        @Override
        public void updateItem(RecyclerView.ViewHolder viewHolder, Object item, int position) {
            ((TextView) viewHolder.itemView).setText((String) item);
        }
    }

    private static class NumberDelegate extends ListItemDelegate<Object> {
        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof Integer;
        }

        @Override
        public void updateItem(RecyclerView.ViewHolder viewHolder, Object item, int position) {
            ((TextView) viewHolder.itemView).setText("#" + item);
        }
    }

    private static class LoadMoreRowDelegate extends ListItemDelegate<Integer> {
        @Override
        public boolean isForViewType(Integer item, int position) {
            // The only delegate given to the load-more row, so it takes every status.
            return true;
        }

        @Override
        public void updateItem(RecyclerView.ViewHolder viewHolder, Integer status, int position) {
            String text;
            switch (status) {
                case LoadMoreStatus.LOADING:
                    text = "loading";
                    break;
                case LoadMoreStatus.END:
                    text = "end";
                    break;
                case LoadMoreStatus.FAILURE:
                    text = "retry";
                    break;
                // Covers COMPLETE and any other status not listed above.
                default:
                    text = "more";
                    break;
            }
            ((TextView) viewHolder.itemView).setText(text);
        }
    }

    @Test
    public void endRowShownAgainAfterARefreshThatFollowedAHiddenEnd() {
        LoadMoreWrapper wrapper = wrappedList(Arrays.asList("a", "b"));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        AdapterUtil.setLoadMoreAdapter(recyclerView, wrapper, new LoadMoreRowDelegate());
        layout();
        // Count with the load-more row present.
        int withRow = wrapper.getItemCount();

        wrapper.loadMoreEnd(false);
        layout();
        wrapper.notifyDataRefresh();
        layout();
        wrapper.loadMoreEnd();
        layout();
        // The second end shows the row again after the refresh, even though the first end had
        // hidden it.
        assertEquals(withRow, wrapper.getItemCount());
        assertEquals("end", lastText());
    }

    @Test
    public void delegateAddedAfterARemovalLeavesTheOtherDelegatesInPlace() {
        TextDelegate text = new TextDelegate();
        MultiTypeItemAdapter<Object> content = new MultiTypeItemAdapter<>(activity,
                new ArrayList<>(Arrays.asList("news", 7)));
        content.addDelegate(text);
        content.addDelegate(new NumberDelegate());
        // The text delegate is removed and then added back after NumberDelegate.
        content.removeDelegate(text);
        content.addDelegate(text);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(content);
        layout();

        // Both items are still bound by their own delegates after the re-add: "news" as text and 7
        // as "#7".
        assertEquals(Arrays.asList("news", "#7"), shownTexts());
    }
}
