/*
 * Gives typed access to the views of the activity_webview layout: a WebView and a ProgressBar, a
 * FrameLayout, three MyImageView fields, linear containers, a RelativeLayout and a title text.
 * inflate creates the tree from R.layout.activity_webview and delegates to bind. bind resolves all
 * eleven child ids under the root in a fixed order and constructs the binding only when none is
 * missing. A missing id ends in a NullPointerException naming that id, and a root that is not a
 * RelativeLayout ends in a ClassCastException.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The lookup in bind names R.id.common_webview directly, and the field is its camel-case form.
     * Renaming that id in the layout therefore breaks compilation until the lookup is changed too.
     */
    @NonNull
    public final WebView commonWebview;

    @NonNull
    public final ProgressBar commonWebviewProgress;

    @NonNull
    public final FrameLayout flVideoView;

    /**
     * MyImageView is declared in the app's view package. findViewById returns it through an
     * unchecked generic cast, so if the view with this id has another class, the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final MyImageView ivBack;

    @NonNull
    public final MyImageView ivClose;

    @NonNull
    public final MyImageView ivShare;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llClose;

    /**
     * A RelativeLayout found below the root, separate from rootView although of the same class.
     */
    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final LinearLayout titleProgress;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores views that bind has already checked. Being private, it is reached only from bind.
     */
    private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull WebView commonWebview,
                                   @NonNull ProgressBar commonWebviewProgress, @NonNull FrameLayout flVideoView,
                                   @NonNull MyImageView ivBack, @NonNull MyImageView ivClose, @NonNull MyImageView ivShare,
                                   @NonNull LinearLayout llBack, @NonNull LinearLayout llClose,
                                   @NonNull RelativeLayout rlTitleBar, @NonNull LinearLayout titleProgress,
                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.commonWebview = commonWebview;
        this.commonWebviewProgress = commonWebviewProgress;
        this.flVideoView = flVideoView;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivShare = ivShare;
        this.llBack = llBack;
        this.llClose = llClose;
        this.rlTitleBar = rlTitleBar;
        this.titleProgress = titleProgress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout root rather than the
     * parent. Attaching, when requested, goes through addView, which needs a non-null parent.
     */
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        // Each level sets id, looks up one view and continues only on a non-null result. The first
        // failure skips the rest and falls through to the throw, with id still holding the view
        // that was not found.
        missingId: {
            id = R.id.common_webview;
            WebView commonWebview = rootView.findViewById(R.id.common_webview);
            if (commonWebview != null) {
                id = R.id.common_webview_progress;
                ProgressBar commonWebviewProgress = rootView.findViewById(R.id.common_webview_progress);
                if (commonWebviewProgress != null) {
                    id = R.id.fl_video_view;
                    FrameLayout flVideoView = rootView.findViewById(R.id.fl_video_view);
                    if (flVideoView != null) {
                        id = R.id.iv_back;
                        MyImageView ivBack = rootView.findViewById(R.id.iv_back);
                        if (ivBack != null) {
                            id = R.id.iv_close;
                            MyImageView ivClose = rootView.findViewById(R.id.iv_close);
                            if (ivClose != null) {
                                // Example: if everything through iv_close is found but iv_share is
                                // absent, id holds R.id.iv_share when this check fails and the
                                // message ends in id/iv_share. ll_back and every later id are
                                // never searched.
                                id = R.id.iv_share;
                                MyImageView ivShare = rootView.findViewById(R.id.iv_share);
                                if (ivShare != null) {
                                    id = R.id.ll_back;
                                    LinearLayout llBack = rootView.findViewById(R.id.ll_back);
                                    if (llBack != null) {
                                        id = R.id.ll_close;
                                        LinearLayout llClose = rootView.findViewById(R.id.ll_close);
                                        if (llClose != null) {
                                            id = R.id.rlTitleBar;
                                            RelativeLayout rlTitleBar = rootView.findViewById(R.id.rlTitleBar);
                                            if (rlTitleBar != null) {
                                                id = R.id.title_progress;
                                                LinearLayout titleProgress = rootView.findViewById(R.id.title_progress);
                                                if (titleProgress != null) {
                                                    id = R.id.tv_title;
                                                    TextView tvTitle = rootView.findViewById(R.id.tv_title);
                                                    if (tvTitle != null) {
                                                        // The cast requires the inflated root to be a
                                                        // RelativeLayout, matching the declared type of
                                                        // rootView and of getRoot.
                                                        return new ActivityWebviewBinding((RelativeLayout) rootView,
                                                                commonWebview, commonWebviewProgress, flVideoView,
                                                                ivBack, ivClose, ivShare, llBack, llClose, rlTitleBar,
                                                                titleProgress, tvTitle);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the stored int into its package:type/name form for the message,
        // so the failure names the view rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
