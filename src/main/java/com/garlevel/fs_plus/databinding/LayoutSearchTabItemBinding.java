/*
 * Binds the layout_search_tab_item layout, a RelativeLayout root with two text views and one plain
 * view. inflate creates the tree and then calls bind. bind resolves tv_title_text, tv_title_texts
 * and view_dot in order and builds the binding only when all three are present. Otherwise the
 * first absent ID is reported in a NullPointerException.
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

public final class LayoutSearchTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final TextView tvTitleTexts;

  /**
   * This field is typed as plain View, so any widget class carrying the view_dot ID is accepted.
   */
  @NonNull
  public final View viewDot;

  private LayoutSearchTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitleText, @NonNull TextView tvTitleTexts, @NonNull View viewDot) {
    this.rootView = rootView;
    this.tvTitleText = tvTitleText;
    this.tvTitleTexts = tvTitleTexts;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root is returned detached. The caller must add it
    // to a container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTabItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, if only view_dot is absent, the message names view_dot.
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

      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a RelativeLayout, matching the type that
      // getRoot returns.
      return new LayoutSearchTabItemBinding((RelativeLayout) rootView, tvTitleText, tvTitleTexts,
          viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
