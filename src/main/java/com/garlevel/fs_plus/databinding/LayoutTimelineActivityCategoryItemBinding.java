/*
 * Binds the layout_timeline_activity_category_item layout to three typed child fields plus its
 * LinearLayout root. inflate creates the view tree and hands its root to bind. bind checks
 * infoLayout, ivImg and tvTitle in that order and throws on the first missing one.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutTimelineActivityCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  private LayoutTimelineActivityCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout infoLayout, @NonNull MyImageView ivImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the item root rather than parent; attaching
    // is done separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_timeline_activity_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineActivityCategoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each lookup searches the root and its descendants, so the IDs may sit at any depth. A view
      // of a different class under the same ID fails at the assignment with ClassCastException
      // instead of taking the missing-ID path.
      id = R.id.infoLayout;
      RelativeLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivImg;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs a LinearLayout root; the cast throws ClassCastException otherwise.
      return new LayoutTimelineActivityCategoryItemBinding((LinearLayout) rootView, infoLayout,
          ivImg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
