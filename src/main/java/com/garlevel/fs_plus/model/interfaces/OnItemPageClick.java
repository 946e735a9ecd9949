package com.garlevel.fs_plus.model.interfaces;

/**
 * Reports page changes and the direct selection of a page.
 */
public interface OnItemPageClick {
    /**
     *
     * @param oldPosition 上一个页面
     * @param currentPosition 当前页面
     */
    void onPageChange(int oldPosition, int currentPosition);

    // 选中某一个页面
    void onItemPage(int currentPosition);
}
