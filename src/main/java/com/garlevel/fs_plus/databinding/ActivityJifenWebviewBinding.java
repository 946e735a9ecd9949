/*
 * Binds the activity_jifen_webview layout to typed fields. inflate creates the view tree without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind looks up ten
 * views by id in a fixed order and stores them in a new object whose fields are all final. If any
 * lookup fails, bind resolves that id to its resource name and throws a NullPointerException
 * rather than returning a partial binding. The root must be a RelativeLayout, because bind casts
 * it before constructing the object.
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

/**
 * Only final references are held, so a binding reflects the tree as it was at bind time; views
 * replaced later under the same ids are not picked up.
 */
public final class ActivityJifenWebviewBinding implements ViewBinding {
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

  private ActivityJifenWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView commonWebview, @NonNull ProgressBar commonWebviewProgress,
      @NonNull FrameLayout flVideoView, @NonNull MyImageView ivBack, @NonNull MyImageView ivClose,
      @NonNull MyImageView ivShare, @NonNull LinearLayout llBack, @NonNull LinearLayout llClose,
      @NonNull LinearLayout titleProgress, @NonNull TextView tvTitle) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJifenWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false for attaching, so parent, when given, only supplies the root's layout
   * params, and attaching is done by addView. attachToParent true requires a non-null parent.
   * Because addView runs before bind, a bind failure leaves the root already attached.
   */
  @NonNull
  public static ActivityJifenWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jifen_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJifenWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out to the error below with the id of the first missing view.
    missingId: {
      // Setting id before each lookup lets the code after the block report the right view. For
      // example, if every lookup through ll_close succeeds but title_progress is absent, id still
      // holds R.id.title_progress when the break happens.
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

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout,
      // even when all ten children were found.
      return new ActivityJifenWebviewBinding((RelativeLayout) rootView, commonWebview,
          commonWebviewProgress, flVideoView, ivBack, ivClose, ivShare, llBack, llClose,
          titleProgress, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_title yields a
    // message ending in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
