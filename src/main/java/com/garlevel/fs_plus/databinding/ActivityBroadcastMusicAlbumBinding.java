/*
 * Binds the views of the broadcast music album layout, whose root is a LinearLayout, into typed
 * final fields. Both inflate overloads inflate the layout without attaching it during inflation,
 * then defer to bind. bind resolves fifteen children by id, in alphabetical order of field name.
 * One missing child aborts the binding with an exception naming that id, so no instance ever holds
 * a null field. Two fields use the app's own widget classes, SimpleTabLayout and
 * AutoScrollVerticalViewPager, and bind casts to them directly.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.broadcast.widget.AutoScrollVerticalViewPager;
import com.garlevel.fs_plus.common.widget.SimpleTabLayout;

public final class ActivityBroadcastMusicAlbumBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot returns it without callers having to cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout clContent;

    @NonNull
    public final ConstraintLayout clTopPanel;

    @NonNull
    public final View fakeBar;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibShare;

    @NonNull
    public final ImageView ivAlbumImg;

    @NonNull
    public final RelativeLayout rlTopBar;

    @NonNull
    public final SimpleTabLayout tabLayout;

    @NonNull
    public final TextView tvAlbumTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Typed as the app's own pager class, so the layout must declare this id with that class or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final AutoScrollVerticalViewPager vpAnchor;

    /**
     * Private, so an instance exists only after bind has found all fifteen children.
     */
    private ActivityBroadcastMusicAlbumBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout clContent,
            @NonNull ConstraintLayout clTopPanel, @NonNull View fakeBar,
            @NonNull ImageButton ibBack, @NonNull ImageButton ibShare,
            @NonNull ImageView ivAlbumImg, @NonNull RelativeLayout rlTopBar,
            @NonNull SimpleTabLayout tabLayout, @NonNull TextView tvAlbumTitle,
            @NonNull TextView tvDesc, @NonNull TextView tvPlayCount,
            @NonNull TextView tvStatus, @NonNull ViewPager viewPager,
            @NonNull AutoScrollVerticalViewPager vpAnchor) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.clContent = clContent;
        this.clTopPanel = clTopPanel;
        this.fakeBar = fakeBar;
        this.ibBack = ibBack;
        this.ibShare = ibShare;
        this.ivAlbumImg = ivAlbumImg;
        this.rlTopBar = rlTopBar;
        this.tabLayout = tabLayout;
        this.tvAlbumTitle = tvAlbumTitle;
        this.tvDesc = tvDesc;
        this.tvPlayCount = tvPlayCount;
        this.tvStatus = tvStatus;
        this.viewPager = viewPager;
        this.vpAnchor = vpAnchor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBroadcastMusicAlbumBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBroadcastMusicAlbumBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens in the addView below, so
        // attachToParent true with a null parent cannot work.
        View root = inflater.inflate(R.layout.activity_broadcast_music_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Fails here if the inflated layout lacks any id that bind requires.
        return bind(root);
    }

    @NonNull
    public static ActivityBroadcastMusicAlbumBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // Every failed check breaks to the throw after this block, with id set to the view just
        // sought. For example, with clTopPanel absent, appBar and clContent are found first, id
        // becomes R.id.clTopPanel, the null check breaks, and the message names clTopPanel;
        // fakeBar and later views are never looked up.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.clContent;
            CoordinatorLayout clContent = (CoordinatorLayout) rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.clTopPanel;
            ConstraintLayout clTopPanel = (ConstraintLayout) rootView.findViewById(id);
            if (clTopPanel == null) {
                break missingId;
            }

            id = R.id.fakeBar;
            // No cast, so only the presence of a view with this id is enforced, not its class.
            View fakeBar = rootView.findViewById(id);
            if (fakeBar == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = (ImageButton) rootView.findViewById(id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ibShare;
            ImageButton ibShare = (ImageButton) rootView.findViewById(id);
            if (ibShare == null) {
                break missingId;
            }

            id = R.id.ivAlbumImg;
            ImageView ivAlbumImg = (ImageView) rootView.findViewById(id);
            if (ivAlbumImg == null) {
                break missingId;
            }

            id = R.id.rlTopBar;
            RelativeLayout rlTopBar = (RelativeLayout) rootView.findViewById(id);
            if (rlTopBar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // Cast to the app's tab widget; a different class declared under this id throws
            // ClassCastException here.
            SimpleTabLayout tabLayout = (SimpleTabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvAlbumTitle;
            TextView tvAlbumTitle = (TextView) rootView.findViewById(id);
            if (tvAlbumTitle == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvPlayCount;
            TextView tvPlayCount = (TextView) rootView.findViewById(id);
            if (tvPlayCount == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = (TextView) rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.vpAnchor;
            AutoScrollVerticalViewPager vpAnchor = (AutoScrollVerticalViewPager) rootView.findViewById(id);
            if (vpAnchor == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all children are found, so a root
            // of the wrong type surfaces after the lookups rather than before them.
            return new ActivityBroadcastMusicAlbumBinding((LinearLayout) rootView, appBar,
                    clContent, clTopPanel, fakeBar, ibBack, ibShare, ivAlbumImg, rlTopBar,
                    tabLayout, tvAlbumTitle, tvDesc, tvPlayCount, tvStatus, viewPager,
                    vpAnchor);
        }
        // Reached only by a break from the block above. getResourceName maps the failing id to its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it propagates through inflate to the caller without being declared.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
