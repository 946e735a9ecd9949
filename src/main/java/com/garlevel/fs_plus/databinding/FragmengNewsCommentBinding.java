/*
 * Binds the fragmeng_news_comment layout: inflate creates the tree from that resource and passes
 * it to bind, which fetches nine child views by id and stores them in final public fields next to
 * the root. Lookups run in a fixed order and the first null ends the search with a
 * NullPointerException naming that id, so later missing views go unreported. The root is cast to
 * LinearLayout, which the layout must use as its top element.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.LoadMoreRecyclerView;

/**
 * Fields are set once in the private constructor, which only bind calls after confirming each
 * view, so none of them is null for a built instance.
 */
public final class FragmengNewsCommentBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot; it is the view bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout goConment;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final MyImageView ivHideCity;

    @NonNull
    public final LinearLayout llNocontent;

    @NonNull
    public final LoadMoreRecyclerView recyclerView;

    @NonNull
    public final TextView toSay;

    @NonNull
    public final TextView tvAllSay;

    @NonNull
    public final TextView tvSrc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Plain assignment; the argument order must match the call in bind, since several parameters
     * share the TextView and LinearLayout types and a swap would still compile.
     */
    private FragmengNewsCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout goConment,
            @NonNull CircleImageView ivHead, @NonNull MyImageView ivHideCity, @NonNull LinearLayout llNocontent,
            @NonNull LoadMoreRecyclerView recyclerView, @NonNull TextView toSay, @NonNull TextView tvAllSay,
            @NonNull TextView tvSrc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.goConment = goConment;
        this.ivHead = ivHead;
        this.ivHideCity = ivHideCity;
        this.llNocontent = llNocontent;
        this.recyclerView = recyclerView;
        this.toSay = toSay;
        this.tvAllSay = tvAllSay;
        this.tvSrc = tvSrc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that yields a detached tree: no parent for layout parameters and no attach.
     */
    @NonNull
    public static FragmengNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmengNewsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving parent but false lets the inflater size the root's layout parameters for that
        // container without adding it; the explicit addView below attaches when requested.
        View root = inflater.inflate(R.layout.fragmeng_news_comment, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both inflate overloads end here; it also accepts any tree already inflated that holds these
     * ids under a LinearLayout root.
     */
    @NonNull
    public static FragmengNewsCommentBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // id tracks the current lookup so the throw after the block names whichever check broke
        // out; a layout without tvSrc passes the first seven checks and leaves id at R.id.tvSrc.
        missingId: {
            id = R.id.go_conment;
            LinearLayout goConment = rootView.findViewById(id);
            if (goConment == null) {
                break missingId;
            }

            id = R.id.iv_head;
            CircleImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_hide_city;
            MyImageView ivHideCity = rootView.findViewById(id);
            if (ivHideCity == null) {
                break missingId;
            }

            id = R.id.ll_nocontent;
            LinearLayout llNocontent = rootView.findViewById(id);
            if (llNocontent == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            LoadMoreRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toSay;
            TextView toSay = rootView.findViewById(id);
            if (toSay == null) {
                break missingId;
            }

            id = R.id.tvAllSay;
            TextView tvAllSay = rootView.findViewById(id);
            if (tvAllSay == null) {
                break missingId;
            }

            id = R.id.tvSrc;
            TextView tvSrc = rootView.findViewById(id);
            if (tvSrc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The unchecked cast needs a LinearLayout root; any other root class throws
            // ClassCastException here, after all nine lookups succeed.
            return new FragmengNewsCommentBinding((LinearLayout) rootView, goConment, ivHead, ivHideCity, llNocontent,
                    recyclerView, toSay, tvAllSay, tvSrc, tvTitle);
        }
        // Reached only via a break; the resource name makes the message point at the exact missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
