/*
 * Holds typed references to the views of the franent_webview layout: a WebView with its
 * ProgressBar, a FrameLayout, a top bar with back, close and share images, their containers and a
 * title TextView. inflate builds the layout and delegates to bind, which resolves all eleven ids
 * in a fixed order and builds the holder only when every one is found. Because the root is cast to
 * RelativeLayout, bind also requires the given view to be a RelativeLayout.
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

public final class FranentWebviewBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; the eleven public fields are views found by
   * id lookups starting from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView commonWebview;

  @NonNull
  public final ProgressBar commonWebviewProgress;

  @NonNull
  public final FrameLayout flVideoView;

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

  @NonNull
  public final LinearLayout titleProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vTopTools;

  /**
   * Private so the only way to get an instance is through bind, which guarantees none of the
   * twelve arguments is null.
   */
  private FranentWebviewBinding(@NonNull RelativeLayout rootView, @NonNull WebView commonWebview,
      @NonNull ProgressBar commonWebviewProgress, @NonNull FrameLayout flVideoView,
      @NonNull MyImageView ivBack, @NonNull MyImageView ivClose, @NonNull MyImageView ivShare,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llClose,
      @NonNull LinearLayout titleProgress, @NonNull TextView tvTitle,
      @NonNull RelativeLayout vTopTools) {
    this.rootView = rootView;
    this.commonWebview = commonWebview;
    this.commonWebviewProgress = commonWebviewProgress;
    this.flVideoView = flVideoView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.llBack = llBack;
    this.llClose = llClose;
    this.titleProgress = titleProgress;
    this.tvTitle = tvTitle;
    this.vTopTools = vTopTools;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FranentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FranentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, if any, only provides layout params; the explicit
    // addView below attaches when requested, and bind then searches from the inflated root.
    View root = inflater.inflate(R.layout.franent_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FranentWebviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any null lookup breaks out of this block to the exception below; since id is set just before
    // each lookup, the message names the view that failed first.
    missingId: {
      id = R.id.common_webview;
      WebView commonWebview = rootView.findViewById(id);
      if (commonWebview == null) {
        break missingId;
      }

      id = R.id.common_webview_progress;
      ProgressBar commonWebviewProgress = rootView.findViewById(id);
      if (commonWebviewProgress == null) {
        break missingId;
      }

      id = R.id.fl_video_view;
      FrameLayout flVideoView = rootView.findViewById(id);
      if (flVideoView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      MyImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.title_progress;
      LinearLayout titleProgress = rootView.findViewById(id);
      if (titleProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTopTools;
      RelativeLayout vTopTools = rootView.findViewById(id);
      if (vTopTools == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new FranentWebviewBinding((RelativeLayout) rootView, commonWebview,
          commonWebviewProgress, flVideoView, ivBack, ivClose, ivShare, llBack, llClose,
          titleProgress, tvTitle, vTopTools);
    }
    // For example, if the first six lookups succeed but ll_back is missing, id is R.id.ll_back and
    // the message carries that id's full resource name in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
