/*
 * Binds the layout_timeline_post_video layout: inflate builds a tree under a LinearLayout root and
 * bind resolves twenty-two required views from it, some typed as app-specific view classes. bind
 * checks the ids one at a time in a fixed order and builds the binding only after the last one
 * resolves, so every public field is non-null. A missing or wrongly typed view stops construction
 * with an exception instead of leaving a partly filled binding.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FolderTextView;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.TimelinePostVideo;

public final class LayoutTimelinePostVideoBinding implements ViewBinding {
    /**
     * Exposed through getRoot with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout cVideo;

    @NonNull
    public final ImageView imgTop;

    @NonNull
    public final MyImageView ivDecoration;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivPosterAuthentication;

    /**
     * Typed as a plain View, so any view class under R.id.line passes the lookup; callers get only
     * View methods without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llCategory;

    @NonNull
    public final LinearLayout lvLoc;

    @NonNull
    public final RelativeLayout rlHead;

    /**
     * Typed as ImageView, so the view under R.id.tvCategoryAdd must be an ImageView or bind fails
     * with ClassCastException.
     */
    @NonNull
    public final ImageView tvCategoryAdd;

    @NonNull
    public final TextView tvCategoryName;

    @NonNull
    public final TextView tvComeFrom;

    @NonNull
    public final TextView tvComment;

    /**
     * Typed as FolderTextView, so a plain TextView under R.id.tvContent makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final FolderTextView tvContent;

    @NonNull
    public final TextView tvLoc;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvZan;

    /**
     * A RelativeLayout here, so code that handles vUser from different bindings cannot assume one
     * layout class.
     */
    @NonNull
    public final RelativeLayout vUser;

    /**
     * bind requires the view under R.id.videoView to be a TimelinePostVideo.
     */
    @NonNull
    public final TimelinePostVideo videoView;

    @NonNull
    public final ImageView videoViewHoldCover;

    /**
     * Twenty-three positional arguments, many of the same type, so a swapped pair still compiles
     * but binds fields to the wrong views. Adding a view means adding a field, a parameter and an
     * assignment here, a lookup in bind, and an argument in the same place in the call at its end.
     */
    private LayoutTimelinePostVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cVideo,
            @NonNull ImageView imgTop, @NonNull MyImageView ivDecoration, @NonNull CircleImageView ivHead,
            @NonNull ImageView ivPosterAuthentication, @NonNull View line, @NonNull LinearLayout llCategory,
            @NonNull LinearLayout lvLoc, @NonNull RelativeLayout rlHead, @NonNull ImageView tvCategoryAdd,
            @NonNull TextView tvCategoryName, @NonNull TextView tvComeFrom, @NonNull TextView tvComment,
            @NonNull FolderTextView tvContent, @NonNull TextView tvLoc, @NonNull TextView tvNick,
            @NonNull TextView tvShare, @NonNull TextView tvTime, @NonNull TextView tvZan,
            @NonNull RelativeLayout vUser, @NonNull TimelinePostVideo videoView,
            @NonNull ImageView videoViewHoldCover) {
        this.rootView = rootView;
        this.cVideo = cVideo;
        this.imgTop = imgTop;
        this.ivDecoration = ivDecoration;
        this.ivHead = ivHead;
        this.ivPosterAuthentication = ivPosterAuthentication;
        this.line = line;
        this.llCategory = llCategory;
        this.lvLoc = lvLoc;
        this.rlHead = rlHead;
        this.tvCategoryAdd = tvCategoryAdd;
        this.tvCategoryName = tvCategoryName;
        this.tvComeFrom = tvComeFrom;
        this.tvComment = tvComment;
        this.tvContent = tvContent;
        this.tvLoc = tvLoc;
        this.tvNick = tvNick;
        this.tvShare = tvShare;
        this.tvTime = tvTime;
        this.tvZan = tvZan;
        this.vUser = vUser;
        this.videoView = videoView;
        this.videoViewHoldCover = videoViewHoldCover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimelinePostVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from one and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimelinePostVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; the parent only shapes the root's layout params, and
        // attaching is done by hand below so it happens at most once.
        View root = inflater.inflate(R.layout.layout_timeline_post_video, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a failed lookup throws with the root already in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static LayoutTimelinePostVideoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Order matters only for the error: if just videoView is absent, the first twenty
            // lookups succeed, id is left at R.id.videoView, and videoViewHoldCover is never
            // looked up.
            id = R.id.cVideo;
            // findViewById searches rootView and its descendants; a view of another class under
            // this id throws ClassCastException at the assignment, before the null check.
            FrameLayout cVideo = rootView.findViewById(id);
            if (cVideo == null) {
                break missingId;
            }

            id = R.id.imgTop;
            ImageView imgTop = rootView.findViewById(id);
            if (imgTop == null) {
                break missingId;
            }

            id = R.id.ivDecoration;
            MyImageView ivDecoration = rootView.findViewById(id);
            if (ivDecoration == null) {
                break missingId;
            }

            id = R.id.ivHead;
            CircleImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivPosterAuthentication;
            ImageView ivPosterAuthentication = rootView.findViewById(id);
            if (ivPosterAuthentication == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.llCategory;
            LinearLayout llCategory = rootView.findViewById(id);
            if (llCategory == null) {
                break missingId;
            }

            id = R.id.lvLoc;
            LinearLayout lvLoc = rootView.findViewById(id);
            if (lvLoc == null) {
                break missingId;
            }

            id = R.id.rlHead;
            RelativeLayout rlHead = rootView.findViewById(id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.tvCategoryAdd;
            ImageView tvCategoryAdd = rootView.findViewById(id);
            if (tvCategoryAdd == null) {
                break missingId;
            }

            id = R.id.tvCategoryName;
            TextView tvCategoryName = rootView.findViewById(id);
            if (tvCategoryName == null) {
                break missingId;
            }

            id = R.id.tvComeFrom;
            TextView tvComeFrom = rootView.findViewById(id);
            if (tvComeFrom == null) {
                break missingId;
            }

            id = R.id.tvComment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvContent;
            // The declared type is what is checked: a view under this id that is not a
            // FolderTextView fails the assignment.
            FolderTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvLoc;
            TextView tvLoc = rootView.findViewById(id);
            if (tvLoc == null) {
                break missingId;
            }

            id = R.id.tvNick;
            TextView tvNick = rootView.findViewById(id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvZan;
            TextView tvZan = rootView.findViewById(id);
            if (tvZan == null) {
                break missingId;
            }

            id = R.id.vUser;
            RelativeLayout vUser = rootView.findViewById(id);
            if (vUser == null) {
                break missingId;
            }

            id = R.id.videoView;
            TimelinePostVideo videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.videoViewHoldCover;
            ImageView videoViewHoldCover = rootView.findViewById(id);
            if (videoViewHoldCover == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded. The cast needs the argument to
            // be the LinearLayout root itself, or it throws ClassCastException.
            return new LayoutTimelinePostVideoBinding((LinearLayout) rootView, cVideo, imgTop, ivDecoration, ivHead,
                    ivPosterAuthentication, line, llCategory, lvLoc, rlHead, tvCategoryAdd, tvCategoryName, tvComeFrom,
                    tvComment, tvContent, tvLoc, tvNick, tvShare, tvTime, tvZan, vUser, videoView, videoViewHoldCover);
        }
        // Only a break leads here, so id is the first required id with no matching view.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; a missing view always ends in this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
