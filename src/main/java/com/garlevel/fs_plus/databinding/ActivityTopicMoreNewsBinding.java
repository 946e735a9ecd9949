/*
 * Binds the activity_topic_more_news layout to its LinearLayout root and four children: a
 * MyImageView, a LinearLayout, an XRecyclerView and a TextView. inflate builds the tree and passes
 * it to bind. bind requires all four ids to resolve before it constructs the binding, and
 * otherwise throws with the name of the first id that failed.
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

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class ActivityTopicMoreNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is typed as the app's MyImageView rather than a plain ImageView, so the view
     * under iv_back in this layout must be that class.
     */
    @NonNull
    public final MyImageView ivBack;

    @NonNull
    public final LinearLayout llTopUtil;

    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final TextView tvNameTop;

    /**
     * Reachable only from bind, after every view has been found.
     */
    private ActivityTopicMoreNewsBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivBack,
                                         @NonNull LinearLayout llTopUtil, @NonNull XRecyclerView recyclerView,
                                         @NonNull TextView tvNameTop) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llTopUtil = llTopUtil;
        this.recyclerView = recyclerView;
        this.tvNameTop = tvNameTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicMoreNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicMoreNewsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root; attaching,
        // when requested, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_topic_more_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicMoreNewsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each null lookup breaks here with id set to that view's id, so the code after the block
        // can name it.
        missingId: {
            id = R.id.iv_back;
            // If the view under iv_back is not a MyImageView, the assignment cast throws
            // ClassCastException instead of reporting a missing view.
            MyImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_top_util;
            LinearLayout llTopUtil = rootView.findViewById(id);
            if (llTopUtil == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            XRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_name_top;
            TextView tvNameTop = rootView.findViewById(id);
            if (tvNameTop == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout at the top of the layout.
            return new ActivityTopicMoreNewsBinding((LinearLayout) rootView, ivBack, llTopUtil,
                    recyclerView, tvNameTop);
        }
        // For example, a missing recycler_view produces the name
        // com.garlevel.fs_plus:id/recycler_view in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
