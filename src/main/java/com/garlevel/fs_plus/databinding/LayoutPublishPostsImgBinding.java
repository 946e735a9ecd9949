/*
 * Binds layout_publish_posts_img. Its LinearLayout root must hold a RecyclerView under
 * recycler_view_img, and that view becomes the public recyclerViewImg field. Inflation goes
 * through inflate, then bind; bind alone serves a view that already exists.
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

public final class LayoutPublishPostsImgBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewImg;

  private LayoutPublishPostsImgBinding(@NonNull LinearLayout rootView,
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
  public static LayoutPublishPostsImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishPostsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root itself is returned, not the parent, because attachment is requested
    // separately.
    View root = inflater.inflate(R.layout.layout_publish_posts_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishPostsImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_img;
      // findViewById searches rootView and its descendants. If the matching view is not a
      // RecyclerView, the assignment throws ClassCastException rather than taking the null branch.
      RecyclerView recyclerViewImg = rootView.findViewById(id);
      if (recyclerViewImg == null) {
        break missingId;
      }

      return new LayoutPublishPostsImgBinding((LinearLayout) rootView, recyclerViewImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
