/*
 * Binds the video-list layout's views to typed fields: a danmaku overlay, a recycler list, a
 * comment input and toolbar pieces. The inflate overloads create the layout and hand its root to
 * bind. bind checks the six looked-up IDs in order and throws, naming the first absent one. The
 * root view fills two fields: getRoot returns it, and container refers to the same object.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText btnComment;

  /**
   * Same object as the root, not a separate child. bind fills it by casting the root rather than
   * by an ID lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DanmakuView dmView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivComment;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rvTool;

  @NonNull
  public final LinearLayout vTool;

  private ActivityVideoListBinding(@NonNull RelativeLayout rootView, @NonNull EditText btnComment,
      @NonNull RelativeLayout container, @NonNull DanmakuView dmView, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivComment, @NonNull XRecyclerView recyclerView,
      @NonNull RelativeLayout rvTool, @NonNull LinearLayout vTool) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.container = container;
    this.dmView = dmView;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.recyclerView = recyclerView;
    this.rvTool = rvTool;
    this.vTool = vTool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and attached manually below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the root whether or not it was attached, so a missing ID can throw after the root
    // is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnComment;
      EditText btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      // There is no ID check here because the root is cast directly. If the top element is not a
      // RelativeLayout, this line throws ClassCastException instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.dmView;
      DanmakuView dmView = rootView.findViewById(id);
      if (dmView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivComment;
      MyImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RelativeLayout rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.vTool;
      LinearLayout vTool = rootView.findViewById(id);
      if (vTool == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as container, so both fields hold the
      // same reference.
      return new ActivityVideoListBinding((RelativeLayout) rootView, btnComment, container, dmView,
          ivBack, ivComment, recyclerView, rvTool, vTool);
    }
    // Reached only after a break. id still holds the failing lookup, for example R.id.dmView when
    // the danmaku view is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
