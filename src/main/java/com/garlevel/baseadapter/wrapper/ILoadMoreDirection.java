package com.garlevel.baseadapter.wrapper;

/**
 * Decides where the load-more slot sits and maps the wrapper's positions to content positions.
 */
@Deprecated
public interface ILoadMoreDirection {

    boolean isLoadMoreOrEndView(int position);

    int convertPositionToContentPosition(int position);

    int getFirstPosition();
}
