/*
 * Binds the item_moment_firework_post layout to twenty-two typed child fields plus the root.
 * inflate creates the tree from that layout and always hands its root to bind. bind finds each
 * child by resource ID, casts it to the field's declared type and, once all are found, passes them
 * in one call to the private constructor. The lookup order in bind decides which ID is reported
 * when several are absent. The constructor's argument order must match the order in which bind
 * passes them.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.widget.CollapsedTextView;
import com.garlevel.fs_plus.moment.widget.TimelinePostListVideo;

public final class ItemMomentFireworkPostBinding implements ViewBinding {
    /**
     * The root of the tree, kept private so callers reach it through getRoot. It is typed as
     * ConstraintLayout because bind casts the bound view to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier takes its position from the views it references. It is held here
     * like any other child, and bind requires it to be present.
     */
    @NonNull
    public final Barrier bPostImages;

    @NonNull
    public final Button btnCommentPost;

    @NonNull
    public final Button btnLovePost;

    @NonNull
    public final Button btnSharePost;

    @NonNull
    public final CardView cvVideo;

    /**
     * A ConstraintLayout Group applies visibility and elevation changes to every view it
     * references, so changing it may affect several children at once.
     */
    @NonNull
    public final Group gSocialBtn;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivPostImg1;

    @NonNull
    public final ImageView ivPostImg2;

    @NonNull
    public final ImageView ivPostImg3;

    @NonNull
    public final ImageView ivPosterAuthentication;

    @NonNull
    public final ImageView ivPosterDecoration;

    @NonNull
    public final ImageView ivPosterHead;

    @NonNull
    public final LinearLayout llSubInfo;

    @NonNull
    public final RecyclerView rvPostImages;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvIpAddress;

    /**
     * Declared with the CollapsedTextView type. bind casts the found view to it, so the layout
     * must use that class or a subclass at this ID.
     */
    @NonNull
    public final CollapsedTextView tvPostContent;

    @NonNull
    public final TextView tvPostTime;

    @NonNull
    public final TextView tvPosterName;

    /**
     * Held as a plain View with no cast in bind, so any view class at this ID binds.
     */
    @NonNull
    public final View vPoster;

    /**
     * Typed as TimelinePostListVideo. The cast in bind fails with ClassCastException if the view
     * at this ID is of another class.
     */
    @NonNull
    public final TimelinePostListVideo videoView;

    /**
     * Takes every child in the same order bind collects them. All arguments are stored unchanged
     * and no checks run here, since bind has already rejected any missing view.
     */
    private ItemMomentFireworkPostBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bPostImages,
                                          @NonNull Button btnCommentPost, @NonNull Button btnLovePost,
                                          @NonNull Button btnSharePost, @NonNull CardView cvVideo,
                                          @NonNull Group gSocialBtn, @NonNull ImageView ivLogo,
                                          @NonNull ImageView ivPostImg1, @NonNull ImageView ivPostImg2,
                                          @NonNull ImageView ivPostImg3, @NonNull ImageView ivPosterAuthentication,
                                          @NonNull ImageView ivPosterDecoration, @NonNull ImageView ivPosterHead,
                                          @NonNull LinearLayout llSubInfo, @NonNull RecyclerView rvPostImages,
                                          @NonNull TextView tvAddress, @NonNull TextView tvIpAddress,
                                          @NonNull CollapsedTextView tvPostContent, @NonNull TextView tvPostTime,
                                          @NonNull TextView tvPosterName, @NonNull View vPoster,
                                          @NonNull TimelinePostListVideo videoView) {
        this.rootView = rootView;
        this.bPostImages = bPostImages;
        this.btnCommentPost = btnCommentPost;
        this.btnLovePost = btnLovePost;
        this.btnSharePost = btnSharePost;
        this.cvVideo = cvVideo;
        this.gSocialBtn = gSocialBtn;
        this.ivLogo = ivLogo;
        this.ivPostImg1 = ivPostImg1;
        this.ivPostImg2 = ivPostImg2;
        this.ivPostImg3 = ivPostImg3;
        this.ivPosterAuthentication = ivPosterAuthentication;
        this.ivPosterDecoration = ivPosterDecoration;
        this.ivPosterHead = ivPosterHead;
        this.llSubInfo = llSubInfo;
        this.rvPostImages = rvPostImages;
        this.tvAddress = tvAddress;
        this.tvIpAddress = tvIpAddress;
        this.tvPostContent = tvPostContent;
        this.tvPostTime = tvPostTime;
        this.tvPosterName = tvPosterName;
        this.vPoster = vPoster;
        this.videoView = videoView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout for the binding's whole life, because rootView is
        // final.
        return rootView;
    }

    @NonNull
    public static ItemMomentFireworkPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent to build layout params from and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentFireworkPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the addView below, which runs only when attachToParent is true and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_moment_firework_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after addView, so a missing child throws only after the root is already in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemMomentFireworkPostBinding bind(@NonNull View rootView) {
        // id is written before each lookup. After a break it still holds the ID that returned
        // null, which is the one the error message reports.
        int id; // resource identifier
        // The labeled block gives one exit for all twenty-two checks. Any null lookup breaks out
        // to the throw below, and only a full set reaches the return.
        missingId:
        {
            id = R.id.bPostImages;
            // findViewById matches rootView itself as well as its descendants. A view of the wrong
            // class at this ID throws ClassCastException here rather than the missing-view error.
            Barrier bPostImages = (Barrier) rootView.findViewById(id);
            if (bPostImages == null) {
                break missingId;
            }

            id = R.id.btnCommentPost;
            Button btnCommentPost = (Button) rootView.findViewById(id);
            if (btnCommentPost == null) {
                break missingId;
            }

            id = R.id.btnLovePost;
            Button btnLovePost = (Button) rootView.findViewById(id);
            if (btnLovePost == null) {
                break missingId;
            }

            id = R.id.btnSharePost;
            Button btnSharePost = (Button) rootView.findViewById(id);
            if (btnSharePost == null) {
                break missingId;
            }

            id = R.id.cvVideo;
            CardView cvVideo = (CardView) rootView.findViewById(id);
            if (cvVideo == null) {
                break missingId;
            }

            id = R.id.gSocialBtn;
            Group gSocialBtn = (Group) rootView.findViewById(id);
            if (gSocialBtn == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = (ImageView) rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivPostImg1;
            ImageView ivPostImg1 = (ImageView) rootView.findViewById(id);
            if (ivPostImg1 == null) {
                break missingId;
            }

            id = R.id.ivPostImg2;
            ImageView ivPostImg2 = (ImageView) rootView.findViewById(id);
            if (ivPostImg2 == null) {
                break missingId;
            }

            id = R.id.ivPostImg3;
            ImageView ivPostImg3 = (ImageView) rootView.findViewById(id);
            if (ivPostImg3 == null) {
                break missingId;
            }

            id = R.id.ivPosterAuthentication;
            ImageView ivPosterAuthentication = (ImageView) rootView.findViewById(id);
            if (ivPosterAuthentication == null) {
                break missingId;
            }

            id = R.id.ivPosterDecoration;
            ImageView ivPosterDecoration = (ImageView) rootView.findViewById(id);
            if (ivPosterDecoration == null) {
                break missingId;
            }

            id = R.id.ivPosterHead;
            ImageView ivPosterHead = (ImageView) rootView.findViewById(id);
            if (ivPosterHead == null) {
                break missingId;
            }

            id = R.id.llSubInfo;
            LinearLayout llSubInfo = (LinearLayout) rootView.findViewById(id);
            if (llSubInfo == null) {
                break missingId;
            }

            id = R.id.rvPostImages;
            RecyclerView rvPostImages = (RecyclerView) rootView.findViewById(id);
            if (rvPostImages == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = (TextView) rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvIpAddress;
            TextView tvIpAddress = (TextView) rootView.findViewById(id);
            if (tvIpAddress == null) {
                break missingId;
            }

            id = R.id.tvPostContent;
            CollapsedTextView tvPostContent = (CollapsedTextView) rootView.findViewById(id);
            if (tvPostContent == null) {
                break missingId;
            }

            id = R.id.tvPostTime;
            TextView tvPostTime = (TextView) rootView.findViewById(id);
            if (tvPostTime == null) {
                break missingId;
            }

            id = R.id.tvPosterName;
            TextView tvPosterName = (TextView) rootView.findViewById(id);
            if (tvPosterName == null) {
                break missingId;
            }

            id = R.id.vPoster;
            View vPoster = rootView.findViewById(id);
            if (vPoster == null) {
                break missingId;
            }

            id = R.id.videoView;
            TimelinePostListVideo videoView = (TimelinePostListVideo) rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after every child has been found.
            return new ItemMomentFireworkPostBinding((ConstraintLayout) rootView, bPostImages,
                    btnCommentPost, btnLovePost, btnSharePost, cvVideo, gSocialBtn, ivLogo, ivPostImg1,
                    ivPostImg2, ivPostImg3, ivPosterAuthentication, ivPosterDecoration, ivPosterHead,
                    llSubInfo, rvPostImages, tvAddress, tvIpAddress, tvPostContent, tvPostTime,
                    tvPosterName, vPoster, videoView);
        }
        // Example: if ivPostImg2 is absent but ivPostImg1 was found, id is R.id.ivPostImg2.
        // getResourceName gives its package-qualified name, which is appended to the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
