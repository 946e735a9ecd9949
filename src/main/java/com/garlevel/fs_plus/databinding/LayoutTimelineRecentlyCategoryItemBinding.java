/*
 * Binds an inflated view tree rooted at a LinearLayout to typed fields for three of its children.
 * inflate builds the tree and passes it to bind. bind looks up each child once and calls the
 * private constructor only after all three are found, so no holder ever has a null field. Callers
 * then read the public final fields instead of calling findViewById again.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutTimelineRecentlyCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  private LayoutTimelineRecentlyCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull MyImageView ivImg, @NonNull TextView tvTitle) {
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
  public static LayoutTimelineRecentlyCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineRecentlyCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when not attaching; the view is added below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_timeline_recently_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineRecentlyCategoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as a shared failure path: any break skips the return and falls
    // through to the throw, where id still holds the lookup that failed.
    missingId: {
      id = R.id.infoLayout;
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. If infoLayout is found but ivImg
      // is not, id is left at the ivImg id, only that view is named, and tvTitle is never
      // searched.
      id = R.id.ivImg;
      MyImageView ivImg = (MyImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's top view to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new LayoutTimelineRecentlyCategoryItemBinding((LinearLayout) rootView, infoLayout,
          ivImg, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
