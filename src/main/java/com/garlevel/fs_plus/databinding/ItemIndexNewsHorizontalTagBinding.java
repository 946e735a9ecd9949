/*
 * Binds the item_index_news_horizontal_tag layout, whose whole tree is a single TextView. bind
 * exposes that one view twice, as the root and as tvItem, with no id lookup.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemIndexNewsHorizontalTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so setting text through tvItem changes the view returned by getRoot.
   */
  @NonNull
  public final TextView tvItem;

  private ItemIndexNewsHorizontalTagBinding(@NonNull TextView rootView,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexNewsHorizontalTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexNewsHorizontalTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_news_horizontal_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexNewsHorizontalTagBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView. A root that is not a TextView fails the
    // cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvItem = (TextView) rootView;

    return new ItemIndexNewsHorizontalTagBinding((TextView) rootView, tvItem);
  }
}
