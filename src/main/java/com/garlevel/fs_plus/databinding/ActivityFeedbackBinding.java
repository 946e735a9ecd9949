/*
 * Binds the activity_feedback layout to its seven required views: a Button, an EditText, two
 * MyImageView instances, a PublishMomentsImgView and two TextViews. Both inflate overloads build
 * the layout from R.layout.activity_feedback and hand the root to bind. bind resolves btn_push,
 * edt_content, iv_back, iv_share, recycler_view, tv_num and tvTel in that order. The first lookup
 * that returns null ends binding with a NullPointerException naming that ID, so a returned object
 * never has a null field.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.widget.PublishMomentsImgView;

/**
 * 意见反馈
 */

@SuppressWarnings("ALL")
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPush;

    @NonNull
    public final EditText edtContent;

    @NonNull
    public final MyImageView ivBack;

    @NonNull
    public final MyImageView ivShare;

    /**
     * Named recyclerView after its recycler_view ID but typed as PublishMomentsImgView. The digit
     * news binding uses the same ID for an XRecyclerView; there is no clash because each bind
     * searches only its own root.
     */
    @NonNull
    public final PublishMomentsImgView recyclerView;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTel;

    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnPush,
            @NonNull EditText edtContent, @NonNull MyImageView ivBack, @NonNull MyImageView ivShare,
            @NonNull PublishMomentsImgView recyclerView, @NonNull TextView tvNum, @NonNull TextView tvTel) {
        this.rootView = rootView;
        this.btnPush = btnPush;
        this.edtContent = edtContent;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.recyclerView = recyclerView;
        this.tvNum = tvNum;
        this.tvTel = tvTel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflation from attaching, so root is the layout's top view. A parent that is
        // passed still decides how the root's layout params are built.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which then requires a non-null parent; this
            // happens before bind, so a bind failure leaves the root already attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            // id is set before each lookup so that a break carries the failing ID to the throw.
            // For example, with btn_push and edt_content found but iv_back absent, the message
            // ends in id/iv_back.
            id = R.id.btn_push;
            Button btnPush = rootView.findViewById(id);
            if (btnPush == null) {
                break missingId;
            }

            id = R.id.edt_content;
            EditText edtContent = rootView.findViewById(id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.iv_back;
            MyImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share;
            MyImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            PublishMomentsImgView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            // tvTel is the only camelCase ID in this chain. R.id.tvTel must match the layout's ID
            // exactly, or the lookup returns null and bind throws here.
            id = R.id.tvTel;
            TextView tvTel = rootView.findViewById(id);
            if (tvTel == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded; the cast requires the layout root to
            // be a LinearLayout.
            return new ActivityFeedbackBinding((LinearLayout) rootView, btnPush, edtContent, ivBack,
                    ivShare, recyclerView, tvNum, tvTel);
        }
        // getResourceName turns the numeric ID into its package:id/entry name, so the exception
        // text points at the view in the layout and not at a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
