/*
 * Binds the activity_upload_credit layout to thirteen typed children under a LinearLayout root.
 * The layout includes front and back pairs of card images, hint images, hint texts and their
 * containers. inflate creates the view tree and optionally attaches it to a parent, then calls
 * bind. bind looks up each id in a fixed order and builds the binding only if all thirteen are
 * present; otherwise it throws, naming the first one missing. The ids here are camelCase, such as
 * R.id.btnNext, so each field has the same name as its id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityUploadCreditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a framework Button, while ibBack below is an ImageButton; each view's class in the
     * layout must match its field or bind fails on the cast.
     */
    @NonNull
    public final Button btnNext;

    @NonNull
    public final ImageButton ibBack;

    /**
     * The hint image and the card image for each side are separate views: ivHintIdCardBack and
     * ivIdCardBack are distinct fields with distinct ids.
     */
    @NonNull
    public final ImageView ivHintIdCardBack;

    @NonNull
    public final ImageView ivHintIdCardFront;

    @NonNull
    public final ImageView ivIdCardBack;

    @NonNull
    public final ImageView ivIdCardFront;

    /**
     * These containers hold the back and front sides; each side also has its own hint TextView
     * further down.
     */
    @NonNull
    public final LinearLayout llBackIdCard;

    @NonNull
    public final LinearLayout llFrontIdCard;

    @NonNull
    public final LinearLayout llTopBar;

    @NonNull
    public final TextView tvHintIdCardBack;

    @NonNull
    public final TextView tvHintIdCardFront;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnNeedUpload;

    /**
     * The constructor takes the root and thirteen views in the order bind finds them, and it is
     * private, so only bind can call it.
     */
    private ActivityUploadCreditBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
                                        @NonNull ImageButton ibBack, @NonNull ImageView ivHintIdCardBack,
                                        @NonNull ImageView ivHintIdCardFront, @NonNull ImageView ivIdCardBack,
                                        @NonNull ImageView ivIdCardFront, @NonNull LinearLayout llBackIdCard,
                                        @NonNull LinearLayout llFrontIdCard, @NonNull LinearLayout llTopBar,
                                        @NonNull TextView tvHintIdCardBack, @NonNull TextView tvHintIdCardFront,
                                        @NonNull TextView tvTitle, @NonNull TextView tvUnNeedUpload) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ibBack = ibBack;
        this.ivHintIdCardBack = ivHintIdCardBack;
        this.ivHintIdCardFront = ivHintIdCardFront;
        this.ivIdCardBack = ivIdCardBack;
        this.ivIdCardFront = ivIdCardFront;
        this.llBackIdCard = llBackIdCard;
        this.llFrontIdCard = llFrontIdCard;
        this.llTopBar = llTopBar;
        this.tvHintIdCardBack = tvHintIdCardBack;
        this.tvHintIdCardFront = tvHintIdCardFront;
        this.tvTitle = tvTitle;
        this.tvUnNeedUpload = tvUnNeedUpload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploadCreditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the root has no parent-derived layout
        // params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadCreditBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than parent.
        // When a parent is given, it only supplies layout params at this step.
        View root = inflater.inflate(R.layout.activity_upload_credit, parent, false);
        // Attaching after inflation makes parent gain the root as its last child, while bind still
        // receives the root itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUploadCreditBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Any of the thirteen null checks jumps past the constructor to the throw, with id set to
        // the id that failed.
        missingId: {
            id = R.id.btnNext;
            // findViewById searches rootView and its descendants. The result is cast to Button on
            // assignment, so a same-id view of another class throws ClassCastException rather than
            // being reported as missing.
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = rootView.findViewById(id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ivHintIdCardBack;
            ImageView ivHintIdCardBack = rootView.findViewById(id);
            if (ivHintIdCardBack == null) {
                break missingId;
            }

            id = R.id.ivHintIdCardFront;
            ImageView ivHintIdCardFront = rootView.findViewById(id);
            if (ivHintIdCardFront == null) {
                break missingId;
            }

            id = R.id.ivIdCardBack;
            ImageView ivIdCardBack = rootView.findViewById(id);
            if (ivIdCardBack == null) {
                break missingId;
            }

            // Lookups run in field order, so if both card images are missing, ivIdCardBack is the
            // one reported, because it is checked first.
            id = R.id.ivIdCardFront;
            ImageView ivIdCardFront = rootView.findViewById(id);
            if (ivIdCardFront == null) {
                break missingId;
            }

            id = R.id.llBackIdCard;
            LinearLayout llBackIdCard = rootView.findViewById(id);
            if (llBackIdCard == null) {
                break missingId;
            }

            id = R.id.llFrontIdCard;
            LinearLayout llFrontIdCard = rootView.findViewById(id);
            if (llFrontIdCard == null) {
                break missingId;
            }

            id = R.id.llTopBar;
            LinearLayout llTopBar = rootView.findViewById(id);
            if (llTopBar == null) {
                break missingId;
            }

            id = R.id.tvHintIdCardBack;
            TextView tvHintIdCardBack = rootView.findViewById(id);
            if (tvHintIdCardBack == null) {
                break missingId;
            }

            id = R.id.tvHintIdCardFront;
            TextView tvHintIdCardFront = rootView.findViewById(id);
            if (tvHintIdCardFront == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUnNeedUpload;
            TextView tvUnNeedUpload = rootView.findViewById(id);
            if (tvUnNeedUpload == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout as the layout's top element; it runs only
            // after all thirteen children are found.
            return new ActivityUploadCreditBinding((LinearLayout) rootView, btnNext, ibBack,
                ivHintIdCardBack, ivHintIdCardFront, ivIdCardBack, ivIdCardFront, llBackIdCard,
                llFrontIdCard, llTopBar, tvHintIdCardBack, tvHintIdCardFront, tvTitle,
                tvUnNeedUpload);
        }
        // Turns the int id into a qualified name, for example
        // com.garlevel.fs_plus:id/tvUnNeedUpload if the last view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Only one id is reported per call, the first missing one in lookup order, even if several
        // views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
