/*
 * Binds the activity_moment_my_find_journalist_post layout to four fields under a RelativeLayout
 * root: an ImageButton, a SmartRefreshLayout, a RecyclerView and a TextView. inflate creates the
 * tree and passes it to bind. bind looks up the four ids in order and either returns a fully
 * populated instance or throws, naming the first id it could not find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMomentMyFindJournalistPostBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton ibBack;

    /**
     * bind checks only that this id exists somewhere under the root; it does not check where
     * rvList sits relative to this layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind creates instances, and only after all four lookups return non-null
     * views.
     */
    private ActivityMomentMyFindJournalistPostBinding(@NonNull RelativeLayout rootView,
                                                      @NonNull ImageButton ibBack,
                                                      @NonNull SmartRefreshLayout refreshLayout,
                                                      @NonNull RecyclerView rvList,
                                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMomentMyFindJournalistPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, otherwise addView throws; with false, parent
     * only supplies LayoutParams for the inflated root.
     */
    @NonNull
    public static ActivityMomentMyFindJournalistPostBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_moment_my_find_journalist_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMomentMyFindJournalistPostBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookup order decides which id the message names when more than one is missing: with
        // both rvList and tvTitle absent, only rvList is reported.
        missingId:
        {
            id = R.id.ibBack;
            ImageButton ibBack = rootView.findViewById(id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a RelativeLayout.
            return new ActivityMomentMyFindJournalistPostBinding((RelativeLayout) rootView, ibBack,
                    refreshLayout, rvList, tvTitle);
        }
        // Converts the failing id into its package-qualified resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
