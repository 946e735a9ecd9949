/*
 * Holds the views of an area item layout: a RelativeLayout root, a plain ImageView and a TextView
 * for a new-item count. The inflate overloads load the layout and pass the root to bind. bind
 * finds both children by ID in order and returns an immutable holder, or throws naming the first
 * missing ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewIndexAreaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvNewCount;

  private ViewIndexAreaItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvNewCount) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvNewCount = tvNewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only shapes the root's layout parameters. Attaching is done
    // below on request, and a null parent with a true flag throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_index_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexAreaItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The image is looked up before the count, so if both are absent the exception names iv_img.
    // id always holds the ID that failed.
    missingId: {
      id = R.id.iv_img;
      // Any view type assignable to ImageView passes this lookup. Other types throw
      // ClassCastException.
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_new_count;
      TextView tvNewCount = rootView.findViewById(id);
      if (tvNewCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewIndexAreaItemBinding((RelativeLayout) rootView, ivImg, tvNewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
