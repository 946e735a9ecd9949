/*
 * Wraps the fargment_search layout: inflate builds the view tree from that resource and hands it
 * to bind, which looks up fifteen child views by id and keeps them in final public fields beside
 * the root. bind checks the ids in a fixed order and stops at the first lookup that returns null,
 * so a layout lacking several views reports only the earliest one in that order. The root is cast
 * to LinearLayout without a check, so the layout's top element must be one. Callers reach the
 * children through the public fields and place the tree on screen through getRoot.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FlowLayout;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.SearchTabLayout;
import com.garlevel.fs_plus.widget.IndexFlashView;

/**
 * The only constructor is private and called only from bind after every lookup has passed, so no
 * field of a built instance is null.
 */
public final class FargmentSearchBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, kept as its LinearLayout type so getRoot can return
     * it without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final IndexFlashView flashView;

    @NonNull
    public final View flashViewLine;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final MyImageView ivDelete;

    @NonNull
    public final ScrollView llHistory;

    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final RelativeLayout llTitleBar;

    @NonNull
    public final SearchTabLayout myTab;

    @NonNull
    public final MyImageView tvCancel;

    @NonNull
    public final TextView tvClearHistory;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final LinearLayout vHot;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Only stores references; all lookups and null checks happen in bind before this runs.
     */
    private FargmentSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
            @NonNull IndexFlashView flashView, @NonNull View flashViewLine, @NonNull FlowLayout flowLayout,
            @NonNull GridView gridView, @NonNull MyImageView ivDelete, @NonNull ScrollView llHistory,
            @NonNull LinearLayout llTab, @NonNull RelativeLayout llTitleBar, @NonNull SearchTabLayout myTab,
            @NonNull MyImageView tvCancel, @NonNull TextView tvClearHistory, @NonNull TextView tvRank,
            @NonNull LinearLayout vHot, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.flashView = flashView;
        this.flashViewLine = flashViewLine;
        this.flowLayout = flowLayout;
        this.gridView = gridView;
        this.ivDelete = ivDelete;
        this.llHistory = llHistory;
        this.llTab = llTab;
        this.llTitleBar = llTitleBar;
        this.myTab = myTab;
        this.tvCancel = tvCancel;
        this.tvClearHistory = tvClearHistory;
        this.tvRank = tvRank;
        this.vHot = vHot;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the tree detached and its root's layout parameters unresolved against any container,
     * so the caller must add getRoot to a parent itself.
     */
    @NonNull
    public static FargmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FargmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build layout parameters suited to that
        // container; false keeps the inflater from attaching, and the addView below does that step
        // when asked.
        View root = inflater.inflate(R.layout.fargment_search, parent, false);
        // With attachToParent true, parent is dereferenced here, so it must be non-null in that
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * findViewById searches rootView itself and its descendants; each result is also cast to the
     * declared local type, so a view found under the right id but of another class throws
     * ClassCastException rather than breaking out.
     */
    @NonNull
    public static FargmentSearchBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // id is reassigned before each lookup, so at a break it holds the id that failed; if
        // edt_search exists but flashView does not, control leaves the block with id equal to
        // R.id.flashView.
        missingId: {
            id = R.id.edt_search;
            EditText edtSearch = rootView.findViewById(id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.flashView;
            IndexFlashView flashView = rootView.findViewById(id);
            if (flashView == null) {
                break missingId;
            }

            id = R.id.flashViewLine;
            View flashViewLine = rootView.findViewById(id);
            if (flashViewLine == null) {
                break missingId;
            }

            id = R.id.flow_layout;
            FlowLayout flowLayout = rootView.findViewById(id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.grid_view;
            GridView gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            MyImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ll_history;
            ScrollView llHistory = rootView.findViewById(id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.ll_tab;
            LinearLayout llTab = rootView.findViewById(id);
            if (llTab == null) {
                break missingId;
            }

            id = R.id.ll_title_bar;
            RelativeLayout llTitleBar = rootView.findViewById(id);
            if (llTitleBar == null) {
                break missingId;
            }

            id = R.id.my_tab;
            SearchTabLayout myTab = rootView.findViewById(id);
            if (myTab == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            MyImageView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_clear_history;
            TextView tvClearHistory = rootView.findViewById(id);
            if (tvClearHistory == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.v_hot;
            LinearLayout vHot = rootView.findViewById(id);
            if (vHot == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here, after every child has been found.
            return new FargmentSearchBinding((LinearLayout) rootView, edtSearch, flashView, flashViewLine, flowLayout,
                    gridView, ivDelete, llHistory, llTab, llTitleBar, myTab, tvCancel, tvClearHistory, tvRank, vHot,
                    viewPager);
        }
        // Reached only through a break; getResourceName turns the failing id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
