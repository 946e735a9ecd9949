package com.teltelix.lib.easyrefreshlayout;

/**
 * How EasyRefreshLayout loads more.
 */
public enum LoadModel {
    /** Scrolling on at the end of the content asks for more (EasyEvent.onLoadMore). */
    COMMON_MODEL,
    /** The layout does not load more; the list's adapter does. */
    NONE
}
