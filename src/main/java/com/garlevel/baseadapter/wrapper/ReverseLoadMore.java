/*
 * Puts the load-more slot first, for lists loading toward the top, and shifts content down by one.
 */
package com.garlevel.baseadapter.wrapper;

@Deprecated
public class ReverseLoadMore implements ILoadMoreDirection {

    private LoadMoreWithEndWrapper mWrapper;

    public ReverseLoadMore(LoadMoreWithEndWrapper wrapper) {
        mWrapper = wrapper;
    }

    @Override
    public boolean isLoadMoreOrEndView(int position) {
        // The wrapper's total minus its content is the one extra slot, so only position 0 is the
        // slot.
        int contentCount = mWrapper.getItemCount() - mWrapper.getContentCount();
        return position < contentCount;
    }

    @Override
    public int getFirstPosition() {
        return mWrapper.getItemCount() - 1;
    }

    @Override
    public int convertPositionToContentPosition(int position) {
        // Undoes the one-slot shift. For example, wrapper position 3 maps to content position 2.
        return position - 1;
    }
}
