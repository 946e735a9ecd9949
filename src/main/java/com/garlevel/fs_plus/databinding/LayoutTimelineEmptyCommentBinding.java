/*
 * Binds the layout_timeline_empty_comment layout, a FrameLayout root holding one required image
 * view. inflate creates the tree and passes the root to bind. bind either wraps both views or
 * throws a NullPointerException naming cTopImg.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutTimelineEmptyCommentBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the neighbouring bindings, this root is a FrameLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cTopImg;

  private LayoutTimelineEmptyCommentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cTopImg) {
    this.rootView = rootView;
    this.cTopImg = cTopImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineEmptyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. A true attachToParent adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_timeline_empty_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineEmptyCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view of a class other than ImageView under this ID throws ClassCastException here,
      // instead of being reported as missing.
      ImageView cTopImg = rootView.findViewById(R.id.cTopImg);
      if (cTopImg == null) {
        id = R.id.cTopImg;
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutTimelineEmptyCommentBinding((FrameLayout) rootView, cTopImg);
    }
    // The resource name in package:type/entry form makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
