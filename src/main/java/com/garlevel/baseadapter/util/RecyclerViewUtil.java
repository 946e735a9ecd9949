/*
 * Saves and restores the scroll state of a RecyclerView through ScrollPosition. Only
 * LinearLayoutManager and its subclasses are handled, and other layout managers are ignored. A
 * position captured by getScrollPosition can later be passed to scrollToPosition to return to the
 * same spot.
 */
package com.garlevel.baseadapter.util;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.baseadapter.entity.ScrollPosition;

public class RecyclerViewUtil {

    /**
     * Throws even when reached by reflection, which keeps the class static-only.
     */
    private RecyclerViewUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    @Nullable
    public static ScrollPosition getScrollPosition(RecyclerView recyclerView) {
        // Returns null when there is no RecyclerView, when the layout manager is not linear, or
        // when no child is laid out yet.
        ScrollPosition position = null;
        if (recyclerView == null) {
            return position;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            View topChild = layoutManager.getChildAt(0);
            if (topChild != null) {
                // The top of the first laid-out child can be negative when it is partly scrolled
                // off. For example, -40 means 40 pixels are hidden, and passing that same offset
                // back restores the exact spot.
                position = new ScrollPosition(topChild.getTop(), layoutManager.getPosition(topChild));
            }
        }
        return position;
    }

    public static void scrollToPosition(RecyclerView recyclerView, ScrollPosition position) {
        if (recyclerView == null || position == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A negative position is skipped, so a capture whose child had no valid layout position
        // does nothing.
        if (layoutManager instanceof LinearLayoutManager && position.getPosition() >= 0) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position.getPosition(), position.getOffset());
        }
    }
}
