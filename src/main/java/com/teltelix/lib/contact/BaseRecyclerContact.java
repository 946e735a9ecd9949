package com.teltelix.lib.contact;

import com.teltelix.lib.BaseView;

import java.util.List;

/**
 * Contract of the list screens (MvpBaseRecyclerActivity).
 */
public interface BaseRecyclerContact {

    interface view extends BaseView {
        /**
         * One page of results: page 1 replaces the list, later pages are appended.
         */
        void setRefreshLoadData(List list);
    }
}
