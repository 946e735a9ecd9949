/*
 * Wraps layout_publish_posts_h_img, whose LinearLayout root must contain a RecyclerView with id
 * recycler_view_img. The inflate overloads produce the root and hand it to bind, which looks up
 * that single child and exposes it as recyclerViewImg.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutPublishPostsHImgBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewImg;

  private LayoutPublishPostsHImgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewImg) {
    this.rootView = rootView;
    this.recyclerViewImg = recyclerViewImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishPostsHImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishPostsHImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_publish_posts_h_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishPostsHImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_img;
      RecyclerView recyclerViewImg = rootView.findViewById(id);
      if (recyclerViewImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a LinearLayout, even though
      // the RecyclerView lookup succeeded.
      return new LayoutPublishPostsHImgBinding((LinearLayout) rootView, recyclerViewImg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // is readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
