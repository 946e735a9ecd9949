package com.garlevel.fs_plus.model;

import java.io.Serializable;

/**
 * Paging of a timeline list: page number, page size, page count and item total.
 */
public class PageData implements Serializable {
    public int page;
    public int size;
    public int pages;
    public int total;

    public int getTotal() {
        return total;
    }
}
