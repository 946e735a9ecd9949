package com.garlevel.baseadapter.wrapper;

/**
 * Content first and the slot last. With 5 content items, positions 0 to 4 are content and 5 is the
 * slot.
 */
@Deprecated
public class OrderLoadMore implements ILoadMoreDirection {

    private LoadMoreWithEndWrapper mWrapper;

    public OrderLoadMore(LoadMoreWithEndWrapper wrapper) {
        mWrapper = wrapper;
    }

    /**
     * returns true if position represents a load more item.
     */
    @Override
    public boolean isLoadMoreOrEndView(int position) {
        // The only position not below the content count is the slot, because getItemCount adds
        // exactly one.
        return position >= mWrapper.getContentCount();
    }

    /**
     * @return position at content.
     */
    @Override
    public int convertPositionToContentPosition(int position) {
        return position;
    }

    @Override
    public int getFirstPosition() {
        return 0;
    }
}
