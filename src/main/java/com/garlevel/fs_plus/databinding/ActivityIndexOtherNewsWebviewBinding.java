/*
 * Binds the activity_index_other_news_webview layout, whose root is a RelativeLayout, to its
 * toolbar buttons, title, progress bar and ScrollWebView. Two included sub-layouts, the bottom bar
 * and the tips container, are not stored as views. Instead each is wrapped in its own binding
 * class by calling that class's bind on the found child. The root itself is stored twice, as the
 * private rootView and as the public clRoot. bind checks ids in field order and throws on the
 * first one it cannot find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.index.widget.ScrollWebView;

public final class ActivityIndexOtherNewsWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the bottom bar, not the view; its root and children are reached
   * through that object.
   */
  @NonNull
  public final ViewIndexNewsDetailBottomBarBinding bottomBar;

  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibTool;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewIndexNewsDetailTipsContainerBinding tipsContainer;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ScrollWebView webView;

  private ActivityIndexOtherNewsWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewIndexNewsDetailBottomBarBinding bottomBar, @NonNull RelativeLayout clRoot,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibClose, @NonNull ImageButton ibTool,
      @NonNull ProgressBar progressBar, @NonNull ViewIndexNewsDetailTipsContainerBinding tipsContainer,
      @NonNull LinearLayout toolbar, @NonNull TextView tvTitle, @NonNull ScrollWebView webView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clRoot = clRoot;
    this.ibBack = ibBack;
    this.ibClose = ibClose;
    this.ibTool = ibTool;
    this.progressBar = progressBar;
    this.tipsContainer = tipsContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexOtherNewsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexOtherNewsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_index_other_news_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexOtherNewsWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomBar;
      // Only the container view is checked here. Its contents are left to
      // ViewIndexNewsDetailBottomBarBinding.bind on the next line, so anything that call throws
      // comes before the checks for ibBack onward.
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      ViewIndexNewsDetailBottomBarBinding binding_bottomBar = ViewIndexNewsDetailBottomBarBinding.bind(bottomBar);

      // clRoot needs no lookup because it is the root view itself, so it can never be missing. The
      // cast fails if the root is not a RelativeLayout.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ibTool;
      ImageButton ibTool = rootView.findViewById(id);
      if (ibTool == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tipsContainer;
      // Kept as a plain View and handed to the nested binding's bind, which receives the found
      // view as its root.
      View tipsContainer = rootView.findViewById(id);
      if (tipsContainer == null) {
        break missingId;
      }
      ViewIndexNewsDetailTipsContainerBinding binding_tipsContainer = ViewIndexNewsDetailTipsContainerBinding.bind(tipsContainer);

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      ScrollWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Every argument here has passed its check, and the two sub-layouts are passed as binding
      // objects rather than views.
      return new ActivityIndexOtherNewsWebviewBinding((RelativeLayout) rootView, binding_bottomBar,
          clRoot, ibBack, ibClose, ibTool, progressBar, binding_tipsContainer, toolbar, tvTitle,
          webView);
    }
    // id names the first lookup that returned null. For example, it is R.id.toolbar if the bottom
    // bar, buttons, progress bar and tips container were all found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
