/*
 * Integer states of the load-more row, which LoadMoreWrapper stores and passes to the row's
 * delegate.
 */
package com.garlevel.baseadapter.wrapper.loadmore;

public interface LoadMoreStatus {

    /**
     * 加载完成状态外界一般不用关系这个状态
     */
    int COMPLETE = 1;
    /**
     * 加载中状态
     */
    int LOADING = 2;
    /**
     * 加载结束状态，状态一旦设置，默认不会自动检测是否数据足够一页，导致继续加载数据
     */
    int END = 3;
    /**
     * 加载错误状态
     */
    int FAILURE = 4;

}
