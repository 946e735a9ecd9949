/*
 * Collects seven views of the R.layout.activity_news_live_webview tree, rooted in a
 * RelativeLayout, into final fields, among them a FrameLayout, a ProgressBar and the project's
 * CustomActionWebView. inflate builds the tree unattached, adds it to a parent on request and
 * calls bind. bind looks the ids up in field order and builds the binding only when all seven are
 * present. Otherwise it throws NullPointerException with the name of the first missing id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.CustomActionWebView;
import com.garlevel.fs_plus.view.MyImageView;

public final class ActivityNewsLiveWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideoView;

  @NonNull
  public final MyImageView ivCollected;

  /**
   * Filled from R.id.ivRedPacket, the same id constant ActivityNewsImgBinding uses; since bind
   * searches only the tree it is given, each binding finds its own layout's view.
   */
  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvComment;

  /**
   * Typed as CustomActionWebView; bind checks that the view under R.id.web_view is that class and
   * does no further setup on it.
   */
  @NonNull
  public final CustomActionWebView webView;

  private ActivityNewsLiveWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVideoView, @NonNull MyImageView ivCollected,
      @NonNull ImageView ivRedPacket, @NonNull LinearLayout llBottom, @NonNull ProgressBar progress,
      @NonNull TextView tvComment, @NonNull CustomActionWebView webView) {
    this.rootView = rootView;
    this.flVideoView = flVideoView;
    this.ivCollected = ivCollected;
    this.ivRedPacket = ivRedPacket;
    this.llBottom = llBottom;
    this.progress = progress;
    this.tvComment = tvComment;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsLiveWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsLiveWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout parameters; with attachToRoot false the
    // inflater returns the root, which bind needs.
    View root = inflater.inflate(R.layout.activity_news_live_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsLiveWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.fl_video_view;
      FrameLayout flVideoView = rootView.findViewById(id);
      if (flVideoView == null) {
        break missingId;
      }

      id = R.id.iv_collected;
      MyImageView ivCollected = rootView.findViewById(id);
      if (ivCollected == null) {
        break missingId;
      }

      id = R.id.ivRedPacket;
      ImageView ivRedPacket = rootView.findViewById(id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // A ProgressBar or subclass must sit under R.id.progress, or the assignment throws
      // ClassCastException.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.web_view;
      CustomActionWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all seven searches succeeded; the root must be a RelativeLayout for the
      // cast.
      return new ActivityNewsLiveWebviewBinding((RelativeLayout) rootView, flVideoView, ivCollected,
          ivRedPacket, llBottom, progress, tvComment, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
