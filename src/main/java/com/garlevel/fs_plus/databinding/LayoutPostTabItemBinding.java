/*
 * Binds the layout_post_tab_item resource, whose root is a RelativeLayout, to two TextViews and a
 * RedDotView. inflate creates the tree and passes it to bind; bind looks up the three children in
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.RedDotView;

public final class LayoutPostTabItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that class rather than a generic View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final TextView tvTitleTexts;

  @NonNull
  public final RedDotView vDot;

  private LayoutPostTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitleText, @NonNull TextView tvTitleTexts, @NonNull RedDotView vDot) {
    this.rootView = rootView;
    this.tvTitleText = tvTitleText;
    this.tvTitleTexts = tvTitleTexts;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachToParent is honoured by addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_post_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostTabItemBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being searched, so after a break it identifies the child that was not
    // found.
    missingId: {
      id = R.id.tv_title_text;
      TextView tvTitleText = rootView.findViewById(id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_texts;
      TextView tvTitleTexts = rootView.findViewById(id);
      if (tvTitleTexts == null) {
        break missingId;
      }

      id = R.id.v_dot;
      RedDotView vDot = rootView.findViewById(id);
      if (vDot == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutPostTabItemBinding((RelativeLayout) rootView, tvTitleText, tvTitleTexts,
          vDot);
    }
    // For example, a tree with both title TextViews but no v_dot leaves id at v_dot, and that name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
