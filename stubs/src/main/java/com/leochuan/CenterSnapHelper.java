// Stand-in for CenterSnapHelper (com.leochuan): makes a RecyclerView with a ViewPagerLayoutManager
// come to rest with a page in the middle; a fling moves one page.
package com.leochuan;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CenterSnapHelper extends RecyclerView.OnFlingListener {
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
            ViewPagerLayoutManager lm = layoutManager();
            if (lm == null) return;
            int distance = lm.offsetToPosition(lm.currentPosition());
            if (distance != 0) scrollBy(lm, distance);
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) return;
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.setOnFlingListener(null);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            // Any fling listener already on the RecyclerView is replaced silently; the library's
            // helper throws IllegalStateException when one is already set.
            recyclerView.setOnFlingListener(this);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        ViewPagerLayoutManager lm = layoutManager();
        if (lm == null || lm.getItemCount() == 0) return false;
        int velocity = lm.getOrientation() == ViewPagerLayoutManager.HORIZONTAL ? velocityX : velocityY;
        if (Math.abs(velocity) < recyclerView.getMinFlingVelocity()) return false;
        int target = lm.currentPosition() + (velocity > 0 ? 1 : -1);
        target = Math.max(0, Math.min(lm.getItemCount() - 1, target));
        scrollBy(lm, lm.offsetToPosition(target));
        return true;
    }

    private void scrollBy(ViewPagerLayoutManager lm, int distance) {
        if (lm.getOrientation() == ViewPagerLayoutManager.HORIZONTAL) recyclerView.smoothScrollBy(distance, 0);
        else recyclerView.smoothScrollBy(0, distance);
    }

    private ViewPagerLayoutManager layoutManager() {
        if (recyclerView == null) return null;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        return lm instanceof ViewPagerLayoutManager ? (ViewPagerLayoutManager) lm : null;
    }
}
