/*
 * Connects the views of the activity_moment_find_journalist_detail layout to typed final fields,
 * so activity code can reach them without doing its own lookups. Callers either use an inflate
 * overload, which builds the tree and hands its root to bind, or call bind directly on a view tree
 * that already exists. bind looks up every required child by its R.id constant and builds an
 * instance only when all twenty-four lookups succeed, so each public field of an instance is
 * non-null. The root itself must be a RelativeLayout, because bind casts it before storing it.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.TimelinePostVideo;
import com.stx.xhb.androidx.XBanner;

public final class ActivityMomentFindJournalistDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is kept private and handed out only through getRoot, so callers
     * see it with its concrete RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A Barrier draws nothing of its own, yet bind still requires one under this id and fails the
     * whole binding without it.
     */
    @NonNull
    public final Barrier bTopMedia;

    @NonNull
    public final Button btnComment;

    @NonNull
    public final ConstraintLayout clBottomBar;

    @NonNull
    public final CoordinatorLayout clContent;

    @NonNull
    public final FrameLayout flPostInfo;

    @NonNull
    public final FrameLayout flProcess;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibLove;

    @NonNull
    public final ImageButton ibMore;

    @NonNull
    public final ImageButton ibShare;

    @NonNull
    public final ImageButton ibWechat;

    @NonNull
    public final XBanner imageBanner;

    @NonNull
    public final ImageView ivLoveGif;

    @NonNull
    public final LinearLayout llTopBar;

    @NonNull
    public final RecyclerView rvCommentList;

    @NonNull
    public final TextView tvIsNotOpen;

    @NonNull
    public final TextView tvLoveCount;

    @NonNull
    public final TextView tvMostPopular;

    @NonNull
    public final TextView tvReserveSort;

    @NonNull
    public final TextView tvSort;

    /**
     * vLine1 and vLine2 are bound as plain View, so callers get only base View methods unless they
     * cast.
     */
    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    @NonNull
    public final TimelinePostVideo videoView;

    private ActivityMomentFindJournalistDetailBinding(@NonNull RelativeLayout rootView,
                                                      @NonNull AppBarLayout appBar,
                                                      @NonNull Barrier bTopMedia,
                                                      @NonNull Button btnComment,
                                                      @NonNull ConstraintLayout clBottomBar,
                                                      @NonNull CoordinatorLayout clContent,
                                                      @NonNull FrameLayout flPostInfo,
                                                      @NonNull FrameLayout flProcess,
                                                      @NonNull ImageButton ibBack, @NonNull ImageButton ibLove,
                                                      @NonNull ImageButton ibMore, @NonNull ImageButton ibShare,
                                                      @NonNull ImageButton ibWechat, @NonNull XBanner imageBanner,
                                                      @NonNull ImageView ivLoveGif,
                                                      @NonNull LinearLayout llTopBar,
                                                      @NonNull RecyclerView rvCommentList,
                                                      @NonNull TextView tvIsNotOpen, @NonNull TextView tvLoveCount,
                                                      @NonNull TextView tvMostPopular,
                                                      @NonNull TextView tvReserveSort, @NonNull TextView tvSort,
                                                      @NonNull View vLine1, @NonNull View vLine2,
                                                      @NonNull TimelinePostVideo videoView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bTopMedia = bTopMedia;
        this.btnComment = btnComment;
        this.clBottomBar = clBottomBar;
        this.clContent = clContent;
        this.flPostInfo = flPostInfo;
        this.flProcess = flProcess;
        this.ibBack = ibBack;
        this.ibLove = ibLove;
        this.ibMore = ibMore;
        this.ibShare = ibShare;
        this.ibWechat = ibWechat;
        this.imageBanner = imageBanner;
        this.ivLoveGif = ivLoveGif;
        this.llTopBar = llTopBar;
        this.rvCommentList = rvCommentList;
        this.tvIsNotOpen = tvIsNotOpen;
        this.tvLoveCount = tvLoveCount;
        this.tvMostPopular = tvMostPopular;
        this.tvReserveSort = tvReserveSort;
        this.tvSort = tvSort;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.videoView = videoView;
    }

    /**
     * Returns the same view that bind received, narrowed from ViewBinding's View return type to
     * RelativeLayout.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot turn the root element's layout_ attributes into
     * LayoutParams. The returned root is unattached, and the caller must add it somewhere, for
     * example through setContentView(getRoot()).
     */
    @NonNull
    public static ActivityMomentFindJournalistDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMomentFindJournalistDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build LayoutParams for the
        // root from that parent, while the attachment itself is left to the step below.
        View root = inflater.inflate(R.layout.activity_moment_find_journalist_detail, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException. The root is added before bind runs, so if a child id is missing,
        // the exception is thrown after the root is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and returns only after all are found; the
     * first null ends the block and is turned into an exception. findViewById searches rootView
     * and all its descendants, so a view may sit at any depth, and if an id is used twice, the
     * first match in the tree is the one bound. If the layout puts a different view class under an
     * id, the typed assignment throws ClassCastException rather than taking the missing-view path.
     */
    @NonNull
    public static ActivityMomentFindJournalistDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The label names a block, not a loop. break missingId jumps past the return to the error
        // code below, and id still holds the constant of the failed lookup because each id is
        // assigned before its lookup.
        missingId:
        {
            // Example: if the layout lacked btnComment, the appBar and bTopMedia lookups succeed,
            // id becomes R.id.btnComment, that lookup returns null, and the exception message ends
            // with btnComment's resource name.
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.bTopMedia;
            Barrier bTopMedia = rootView.findViewById(id);
            if (bTopMedia == null) {
                break missingId;
            }

            id = R.id.btnComment;
            Button btnComment = rootView.findViewById(id);
            if (btnComment == null) {
                break missingId;
            }

            id = R.id.clBottomBar;
            ConstraintLayout clBottomBar = rootView.findViewById(id);
            if (clBottomBar == null) {
                break missingId;
            }

            id = R.id.clContent;
            CoordinatorLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.flPostInfo;
            FrameLayout flPostInfo = rootView.findViewById(id);
            if (flPostInfo == null) {
                break missingId;
            }

            id = R.id.flProcess;
            FrameLayout flProcess = rootView.findViewById(id);
            if (flProcess == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = rootView.findViewById(id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ibLove;
            ImageButton ibLove = rootView.findViewById(id);
            if (ibLove == null) {
                break missingId;
            }

            id = R.id.ibMore;
            ImageButton ibMore = rootView.findViewById(id);
            if (ibMore == null) {
                break missingId;
            }

            id = R.id.ibShare;
            ImageButton ibShare = rootView.findViewById(id);
            if (ibShare == null) {
                break missingId;
            }

            id = R.id.ibWechat;
            ImageButton ibWechat = rootView.findViewById(id);
            if (ibWechat == null) {
                break missingId;
            }

            id = R.id.imageBanner;
            XBanner imageBanner = rootView.findViewById(id);
            if (imageBanner == null) {
                break missingId;
            }

            id = R.id.ivLoveGif;
            ImageView ivLoveGif = rootView.findViewById(id);
            if (ivLoveGif == null) {
                break missingId;
            }

            id = R.id.llTopBar;
            LinearLayout llTopBar = rootView.findViewById(id);
            if (llTopBar == null) {
                break missingId;
            }

            id = R.id.rvCommentList;
            RecyclerView rvCommentList = rootView.findViewById(id);
            if (rvCommentList == null) {
                break missingId;
            }

            id = R.id.tvIsNotOpen;
            TextView tvIsNotOpen = rootView.findViewById(id);
            if (tvIsNotOpen == null) {
                break missingId;
            }

            id = R.id.tvLoveCount;
            TextView tvLoveCount = rootView.findViewById(id);
            if (tvLoveCount == null) {
                break missingId;
            }

            id = R.id.tvMostPopular;
            TextView tvMostPopular = rootView.findViewById(id);
            if (tvMostPopular == null) {
                break missingId;
            }

            id = R.id.tvReserveSort;
            TextView tvReserveSort = rootView.findViewById(id);
            if (tvReserveSort == null) {
                break missingId;
            }

            id = R.id.tvSort;
            TextView tvSort = rootView.findViewById(id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.vLine1;
            View vLine1 = rootView.findViewById(id);
            if (vLine1 == null) {
                break missingId;
            }

            id = R.id.vLine2;
            View vLine2 = rootView.findViewById(id);
            if (vLine2 == null) {
                break missingId;
            }

            id = R.id.videoView;
            TimelinePostVideo videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout. The arguments must
            // stay in the constructor's parameter order.
            return new ActivityMomentFindJournalistDetailBinding((RelativeLayout) rootView, appBar,
                    bTopMedia, btnComment, clBottomBar,
                    clContent, flPostInfo, flProcess, ibBack, ibLove, ibMore, ibShare, ibWechat,
                    imageBanner, ivLoveGif, llTopBar, rvCommentList, tvIsNotOpen, tvLoveCount,
                    tvMostPopular, tvReserveSort, tvSort, vLine1, vLine2,
                    videoView
            );
        }
        // getResourceName returns the package-qualified name, in the form package:type/entry, so
        // the message names the layout id rather than a bare integer. The exception is a
        // NullPointerException even though nothing was dereferenced here, so code that handles
        // missing views must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
